/*
 * Developer options screen with two features. A passcode field is shown until a six-character code
 * is typed. A log switch saves its state under "DevLog" and mirrors it into
 * CreditApplication.devLog as the string "true" or "false". The unlock state is stored under
 * "DevPassWd", so the gate is skipped on later visits until the close button resets it. initView
 * restores both from PreferenceUtils, and onClick handles the log row and the close button.
 */
package cn.pelravex.credit.activity.me;

import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.CreditApplication;
import cn.pelravex.credit.utils.PreferenceUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DevActivity extends BaseTopBarActivity {
  public static ChangeQuickRedirect patchRedirect;
  @BindView(R.id.et_pass)
  EditText etPass;
  @BindView(R.id.pass)
  ConstraintLayout pass;
  @BindView(R.id.log)
  ConstraintLayout log;
  @BindView(R.id.pass_hint)
  TextView passHint;
  @BindView(R.id.switch_log)
  Switch switchLog;

  @Override
  public int getContentViewId() {
    return R.layout.activity_dev;
  }

  @Override
  public void initTopBar() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 428, new Class[0], void.class).isSupported) {
      return;
    }
    super.initTopBar();
    setTopBarWithBack("开发者选项");
  }

  @Override
  public void initView() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 429, new Class[0], void.class).isSupported) {
      return;
    }
    super.initView();
    // The gate is checked before the switch is restored; both values are read from
    // PreferenceUtils.
    initPassGate();
    // When no DevLog value has been saved yet, the switch's checked state from the layout is used
    // as the default. Restoring it here does not update CreditApplication.devLog; only onClick
    // writes that.
    switchLog.setChecked(PreferenceUtils.getBoolean(this, "DevLog", switchLog.isChecked()));
  }

  @Override
  public void initData() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 430, new Class[0], void.class).isSupported) {
      return;
    }
    super.initData();
  }

  // Shows the passcode field until the developer passcode has been entered once
  private void initPassGate() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 431, new Class[0], void.class)
            .isSupported) {
      return;
    }
    // The default is false, so a first visit always shows the passcode field.
    boolean hasPass = PreferenceUtils.getBoolean(this, "DevPassWd", false);
    // When the screen is already unlocked, no listener is attached and the field keeps the
    // visibility the layout gives it.
    if (!hasPass) {
      pass.setVisibility(View.VISIBLE);
      etPass.addTextChangedListener(new TextWatcher() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, patchRedirect, false, 434, new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
          }
          if (s == null) {
            return;
          }
          // Only an entry of exactly six characters is compared. Typed one character at a time,
          // the code is checked only on the sixth keystroke. A wrong sixth character leaves the
          // field shown until the text is edited back to six characters.
          if (s.length() == 6) {
            if (s.toString().equals("116443")) {
              pass.setVisibility(View.GONE);
              // Saving true here is what lets later visits skip the gate.
              PreferenceUtils.putBoolean(DevActivity.this, "DevPassWd", true);
            }
          }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });
    }
  }



  @Override
  public void onPause() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 433, new Class[0], void.class).isSupported) {
      return;
    }
    super.onPause();
  }

  @OnClick({R.id.log, R.id.btn_close})
  public void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 432, new Class[]{View.class}, void.class).isSupported) {
      return;
    }
    switch (view.getId()) {
      case R.id.log:
        // The whole log row acts as the switch's touch target. The switch is toggled first, then
        // the new state is saved and published, so the switch, the preference and the global all
        // agree.
        switchLog.toggle();
        PreferenceUtils.putBoolean(this, "DevLog", switchLog.isChecked());
        // Published as a string rather than a boolean.
        CreditApplication.devLog = switchLog.isChecked() ? "true" : "false";
        break;
      case R.id.btn_close:
        // Resets the unlock flag before closing, so the next visit asks for the passcode again.
        PreferenceUtils.putBoolean(this, "DevPassWd", false);
        finish();
        break;
    }
  }
}
