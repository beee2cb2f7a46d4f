package host;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import java.lang.reflect.Field;

/** Device input for the credit-score tab: pulling a pull-to-refresh list, scrolling a list to its end. */
public class ScoreHost {
    /** Pulls the SwipeRefreshLayout down and lets go, as a user does: it shows its spinner and tells its listener. */
    public static void pull(Host host, String id) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) host.find(id);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        host.settle();
    }

    /** Scrolls a RecyclerView to its last row, as a user's fling does. */
    public static void scrollToEnd(Host host, String id) {
        RecyclerView list = (RecyclerView) host.find(id);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
    }
}
