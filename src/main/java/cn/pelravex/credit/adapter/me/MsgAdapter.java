/*
 * Shows a list of MsgEntity messages in a RecyclerView, with one row layout per message. The
 * inflater is built once from the constructor's context, and onCreateViewHolder uses it to inflate
 * each row. onBindViewHolder copies the time, title and content into the row and tags the row
 * container with its index for the click listener set through setClickListener. Each overridden
 * method first lets a Robust patch take over the call.
 */
package cn.pelravex.credit.adapter.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelravex.credit.R;
import cn.pelravex.credit.app.message.MsgEntity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

//信息列表adapter
public class MsgAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;//Robust热修复入口
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private Context context;//上下文
    private List<MsgEntity> msgEntities;//数据源

    public MsgAdapter(Context context, List<MsgEntity> msgEntities) {
        this.context = context;
        this.msgEntities = msgEntities;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The listener is attached during binding, so a listener set after rows are bound reaches only
     * rows bound later.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 958, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if(proxyResult.isSupported){
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        View itemView = inflater.inflate(R.layout.msg_layout, parent, false);
        return new MsgHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 959, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported){
            return;
        }
        // Every row uses one layout, so the holder is always a MsgHolder.
        MsgHolder itemHolder = (MsgHolder) holder;
        MsgEntity msgEntity = msgEntities.get(position);
        // A null entry skips the text updates but still receives the tag and listener below.
        if(msgEntity != null){
            itemHolder.msgTimeText.setText(msgEntity.getTimeStr());
            itemHolder.msgTitleText.setText(msgEntity.getTitleStr());
            itemHolder.msgContentText.setText(msgEntity.getContent());
        }
        // The tag carries the index so the single listener can tell which message was tapped.
        itemHolder.msgLinear.setTag(position);
        itemHolder.msgLinear.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 960, new Class[0], int.class);
        if(proxyResult.isSupported){
            return ((Integer) proxyResult.result).intValue();
        }
        // There is one row per list entry, null entries included.
        return msgEntities.size();
    }

    class MsgHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.msgTimeText)
        TextView msgTimeText;
        @BindView(R.id.msgTitleText)
        TextView msgTitleText;
        @BindView(R.id.msgContentText)
        TextView msgContentText;
        @BindView(R.id.msgLinear)
        LinearLayout msgLinear;

        public MsgHolder(View itemView) {
            super(itemView);
            // Looks up the four annotated views through the matching binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
