/*
 * Inflates a message icon with a red badge, hides the badge at construction and lets callers
 * toggle it through showRedPoint and hideRedPoint.
 */
package cn.pelravex.credit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelravex.credit.R;

public class MessageBoxView extends RelativeLayout {

    ImageView messageIcon;
    ImageView redPoint;

    public MessageBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.view_message_box, this);
        messageIcon = findViewById(R.id.iv_message);
        redPoint = findViewById(R.id.iv_red_point);
        // INVISIBLE rather than GONE keeps the badge's space reserved in the layout while it is
        // hidden.
        redPoint.setVisibility(View.INVISIBLE);
    }

    public void showRedPoint() {
        redPoint.setVisibility(View.VISIBLE);
    }

    public void hideRedPoint() {
        redPoint.setVisibility(View.INVISIBLE);
    }
}
