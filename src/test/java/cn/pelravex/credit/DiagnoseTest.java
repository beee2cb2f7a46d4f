/*
 * Covers the credit diagnosis screen: the risk list with its blur locks and unlock prices, the
 * suggestion list with its hit marks, the pay dialog's two payment paths, and the
 * agency-authorisation chain. A certified user comes from ScoreTabTest.certified. ScoreHost
 * helpers refresh, scroll lists to the end and tap inside a given row. The server user's orders
 * and authorizedOrgs show what the screens sent. PayTask.nextResult is a static answer for the
 * next Alipay call, so the @After method clears it after each test.
 */
package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.pelravex.credit.activity.me.HelpAndFeedBackActivity;
import cn.pelravex.credit.activity.score.AuthSelectAgencyActivity;
import cn.pelravex.credit.activity.score.AuthorContentActivity;
import cn.pelravex.credit.activity.score.AuthorStatusActivity;
import cn.pelravex.credit.activity.score.DiagnoseActivity;
import cn.pelravex.credit.activity.score.XYZDPayDialogActivity;
import cn.pelravex.credit.fragment.CreditManagerFragment;
import com.alipay.sdk.app.PayTask;
import host.Host;
import host.ScoreHost;
import server.CreditServer;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseTest {
    private final Host host = new Host();

    @After
    public void noPaidAnswerLeft() {
        // Without this reset, the paid answer set in paidReportIsShownAfterThePaidButton would be
        // returned to any later test's Alipay call.
        PayTask.nextResult = null;
    }

    /** A certified user (see ScoreTabTest.certified) on the diagnosis screen. */
    private CreditServer.User diagnoseCertified(String phone) {
        CreditServer.User user = ScoreTabTest.certified(host, phone, 30);
        // Refreshes the score screen so it loads the certified state before the suggestion button
        // opens the diagnosis.
        ScoreHost.pull(host, "swipe_refresh_layout");
        host.tap("btn_suggest_result");
        return user;
    }

    /** The titles of the risk rows laid out, with "(locked)" after those under the blur. */
    private List<String> risks() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = (RecyclerView) host.find("xyzdRecyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only risk rows carry blurLayout, so other children of the list are left out. A row
            // counts as locked while its blur is VISIBLE.
            View blur = row.findViewById(R.id.blurLayout);
            if (blur != null) {
                rows.add(((TextView) row.findViewById(R.id.xyzdItemTitleTextView)).getText()
                        + (blur.getVisibility() == View.VISIBLE ? " (locked)" : ""));
            }
        }
        return rows;
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString().trim();
    }

    @Test
    public void certifiedDiagnosisListsTheRisksWithPriceAndDiscount() {
        diagnoseCertified("13500000011");
        assertEquals(DiagnoseActivity.class, host.top().getClass());
        // Nothing bought: the first risk is shown free, the other two are locked.
        assertEquals("[公积金未认证, 信用卡账单未认证 (locked), 未授权任何机构 (locked)]", risks().toString());
        // The total and discount sit below the rows, so the list is scrolled to the end before
        // they are read: 10 full and 8 discounted.
        ScoreHost.scrollToEnd(host, "xyzdRecyclerView");
        assertEquals("10", text("btnUnlockwholeSumPayTextView"));
        assertEquals("8", text("btnUnlockwholeSumDisCPayTextView"));
        host.tap("toolBarRightImgView");
        assertEquals(HelpAndFeedBackActivity.class, host.top().getClass());
    }

    /** The suggestion rows laid out, each with whether it is marked as hit. */
    private Map<String, Boolean> suggestions() {
        // Keyed by the row text, so a repeated text would keep only its last row. A row not laid
        // out gives null from get, which is why the test scrolls before checking the last two
        // suggestions.
        Map<String, Boolean> rows = new HashMap<>();
        RecyclerView list = (RecyclerView) host.find("xyzdIsRecyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.mzImg) != null) {
                rows.put(((TextView) row.findViewById(R.id.xyzdIsItemTextView)).getText().toString(),
                        row.findViewById(R.id.mzImg).getVisibility() == View.VISIBLE);
            }
        }
        return rows;
    }

    @Test
    public void uncertifiedDiagnosisMarksTheHitSuggestions() {
        host.signIn("13500000012");
        // Sets ocrDone on the server before the screen loads, so the real-name suggestion comes
        // out not hit, while the base-information one is hit.
        Host.server().usersByPhone.get("13500000012").ocrDone = true;
        host.tap("btn_suggest_easy");
        assertEquals(false, suggestions().get("完成实名认证"));
        assertEquals(true, suggestions().get("完善基本信息"));
        ScoreHost.scrollToEnd(host, "xyzdIsRecyclerView");
        assertEquals(false, suggestions().get("按时还款，避免逾期"));
        assertEquals(false, suggestions().get("减少频繁的借贷申请"));
        host.tap("improveCreditStrTextView");
        assertEquals(CreditManagerFragment.class, ScoreTabTest.shownTab(host));
    }

    @Test
    public void unpaidAnswersLeaveTheReportLocked() {
        CreditServer.User user = diagnoseCertified("13500000013");
        ScoreHost.scrollToEnd(host, "xyzdRecyclerView");
        host.tap("btnUnlockwholeLinear");
        assertEquals(XYZDPayDialogActivity.class, host.top().getClass());
        // The dialog asks for the discounted 8, not the full 10.
        assertEquals("8", text("tv_cost"));
        // Alipay with no nextResult set fails: the toast "支付失败" appears and the dialog closes back
        // to the diagnosis.
        host.tap("zfbPayLinear");
        host.tap("btn_pay");
        assertEquals("支付失败", host.toast());
        assertEquals(DiagnoseActivity.class, host.top().getClass());
        // Through WeChat, the server's order is for the amount the screen asked.
        ScoreHost.scrollToEnd(host, "xyzdRecyclerView");
        host.tap("btnUnlockwholeLinear");
        // Without choosing Alipay, the pay button goes the WeChat way. The server's newest order
        // is for 8.0, the amount the dialog showed.
        host.tap("btn_pay");
        assertEquals(8.0, user.orders.get(user.orders.size() - 1).amount, 0);

        // Unlocking a single risk through its blurred row costs "5.0", formatted with a decimal,
        // unlike the "8" of the whole report.
        ScoreHost.tapInRow(host, "未授权任何机构", "blurLayout");
        assertEquals("5.0", text("tv_cost"));
        host.tap("btn_pay");
        // The last intent sent to the system targets the WeChat package. Nothing answers it, so
        // the risk stays locked.
        assertTrue(host.system.get(host.system.size() - 1).contains("cmp=com.tencent.mm/"));
        assertEquals(DiagnoseActivity.class, host.top().getClass());
        assertTrue(risks().contains("未授权任何机构 (locked)"));
    }

    @Test
    public void paidReportIsShownAfterThePaidButton() {
        CreditServer.User user = diagnoseCertified("13500000014");
        ScoreHost.scrollToEnd(host, "xyzdRecyclerView");
        host.tap("btnUnlockwholeLinear");
        host.tap("zfbPayLinear");
        // Test code only: the payment service answers paid and records the paid order.
        Map<String, String> paid = new HashMap<>();
        // The map is what the next PayTask call returns to the app.
        paid.put("resultStatus", "9000");
        PayTask.nextResult = paid;
        // The paid order is added to the server user before paying, so it is already there when
        // the screen later asks.
        CreditServer.Order order = new CreditServer.Order("D" + user.userId, "diagnosis", 8, "-1");
        order.paid = true;
        user.orders.add(order);
        host.tap("btn_pay");
        assertEquals(DiagnoseActivity.class, host.top().getClass());
        // Tapping "已付款" makes the screen reload. The unlock button goes away and the risks appear
        // without "(locked)".
        host.tap("已付款");
        assertEquals(View.GONE, host.find("btnUnlockwholeLinear").getVisibility());
        assertTrue(risks().contains("未授权任何机构"));
        assertTrue(risks().contains("信用卡账单未认证"));
    }

    @Test
    public void authorisingAnAgencyClosesTheChainAndMarksIt() {
        host.signIn("13500000015");
        host.tap("btn_suggest_easy");
        host.tap("btnAuthorTextView");
        assertEquals(AuthSelectAgencyActivity.class, host.top().getClass());
        host.tap("某某银行");
        host.tap("confirmText");
        assertEquals(AuthorContentActivity.class, host.top().getClass());
        host.tap("btnAgreeAuthorTextView");
        assertEquals(AuthorStatusActivity.class, host.top().getClass());
        host.tap("btnauthorStaNextRel");
        assertEquals(DiagnoseActivity.class, host.top().getClass());
        // Authorising 某某银行 through the three screens stores its id "2" on the server user.
        assertEquals("[2]", Host.server().usersByPhone.get("13500000015").authorizedOrgs.toString());

        host.tap("btnAuthorTextView");
        // The agency's row is taken as the parent of its name text. Its check mark is visible
        // because the agency is already authorised.
        View row = (View) host.find("某某银行").getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.authorSelectAgencyImg).getVisibility());
        host.tap("某某银行");
        assertEquals(AuthSelectAgencyActivity.class, host.top().getClass());
        // A second tap on an authorised agency stays on the list and opens no window with a
        // confirm button.
        assertEquals(null, ((ViewGroup) host.roots().get(host.roots().size() - 1)).findViewById(R.id.confirmText));
    }
}
