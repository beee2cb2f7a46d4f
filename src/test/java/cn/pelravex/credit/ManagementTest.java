/*
 * Covers the management tab and the screens under it: real-name certification from a scanned ID
 * card, the base-information form with its address, payday, picker and contact fields, the
 * certification hub, authorisation management and the record pages. managementTab signs in, grants
 * the main screen's permission request and opens the tab. idCard sets the card WbCloudOcrSDK gives
 * the next scan, Contacts.set fills the device contacts, and Protection.item picks a list row by
 * position, so 14 gives "15日". Several tests change CreditServer user fields directly and then
 * check that the screens pick the change up.
 */
package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.pelravex.credit.activity.IndexActivity;
import cn.pelravex.credit.fragment.CreditManagerFragment;
import cn.pelravex.credit.activity.management.AuthorizationManageActivity;
import cn.pelravex.credit.activity.management.AuthorizationOrgActivity;
import cn.pelravex.credit.activity.management.BaseInfoActivity;
import cn.pelravex.credit.activity.management.CreditCertificationActivity;
import cn.pelravex.credit.activity.management.CreditRecordActivity;
import cn.pelravex.credit.activity.management.NegativeRecordActivity;
import cn.pelravex.credit.activity.ocr.VerifiedDataGetActivity;
import cn.pelravex.credit.activity.ocr.VerifiedResultActivity;
import cn.pelravex.credit.activity.fund.FoundCityActivity;
import cn.pelravex.credit.activity.operator.OperatorIndexActivity;
import cn.pelravex.credit.activity.management.GiveMoneyActivity;
import cn.pelravex.credit.activity.management.NormalAddressActivity;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils.phone.CallPhoneNumActivity;
import cn.pelravex.credit.utils.phone.ListContantsUtil;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;
import host.Contacts;
import host.Host;
import host.Protection;
import server.CreditServer;

@RunWith(RobolectricTestRunner.class)
public class ManagementTest {
    private final Host host = new Host();

    /** Signs in, answers the main screen's location request and opens the management tab. */
    private CreditServer.User managementTab(String phone) {
        host.signIn(phone);
        host.answerPermissions(true);
        host.tap("indexXyglLinear");
        // Returns the live server user, so tests can change its fields and read what the screens
        // stored.
        return Host.server().usersByPhone.get(phone);
    }

    /**
     * Only name and number vary between tests; nation and address are fixed.
     */
    private static void idCard(String name, String number) {
        EXIDCardResult card = new EXIDCardResult();
        card.name = name;
        card.cardNum = number;
        card.nation = "汉";
        card.address = "北京市东城区某街1号";
        WbCloudOcrSDK.setIdCard(card);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Joins, depth-first, the texts of visible TextViews with single spaces. Hidden text views are
     * skipped, and an empty child adds no space. Example: children "A", hidden "B", "C" give "A
     * C".
     */
    private static String rowText(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = rowText(group.getChildAt(i));
                out.append(out.length() > 0 && !child.isEmpty() ? " " : "").append(child);
            }
        }
        return out.toString();
    }

    @Test
    public void managementTabShowsTheTasksGatesAndRefreshes() {
        CreditServer.User user = managementTab("13600000001");
        assertEquals("+20 法力", text("tv_name_certification_magic"));
        assertEquals("+30 法力", text("tv_credit_certification_magic"));
        // Without a real name the credit entry stays on the main screen behind the dialog
        // "未完成实名认证", which "取消" dismisses.
        host.tap("credit_certification");
        assertEquals(IndexActivity.class, host.top().getClass());
        host.find("未完成实名认证");
        host.tap("取消");
        // The certification made on another device shows after pulling to refresh.
        user.realName = "王五";
        user.idCard = "110105198802021081";
        user.ocrDone = true;
        SwipeRefreshLayout refresh = null;
        // Finds the management fragment among the main screen's fragments to reach its refresh
        // layout.
        for (android.support.v4.app.Fragment f : ((IndexActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CreditManagerFragment) {
                refresh = f.getView().findViewById(R.id.swipe_refresh_layout);
            }
        }
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        host.settle();
        assertEquals("已认证", text("tv_name_certification_magic"));
        // The refresh also stores the certified name and ID number in the app's preferences.
        assertEquals("王五", PreferenceUtils.getString(host.app, "LJ_USERNAME"));
        assertEquals("110105198802021081", PreferenceUtils.getString(host.app, "LJ_USERIDCARD"));
        host.tap("credit_certification");
        assertEquals(CreditCertificationActivity.class, host.top().getClass());
    }

    @Test
    public void realNameIsCertifiedFromTheScannedCard() {
        CreditServer.User user = managementTab("13600000002");
        idCard("张三", "11010519900101103X");
        // After the tap, the permission request must be granted before the scan's result screen
        // opens.
        host.tap("name_certification");
        host.answerPermissions(true);
        assertEquals(VerifiedResultActivity.class, host.top().getClass());
        assertEquals("张三", text("iDCardUserNameContentStrEdiText"));
        // Confirming sends the card: the server sets ocrDone and idCard, and the next screen leads
        // to the base-information form.
        host.tap("btnConfirmTextView");
        assertEquals(VerifiedDataGetActivity.class, host.top().getClass());
        assertTrue(user.ocrDone);
        assertEquals("11010519900101103X", user.idCard);
        host.tap("btnverifiedNextRelativeLayout");
        assertEquals(BaseInfoActivity.class, host.top().getClass());
        host.back();
        assertEquals("已认证", text("tv_name_certification_magic"));
        host.tap("name_certification");
        assertEquals(VerifiedResultActivity.class, host.top().getClass());
        assertEquals("11010519900101103X", text("iDCardNumContentStrEdiText"));
        // Opening a second time shows the stored number without the confirm button.
        assertEquals(View.GONE, host.find("btnConfirmTextView").getVisibility());
    }

    @Test
    public void aWrongIdNumberIsMarkedAndNotSent() {
        CreditServer.User user = managementTab("13600000003");
        // This number fails the app's format check. The error mark shows and nothing reaches the
        // server, which leaves ocrDone false.
        idCard("李四", "110105199001011022");
        host.tap("name_certification");
        host.answerPermissions(true);
        host.tap("btnConfirmTextView");
        assertEquals("身份证号码格式不正确", host.toast());
        assertEquals(View.VISIBLE, host.find("iDCardNumErrorImageView").getVisibility());
        assertFalse(user.ocrDone);
        // A cancelled scan (no card before the camera) stays on the tab without a word.
        host.back();
        // A null card, the cancelled scan, leaves the main screen on top with no new screen
        // opened.
        WbCloudOcrSDK.setIdCard(null);
        host.tap("name_certification");
        assertEquals(IndexActivity.class, host.top().getClass());
    }

    /** Picks the first region in the address screen's picker and types the detail; the region's text. */
    private String address(String entry, String detail) {
        host.tap(entry);
        assertEquals(NormalAddressActivity.class, host.top().getClass());
        // Confirming the picker without scrolling takes its first region. The assertion requires
        // that the region text is not empty.
        host.tap("selectAddressLinearLayout");
        host.tap("确定");
        String region = text("selectAddressContentStrTextView");
        assertFalse(region.isEmpty());
        host.type("addressDetailStrEdiText", detail);
        host.tap("btnConfirmTextView");
        return region;
    }

    @Test
    public void baseInformationIsFilledThroughItsScreens() {
        host.signIn("13600000004");
        host.answerPermissions(true);
        host.launch(BaseInfoActivity.class);
        host.answerPermissions(true);
        String region = address("nomalAddressLinearLayout", "某路1号");
        // The address field shows the region and the detail run together with no separator.
        assertEquals(region + "某路1号", text("nomalAddressContentStrTextView"));
        host.tap("giveMoneyLinearLayout");
        assertEquals(GiveMoneyActivity.class, host.top().getClass());
        Protection.item(host, "giveMoneyListView", 14);
        host.tap("toolbarRightTextView");
        assertEquals("15日", text("giveMoneyContentStrTextView"));
        host.tap("maritalStatusLinearLayout");
        // Confirming without scrolling takes each picker's default, 已婚 and 兄弟姐妹 here.
        host.tap("确定");
        assertEquals("已婚", text("maritalStatusContentStrTextView"));
        host.tap("emergencyContactTwoLinearLayout");
        host.tap("确定");
        assertEquals("兄弟姐妹", text("emergencyContactTwoContentStrTextView"));
        // The field checks: the first empty field is named, then the company phone's form.
        host.tap("btnSaveTextView");
        assertEquals("请选择工作地址", host.toast());
        address("workAddressLinearLayout", "某路2号");
        host.type("companyNameContentStrEditText", "某某公司");
        // "123" fails the company phone check and shows the error mark. "0571-88231456" is then
        // accepted.
        host.type("companyPhoneContentStrEditText", "123");
        host.tap("btnSaveTextView");
        assertEquals("单位电话格式不正确", host.toast());
        assertEquals(View.VISIBLE, host.find("companyPhoneErrorImageView").getVisibility());
        host.type("companyPhoneContentStrEditText", "0571-88231456");
        host.tap("culturalLevelLinearLayout");
        host.tap("确定");
        host.tap("emergencyContactOneLinear");
        host.tap("确定");
        // Both contact fields pick row 0. The number "+86 136-0000-0105" is shown as "136 0000
        // 0105" once the country code and dashes are dropped.
        Contacts.set("赵六:+86 136-0000-0105");
        for (String contact : new String[]{"contactInformationOneLinear", "contactInformationTwoLinearLayout"}) {
            host.tap(contact);
            host.answerPermissions(true);
            Protection.item(host, "lvShow", 0);
        }
        assertEquals("136 0000 0105", text("contactInformationOneContentStrTextView"));
        host.tap("btnSaveTextView");
        // A complete save returns to the hub and the server sets baseInfoDone.
        assertEquals(CreditCertificationActivity.class, host.top().getClass());
        assertTrue(Host.server().usersByPhone.get("13600000004").baseInfoDone);
        assertEquals("已认证", text("tv_basic_info_magic"));
    }

    @Test
    public void contactsArePickedFromTheDeviceSortedByPinyin() {
        host.signIn("13600000005");
        host.answerPermissions(true);
        // Sorted by the first letter of the pinyin: 阿明 (A), Bob (B), 赵六 (Z). The letters also fill
        // the static ListContantsUtil.AbcList.
        Contacts.set("赵六:13600000105", "阿明:136 0000 0106", "Bob:13600000107");
        host.launch(BaseInfoActivity.class);
        host.answerPermissions(true);
        host.tap("contactInformationOneLinear");
        assertEquals(CallPhoneNumActivity.class, host.top().getClass());
        host.answerPermissions(true);
        ListView list = (ListView) host.find("lvShow");
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(rowText(list.getAdapter().getView(0, null, list)).contains("阿明"));
        assertTrue(rowText(list.getAdapter().getView(2, null, list)).contains("赵六"));
        assertEquals(java.util.Arrays.asList("A", "B", "Z"), ListContantsUtil.AbcList);
        // A search leaves one row; dragging the list then must not crash the screen.
        host.type("phoneSearchEdit", "赵");
        // The adapter is also the list's scroll listener. It is driven by hand with one visible
        // row out of one to check that the filtered list survives a drag.
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) list.getAdapter();
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        scroll.onScroll(list, 0, 1, 1);
        host.type("phoneSearchEdit", "");
        // With the search cleared, row 2 is 赵六 again, and picking it returns to the form with the
        // spaced number.
        Protection.item(host, "lvShow", 2);
        assertEquals(BaseInfoActivity.class, host.top().getClass());
        assertEquals("136 0000 0105", text("contactInformationOneContentStrTextView"));
    }

    @Test
    public void goingToSettingsAfterDenyingLocationKeepsTheForm() {
        host.signIn("13600000010");
        host.launch(BaseInfoActivity.class);
        assertTrue(host.answerPermissions(false));
        host.type("companyNameContentStrEditText", "某某公司");
        // Going to settings leaves the form open and not finishing, so the company name typed
        // before is kept.
        host.tap("btnGoSetTextView");
        assertEquals(BaseInfoActivity.class, host.top().getClass());
        assertFalse(host.top().isFinishing());
        assertEquals("某某公司", text("companyNameContentStrEditText"));
    }

    @Test
    public void certificationHubShowsTheStatusesAndRoutes() {
        host.signIn("13600000006");
        host.answerPermissions(true);
        CreditServer.User user = Host.server().usersByPhone.get("13600000006");
        // Set before the hub opens, so the hub reads it as certified.
        user.baseInfoDone = true;
        host.launch(CreditCertificationActivity.class);
        assertEquals("已认证", text("tv_basic_info_magic"));
        assertEquals("+15 法力", text("tv_operator_magic"));
        assertEquals("+0 法力", text("tv_fund_magic"));
        host.tap("layout_basic_info");
        assertEquals(BaseInfoActivity.class, host.top().getClass());
        host.back();
        host.tap("layout_operator");
        assertEquals(OperatorIndexActivity.class, host.top().getClass());
        host.back();
        host.tap("layout_fund");
        assertEquals(FoundCityActivity.class, host.top().getClass());
    }

    @Test
    public void theHubShowsACarrierTaskCollectingItsData() {
        host.signIn("13600000009");
        host.answerPermissions(true);
        host.launch(CreditCertificationActivity.class);
        host.tap("layout_operator");
        host.type("et_password", "000009");
        host.tap("btn_next");
        // The same carrier steps as in the carrier test, done with the code from the first send.
        host.advance(3000);
        host.advance(5000);
        host.type("et_verify_code", Host.smsCode("13600000009"));
        host.tap("btn_next");
        host.advance(3000);
        host.back();
        // Back on the hub, the carrier entry shows "数据采集中", and tapping it shows the result
        // screen's success layout.
        assertEquals("数据采集中", text("tv_operator_magic"));
        host.tap("layout_operator");
        assertEquals(View.VISIBLE, host.find("layout_login_success").getVisibility());
    }

    @Test
    public void anAuthorisationIsListedAndWithdrawn() {
        CreditServer.User user = managementTab("13600000007");
        host.tap("lisence_manage");
        assertEquals(AuthorizationManageActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, host.find("layout_empty").getVisibility());
        host.back();
        // As the score tab's "authorise" flow leaves it.
        user.authorizedOrgs.add("2");
        host.tap("lisence_manage");
        assertEquals("1", text("tv_authorization_number"));
        Protection.item(host, "lv_authorization", 0);
        assertEquals(AuthorizationOrgActivity.class, host.top().getClass());
        assertEquals("某某银行", text("tv_name"));
        // Deleting withdraws the authorisation on the server, leaving authorizedOrgs empty and the
        // list showing its empty layout again.
        host.tap("btn_delete");
        assertEquals(AuthorizationManageActivity.class, host.top().getClass());
        assertTrue(user.authorizedOrgs.isEmpty());
        assertEquals(View.VISIBLE, host.find("layout_empty").getVisibility());
    }

    @Test
    public void recordPagesOpenFromTheTab() {
        managementTab("13600000008");
        host.tap("credit_footprint");
        assertEquals(CreditRecordActivity.class, host.top().getClass());
        // Looks up the page title by its text once the record page opens.
        host.find("信用足迹");
        host.back();
        host.tap("negative_record");
        assertEquals(NegativeRecordActivity.class, host.top().getClass());
        host.find("负面记录");
    }
}
