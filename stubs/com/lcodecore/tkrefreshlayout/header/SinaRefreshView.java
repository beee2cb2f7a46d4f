/*
 * Stand-in for the pull-to-refresh library's header: a line of text that says whether a pull will
 * refresh or a refresh is running.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SinaRefreshView extends TextView {

    public SinaRefreshView(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setRefreshing(false);
    }

    public void setRefreshing(boolean refreshing) {
        setText(refreshing ? "refreshing" : "pull to refresh");
    }
}
