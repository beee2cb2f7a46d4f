/*
 * Button-like layout that pairs a text label with an indeterminate spinner tinted white. The XML
 * constructor reads pb_content, pb_textColor and pb_enable. showLoading shows the spinner and
 * disables the view, and hideLoading hides it and enables the view again. setActivated also sets
 * enabled to the same value.
 */
package cn.pelravex.credit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelravex.credit.R;

public class ProgressButton extends RelativeLayout {

    TextView label;
    ProgressBar spinner;

    /**
     * Builds the view from code only: no attributes are read and tintSpinner is not called.
     */
    public ProgressButton(Context context) {
        super(context);
        initView(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Attributes are read after initView because label must already exist; pb_enable defaults
        // to true when it is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);

        String content = a.getString(R.styleable.ProgressButton_pb_content);
        label.setText(content);
        setActivated(a.getBoolean(R.styleable.ProgressButton_pb_enable, true));

        ColorStateList contentColor = a.getColorStateList(R.styleable.ProgressButton_pb_textColor);
        if (contentColor != null)
            label.setTextColor(contentColor);

        // recycle returns the TypedArray to the shared pool, so it must follow the last read.
        a.recycle();

        tintSpinner();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_progress_button, this);
        label = findViewById(R.id.btn_content);
        spinner = findViewById(R.id.btn_progress);
    }

    private void tintSpinner() {
        // Below Lollipop the drawable is wrapped by DrawableCompat so the tint applies on older
        // APIs; from Lollipop on, a SRC_IN colour filter paints the spinner white.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable wrapDrawable = DrawableCompat.wrap(spinner.getIndeterminateDrawable());
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getContext(), android.R.color.white));
            spinner.setIndeterminateDrawable(wrapDrawable);
        } else {
            spinner.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), android.R.color.white), PorterDuff.Mode.SRC_IN);
        }
    }

    public void showLoading() {
        spinner.setVisibility(VISIBLE);
        // A disabled view does not respond to clicks, so repeat taps are blocked while loading is
        // shown.
        setEnabled(false);
    }

    public void hideLoading() {
        spinner.setVisibility(INVISIBLE);
        // Enables the view even if setActivated(false) disabled it earlier.
        setEnabled(true);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        setEnabled(activated);
    }

    public void setText(String text) {
        label.setText(text);
    }

    /**
     * Returns the label TextView, not a Button widget.
     */
    public TextView getButton() {
        return label;
    }
}
