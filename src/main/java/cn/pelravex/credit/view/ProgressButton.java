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

    public ProgressButton(Context context) {
        super(context);
        initView(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);

        // Indexes 0, 1 and 3 follow the attribute order in R.styleable.ProgressButton; index 2 is
        // not read here.
        String content = a.getString(0);
        label.setText(content);
        // Defaults to activated, which also enables the button.
        setActivated(a.getBoolean(1, true));

        ColorStateList contentColor = a.getColorStateList(3);
        if (contentColor != null)
            label.setTextColor(contentColor);

        // Recycled after the last read; the TypedArray must not be used past this point.
        a.recycle();

        // Only this constructor tints the spinner; the single-argument one leaves the default
        // color.
        tintSpinner();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_progress_button, this);
        label = findViewById(R.id.btn_content);
        spinner = findViewById(R.id.btn_progress);
    }

    private void tintSpinner() {
        // Before Lollipop the drawable is tinted through a DrawableCompat wrapper; later versions
        // get a white SRC_IN color filter directly.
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
        setEnabled(false);
    }

    public void hideLoading() {
        spinner.setVisibility(INVISIBLE);
        setEnabled(true);
    }

    /**
     * Activation also sets enabled; showLoading and hideLoading change enabled without touching
     * activated.
     */
    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        setEnabled(activated);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public TextView getButton() {
        return label;
    }
}
