package host;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Device input for the credit-score tab: pulling a pull-to-refresh list, scrolling a list to its
 * end, touching the overlay (e.g. a locked risk's blur) in the row of a text.
 */
public class ScoreHost {
    /** Pulls the SwipeRefreshLayout down and lets go, as a user does: it shows its spinner and tells its listener. */
    public static void pull(Host host, String id) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) host.find(id);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        host.settle();
    }

    /** Scrolls a RecyclerView to its last row, as a user's fling does. */
    public static void scrollToEnd(Host host, String id) {
        RecyclerView list = (RecyclerView) host.find(id);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
    }

    /** Taps the view with the id in the list row that shows the text, as a touch on that row's overlay. */
    public static void tapInRow(Host host, String text, String id) {
        View view = host.find(text);
        int overlay = host.app.getResources().getIdentifier(id, "id", host.app.getPackageName());
        while (view.findViewById(overlay) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(overlay).performClick();
        host.settle();
    }
}
