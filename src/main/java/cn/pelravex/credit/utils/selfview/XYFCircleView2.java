/*
 * Draws a circular score dial: a label above the centre, a number below it, and 54 radial ticks
 * spanning 265 degrees with "350" and "850" marks. When useGradient is true it also colours the
 * ticks along a gradient and draws a pointer. onMeasure caches the padding and onSizeChanged
 * derives the radius, text sizes and tick width; both must run before onDraw uses those values.
 * setProgress supplies the pointer angle and the displayed number and schedules a redraw. The four
 * numbered update listeners feed it: two write animatedValue and two read it back as the number.
 */
package cn.pelravex.credit.utils.selfview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

public class XYFCircleView2 extends View {
    /**
     * Robust hot-patch hook: when a patch is installed and its proxy reports isSupported, each
     * guarded method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint fillPaint;
    private Paint strokePaint;
    private float radius;
    private float contentWidth;
    private float contentHeight;
    private DecimalFormat decimalFormat;
    private double progressRatio = 0f;
    /**
     * Default caption, replaced by the mdr_a_label attribute when present; onDraw measures it, so
     * it must never be null.
     */
    String label = "尚未评估";
    /**
     * Pointer angle in degrees counted from the first tick; see the rotation trace at the end of
     * onDraw.
     */
    private int progress = 360;//进度
    private int tickColor;//刻度颜色
    private int blackColor;//黑色颜色
    private int strokeColor;//文字颜色
    private float paddingLeft;//四个默认间距
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;
    private float offsetTop;//偏移量
    private float offsetLeft;
    /**
     * These starting sizes are pixels for a 320px reference radius; onSizeChanged rescales the
     * text sizes and the tick stroke by radius/320.
     */
    private int valueTextSize = 130;
    private int labelTextSize = 30;
    private int tickStrokeWidth = 5;
    /**
     * One colour per tick: onDraw indexes this array with the tick counter 0..53, so its 54
     * entries must match the loop bound, and the pointer uses the last entry.
     */
    private int[] gradientColors = new int[]{
            Color.parseColor("#4B54FE"), Color.parseColor("#4B55FF"),
            Color.parseColor("#4B59FE"), Color.parseColor("#4C5DFE"),
            Color.parseColor("#4C63FE"), Color.parseColor("#4D69FE"),
            Color.parseColor("#4D6BFE"), Color.parseColor("#4D6EFE"),
            Color.parseColor("#4E74FE"), Color.parseColor("#4F82FE"),
            Color.parseColor("#508AFE"), Color.parseColor("#5190FD"),
            Color.parseColor("#5197FD"), Color.parseColor("#529FFD"),
            Color.parseColor("#529FFD"), Color.parseColor("#518DFD"),
            Color.parseColor("#5194FD"), Color.parseColor("#5193FD"),
            Color.parseColor("#529AFC"), Color.parseColor("#529AFC"),
            Color.parseColor("#599CF7"), Color.parseColor("#6891E1"),
            Color.parseColor("#6891E7"), Color.parseColor("#7887D8"),
            Color.parseColor("#8181CE"), Color.parseColor("#9176BE"),
            Color.parseColor("#9C6FB3"), Color.parseColor("#9E6EB2"),
            Color.parseColor("#AE63A2"), Color.parseColor("#AE63A9"),
            Color.parseColor("#BB5B94"), Color.parseColor("#BB5B99"),
            Color.parseColor("#BB5B94"), Color.parseColor("#C85282"),
            Color.parseColor("#C85287"), Color.parseColor("#D44A71"),
            Color.parseColor("#D44A7A"), Color.parseColor("#E14261"),
            Color.parseColor("#E14268"), Color.parseColor("#E1426E"),
            Color.parseColor("#E24161"), Color.parseColor("#E24168"),
            Color.parseColor("#E2416E"), Color.parseColor("#EB3B61"),
            Color.parseColor("#EB3B69"), Color.parseColor("#EB3B6E"),
            Color.parseColor("#EF3A61"), Color.parseColor("#EF3A69"),
            Color.parseColor("#EF3A6E"), Color.parseColor("#F53551"),
            Color.parseColor("#F53558"), Color.parseColor("#F5355E"),
            Color.parseColor("#F5355B"), Color.parseColor("#F5355B")};
    /**
     * Package-private so the update listeners can share it: two store an animated value here and
     * two pass it to setProgress as the displayed number.
     */
    int animatedValue = 0;
    private int targetValue = 350;
    /**
     * While false, every tick uses tickColor and no pointer is drawn.
     */
    private boolean useGradient = false;


    // 构造方法
    public XYFCircleView2(Context context) {
        super(context);
        // With no attributes, initAttributes falls back to the default colours. It must run
        // before initPaints.
        initAttributes(context, null);
        initPaints();
    }

    // XML中写的组件，会调用这个构造方法（重写）;
    public XYFCircleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaints();
    }

    public XYFCircleView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initPaints();
    }

    /**
     * 属性初始化
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 1664, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyDataResidueView);
        label = typedArray.getString(R.styleable.MyDataResidueView_mdr_a_label);
        // getString returns null when the attribute is absent, so the default caption is restored
        // to keep onDraw from measuring null.
        if (label==null){
            label="尚未评估";
        }
        tickColor = typedArray.getColor(R.styleable.MyDataResidueView_mdr_b_tickColor, context.getResources().getColor(R.color.whitecolor));
        blackColor = typedArray.getColor(R.styleable.MyDataResidueView_mdr_c_blackColor, context.getResources().getColor(R.color.blackcolor));
        strokeColor = typedArray.getColor(R.styleable.MyDataResidueView_mdr_d_strokeColor, context.getResources().getColor(R.color.whitecolor));
        typedArray.recycle();
    }

    /*
        初始化画笔对象
         */
    private void initPaints() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);

        decimalFormat = new DecimalFormat("0");
    }

    /*
          测量四周
         */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 1666, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // super.onMeasure sets a default size first; the branches below override it only for
        // wrap_content (AT_MOST) sides, so EXACTLY and UNSPECIFIED specs keep the super result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //针对wrap_content做处理
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(200, 200);//自定义视图大小
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(200, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, 200);
        }
        // Paddings are cached here because onSizeChanged, which runs during layout after
        // measuring, subtracts them.
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 1667, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Example: w=400, h=300 with no padding gives content 400x300, radius 150,
            // valueTextSize (int)(130/320*150)=60, labelTextSize 30 and a tick stroke of about
            // 2.34.
            contentWidth = w - paddingLeft - paddingRight;// 宽
            contentHeight = h - paddingTop - paddingBottom;// 高
            //获得radius
            if (contentWidth >= contentHeight) {
                radius = contentHeight / 2f;
            } else if (contentWidth < contentHeight) {
                radius = contentWidth / 2f;
            }
            // 计算偏移量
            offsetLeft = paddingLeft;
            offsetTop = paddingTop;
            //根据半径动态调整文字大小
            valueTextSize = (int) (130 / 320f * radius);
            labelTextSize = valueTextSize / 2;
            fillPaint.setStrokeWidth(tickStrokeWidth / 320f * radius);
        }
    }

    /**
     * 绘制刻度和文字
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1668, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // 移动中心点
        canvas.translate(offsetLeft + contentWidth / 2, offsetTop + contentHeight / 2);
        Rect textBound = new Rect();
        // Bounds are measured after setTextSize, so they use the label text size.
        strokePaint.setTextSize(labelTextSize);
        strokePaint.getTextBounds(label, 0, label.length(), textBound);
        int baseLineY2 = textBound.height();
        // The label is centred horizontally by shifting it left by half its measured width, and it
        // sits 1.5 text heights above the centre.
        canvas.drawText(label, -strokePaint.measureText(label) / 2f, -baseLineY2 * 1.5f, strokePaint);
        //绘制数值文字
        Rect textBound2 = new Rect();
        progressRatio = progress / 240f;
        String ratioText = targetValue + "";
        // The number's bounds are measured while labelTextSize is still set, because valueTextSize
        // is applied only for the drawText below.
        strokePaint.getTextBounds(ratioText, 0, ratioText.length(), textBound2);
        int baseLineY = textBound2.height();
        strokePaint.setTextSize(valueTextSize);
        // The number's baseline sits below the centre by its measured height plus three fifths of
        // the label height.
        canvas.drawText(ratioText, -strokePaint.measureText(ratioText) / 2f, baseLineY * 1 + (baseLineY2 * 3 / 5), strokePaint);
        //刻度颜色
        fillPaint.setColor(tickColor);
        //绘制刻度
        canvas.rotate(-140);
        for (int scale = 0; scale < 54; scale++) {
            canvas.rotate(5);
            if (useGradient){
                fillPaint.setColor(gradientColors[scale]);
            }
            // Each tick runs radially from radius-5*stroke to radius-15*stroke; with radius 150
            // and stroke 2.34 that is about 138.3 down to 114.8 from the centre.
            canvas.drawLine(0,
                    -radius + fillPaint.getStrokeWidth() * 5,
                    0,
                    -(radius - (fillPaint.getStrokeWidth() * 15)),
                    fillPaint);
            // At tick 8 the canvas stands at -95 degrees, so rotating +95 levels it and "350" is
            // drawn upright near the lower left; the -95 afterwards restores the tick rotation.
            if (scale == 8) {
                canvas.rotate(95);
                // These fixed 30px sizes stay on strokePaint until the next onDraw sets the label
                // size again.
                strokePaint.setTextSize(30);
                canvas.drawText("350",
                        -radius + fillPaint.getStrokeWidth() * 5-25,
                        radius - (fillPaint.getStrokeWidth() * 15),
                        strokePaint);
                canvas.rotate(-95);
            }
            // Tick 43 stands at 80 degrees, so rotating -80 likewise levels "850", which lands
            // near the lower right (x about 128 for radius 150) before the rotation is restored.
            if (scale == 43) {
                canvas.rotate(-80);
                strokePaint.setTextSize(30);
                canvas.drawText("850",
                        -radius + fillPaint.getStrokeWidth() * 110 + 20,
                        radius - (fillPaint.getStrokeWidth() * 15) - 5,
                        strokePaint);
                canvas.rotate(80);
            }
        }
        if (useGradient){
            int colorIndex=(int) ((targetValue-350)/9.2);
            // After the loop the canvas is at 130 degrees, so rotating by progress+95 aims the
            // pointer at progress-135 degrees: progress 0 lines up with tick 0 and progress 100
            // points at -35.
            canvas.rotate(progress+95);
            fillPaint.setColor(gradientColors[gradientColors.length-1]);
            canvas.drawLine(0,
                    -radius,
                    0,
                    -(radius - (fillPaint.getStrokeWidth() * 15)),
                    fillPaint);
        }
    }

    /**
     * progress is the pointer angle in degrees and targetValue is the number drawn; postInvalidate
     * allows calls from any thread and redraws later on the UI thread.
     */
    public void setProgress(int progress,final int targetValue){
        if (PatchProxy.proxy(new Object[]{new Integer(progress), new Integer(targetValue)}, this, changeQuickRedirect, false, 1669, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.progress = progress;
        this.targetValue=targetValue;
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }


}
