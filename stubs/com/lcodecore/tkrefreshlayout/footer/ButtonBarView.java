/*
 * Stand-in for the pull-to-refresh library's footer ButtonBarView: a footer bar, a line of text.
 */
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ButtonBarView extends TextView {

    public ButtonBarView(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText("more");
    }
}
