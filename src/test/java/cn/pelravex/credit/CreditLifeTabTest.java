/*
 * Robolectric tests of the tab opened by indexJqLinear after sign-in: offer pictures and their
 * page, bill import with and without real-name verification, the imported bill row and the help
 * link. Where a test needs other account data, it changes the server's user record after sign-in
 * and before opening the tab. The PostingWebView shadow records the URL that the offer page posts
 * to.
 */
package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import cn.pelravex.credit.activity.IndexActivity;
import cn.pelravex.credit.activity.card.CreditCardBillDataGetActivity;
import cn.pelravex.credit.activity.loginand.PolicyActivity;
import cn.pelravex.credit.activity.me.HelpAndFeedBackActivity;
import cn.pelravex.credit.fragment.CreditManagerFragment;
import host.Host;
import host.MeTabs;
import server.CreditServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeTabs.PostingWebView.class)
public class CreditLifeTabTest {
    private final Host host = new Host();

    /**
     * A row counts as shown only once its image view holds a BitmapDrawable, meaning the picture
     * has loaded.
     */
    private boolean pictureShown(int row) {
        RecyclerView list = (RecyclerView) host.find("xykdcRecyclerView");
        ImageView picture = list.getChildAt(row).findViewById(R.id.xykglTopItemImg);
        return picture.getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void offersShowTheirPicturesAndOpenTheirPage() {
        host.signIn("13880000001");
        host.tap("indexJqLinear");
        RecyclerView list = (RecyclerView) host.find("xykdcRecyclerView");
        // Four offers are expected. Rows 1 and 2 are polled until their pictures load, and tapping
        // the first card opens the offer page.
        assertEquals(4, list.getAdapter().getItemCount());
        MeTabs.waitFor(host, () -> pictureShown(1) && pictureShown(2));
        host.tap("xykglTopItemCardView");
        assertEquals(PolicyActivity.class, host.top().getClass());
        assertEquals("信用卡服务", ((TextView) host.find("toolbarCenterTextView")).getText().toString());
        MeTabs.PostingWebView page = Shadow.extract(host.find("wv_content"));
        // The posted URL must be the server's base URL plus the offer's file path.
        assertEquals(Host.server().baseUrl() + "/files/offer-1.html", page.postedUrl);
    }

    @Test
    public void importWithoutRealNameSendsTheUserToTheManagementTab() {
        host.signIn("13880000002");
        host.tap("indexJqLinear");
        host.tap("awzdyjdrTextView");
        host.find("未完成实名认证");
        host.tap("立即前往");
        // Going on from the prompt returns to IndexActivity with the management fragment visible.
        assertEquals(IndexActivity.class, host.top().getClass());
        assertTrue(((IndexActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CreditManagerFragment && f.isVisible()));
    }

    @Test
    public void importWithRealNameGoesThroughMoxieToTheBillScreen() {
        host.signIn("13880000003");
        // Set after sign-in but before the tab opens, so import goes straight to the bill screen
        // without the real-name prompt.
        Host.server().usersByPhone.get("13880000003").ocrDone = true;
        host.tap("indexJqLinear");
        host.tap("awzdyjdrTextView");
        assertEquals(CreditCardBillDataGetActivity.class, host.top().getClass());
        assertEquals("EMAILBILL_IMPORT_SUCCESS", host.top().getIntent().getAction());
    }

    @Test
    public void importedBillIsShownInItsRow() {
        host.signIn("13880000004");
        CreditServer.User user = Host.server().usersByPhone.get("13880000004");
        user.ocrDone = true;
        user.realName = "张三";
        user.cardBillDone = true;
        host.tap("indexJqLinear");
        // The expected card tail depends on the user id's parity: an even id such as 42 gives
        // 6217, an odd id gives 4392, shown after the real name and a bar.
        assertEquals("张三 | 尾号" + (Integer.parseInt(user.userId) % 2 == 0 ? "6217" : "4392"),
                ((TextView) host.find("xyzdBankUserTextView")).getText().toString());
        host.find("应还金额");
    }

    @Test
    public void helpIconOpensHelpAndFeedback() {
        host.signIn("13880000005");
        host.tap("indexJqLinear");
        host.tap("帮助与反馈");
        assertEquals(HelpAndFeedBackActivity.class, host.top().getClass());
    }
}
