/*
 * Stand-in for the pull-to-refresh layout (a customised fork): a FrameLayout that stacks a header,
 * its content child and a footer from top to bottom. A downward drag beyond a threshold while the
 * content is at its top starts a refresh (listener.onRefresh); an upward drag beyond it while the
 * content is at its end starts loading more (listener.onLoadMore), when load more is enabled and
 * there is more. a(enableLoadmore, hasMore, moreView, noMoreView) sets those two flags and shows
 * moreView (hasMore) or noMoreView (otherwise) as the footer; a null view shows no footer.
 * startRefresh and startLoadMore start the same work without a drag.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final int touchSlop;
    private final int pullThreshold;
    private View headerView;
    private View footerView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean hasMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int pull = PULL_NONE;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * This stub takes any View. The library's setHeaderView takes its own IHeaderView type.
     */
    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            header.setVisibility(GONE);
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void a(boolean enableLoadmore, boolean hasMore, View moreView, View noMoreView) {
        this.enableLoadmore = enableLoadmore;
        this.hasMore = hasMore;
        View footer = hasMore ? moreView : noMoreView;
        if (footer == footerView) {
            return;
        }
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        if (footer != null) {
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        showHeader(true);
        if (listener != null) {
            // This stub calls the listener at once. The library first animates the header open and
            // calls onRefresh when that animation ends.
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            // This stub hides the header at once, where the library animates it back closed.
            headerView.setVisibility(GONE);
        }
    }

    public void startLoadMore() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                startPull(ev.getY() - downY);
                break;
            default:
                break;
        }
        return pull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_NONE) {
                    startPull(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pull == PULL_DOWN && dy > pullThreshold) {
                    startRefresh();
                } else if (pull == PULL_UP && -dy > pullThreshold) {
                    startLoadMore();
                } else if (pull == PULL_DOWN && !refreshing && headerView != null) {
                    headerView.setVisibility(GONE);
                }
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pull == PULL_DOWN && !refreshing && headerView != null) {
                    headerView.setVisibility(GONE);
                }
                pull = PULL_NONE;
                break;
            default:
                break;
        }
        return true;
    }

    private void startPull(float dy) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        if (dy > touchSlop && enableRefresh && !refreshing && !content.canScrollVertically(-1)) {
            pull = PULL_DOWN;
            showHeader(false);
        } else if (dy < -touchSlop && enableLoadmore && hasMore && !loadingMore && !content.canScrollVertically(1)) {
            pull = PULL_UP;
        }
    }

    private void showHeader(boolean refreshing) {
        if (headerView == null) {
            return;
        }
        if (headerView instanceof SinaRefreshView) {
            ((SinaRefreshView) headerView).setRefreshing(refreshing);
        }
        headerView.setVisibility(VISIBLE);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getContentView();
        if (content == null || content.getVisibility() == GONE) {
            return;
        }
        // The content gives up the room the header and footer take.
        int rest = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - shownHeight(headerView) - shownHeight(footerView);
        int height = Math.max(0, Math.min(content.getMeasuredHeight(), rest));
        if (height != content.getMeasuredHeight()) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        View[] stack = {headerView, getContentView(), footerView};
        for (View child : stack) {
            if (child != null && child.getVisibility() != GONE) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                y += child.getMeasuredHeight();
            }
        }
    }

    private int shownHeight(View view) {
        return view == null || view.getVisibility() == GONE ? 0 : view.getMeasuredHeight();
    }
}
