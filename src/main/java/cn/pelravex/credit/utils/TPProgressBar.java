package cn.pelravex.credit.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar of the data-fetching screens. Callers only show and hide it.
 */
public class TPProgressBar extends ProgressBar {

    public TPProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
