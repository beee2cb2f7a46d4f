/*
 * Phone-number input that groups digits 3-4-4 with spaces as the user types, so 13812345678 shows
 * as 138 1234 5678, capped at 13 characters. beforeTextChanged records whether an edit only
 * removes text, and afterTextChanged reformats only on insertions; getNumber returns the text with
 * spaces removed.
 */
package cn.pelravex.credit.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class PhoneEditText extends AppCompatEditText implements TextWatcher {

    private boolean deleting;

    public PhoneEditText(Context context) {
        super(context);
        setupInput();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInput();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupInput();
    }

    private void setupInput() {
        super.addTextChangedListener(this);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setSingleLine(true);
    }

    public String getNumber() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // An edit that inserts nothing counts as a deletion, so the user can erase a space without
        // it being put back at once.
        deleting = after <= 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String number = s.toString().trim();
        if (!deleting) {
            // Text over 13 characters, for example after a paste, is cut to 13 and the cursor is
            // moved to the end.
            if (number.length() > 13) {
                setText(number.substring(0, 13));
                setSelection(13);
            } else if ((number.length() > 3 && (number.length() <= 3 || number.length() > 8 || number.lastIndexOf(" ") != 3)) && (number.length() <= 8 || number.lastIndexOf(" ") != 8 || number.indexOf(" ") != 3)) {
                String replacedNumber = number.replace(" ", "");
                StringBuilder numberBuilder = new StringBuilder();
                for (int i = 0; i < replacedNumber.length(); i++) {
                    if (i == 3) {
                        numberBuilder.append(' ').append(replacedNumber.charAt(i));
                    } else if (i == 7) {
                        numberBuilder.append(' ').append(replacedNumber.charAt(i));
                    } else {
                        numberBuilder.append(replacedNumber.charAt(i));
                    }
                }
                // More than 11 digits give over 13 characters once spaced, so the extra is
                // dropped.
                if (numberBuilder.length() > 13) {
                    numberBuilder = numberBuilder.delete(13, numberBuilder.length());
                }
                // setText runs this watcher again; the new text already has its spaces at 3 and 8,
                // so the second pass changes nothing and the recursion ends.
                setText(numberBuilder);
                setSelection(numberBuilder.length());
            }
        }
    }
}
