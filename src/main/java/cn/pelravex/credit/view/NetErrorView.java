/*
 * Error panel that starts hidden and is revealed by showError; its refresh text reports taps
 * through the nested OnClickListener. A tap acts only when NetWorkUtils reports a connection: it
 * notifies the listener, hides the panel and blocks further taps for half a second.
 */
package cn.pelravex.credit.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelravex.credit.R;
import cn.pelravex.credit.utils.NetWorkUtils;

public class NetErrorView extends ConstraintLayout implements View.OnClickListener {

    TextView refreshButton;
    OnClickListener errorClickListener;
    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_net_error, this);

        setVisibility(GONE);

        refreshButton = findViewById(R.id.tv_refresh);
        refreshButton.setOnClickListener(this);
    }

    public void showError() {
        setVisibility(VISIBLE);
    }

    public void setOnErrorClickListener(OnClickListener listener) {
        this.errorClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (NetWorkUtils.isNetworkAvailable(v.getContext())) {
            // Taps while no connection is reported are ignored; blocking clicks for 500 ms stops a
            // quick double tap from firing the listener twice.
            refreshButton.setClickable(false);
            if (this.errorClickListener != null) {
                this.errorClickListener.onErrorClick();

                // The panel is hidden only when a listener is set; without one it stays shown.
                setVisibility(GONE);
            }

            // 延迟恢复点击
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshButton.setClickable(true);
                }
            }, 500);
        }
    }

    public interface OnClickListener {
        void onErrorClick();
    }
}
