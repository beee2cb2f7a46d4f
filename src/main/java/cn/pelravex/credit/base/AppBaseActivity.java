/*
 * Gives every subclassed screen shared helpers for progress and alert dialogs, starting other
 * activities with extras, toasts, keyboard and cursor control, EventBus registration and input
 * checks. Each method first passes its arguments and a distinct integer to PatchProxy.proxy
 * together with the static changeQuickRedirect; when the result reports isSupported, that result
 * stands in for the method and the local body is skipped. The only per-instance state is the
 * reused progress dialog and a userId snapshot. Serializable extras are keyed by a simple class
 * name, so writers and readers here must agree on the class used.
 */
package cn.pelravex.credit.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.pelravex.credit.app.permission.PermissionMediator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public abstract class AppBaseActivity extends AppCompatActivity {

    /**
     * Shared by all instances and consulted by every PatchProxy.proxy call in this class,
     * including those inside the anonymous listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily on the first showProgress call and reused afterwards, so one activity never
     * stacks several progress dialogs.
     */
    private ProgressDialog bar;

    /**
     * Copied from CreditApplication.userId when the instance is built; later changes to that
     * static field are not seen by this activity.
     */
    protected String userId = CreditApplication.userId;

    public void showProgress(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1029, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Only the first call builds the dialog; the cancelable setting means the user can
            // close it with the back key.
            if (this.bar == null) {
                this.bar = new ProgressDialog(this);
                this.bar.setMessage(message);
                this.bar.setIndeterminate(true);
                this.bar.setCancelable(true);
            }

            // Set again outside the creation branch because a reused dialog would otherwise keep
            // the message from an earlier call.
            this.bar.setMessage(message);
            this.bar.show();
        }
    }

    public void dismissProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1030, new Class[0], Void.TYPE).isSupported) {
            // The null check covers dismissProgress being called before any showProgress, and the
            // isShowing check skips a dialog that is already hidden.
            if (this.bar != null && this.bar.isShowing()) {
                this.bar.dismiss();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 1031, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Runs after the framework handling so PermissionMediator sees every permission result
            // this activity receives.
            PermissionMediator.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * Unlike showAlertDialog, an empty title is skipped here rather than set, so the dialog shows
     * no title area in that case.
     */
    public void showSingleButtonDialog(String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
        if (!PatchProxy.proxy(new Object[]{title, message, buttonText, listener}, this, changeQuickRedirect, false, 1032, new Class[]{String.class, String.class, String.class, DialogInterface.OnClickListener.class}, Void.TYPE).isSupported) {
            android.support.v7.app.AlertDialog dialog = (new AlertDialog.Builder(this)).create();
            if (!TextUtils.isEmpty(title)) {
                dialog.setTitle(title);
            }

            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
            }

            // Neither the back key nor a touch outside closes the dialog, which leaves its single
            // button as the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The value -1 is AlertDialog's positive button slot.
            dialog.setButton(-1, buttonText, listener);
            dialog.show();
        }
    }

    public void showAlertDialog(String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
        if (!PatchProxy.proxy(new Object[]{title, message, buttonText, listener}, this, changeQuickRedirect, false, 1033, new Class[]{String.class, String.class, String.class, DialogInterface.OnClickListener.class}, Void.TYPE).isSupported) {
            android.support.v7.app.AlertDialog dialog = (new AlertDialog.Builder(this)).create();
            // Sets the title even when it is null or empty, unlike showSingleButtonDialog.
            dialog.setTitle(title);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
            }

            dialog.setButton(-1, buttonText, listener);
            dialog.show();
        }
    }

    /**
     * The confirmOnPositive flag decides which slot holds the confirm text; the other slot gets
     * the fixed cancel label, and the two colors follow the same choice.
     */
    public void showPositiveNegativeDialog(String title, String message, String confirmText, int confirmColor, int cancelColor, final View.OnClickListener confirmListener, boolean confirmOnPositive) {
        if (!PatchProxy.proxy(new Object[]{title, message, confirmText, confirmColor, cancelColor, confirmListener, new Byte(confirmOnPositive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1034, new Class[]{String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, View.OnClickListener.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            final android.support.v7.app.AlertDialog dialog = (new AlertDialog.Builder(this)).create();
            dialog.setTitle(title);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
            }

            // A non-null listener makes sure both buttons are created; the cancel button then only
            // closes the dialog through the dialog's own click handling.
            android.content.DialogInterface.OnClickListener emptyListener = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                }
            };
            // Slot -1 is the positive button and -2 the negative one; for example, with
            // confirmOnPositive false the confirm text lands on the negative slot.
            if (confirmOnPositive) {
                dialog.setButton(-1, confirmText, emptyListener);
                dialog.setButton(-2, "取消", emptyListener);
            } else {
                dialog.setButton(-1, "取消", emptyListener);
                dialog.setButton(-2, confirmText, emptyListener);
            }

            // Buttons exist only once the dialog is shown, so every getButton call below must come
            // after this line.
            dialog.show();
            // Replaces the confirm button's click handling after show so it calls the caller's listener before dismissing
            View.OnClickListener confirmClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1053, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The caller's listener is called without a null check, so confirmListener
                        // must be non-null; since this view listener replaces the dialog's own
                        // one, the dismiss on the next line is the only thing that closes the
                        // dialog on confirm.
                        confirmListener.onClick(view);
                        dialog.dismiss();
                    }
                }
            };
            // Colors and the custom listener go to whichever slot received the confirm text above;
            // the cancel button keeps its default behavior.
            if (confirmOnPositive) {
                dialog.getButton(-1).setTextColor(confirmColor);
                dialog.getButton(-1).setOnClickListener(confirmClickListener);
                dialog.getButton(-2).setTextColor(cancelColor);
            } else {
                dialog.getButton(-1).setTextColor(cancelColor);
                dialog.getButton(-2).setTextColor(confirmColor);
                dialog.getButton(-2).setOnClickListener(confirmClickListener);
            }
        }
    }

    public void goActivity(Class activityClass) {
        if (!PatchProxy.proxy(new Object[]{activityClass}, this, changeQuickRedirect, false, 1035, new Class[]{Class.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this, activityClass);
            // With FLAG_ACTIVITY_CLEAR_TOP, if the target already runs in the task, the activities
            // above it are finished instead of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        }
    }

    public void goActivity(Class activityClass, String action) {
        if (!PatchProxy.proxy(new Object[]{activityClass, action}, this, changeQuickRedirect, false, 1036, new Class[]{Class.class, String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this, activityClass);
            intent.setAction(action);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        }
    }

    public void goActivity(Class activityClass, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{activityClass, bundle}, this, changeQuickRedirect, false, 1037, new Class[]{Class.class, Bundle.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this, activityClass);
            // The bundle is nested under the key "data", so the target has to read it from that
            // key rather than from the top-level extras.
            intent.putExtra("data", bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        }
    }

    /**
     * Reuses the caller's intent and overwrites its component, keeping its extras and flags; no
     * CLEAR_TOP flag is added here.
     */
    public void goActivity(Class activityClass, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{activityClass, intent}, this, changeQuickRedirect, false, 1038, new Class[]{Class.class, Intent.class}, Void.TYPE).isSupported) {
            intent.setClass(this, activityClass);
            this.startActivity(intent);
        }
    }

    public void goActivityWithSerializable(Class activityClass, Serializable serializable) {
        if (!PatchProxy.proxy(new Object[]{activityClass, serializable}, this, changeQuickRedirect, false, 1039, new Class[]{Class.class, Serializable.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this, activityClass);
            // The key is the simple name of the runtime class, so passing an Order instance stores
            // it under "Order"; a null argument fails at getClass.
            intent.putExtra(serializable.getClass().getSimpleName(), serializable);
            this.startActivity(intent);
        }
    }

    public void goActivityWithSerializable(Class activityClass, Serializable serializable, int requestCode) {
        if (!PatchProxy.proxy(new Object[]{activityClass, serializable, requestCode}, this, changeQuickRedirect, false, 1040, new Class[]{Class.class, Serializable.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this, activityClass);
            // Same keying as the previous overload, but the result comes back through
            // onActivityResult with the given request code.
            intent.putExtra(serializable.getClass().getSimpleName(), serializable);
            this.startActivityForResult(intent, requestCode);
        }
    }

    public <T> T getIntentSerializable(Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 1041, new Class[]{Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        } else {
            // Returns null when there is no intent or no extra under clazz's simple name; the cast
            // is unchecked, so a wrong clazz only fails where the caller uses the value.
            return this.getIntent() == null ? null : (this.getIntent().getSerializableExtra(clazz.getSimpleName()) == null ? null : (T) this.getIntent().getSerializableExtra(clazz.getSimpleName()));
        }
    }

    /**
     * Keys the extra by the given clazz rather than the runtime class, so getIntentSerializable
     * with the same clazz reads it back.
     */
    public <T> Intent getSerializableIntent(Serializable serializable, Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serializable, clazz}, this, changeQuickRedirect, false, 1042, new Class[]{Serializable.class, Class.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {
            Intent intent = new Intent();
            intent.putExtra(clazz.getSimpleName(), serializable);
            return intent;
        }
    }

    public void showToast(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1043, new Class[]{String.class}, Void.TYPE).isSupported) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        if (!PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 1044, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastLong(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1045, new Class[]{String.class}, Void.TYPE).isSupported) {
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }
    }

    public void showToastTop(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1046, new Class[]{String.class}, Void.TYPE).isSupported) {
            Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
            // Anchors the toast to the top edge with a vertical offset of 200 pixels instead of
            // the default bottom position.
            toast.setGravity(Gravity.TOP, 0, 200);
            toast.show();
        }
    }

    public void showToastTopLong(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1047, new Class[]{String.class}, Void.TYPE).isSupported) {
            Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
            // Same placement as showToastTop but with the long display duration.
            toast.setGravity(Gravity.TOP, 0, 200);
            toast.show();
        }
    }

    public void editHideKeyboard(EditText... editTexts) {
        if (!PatchProxy.proxy(new Object[]{editTexts}, this, changeQuickRedirect, false, 1048, new Class[]{EditText[].class}, Void.TYPE).isSupported) {
            EditText[] texts = editTexts;
            int count = editTexts.length;

            for (int index = 0; index < count; ++index) {
                final EditText editText = texts[index];
                // Null entries in the varargs array are skipped rather than failing.
                if (editText != null) {
                    // "input_method" is the standard system service name for InputMethodManager.
                    InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
                    }

                    // Hides the cursor until the field is tapped; the click listener set below
                    // turns it back on and replaces any click listener the field already had.
                    editText.setCursorVisible(false);
                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1054, new Class[]{View.class}, Void.TYPE).isSupported) {
                                editText.setCursorVisible(true);
                            }
                        }
                    });
                }
            }

        }
    }

    public void editRequestFocus(EditText editText) {
        if (!PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 1049, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            editText.setCursorVisible(true);
            editText.requestFocus();
            // Also requests focus in touch mode, where requestFocus alone may not move focus to
            // the field.
            editText.requestFocusFromTouch();
        }
    }

    public void registerEventBus() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1050, new Class[0], Void.TYPE).isSupported) {
            // The isRegistered guard makes repeated calls harmless, since EventBus rejects
            // registering the same subscriber twice; the subclass still needs at least one
            // @Subscribe method for register to succeed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        }
    }

    public void unregisterEventBus() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1051, new Class[0], Void.TYPE).isSupported) {
            // Checking first lets this run on screens that never registered, for example in a
            // shared teardown path.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

        }
    }

    public boolean checkInputEmpty(EditText editText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 1052, new Class[]{EditText.class}, Boolean.TYPE);
        // Trimming makes whitespace-only input count as empty: "  " becomes "" and the method
        // returns true.
        return result.isSupported ? (Boolean) result.result : TextUtils.isEmpty(editText.getText().toString().trim());
    }

}
