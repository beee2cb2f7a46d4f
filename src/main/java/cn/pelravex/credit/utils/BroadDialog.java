package cn.pelravex.credit.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A two-button dialog: the left button answers onCancel, the right one onConfirm. Both close the
 * dialog. One instance is shared: each show() replaces its dialog and clears its listener.
 */
public class BroadDialog {

    private static BroadDialog instance;

    private AlertDialog dialog;
    private OnClickListener clickListener;

    private BroadDialog() {
    }

    public static synchronized BroadDialog getInstance() {
        if (instance == null) {
            instance = new BroadDialog();
        }
        return instance;
    }

    public static BroadDialog show(Context context, String title, String msg, String leftBtn, String rightBtn) {
        final BroadDialog broadDialog = getInstance();
        if (broadDialog.dialog != null && broadDialog.dialog.isShowing()) {
            broadDialog.dialog.dismiss();
        }
        broadDialog.clickListener = null;
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, leftBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The listener is looked up on click, because the caller sets it after show().
                if (broadDialog.clickListener != null) {
                    broadDialog.clickListener.onCancel(dialog.getButton(which));
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, rightBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (broadDialog.clickListener != null) {
                    broadDialog.clickListener.onConfirm(dialog.getButton(which));
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Lets go of the activity once this dialog is closed, unless a newer one is shown.
                if (broadDialog.dialog == dialog) {
                    broadDialog.dialog = null;
                    broadDialog.clickListener = null;
                }
            }
        });
        broadDialog.dialog = dialog;
        dialog.show();
        return broadDialog;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {

        void onConfirm(View v);

        void onCancel(View v);
    }
}
