package host;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Input the credit protection screens need beyond taps and typing: a link inside a text, the
 * wheel of an open picker, a row of a list.
 */
public class Protection {
    /** Taps the first link in a text view, as a finger on the link would. */
    public static void link(Host host, String id) {
        TextView view = (TextView) host.find(id);
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        spans[0].onClick(view);
        host.settle();
    }

    /** Turns the first wheel of the open picker to the given row (from 0). */
    public static void pick(Host host, int row) {
        NumberPicker picker = null;
        for (View root : host.roots()) {
            NumberPicker found = picker(root);
            picker = found != null ? found : picker;
        }
        picker.setValue(row);
        host.settle();
    }

    private static NumberPicker picker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a row of a list, as the user's finger on it would. */
    public static void item(Host host, String listId, int position) {
        ListView list = (ListView) host.find(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        host.settle();
    }
}
