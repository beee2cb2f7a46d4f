/*
 * Feeds a RecyclerView from a list of credit-card bill entries and shows three row kinds: an
 * optional title row, image rows and a final bill row. getItemViewType picks the kind from the
 * position and from whether the first element is null. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the same list element. Image and bill rows store
 * their position as a tag on the card and share one click listener, which setOnItemClickListener
 * must supply before rows are bound.
 */
package cn.pelravex.credit.adapter.life;

import cn.pelravex.credit.base.ServerSetting;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelravex.credit.R;
import cn.pelravex.credit.entity.management.QueryCCBillEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class XYKGLItemAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    private View.OnClickListener onClickListener;
    private final LayoutInflater inflater;
    /**
     * Kept as passed rather than copied. Positions map one to one onto its elements, including a
     * null first element that yields the title row.
     */
    private List<QueryCCBillEntity.DataBean> dataList;

    /**
     * Row-kind codes compared against getItemViewType results in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private int TYPE_TOP_TITLE = 0;
    private int TYPE_TOP_ITEM = 1;
    private int TYPE_BUTTON = 2;
    private int TYPE_OTHER = 3;

    public XYKGLItemAdapter(Context context, List<QueryCCBillEntity.DataBean> dataEntities) {
        this.context = context;
        this.dataList = dataEntities;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A supported patch result replaces the holder built below.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 905, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (patchResult.isSupported) {
            return (RecyclerView.ViewHolder) patchResult.result;
        }
        if (viewType == TYPE_TOP_TITLE) {
            View topTitle = inflater.inflate(R.layout.xykgltoptitle_layout, parent, false);
            XYKGLTopTitleHolder topTitleHolder = new XYKGLTopTitleHolder(topTitle);
            return topTitleHolder;
        } else if (viewType == TYPE_BUTTON) {
            View button = inflater.inflate(R.layout.xykglbutton_layout, parent, false);
            XYKGLButtonHolder buttonHolder = new XYKGLButtonHolder(button);
            return buttonHolder;
        } else {
            // Any type other than title or button gets the image-row layout.
            View topItem = inflater.inflate(R.layout.xykgltopitem_layout, parent, false);
            XYKGLTopItemHolder topItemHolder = new XYKGLTopItemHolder(topItem);
            return topItemHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 906, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The kind is recomputed from the position instead of read from the holder, so it must
        // match what onCreateViewHolder saw for this position, or the casts below fail.
        if (getItemViewType(position) == TYPE_TOP_TITLE) {
            // the title row has nothing to bind
        } else if (getItemViewType(position) == TYPE_BUTTON) {
            XYKGLButtonHolder buttonHolder = (XYKGLButtonHolder) holder;
            QueryCCBillEntity.DataBean dataBean = dataList.get(position);
            // A null element gets no text updates and no click listener.
            if (dataBean != null) {
                String bankId = dataBean.getBankId();
                String nameOnCard = dataBean.getNameOnCard();
                String cardNumber = dataBean.getCardNumber();
                String paymentDueDate = dataBean.getPaymentDueDate();
                String newBalance = dataBean.getNewBalance();
                if (dataBean.isDataNotNull()) {
                    buttonHolder.awzdyjdrTextView.setVisibility(View.GONE);
                    buttonHolder.xyzdBankTypeTextView.setText(bankId);
                    // For a name of A and a card number of 1234, this shows "A | 尾号1234".
                    buttonHolder.xyzdBankUserTextView.setText(nameOnCard + " | 尾号" + cardNumber);
                    buttonHolder.xyzdRepayTimeTextView.setText(paymentDueDate);
                    buttonHolder.xyzdRepayNumTextView.setText(newBalance);
                    buttonHolder.xyzdRepayTimeStrTextView.setText("还款日期");
                    buttonHolder.xyzdRepayNumStrTextView.setText("应还金额");
                } else {
                    // Empty state: shows the placeholder text view and blanks every bill field, so
                    // a recycled row keeps no earlier values.
                    buttonHolder.awzdyjdrTextView.setVisibility(View.VISIBLE);
                    buttonHolder.xyzdBankTypeTextView.setText("");
                    buttonHolder.xyzdBankUserTextView.setText("");
                    buttonHolder.xyzdRepayTimeTextView.setText("");
                    buttonHolder.xyzdRepayNumTextView.setText("");
                    buttonHolder.xyzdRepayTimeStrTextView.setText("");
                    buttonHolder.xyzdRepayNumStrTextView.setText("");
                }
                // The position tag is set alongside the shared listener, so a click handler can
                // find the row from the clicked view.
                buttonHolder.xyzdCardView.setTag(position);
                buttonHolder.xyzdCardView.setOnClickListener(onClickListener);
            }
        } else {
            XYKGLTopItemHolder topItemHolder = (XYKGLTopItemHolder) holder;
            // The same gray drawable serves as the placeholder while loading and as the error
            // image, and images are center-cropped into the view.
            ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.graycolor));
            RequestOptions options = new RequestOptions()
                    .placeholder(colorDrawable)
                    .error(colorDrawable)
                    .centerCrop();
            // The element's picture path is appended to the image query and passed through
            // ServerSetting.url before Glide loads it. The element must be non-null, because only
            // a null first element is routed away from this branch.
            Glide.with(context)
                    .load(ServerSetting.url("https://app.example/credit/api/getImage.htm?path=" + dataList.get(position).getReplacePic()))
                    .apply(options)
                    .into(topItemHolder.xykglTopItemImg);
            topItemHolder.xykglTopItemCardView.setTag(position);
            topItemHolder.xykglTopItemCardView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Affects only rows bound afterwards. Rows already bound keep the listener they were given
     * until they are bound again.
     */
    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 907, new Class[0], Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        // One row per list element, the title placeholder included.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 908, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        // For [null, a, b, c], positions 0 to 3 give title, image, image and bill. The title check
        // runs first, so the list [null] gives a title row, while [a] gives a bill row.
        if (position == 0 && dataList.get(0) == null) {
            return TYPE_TOP_TITLE;
        } else if (position == dataList.size() - 1) {
            return TYPE_BUTTON;
        } else {
            return TYPE_TOP_ITEM;
        }
    }

    /**
     * The title row holds no views of its own, so binding reads nothing from it.
     */
    class XYKGLTopTitleHolder extends RecyclerView.ViewHolder {
        public XYKGLTopTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The fields stay non-private because the generated _ViewBinding class assigns them directly
     * during ButterKnife.bind.
     */
    class XYKGLTopItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xykglTopItemImg)
        ImageView xykglTopItemImg;
        @BindView(R.id.xykglTopItemCardView)
        CardView xykglTopItemCardView;

        public XYKGLTopItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bottom bill-row holder. The matching _ViewBinding constructor assigns its eight views.
     */
    class XYKGLButtonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xyzdBankTypeTextView)
        TextView xyzdBankTypeTextView;
        @BindView(R.id.xyzdBankUserTextView)
        TextView xyzdBankUserTextView;
        @BindView(R.id.xyzdRepayTimeTextView)
        TextView xyzdRepayTimeTextView;
        @BindView(R.id.xyzdRepayNumTextView)
        TextView xyzdRepayNumTextView;
        @BindView(R.id.xyzdRepayTimeStrTextView)
        TextView xyzdRepayTimeStrTextView;
        @BindView(R.id.xyzdRepayNumStrTextView)
        TextView xyzdRepayNumStrTextView;
        @BindView(R.id.awzdyjdrTextView)
        TextView awzdyjdrTextView;
        @BindView(R.id.xyzdCardView)
        CardView xyzdCardView;

        public XYKGLButtonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
