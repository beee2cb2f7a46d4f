/*
 * Exercises the credit-protection flow: the index with its agreement and eligibility checks, the
 * child input form, the send and list screens, the detail page, removal, and paying for a report.
 * Users are certified by writing fields on the server record rather than through screens, and
 * payment results are simulated by having the host start the pay result activity with a given
 * error code and order. The helpers build on one another: certified prepares the parent, fillChild
 * completes the form, and withChild runs both and steps on to the list with one child.
 */
package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.pelravex.credit.activity.loginand.PolicyActivity;
import cn.pelravex.credit.activity.protection.ProtectionDetailActivity;
import cn.pelravex.credit.activity.protection.ProtectionIndexActivity;
import cn.pelravex.credit.activity.protection.ProtectionInputActivity;
import cn.pelravex.credit.activity.protection.ProtectionListActivity;
import cn.pelravex.credit.activity.protection.ProtectionPayActivity;
import cn.pelravex.credit.activity.protection.ProtectionSendActivity;
import host.Host;
import host.Protection;
import host.WeChat;
import server.CreditServer;

@RunWith(RobolectricTestRunner.class)
public class ProtectionTest {
    /**
     * Eighteen-digit ID numbers whose seventh to fourteenth digits are the birth date; the first
     * two serve as parents of different ages and the last as the protected child.
     */
    static final String BORN_1980 = "110101198005121236";
    static final String BORN_2000 = "110101200001011232";
    static final String CHILD = "110101201006011535";
    private final Host host = new Host();

    /** Signs in, then gives the user real-name certification on the server (the OCR screens are another part's). */
    private CreditServer.User certified(String phone, String idCard) {
        host.signIn(phone);
        CreditServer.User user = Host.server().usersByPhone.get(phone);
        user.ocrDone = true;
        user.realName = "王明";
        user.idCard = idCard;
        return user;
    }

    private void fillChild(String phone) {
        host.type("et_name", "王小明");
        host.type("et_phone", phone);
        host.type("et_id_card", CHILD);
        host.tap("tv_relation");
        // Picks the option at index 2 of the relation picker, which the input test expects to show
        // as "父女".
        Protection.pick(host, 2);
        host.tap("确定");
    }

    /** A certified user with one protected child, on the list. */
    private CreditServer.User withChild(String phone) {
        CreditServer.User user = certified(phone, BORN_1980);
        host.launch(ProtectionInputActivity.class);
        fillChild("13712345678");
        // The first tap sends the form and opens the send screen; the second goes on to the list.
        host.tap("btn_next");
        host.tap("btn_next");
        return user;
    }

    /** WeChat answers: it starts the app's pay entry through the system. */
    private void weChat(int errCode, String extData) {
        host.app.startActivity(WeChat.payResult(host.app, errCode, extData));
        host.settle();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void indexChecksTheAgreementAndAgeThenOpensTheInput() {
        certified("13700000001", BORN_1980);
        host.launch(ProtectionIndexActivity.class);
        // Closing the hint hides it, and opening without the agreement ticked must be refused with
        // a toast.
        host.tap("hint_close");
        assertEquals(View.GONE, host.find("hint").getVisibility());
        host.tap("btn_open_protection");
        assertEquals("请先同意信用守护服务协议", host.toast());
        // The agreement link must open the policy screen with the protection agreement asset as
        // its wbUrl extra.
        Protection.link(host, "tv_agreement");
        assertEquals(PolicyActivity.class, host.top().getClass());
        assertEquals("file:///android_asset/credit_protection.html", host.top().getIntent().getStringExtra("wbUrl"));
        host.back();
        host.tap("ctv_agreement");
        host.tap("btn_open_protection");
        assertEquals(ProtectionInputActivity.class, host.top().getClass());
    }

    @Test
    public void ageCheckRefusesTheUncertifiedAndTheYoung() {
        // Refused first for lacking certification, then, once certified, for the holder's age;
        // each refusal shows a dialog closed by its button, and the index stays on top.
        CreditServer.User user = certified("13700000002", BORN_2000);
        user.ocrDone = false;
        host.launch(ProtectionIndexActivity.class);
        host.tap("ctv_agreement");
        host.tap("btn_open_protection");
        host.tap("知道了");
        user.ocrDone = true;
        host.tap("btn_open_protection");
        host.tap("知道了");
        assertEquals(ProtectionIndexActivity.class, host.top().getClass());
    }

    @Test
    public void inputSendsTheChildAndEndsOnTheList() {
        CreditServer.User user = certified("13700000004", BORN_1980);
        host.launch(ProtectionInputActivity.class);
        // The phone typed with spaces is still accepted, and after sending the server must hold
        // one child for the user.
        fillChild("137 1234 5678");
        assertEquals("父女", text("tv_relation"));
        host.tap("btn_next");
        assertEquals(ProtectionSendActivity.class, host.top().getClass());
        assertEquals(1, Host.server().protection.childrenCount(user));
        host.tap("btn_next");
        assertEquals(ProtectionListActivity.class, host.top().getClass());
        host.find("王小明");
    }

    @Test
    public void inputChecksEachFieldInTurn() {
        certified("13700000005", BORN_1980);
        host.launch(ProtectionInputActivity.class);
        // Each tap reports only the first failing check, in the order name, phone, phone prefix,
        // ID number, ID format, relation, and the form never advances.
        host.tap("btn_next");
        assertEquals("请输入孩子姓名", host.toast());
        host.type("et_name", "王小明");
        host.tap("btn_next");
        assertEquals("请输入孩子手机号码", host.toast());
        host.type("et_phone", "12712345679");
        host.tap("btn_next");
        assertEquals("孩子当前手机号码不支持，请重新输入", host.toast());
        host.type("et_phone", "13712345679");
        host.tap("btn_next");
        assertEquals("请输入孩子身份证号", host.toast());
        // Dropping the first digit leaves seventeen characters, which must be refused as a
        // malformed ID number.
        host.type("et_id_card", CHILD.substring(1));
        host.tap("btn_next");
        assertEquals("孩子身份证号有误，请重输", host.toast());
        host.type("et_id_card", CHILD);
        host.tap("btn_next");
        assertEquals("请选择关系", host.toast());
        assertEquals(ProtectionInputActivity.class, host.top().getClass());
    }

    @Test
    public void listAddsAnotherAndOpensARow() {
        withChild("13700000006");
        assertEquals("已授权未付款", text("tv_status_value"));
        host.tap("tv_add_protection");
        assertEquals(ProtectionInputActivity.class, host.top().getClass());
        host.back();
        Protection.item(host, "clv_protection", 0);
        assertEquals(ProtectionDetailActivity.class, host.top().getClass());
        assertEquals("王小明", text("tv_name"));
        // The detail must mask the middle four digits of the child's phone.
        assertEquals("137****5678", text("tv_phone"));
        assertEquals(View.VISIBLE, host.find("btn_buy_report").getVisibility());
    }

    @Test
    public void deleteRelievesTheChildAndOpensTheIndex() {
        CreditServer.User user = withChild("13700000007");
        Protection.item(host, "clv_protection", 0);
        host.tap("tv_delete");
        host.tap("确定解除");
        assertEquals(ProtectionIndexActivity.class, host.top().getClass());
        assertEquals(0, Host.server().protection.childrenCount(user));
        // The list screen must be gone from the whole stack, not just from the top.
        for (int i = 0; i < host.stack.size(); i++) {
            assertFalse(host.stack.get(i).get() instanceof ProtectionListActivity);
        }
    }

    @Test
    public void unpaidAlipayOrderLeavesTheReportLocked() {
        CreditServer.User user = withChild("13700000008");
        Protection.item(host, "clv_protection", 0);
        host.tap("btn_buy_report");
        assertEquals(ProtectionPayActivity.class, host.top().getClass());
        // The default option costs 99.00; choosing the once option must change the price to 9.90
        // and the order kind to protection-once.
        assertEquals("99.00元", text("tv_cost"));
        host.tap("layout_by_once");
        assertEquals("9.90元", text("tv_cost"));
        host.tap("zfbPayLinear");
        // Paying through this channel fails under the test host, leaving an unpaid order and the
        // detail page with its report still hidden.
        host.tap("btn_pay");
        assertEquals("支付失败", host.toast());
        assertEquals(ProtectionDetailActivity.class, host.top().getClass());
        assertEquals("protection-once", user.orders.get(0).kind);
        assertFalse(user.orders.get(0).paid);
        assertEquals(View.VISIBLE, host.find("card_hide_info").getVisibility());
    }

    @Test
    public void weChatResultChecksItsOrderThenShowsThePaidReport() {
        CreditServer.User user = withChild("13700000009");
        Protection.item(host, "clv_protection", 0);
        host.tap("btn_buy_report");
        host.tap("layout_by_once");
        host.tap("btn_pay");
        String orderNo = user.orders.get(0).orderNo;
        // Without a channel picked, paying hands off to WeChat: the last intent the host recorded
        // must target its package.
        assertTrue(host.system.get(host.system.size() - 1).contains("cmp=com.tencent.mm/"));
        assertEquals(ProtectionDetailActivity.class, host.top().getClass());
        String extData = "{\"tag\":\"ProtectionPayEvent\",\"orderNo\":\"" + orderNo + "\"}";
        // -2 is the WeChat SDK's cancel code and gives the failure toast; with 0 the app still
        // asks the server, which refuses while the order is unpaid.
        weChat(-2, extData);
        assertEquals("支付失败!", host.toast());
        weChat(0, extData);
        assertEquals("订单尚未支付", host.toast());
        assertEquals(View.VISIBLE, host.find("card_hide_info").getVisibility());
        user.orders.get(0).paid = true;
        weChat(0, extData);
        assertEquals(ProtectionDetailActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, host.find("card_report").getVisibility());
        host.find("基本信息");
        // The first report's section count is kept to check that buying an update replaces the
        // report rather than adding sections.
        int sections = ((ViewGroup) host.find("layout_report")).getChildCount();
        host.tap("btn_update_report");
        assertEquals(ProtectionPayActivity.class, host.top().getClass());
        host.tap("btn_pay");
        // The update creates a second order, which is marked paid before its result arrives.
        user.orders.get(1).paid = true;
        weChat(0, "{\"tag\":\"ProtectionPayEvent\",\"orderNo\":\"" + user.orders.get(1).orderNo + "\"}");
        assertEquals(sections, ((ViewGroup) host.find("layout_report")).getChildCount());
        host.tap("btn_update_report");
        assertEquals(sections, ((ViewGroup) host.find("layout_report")).getChildCount());
    }
}
