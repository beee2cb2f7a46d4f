package cn.pelravex.credit.view.scrollloop;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that moves to the next page every interval and jumps back to the first page after the
 * last one. Scrolling starts with startAutoScroll and stops when the view is detached.
 */
public class AutoScrollLoopViewPager extends ViewPager {
    private long interval = 3000L;
    private Handler handler = new Handler();
    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next >= adapter.getCount()) {
                    setCurrentItem(0, false);
                } else {
                    setCurrentItem(next, true);
                }
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Time in milliseconds between two page changes.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Starts scrolling: the first page change comes after delayMs, the next ones every interval.
     */
    public void startAutoScroll(int delayMs) {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
