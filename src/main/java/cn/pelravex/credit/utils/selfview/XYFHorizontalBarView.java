/*
 * Draws a row of 35 short vertical ticks in light grey. When progress is shown, it recolours the
 * first progressCount ticks along a 35-step gradient and draws the last lit tick taller in
 * activeColor. setProgress turns a score into a tick count, clamps it to 0..35 and animates
 * progressCount toward it over two seconds. Each frame invalidates the view, so onDraw repaints
 * the growing bar.
 */
package cn.pelravex.credit.utils.selfview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qsq.lj.utils.ScreenUtilsKt;

public class XYFHorizontalBarView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int backgroundColor = Color.rgb(243, 243, 243);
    private int activeColor = Color.parseColor("#FC3353");
    /**
     * 35 entries, one per tick; onDraw indexes the array by tick number, and setProgress caps the
     * count at 35, so the index stays at most 34.
     */
    private int[] gradientColors = new int[]{
            Color.parseColor("#4B53FE"), Color.parseColor("#5052F9"),
            Color.parseColor("#5651F4"), Color.parseColor("#5B50EF"),
            Color.parseColor("#604FEA"), Color.parseColor("#654EE5"),
            Color.parseColor("#6B4DE0"), Color.parseColor("#704CDB"),
            Color.parseColor("#754BD6"), Color.parseColor("#7A4AD1"),
            Color.parseColor("#7F49CC"), Color.parseColor("#8448C7"),
            Color.parseColor("#8A47C2"), Color.parseColor("#8F46BD"),
            Color.parseColor("#9445B8"), Color.parseColor("#9944B2"),
            Color.parseColor("#9944B3"), Color.parseColor("#A443A9"),
            Color.parseColor("#A942A4"), Color.parseColor("#B34099"),
            Color.parseColor("#B34099"), Color.parseColor("#B83F94"),
            Color.parseColor("#BE3E8F"), Color.parseColor("#C33D8A"),
            Color.parseColor("#C83C85"), Color.parseColor("#CD3B80"),
            Color.parseColor("#D33A7B"), Color.parseColor("#D83976"),
            Color.parseColor("#DD3871"), Color.parseColor("#E2376C"),
            Color.parseColor("#E73667"), Color.parseColor("#ED3662"),
            Color.parseColor("#F1355D"), Color.parseColor("#F73458"),
            Color.parseColor("#FC3353")};
    private boolean enabled = true;
    private boolean showProgress = false;
    private int progressCount = 0;
    private Paint linePaint = new Paint();
    private Paint highlightPaint;
    private int barWidth;
    private int barHeight;

    public XYFHorizontalBarView(Context context) {
        this(context, null);
    }

    public XYFHorizontalBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XYFHorizontalBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(5);
        // The bar width comes from the screen width minus 20dp on each side plus 5px, not from the
        // measured view width; for example 1080-2*60+5=965 when 20dp is 60px.
        barWidth = ScreenUtilsKt.getScreenWidth(context) - ScreenUtilsKt.dp2px(20, context) * 2 + 5;
        barHeight = ScreenUtilsKt.getScreenHeight(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 1676, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is fixed at 40px, which holds the tallest tick (y 5 to 35); the width takes
        // the spec size whatever the mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 40);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1677, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Shifts right by 5px so the first tick, 5px wide and centred on x=0, is not half clipped
        // at the left edge.
        canvas.translate(5, 0);
        linePaint.setColor(backgroundColor);
        for (int i = 0; i < 35; i++) {
            // Tick i sits at barWidth*i/35 using integer division; with barWidth 965, tick 1 is at
            // 27 and tick 34 at 937.
            canvas.drawLine(barWidth * i / 35, 10, barWidth * i / 35, 30, linePaint);
        }
        if (showProgress) {
            for (int i = 0; i < progressCount; i++) {
                linePaint.setColor(gradientColors[i]);
                // The last lit tick spans y 5 to 35 instead of 10 to 30, marking the current
                // position.
                if (i == progressCount - 1) {
                    linePaint.setColor(activeColor);
                    canvas.drawLine(barWidth * i / 35, 5, barWidth * i / 35, 35, linePaint);
                } else {
                    canvas.drawLine(barWidth * i / 35, 10, barWidth * i / 35, 30, linePaint);
                }
            }

        }
    }

    public void setProgress(int progress, boolean showProgress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress), new Byte(showProgress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1678, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.showProgress = showProgress;
        // Scales a 0..10 score to 35 ticks with integer division: 7 gives 245/10=24 ticks, 12
        // gives 42, which is capped at 35, and a negative score becomes 0, so no tick is lit.
        int prog = progress * 35 / 10;
        if (prog < 0) {
            prog = 0;
        }
        // Each call starts a separate animator without cancelling earlier ones, so one still
        // running keeps writing progressCount.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prog > 35 ? 35 : prog);
        valueAnimator.setDuration(2000);
        // AccelerateInterpolator makes the bar start slowly and speed up over the 2000ms.
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1679, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Updates arrive on the looper thread that called start, so calling setProgress on
                // the UI thread keeps this direct invalidate on that thread.
                progressCount = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }
}
