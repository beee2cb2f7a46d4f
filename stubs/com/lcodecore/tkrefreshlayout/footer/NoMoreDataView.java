/*
 * Stand-in for the pull-to-refresh library's footer NoMoreDataView: the footer shown when there is no more data, a line of text.
 */
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class NoMoreDataView extends TextView {

    public NoMoreDataView(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText("no more data");
    }
}
