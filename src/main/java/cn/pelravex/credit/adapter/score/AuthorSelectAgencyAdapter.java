/*
 * Lists agencies from AgencyEntity.DataBean items in a RecyclerView, one row each. Each row holds
 * the agency name, an image shown only for one status value, and a clickable container. The
 * inflater comes from the constructor's context; onCreateViewHolder inflates the row layout and
 * onBindViewHolder fills it. The container gets the row index as its tag and the listener given to
 * setClickListener, which must be set before rows bind in order to reach them. Each overridden
 * method first lets a Robust patch handle the call.
 */
package cn.pelravex.credit.adapter.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelravex.credit.R;
import cn.pelravex.credit.entity.score.AgencyEntity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

//列表adapter
public class AuthorSelectAgencyAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;//Robust热修复入口
    private final LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private static int selectedPosition = -1;
    private Context context;//上下文
    private List<AgencyEntity.DataBean> agencies;//数据源

    public AuthorSelectAgencyAdapter(Context context, List<AgencyEntity.DataBean> agencies) {
        this.context = context;
        this.agencies = agencies;
        // Built once and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 962, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if(proxyResult.isSupported){
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        View itemView = inflater.inflate(R.layout.authorselectagencyitem_layout, parent, false);
        return new AuthorSelectAgencyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 963, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported){
            return;
        }
        AuthorSelectAgencyHolder itemHolder = (AuthorSelectAgencyHolder) holder;
        // A null entry leaves the recycled row's views untouched, including its tag and listener.
        AgencyEntity.DataBean entity = agencies.get(position);
        if(entity != null){
            String status = entity.getOrgStatus();
            String name = entity.getOrgName();
            itemHolder.authorSelectAgencyTextView.setText(name);
            // Only status "1" shows the image. Any other value hides it with GONE, which also
            // removes its space, so a recycled row gets its visibility reset either way.
            if(status.equals("1")){//已授权
                itemHolder.authorSelectAgencyImg.setVisibility(View.VISIBLE);//显示
            }else {
                itemHolder.authorSelectAgencyImg.setVisibility(View.GONE);//隐藏
            }

            // The index in the tag lets the one shared listener tell which agency row was tapped.
            itemHolder.authorSelectAgencyLinear.setTag(position);
            itemHolder.authorSelectAgencyLinear.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 964, new Class[0], int.class);
        if(proxyResult.isSupported){
            return ((Integer) proxyResult.result).intValue();
        }
        // The count includes null entries, which bind as rows with unchanged views.
        return agencies.size();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class AuthorSelectAgencyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.authorSelectAgencyTextView)
        TextView authorSelectAgencyTextView;
        @BindView(R.id.authorSelectAgencyImg)
        ImageView authorSelectAgencyImg;
        @BindView(R.id.authorSelectAgencyLinear)
        LinearLayout authorSelectAgencyLinear;

        public AuthorSelectAgencyHolder(View itemView) {
            super(itemView);
            // The binding class fills the three annotated fields during this call.
            ButterKnife.bind(this,itemView);
        }
    }
}
