package cn.pelravex.credit.utils.phone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import cn.pelravex.credit.utils.SideBar;

import java.util.List;
import java.util.Map;

/**
 * Contact index bar: the A to Z SideBar, which draws the letters and tracks the touch, plus the
 * contact screen's API. It marks the letter of the section the list shows, or the touched letter
 * when contacts start with it.
 */
public class MySideBar extends SideBar {
    private static final int LETTER_COUNT = 26;
    private List<String> indexList;
    private Map<String, Integer> indexPositionMap;
    private String selectedLetter;
    private Paint markPaint;
    private Paint markTextPaint;
    private Rect textBounds = new Rect();

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public MySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint = new Paint();
        markPaint.setAntiAlias(true);
        markPaint.setColor(Color.parseColor("#4B7BFE"));
        markTextPaint = new Paint();
        markTextPaint.setAntiAlias(true);
        markTextPaint.setColor(Color.WHITE);
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        setOnSelectListener(new OnSelectListener() {
            @Override
            public void onLetterChanged(String letter) {
                // SideBar reports null when the finger is above or below the letters.
                if (letter == null) {
                    return;
                }
                if (indexPositionMap != null && indexPositionMap.containsKey(letter)) {
                    selectLetter(letter);
                }
                if (listener != null) {
                    listener.onTouchingLetterChanged(letter);
                }
            }

            @Override
            public void onLetterReleased(String letter) {
            }
        });
    }

    /**
     * indexList holds the section letters in list order and indexPositionMap the first list
     * position of each letter.
     */
    public void setIndexList(List<String> indexList, Map<String, Integer> indexPositionMap) {
        this.indexList = indexList;
        this.indexPositionMap = indexPositionMap;
        invalidate();
    }

    /**
     * Marks the letter of the section shown at the top of the list; section is an index into the
     * index list, and a negative one clears the mark.
     */
    public void setColorWhenListViewScrolling(int section) {
        if (indexList == null || section < 0 || section >= indexList.size()) {
            selectLetter(null);
        } else {
            selectLetter(indexList.get(section));
        }
    }

    private void selectLetter(String letter) {
        selectedLetter = letter;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedLetter == null || selectedLetter.length() != 1) {
            return;
        }
        int index = selectedLetter.charAt(0) - 'A';
        if (index < 0 || index >= LETTER_COUNT) {
            return;
        }
        // Same slices and text size as SideBar, so the mark sits on the drawn letter.
        float letterHeight = getHeight() * 1.0f / LETTER_COUNT;
        float size = Math.min(getWidth(), letterHeight);
        float centerX = getWidth() / 2.0f;
        float centerY = letterHeight * index + letterHeight / 2.0f;
        canvas.drawCircle(centerX, centerY, size / 2.0f, markPaint);
        markTextPaint.setTextSize((int) (size * 0.75f));
        markTextPaint.getTextBounds(selectedLetter, 0, 1, textBounds);
        canvas.drawText(selectedLetter, centerX - textBounds.width() / 2.0f - textBounds.left,
                centerY + textBounds.height() / 2.0f - textBounds.bottom, markTextPaint);
    }
}
