/*
 * Edits one address, made of a region picked from province, city and area lists plus a typed
 * detail line, and returns it to the caller. initData pre-fills both parts from the "addrsssCur"
 * extra when the action is "nomaladdto" or "workaddto". The region row opens a three-level picker,
 * and the confirm button checks that neither part is empty before returning "region|detail" with
 * result code 203. The region is kept pipe-joined in selectedAddress, apart from the unseparated
 * text shown on screen. Every method is first offered to PatchProxy and runs its body only when
 * that reports the call unsupported.
 */
package cn.pelravex.credit.activity.management;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.utils.AppToastManager;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.wheel.OptionsPickerView;
import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NormalAddressActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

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
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.contactInformationTwoLinearLayout)
    LinearLayout contactInformationTwoLinearLayout;
    @BindView(R.id.selectAddressTextView)
    TextView selectAddressTextView;
    @BindView(R.id.selectAddressContentStrTextView)
    TextView selectAddressContentStrTextView;
    @BindView(R.id.selectAddressLinearLayout)
    LinearLayout selectAddressLinearLayout;
    @BindView(R.id.addressDetailStrTextView)
    TextView addressDetailStrTextView;
    @BindView(R.id.addressDetailStrEdiText)
    EditText addressDetailStrEdiText;
    @BindView(R.id.btnConfirmTextView)
    TextView btnConfirmTextView;
    private Unbinder unbinder;
    /**
     * Screen title from the "actTitle" extra, shown in the centre of the toolbar.
     */
    private String title;

    /**
     * Region segments joined by "|", e.g. "A|B|C", filled from the intent or the picker and read
     * by confirm; while it stays empty, confirm fails validation.
     */
    private String selectedAddress = "";

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 406, new Class[0], Void.TYPE).isSupported) {
            loadIntentData();
        }
    }

    /**
     * Dereferences toolbarCenterTextView and the address views, so setContentView must already
     * have bound them.
     */
    private void loadIntentData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 407, new Class[0], Void.TYPE).isSupported) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (action != null && !action.isEmpty() && (action.equals("nomaladdto") || action.equals("workaddto"))) {
                this.title = intent.getStringExtra("actTitle");
                this.toolbarCenterTextView.setText(this.title);
                String addrsssCur = intent.getStringExtra("addrsssCur");
                Log.error("AddressCur", "AddressCur=" + addrsssCur);
                // The literal text "null" is rejected along with null and empty, so it is never
                // split into an address.
                if (!(addrsssCur == null || addrsssCur.isEmpty() || addrsssCur.equals("null"))) {
                    // The last "|" segment is the detail address, the others form the region
                    String[] cuAddress = addrsssCur.split("\\|");
                    if (cuAddress.length > 0) {
                        String address = "";
                        String addressDetail = "";
                        // Example: "A|B|C|12Road" gives display text "ABC", selectedAddress
                        // "A|B|C|" and detail "12Road". A single segment "12Road" leaves both
                        // region values empty and only fills the detail.
                        for (int i = 0; i < cuAddress.length; i++) {
                            if (i == cuAddress.length - 1) {
                                addressDetail = cuAddress[i];
                            } else {
                                address = address + cuAddress[i];
                                this.selectedAddress += cuAddress[i] + "|";
                            }
                        }
                        // The loop leaves a trailing "|" after the last region segment; this
                        // strips it, turning "A|B|C|" into "A|B|C" so confirm does not write a
                        // doubled separator.
                        if (this.selectedAddress.length() > 0) {
                            Log.error("AddressCur", "AddressCur2=" + addrsssCur + ",txCur2=" + this.selectedAddress);
                            if (this.selectedAddress.substring(this.selectedAddress.length() - 1, this.selectedAddress.length()).equals("|")) {
                                this.selectedAddress = this.selectedAddress.substring(0, this.selectedAddress.length() - 1);
                                Log.error("AddressCur", "AddressCur3=" + addrsssCur + ",txCur3=" + this.selectedAddress);
                            }
                        }
                        this.selectAddressContentStrTextView.setText(address);
                        this.addressDetailStrEdiText.setText(addressDetail);
                    }
                }
            }
            // The title is read again whatever the action was, so screens opened with other
            // actions still show their "actTitle".
            if (intent != null) {
                this.title = intent.getStringExtra("actTitle");
                this.toolbarCenterTextView.setText(this.title);
            }
        }
    }

    @Override
    public void initTitle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 408, new Class[0], Void.TYPE).isSupported) {
            // -1 is opaque white as an ARGB int.
            this.toolBar.setBackgroundColor(-1);
            this.toolBarBackImgView.setVisibility(View.VISIBLE);
            this.toolbarBackTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 409, new Class[0], Void.TYPE).isSupported) {
            BarTextBlackColorUtils.applyDarkStatusBarText(this);
        }
    }

    @Override
    public void setContentView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 410, new Class[0], Void.TYPE).isSupported) {
            setContentView(R.layout.activity_normal_address);
            this.unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 411, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            this.unbinder.unbind();
        }
    }

    @OnClick({R.id.toolBarBackLinear, R.id.selectAddressLinearLayout, R.id.btnConfirmTextView})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 412, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (view.getId()) {
                case R.id.toolBarBackLinear:
                    finish();
                    return;
                case R.id.selectAddressLinearLayout:
                    editHideKeyboard(this.addressDetailStrEdiText);
                    showAddressPicker();
                    return;
                case R.id.btnConfirmTextView:
                    // The region comes from selectedAddress, not the on-screen text, so it keeps
                    // its "|" separators; every space in the detail is removed, not only those at
                    // the ends.
                    String addressName = "" + this.selectedAddress.trim();
                    String addressDetail = "" + ("" + this.addressDetailStrEdiText.getText()).replace(" ", "").trim();
                    if (validateAddress(addressName, addressDetail)) {
                        Intent intent = new Intent(this, BaseInfoActivity.class);
                        // Example: region "A|B|C" and detail "12Road" go out as "A|B|C|12Road"
                        // under "address", the same layout loadIntentData splits when the screen
                        // reopens.
                        intent.putExtra("address", addressName + "|" + addressDetail);
                        Log.error("AddressCur", "addressNorAct-->address=" + addressName + "|" + addressDetail);
                        setResult(203, intent);
                        finish();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Returns true only when both parts are non-empty; otherwise it shows the addressnotnullstr
     * toast and returns false. When PatchProxy handles the call, its Boolean result is returned
     * instead.
     */
    private boolean validateAddress(String address, String addressDetail) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{address, addressDetail}, this, changeQuickRedirect, false, 413, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (TextUtils.isEmpty(address) || TextUtils.isEmpty(addressDetail)) {
            AppToastManager.showToast(this, getString(R.string.addressnotnullstr));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a three-level picker from BaseInfoActivity's static provinceList, cityList and
     * areaList, so those must be loaded before this runs; options1 indexes the province, option2
     * the city within it and options3 the area within that city.
     */
    private void showAddressPicker() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 414, new Class[0], Void.TYPE).isSupported) {
            final OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(options1), new Integer(option2), new Integer(options3), v}, this, changeQuickRedirect, false, 415, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                        String str_Province = BaseInfoActivity.provinceList.get(options1).getPickerViewText();
                        String str_City = BaseInfoActivity.cityList.get(options1).get(option2);
                        String str_Area = BaseInfoActivity.areaList.get(options1).get(option2).get(options3);
                        // The stored value keeps "|" between levels for the returned result, while
                        // the label shows the three names run together.
                        NormalAddressActivity.this.selectedAddress = str_Province + "|" + str_City + "|" + str_Area;
                        Log.error("citytx", "tx=" + NormalAddressActivity.this.selectedAddress);
                        NormalAddressActivity.this.selectAddressContentStrTextView.setText(str_Province + str_City + str_Area);
                    }
                }
            }).setTitleText(getString(R.string.selectaddressstr)).setDividerColor(-7829368).setTextColorCenter(-16777216).setContentTextSize(20).setLineSpacingMultiplier(2.0f).build();
            // These are the same lists onOptionsSelect indexes into, so the selected positions
            // always refer to them.
            pvCustomOptions.setPicker(BaseInfoActivity.provinceList, BaseInfoActivity.cityList, BaseInfoActivity.areaList);
            pvCustomOptions.show();
        }
    }
}
