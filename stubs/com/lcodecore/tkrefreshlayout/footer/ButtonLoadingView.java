/*
 * Stand-in for the pull-to-refresh library's footer ButtonLoadingView: the footer shown while more data can be loaded, a line of text.
 */
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ButtonLoadingView extends TextView {

    public ButtonLoadingView(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText("load more");
    }
}
