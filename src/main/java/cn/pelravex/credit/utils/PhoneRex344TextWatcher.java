/*
 * Formats a phone number as it is typed into an EditText. beforeTextChanged records whether the
 * edit adds exactly one character, and afterTextChanged then appends a space once the text reaches
 * length 3 or 8. The result is groups of 3, 4 and 4, such as "138 1234 5678".
 */
package cn.pelravex.credit.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 手机号344格式化（其实就是中间空格一下）
 */

public class PhoneRex344TextWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    private EditText editText;
    private boolean inserting;

    public PhoneRex344TextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Deletions (after == 0) and pastes of several characters leave inserting false, so they
        // are never reformatted.
        if (after == 1) {
            inserting = true;
        } else {
            inserting = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, quickRedirect, false, 1431, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (inserting && editText != null) {
            String source = s.toString();
            if (!source.endsWith(" ")) {
                int sourceLength = s.length();
                if (sourceLength == 3 || sourceLength == 8) {
                    String newString = source + " ";
                    // setText fires this watcher again, but that replacement's after equals the
                    // full new length rather than 1, so inserting turns false and the nested call
                    // does nothing.
                    editText.setText(newString);
                    // The cursor moves past the new space so that typing continues after it.
                    editText.setSelection(newString.length());
                }
            }
        }
    }

}
