package cn.pelravex.credit.utils.selfview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * Credit score gauge: the XYFCircleView2 gauge with a status text and an animated score. The score
 * counts up from 350 while the progress angle grows from the first tick towards the score's place
 * on the 350..850 scale (265 degrees in all).
 */
public class XYFCircleView extends XYFCircleView2 {
    private static final int MIN_SCORE = 350;
    private static final int MAX_SCORE = 850;
    private static final float SWEEP_DEGREES = 265f;
    private static final long DURATION = 1500L;
    private ValueAnimator valueAnimator;
    private ValueAnimator progressAnimator;

    public XYFCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Text drawn above the score, e.g. the credit level.
     */
    public void setStatusText(String statusText) {
        label = statusText;
        postInvalidate();
    }

    /**
     * Animates the gauge to score, which must lie in 350..850, and shows level as the status text.
     */
    public void setScore(int score, String level) {
        setStatusText(level);
        if (valueAnimator != null) {
            valueAnimator.cancel();
            progressAnimator.cancel();
        }
        // The listeners cast the animated value to float, so both animators must be float ones.
        XYFCircleView2$1 valueListener = new XYFCircleView2$1();
        valueListener.view = this;
        valueAnimator = ValueAnimator.ofFloat(MIN_SCORE, score);
        valueAnimator.setDuration(DURATION);
        valueAnimator.addUpdateListener(valueListener);

        XYFCircleView2$2 progressListener = new XYFCircleView2$2();
        progressListener.view = this;
        progressAnimator = ValueAnimator.ofFloat(0f, (score - MIN_SCORE) * SWEEP_DEGREES / (MAX_SCORE - MIN_SCORE));
        progressAnimator.setDuration(DURATION);
        progressAnimator.addUpdateListener(progressListener);

        // Animators run in the order they were started within a frame, so the score of a frame is
        // stored before the progress listener draws it, the last frame included.
        valueAnimator.start();
        progressAnimator.start();
    }
}
