/*
 * Shows a help-and-feedback list in a RecyclerView whose first position is a header row and every
 * later position is an item row. getItemViewType picks the type from the position alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the entity
 * at the same index. The list passed to the constructor is kept by reference, so getItemCount
 * follows its size and index 0 must hold the header's entity.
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
import cn.pelravex.credit.entity.me.HelpAndFeedBackEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HelpAndFeedBackAdapter extends RecyclerView.Adapter {

    /**
     * Static hook that PatchProxy checks in each guarded method; while it is null the original
     * method bodies run.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; the two values must stay different.
     */
    private int topViewType = 0;
    private int itemViewType = 1;

    private Context context;
    //用于动态加载布局配置
    private LayoutInflater inflater;
    //实体数据
    private List<HelpAndFeedBackEntity> entities;
    //设置点击监听
    private View.OnClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If a patch handles this method, its holder is returned and the inflation below never
        // runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 937,
                new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == topViewType) {
            // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent.
            View view = inflater.inflate(R.layout.helpandtop_layout, parent, false);
            viewHolder = new HelpAndFeedBackTopHolder(view);
        } else {
            View view = inflater.inflate(R.layout.helpanditem_layout, parent, false);
            viewHolder = new HelpAndFeedBackHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 938,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Position 0 is the header, so this cast matches the holder onCreateViewHolder built for
        // that type.
        if (getItemViewType(position) == topViewType) {
            HelpAndFeedBackTopHolder helpAndFeedBackTopHolder = (HelpAndFeedBackTopHolder) holder;
            HelpAndFeedBackEntity helpAndFeedBackEntity = entities.get(position);
            if (helpAndFeedBackEntity != null) {
                // The header entity's title string is handed to Glide as the image source for the
                // avatar.
                String title = helpAndFeedBackEntity.getTitle();
                // The head shape drawable shows while loading and also when the load fails;
                // centerCrop fills the round view.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.headshape)
                        .error(R.drawable.headshape)
                        .centerCrop();
                Glide.with(context)
                        .load(title)
                        .apply(requestOptions)
                        .into(helpAndFeedBackTopHolder.helpAndTopHeadImageView);
            }
        } else {
            HelpAndFeedBackHolder helpAndFeedBackHolder = (HelpAndFeedBackHolder) holder;
            helpAndFeedBackHolder.helpAndItemTextView.setText(entities.get(position).getTitle());
            String num = entities.get(position).getNum();
            //显示反馈的个数,0.隐藏
            helpAndFeedBackHolder.helpAndItemNumTextView.setText(num);
            // Example: num "0" or "" hides the count, while "3" shows it. Visibility is set in
            // both branches because recycled holders may still carry the previous row's state.
            if (num.isEmpty()||num.equals("0")) {
                helpAndFeedBackHolder.helpAndItemNumTextView.setVisibility(View.GONE);
            } else {
                helpAndFeedBackHolder.helpAndItemNumTextView.setVisibility(View.VISIBLE);
            }

            // The row position is stored as the tag so one shared click listener can tell which
            // row was tapped.
            helpAndFeedBackHolder.helpAndItemLinear.setTag(position);
            helpAndFeedBackHolder.helpAndItemLinear.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 939, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position, including 1, is an item row.
        if (position == 0) {
            return topViewType;
        }
        return itemViewType;
    }

    public HelpAndFeedBackAdapter(Context context, List<HelpAndFeedBackEntity> entities) {
        this.context = context;
        this.entities = entities;
        // The inflater is created once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    //帮助反馈的items
    class HelpAndFeedBackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.helpAndItemTextView)
        TextView helpAndItemTextView;
        @BindView(R.id.helpAndItemNumTextView)
        TextView helpAndItemNumTextView;
        @BindView(R.id.helpAndItemLinear)
        LinearLayout helpAndItemLinear;

        public HelpAndFeedBackHolder(View itemView) {
            super(itemView);
            // bind fills the three annotated fields; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }


    //用于显示帮助反馈顶部
    class HelpAndFeedBackTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.helpAndTopLayoutTitle)
        TextView helpAndTopLayoutTitle;
        @BindView(R.id.helpAndTopHeadImageView)
        CircleImageView helpAndTopHeadImageView;

        public HelpAndFeedBackTopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
