/*
 * Draws a vertical A to Z index bar and reports the letter under the finger to a listener.
 * onLayout splits the height into 26 equal rows and sizes the text to fit, and onDraw centers each
 * letter in its row. onTouchEvent maps the touch Y back to a row through getHint. The listener set
 * with setOnSelectListener gets onLetterChanged while the finger is down or moving, and
 * onLetterReleased on lift.
 */
package cn.pelravex.credit.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SideBar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String[] letters
            = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
               "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private int viewWidth;
    private int viewHeight;
    private float letterHeight;
    private float touchY, touchX;
    private Paint paint;
    private Rect textBounds;
    private OnSelectListener selectListener;

    /**
     * Both callbacks receive null when the touch lies below the last row.
     */
    public interface OnSelectListener {
        void onLetterChanged(String letter);

        void onLetterReleased(String letter);
    }

    public SideBar(Context context) {
        super(context);
        initPaint(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1460, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.textBounds = new Rect();
        this.paint = new Paint();
        this.paint.setColor(Color.parseColor("#000000"));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, 1461, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Sizes are recomputed only when the bounds change. For example, a view 520 px high and 30
        // px wide gives rows of 20 and a text size of (int)(min(30, 20) * 0.75) = 15.
        if (changed) {
            this.viewWidth = getMeasuredWidth();
            this.viewHeight = getMeasuredHeight();
            this.letterHeight = this.viewHeight * 1.0f / ((float) letters.length);
            int textSize = (int) ((this.viewWidth > this.letterHeight ? this.letterHeight : this.viewWidth) * 0.75f);
            this.paint.setTextSize((float) textSize);
        }
    }

    private void drawLetters(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1462, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        int i = 0;
        while (i < letters.length) {
            String letter = letters[i];
            this.paint.getTextBounds(letter, 0, letter.length(), this.textBounds);
            // x centers the glyph bounds horizontally, and y is the baseline: the row top plus
            // half of the row height and text height. For example, row 1 with 20 px rows and 14 px
            // text draws at 20 + 17 = 37.
            canvas.drawText(letter, (this.viewWidth - this.textBounds.width()) / 2.0f, (this.letterHeight * ((float) i)) + ((this.letterHeight + ((float) this.textBounds.height())) / 2.0f), this.paint);
            i++;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1463, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        drawLetters(canvas);
    }

    private String getHint() {
        // The cast truncates toward zero, so touchY -5 with rows of 20 still maps to index 0, "A".
        // Touches at or below the bottom return null.
        int index = (int) (this.touchY / this.letterHeight);
        if (index < 0 || index >= letters.length) {
            return null;
        }
        return letters[index];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1464, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP; any other action goes to
        // the default View handling.
        switch (event.getAction()) {
            case 0:
            case 2:
                this.touchX = event.getX();
                this.touchY = event.getY();
                // A positive x reports a change, a negative x reports a release instead, and an x
                // of exactly 0 reports neither. Returning true keeps the gesture coming to this
                // view.
                if (!(this.selectListener == null || this.touchX <= 0.0f)) {
                    this.selectListener.onLetterChanged(getHint());
                }
                if (this.selectListener != null && this.touchX < 0.0f) {
                    this.selectListener.onLetterReleased(getHint());
                }
                return true;
            case 1:
                // Only Y is refreshed on lift, so the released letter comes from the final
                // vertical position whatever X is.
                this.touchY = event.getY();
                if (this.selectListener != null) {
                    this.selectListener.onLetterReleased(getHint());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }
}
