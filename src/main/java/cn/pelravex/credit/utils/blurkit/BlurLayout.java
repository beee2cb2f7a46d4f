package cn.pelravex.credit.utils.blurkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that covers its children with a translucent white veil, so their content looks hidden
 * while the layout stays visible. No real blur is computed.
 */
public class BlurLayout extends FrameLayout {
    private static final int VEIL_COLOR = Color.parseColor("#E6FFFFFF");

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the veil lies on top of them.
        canvas.drawColor(VEIL_COLOR);
    }
}
