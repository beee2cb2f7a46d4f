/*
 * A Builder collects the listener and the styling, build wraps it, and one of the setPicker
 * overloads stores the column data. show must come after setPicker, because it reads those lists
 * to build a new dialog and new pickers on every call. The picker fields are shared between show,
 * its change listeners and the confirm handler, so they always refer to the pickers of the latest
 * show. Column refreshes run through refreshCities and refreshAreas. These look their lists up by
 * the current picker values and fall back to a single empty row when a lookup finds nothing.
 */
package cn.pelravex.credit.utils.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.pelravex.credit.entity.management.JsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with a title, cancel and confirm texts and one to three NumberPicker columns.
 * With three columns the lists are linked: column 2 shows the entries of the item chosen in column
 * 1, and column 3 those of the items chosen in columns 1 and 2. Confirm reports the chosen indexes.
 */
public class OptionsPickerView {
    private Builder builder;
    /**
     * Labels of column 1. If no setPicker call has set them, show displays one empty row.
     */
    private List<String> options1Items;
    /**
     * Null marks one-column mode: show creates the second and third pickers only when this is set.
     * Index i holds the entries for item i of column 1.
     */
    private List<List<String>> options2Items;
    /**
     * Indexed first by the column 1 value and then by the column 2 value.
     */
    private List<List<List<String>>> options3Items;
    /**
     * Set by each show and read by the change listeners and the confirm handler. picker2 and
     * picker3 stay null in one-column mode.
     */
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    /**
     * Receives the three chosen indexes and the confirm text view that was tapped.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View view);
    }

    public static class Builder {
        private Context context;
        private OnOptionsSelectListener listener;
        /**
         * Empty by default, so the title view shows nothing unless setTitleText is called.
         */
        private String titleText = "";
        private int cancelColor = Color.GRAY;
        private int submitColor = Color.BLACK;
        /**
         * Read only on API 29 and later, where newPicker can apply it to the pickers.
         */
        private int contentTextSize = 18;
        private float lineSpacingMultiplier = 1.6f;
        private int dividerColor = Color.LTGRAY;
        private int textColorCenter = Color.BLACK;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        /**
         * Text size of the options in sp.
         */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /**
         * Kept for the wheel style; NumberPicker sets its own row height.
         */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        /**
         * Kept for the wheel style; NumberPicker has no divider colour setter.
         */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * Same as setCancelColor.
         */
        public Builder setSecondaryColor(int secondaryColor) {
            return setCancelColor(secondaryColor);
        }

        /**
         * Colour of the confirm text and of the options.
         */
        public Builder setPrimaryColor(int primaryColor) {
            // Sets two fields at once, so a later setSubmitColor or setTextColorCenter call
            // overrides only its own part.
            setSubmitColor(primaryColor);
            return setTextColorCenter(primaryColor);
        }

        /**
         * Same as setContentTextSize.
         */
        public Builder setTextSize(int textSize) {
            return setContentTextSize(textSize);
        }

        /**
         * Same as setLineSpacingMultiplier.
         */
        public Builder setLineSpacing(float lineSpacing) {
            return setLineSpacingMultiplier(lineSpacing);
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    /**
     * Reachable only through Builder.build. The builder is kept by reference, so show reads its
     * fields as they are at show time.
     */
    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    /**
     * One column.
     */
    public void setPicker(List<String> optionsItems) {
        this.options1Items = optionsItems;
        // Clears any earlier three-column data so that show falls back to a single picker.
        this.options2Items = null;
        this.options3Items = null;
    }

    /**
     * Three linked columns: provinces, the cities of each province and the areas of each city.
     */
    public void setPicker(List<JsonBean> provinces, List<? extends List<String>> cities,
                          List<? extends List<? extends List<String>>> areas) {
        // Column 1 takes each province's display text in list order. The indexes of the city and
        // area lists must match this order.
        options1Items = new ArrayList<>();
        for (JsonBean province : provinces) {
            options1Items.add(province.getPickerViewText());
        }
        options2Items = new ArrayList<>();
        // Only the outer list is new; it holds the same city lists the caller passed.
        options2Items.addAll(cities);
        options3Items = new ArrayList<>();
        for (List<? extends List<String>> cityAreas : areas) {
            // Each city's area lists go into a new outer list so that the wildcard type fits
            // List<List<String>>. The inner lists are still the caller's.
            options3Items.add(new ArrayList<List<String>>(cityAreas));
        }
    }

    public void show() {
        Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        // Must run before setContentView, because Dialog only accepts window feature requests
        // before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp of padding on every side of each top bar text.
        int padding = dpToPx(context, 15);
        TextView cancelView = newText(context, "取消", builder.cancelColor, padding);
        TextView titleView = newText(context, builder.titleText, Color.BLACK, padding);
        titleView.setGravity(Gravity.CENTER);
        final TextView submitView = newText(context, "确定", builder.submitColor, padding);
        topBar.addView(cancelView);
        // Zero width with weight 1 lets the title take all the space between cancel and confirm,
        // while both of those keep their natural width.
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submitView);
        content.addView(topBar);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        picker1 = newPicker(context, pickers);
        setValues(picker1, options1Items);
        // Reset so that a later one-column show does not keep pickers left over from an earlier
        // three-column dialog.
        picker2 = null;
        picker3 = null;
        // Three-column mode: a change in column 1 or 2 reloads the columns to its right.
        if (options2Items != null) {
            picker2 = newPicker(context, pickers);
            picker3 = newPicker(context, pickers);
            picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshCities();
                }
            });
            picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshAreas();
                }
            });
            // Fills columns 2 and 3 for the first value of column 1, since the listeners fire only
            // on later changes.
            refreshCities();
        }
        content.addView(pickers);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the dialog closes even if the listener
                // throws.
                dialog.dismiss();
                if (builder.listener != null) {
                    // In one-column mode, columns 2 and 3 report 0.
                    builder.listener.onOptionsSelect(picker1.getValue(),
                            picker2 == null ? 0 : picker2.getValue(),
                            picker3 == null ? 0 : picker3.getValue(), submitView);
                }
            }
        });

        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, bottom gravity and full width make the white
            // content sit as a sheet along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void refreshCities() {
        // Reloading column 2 resets it to its first entry, and refreshAreas then reads that value
        // 0. Example: choosing province 2 shows cities from options2Items index 2 and areas from
        // options3Items index 2, inner index 0.
        setValues(picker2, itemAt(options2Items, picker1.getValue()));
        refreshAreas();
    }

    private void refreshAreas() {
        setValues(picker3, itemAt(itemAt(options3Items, picker1.getValue()), picker2.getValue()));
    }

    /**
     * Returns null for a null list or for any index outside 0..size-1, and setValues turns that
     * into one empty row. So an uneven city or area list does not throw here.
     */
    private static <T> T itemAt(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Shows items in the picker from the first one. NumberPicker needs at least one value, so an
     * empty or missing list shows one empty row.
     */
    private static void setValues(NumberPicker picker, List<String> items) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        // The old values must go first: NumberPicker checks them against the new range.
        picker.setDisplayedValues(null);
        picker.setValue(0);
        picker.setMinValue(0);
        // Example: three items give the range 0..2; an empty list gives 0..0 with the single empty
        // string.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // setMaxValue may turn wrapping back on, so it is turned off after it.
        picker.setWrapSelectorWheel(false);
    }

    private NumberPicker newPicker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the picker's inner text field, so values can only be scrolled, not
        // typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker takes text colour and size only from API 29 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(builder.textColorCenter);
            // The sp size is converted to pixels because NumberPicker.setTextSize takes pixels.
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        // Equal weights give each column the same share of the row width.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static TextView newText(Context context, String text, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        // Every top bar text is 16 sp, whatever content size the builder holds.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 2.75 gives
        // 41.25 + 0.5 = 41.75, truncated to 41.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
