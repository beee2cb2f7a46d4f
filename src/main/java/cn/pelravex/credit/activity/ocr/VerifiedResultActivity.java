/*
 * Shows a name and ID-card number, lets the user check the number, and submits both to the server.
 * The intent action read in initData picks the mode. One action copies the two values from extras
 * and makes the screen read-only. Another reads the ID card scan result and keeps its address,
 * nation and order number for the submission. Text watchers keep two flags in step with the fields
 * and recolour the confirm button. A tap on the button strips spaces, validates, posts the data,
 * and on success saves it, broadcasts refresh actions and opens the next screen.
 */
package cn.pelravex.credit.activity.ocr;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.utils.AppToastManager;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.IDCardUtil;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.stat.StatService;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import java.util.HashMap;
import java.util.Map;

public class VerifiedResultActivity extends BaseActivity {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.xyglVerResultTopBar2)
    TextView xyglVerResultTopBar2;
    @BindView(R.id.iDCardUserNameContentStrEdiText)
    EditText iDCardUserNameContentStrEdiText;
    @BindView(R.id.iDCardNumContentStrEdiText)
    EditText iDCardNumContentStrEdiText;
    @BindView(R.id.btnConfirmTextView)
    TextView btnConfirmTextView;
    @BindView(R.id.iDCardNumErrorImageView)
    ImageView iDCardNumErrorImageView;
    private String logTag = "VerifiedResultActivity";
    /**
     * Scan result read in fillFromOcrResult; it stays null when the activity is opened with any
     * other action.
     */
    EXIDCardResult idCardResult;
    /**
     * Kept in step by the text watchers, and the confirm button looks active only while both flags
     * are true; both start false, so the button starts grey.
     */
    private boolean hasIdCardInput = false;
    private boolean hasNameInput = false;
    /**
     * Set only from a scan result of type 0; otherwise address keeps "" and orderNo and nation
     * stay null, and all three are sent as they are in commitOcrResult.
     */
    private String address = "";
    private String orderNo;
    private String nation;

    @Override
    public void initData() {
        // Each method first lets PatchProxy run a replacement body, if one is installed, and
        // returns at once when it reports the call handled; the same guard opens every method
        // below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        handleIntentAction();
    }

    private void handleIntentAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        // A missing or empty action, or any action other than the two below, leaves both fields
        // blank.
        if (action == null || action.isEmpty()) {
            return;
        }
        // Values from a finished verification are shown, not edited, so this path also hides the
        // confirm button and locks the ID field.
        if (action.equals("XYGLTOVERSUCCESS")) {
            String realNameLast = intent.getStringExtra("realNameLast");
            String cardNumLast = intent.getStringExtra("cardNumLast");
            iDCardUserNameContentStrEdiText.setText(realNameLast);
            iDCardNumContentStrEdiText.setText(cardNumLast);
            applyReadOnlyMode();
        } else if (action.equals("ToScanResult")) {
            fillFromOcrResult();
        }
    }

    /**
     * Only the ID field is disabled here because initView already disables the name field; hiding
     * the confirm button removes the only way to reach submitVerification.
     */
    private void applyReadOnlyMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        btnConfirmTextView.setVisibility(View.GONE);
        iDCardNumContentStrEdiText.setEnabled(false);
        iDCardNumContentStrEdiText.setTextColor(Color.parseColor("#b3b7c1"));
    }

    private void fillFromOcrResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The result comes from the SDK singleton, not from anything in the intent.
        idCardResult = WbCloudOcrSDK.getInstance().getResultReturn();
        Log.error(logTag, "TYPE IS" + idCardResult.type);
        // Only type 0 fills the fields; any other type leaves them empty and address, nation and
        // orderNo at their defaults.
        if (idCardResult.type == 0) {
            address = idCardResult.address;
            nation = idCardResult.nation;
            orderNo = idCardResult.orderNo;
            iDCardUserNameContentStrEdiText.setText(idCardResult.name);
            iDCardNumContentStrEdiText.setText(idCardResult.cardNum);
            // Puts the cursor after the last character, e.g. an 18-character number gives
            // selection index 18.
            iDCardNumContentStrEdiText.setSelection(("" + iDCardNumContentStrEdiText.getText()).length());
        }
    }

    @Override
    public void initTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolbarCenterTextView.setText(getString(R.string.verifiedtr));
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        addTextWatchers();
        // The name can't be typed, so it only ever comes from the intent or the scan, and its
        // watcher fires only on programmatic setText.
        iDCardUserNameContentStrEdiText.setEnabled(false);
        iDCardUserNameContentStrEdiText.setTextColor(Color.parseColor("#b3b7c1"));
    }

    private void addTextWatchers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        iDCardUserNameContentStrEdiText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)},
                        this, changeQuickRedirect, false, 608,
                        new Class[]{CharSequence.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every space is removed before the emptiness check, so a field holding only
                // spaces counts as empty.
                String nameText = (s + "").replace(" ", "").trim();
                hasNameInput = nameText.length() != 0;
                updateConfirmButton(hasIdCardInput, hasNameInput);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iDCardNumContentStrEdiText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)},
                        this, changeQuickRedirect, false, 609,
                        new Class[]{CharSequence.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any edit clears the error icon and red text that submitVerification sets for an
                // invalid number.
                iDCardNumErrorImageView.setVisibility(View.INVISIBLE);
                iDCardNumContentStrEdiText.setTextColor(getResources().getColor(R.color.xyglonebaseinfoitemcontentcolor));
                String idCardText = (s + "").replace(" ", "").trim();
                hasIdCardInput = idCardText.length() != 0;
                updateConfirmButton(hasIdCardInput, hasNameInput);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Changes only colour and background; the button stays clickable, which is why
     * submitVerification repeats the empty checks.
     */
    private void updateConfirmButton(boolean idHasText, boolean nameHasText) {
        if (PatchProxy.proxy(new Object[]{new Byte(idHasText ? (byte) 1 : (byte) 0), new Byte(nameHasText ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 600, new Class[]{boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (idHasText && nameHasText) {
            btnConfirmTextView.setTextColor(Color.WHITE);
            btnConfirmTextView.setBackgroundResource(R.drawable.bg_button_blue);
        } else {
            // Opaque light grey text for the inactive look.
            btnConfirmTextView.setTextColor(0xffd5d5d5);
            btnConfirmTextView.setBackgroundResource(R.drawable.registergrayshape);
        }
    }

    @Override
    public void setContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_verified_result);
        // Binding must follow setContentView, since the generated binding looks the views up in
        // the inflated layout and throws when one is missing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnConfirmTextView, R.id.toolBarBackLinear})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 602, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnConfirmTextView:
                submitVerification();
                // The event is tracked after every tap, whether or not validation lets the
                // submission through.
                StatService.trackCustomKVEvent(this, "实名认证页面提交认证", null);
                break;
            case R.id.toolBarBackLinear:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The same page name is used in onPause, so the tracked visit opens on resume and closes
        // on pause.
        StatService.trackBeginPage(this, "实名认证ocr结果页");
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        StatService.trackEndPage(this, "实名认证ocr结果页");
    }

    private void submitVerification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every space is stripped, not just the ends, e.g. " 1234 5678 " becomes "12345678".
        String idCardNum = (iDCardNumContentStrEdiText.getText() + "").replace(" ", "").trim();
        String realName = (iDCardUserNameContentStrEdiText.getText() + "").replace(" ", "").trim();
        // The name is checked before the number, so an empty form shows only the name toast.
        if (!validateInput(realName, idCardNum)) {
            return;
        }
        // Emptiness alone isn't enough; the number must also pass IDCardUtil's check, and a
        // failure marks the field until the next edit clears it.
        if (!IDCardUtil.isValidIdNumber(idCardNum)) {
            AppToastManager.showToast(this, getString(R.string.idcardnoterrorstr));
            iDCardNumErrorImageView.setVisibility(View.VISIBLE);
            iDCardNumContentStrEdiText.setTextColor(getResources().getColor(R.color.fontredcolor));
            return;
        }
        commitOcrResult(idCardNum, realName);
    }

    /**
     * Returns false after a toast at the first empty value; when a patch handles the call, its
     * Boolean result is returned instead.
     */
    private boolean validateInput(String realName, String idCardNum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{realName, idCardNum}, this, changeQuickRedirect, false, 606,
                new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (realName == null || realName.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.namenotnullstr));
            return false;
        }
        if (idCardNum == null || idCardNum.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.idcardnotnullstr));
            return false;
        }
        return true;
    }

    private void commitOcrResult(String idCardNum, String realName) {
        if (PatchProxy.proxy(new Object[]{idCardNum, realName}, this, changeQuickRedirect, false, 607,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dismissed in both onSucceed and onFailed, so the progress ends whichever way the request
        // finishes.
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCard", idCardNum);
        // userId comes from the base class; orderNo and nation are null here unless a type 0 scan
        // filled them.
        params.put("userId", userId);
        params.put("orderNo", orderNo);
        params.put("address", address);
        params.put("nation", nation);

        RetrofitUtil.createApiManagerV2().commitOcrResult(params)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSucceed(Object data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 610,
                                new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dismissProgress();
                        // Saves the same cleaned values that were sent, plus the scanned address,
                        // which is "" when nothing was scanned.
                        PreferenceUtils.putString(VerifiedResultActivity.this, "LJ_USERNAME", realName);
                        PreferenceUtils.putString(VerifiedResultActivity.this, "LJ_USERIDCARD", idCardNum);
                        PreferenceUtils.putString(VerifiedResultActivity.this, "LJ_USERHJADDRESS", address);
                        // Three actions are broadcast so receivers registered for them can
                        // refresh, before this screen opens the next one.
                        sendBroadcast(new Intent("QUERYIDENSTATUSACTION"));
                        sendBroadcast(new Intent("ACTION_UPDATE_PERSON_INFO"));
                        sendBroadcast(new Intent("MEQUERYSTATUSACTION"));
                        goActivity(VerifiedDataGetActivity.class);
                        // Finishing after starting the next screen keeps this one off the back
                        // stack.
                        finish();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 611,
                                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dismissProgress();
                        // The server message is shown as it is, and the fields keep their values
                        // so the user can submit again.
                        showToast(msg);
                    }
                });
    }
}
