/*
 * Drives the app's me tab and the screens it opens through the Robolectric test host, backed by a
 * fake credit server whose user records each test reads or changes directly. Most tests sign in
 * with their own phone number, switch to the tab, tap views by id or by shown text, and then check
 * the top activity, view text or server state. The score tab reuses several view ids, so
 * tab-specific lookups go through the me fragment's own view. Native graphics mode lets the avatar
 * test read real bitmap pixels, and the posting web view shadow records what the help page is
 * loaded with.
 */
package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import cn.pelravex.credit.activity.IndexActivity;
import cn.pelravex.credit.activity.loginand.PolicyActivity;
import cn.pelravex.credit.activity.me.AboutActivity;
import cn.pelravex.credit.activity.me.DevActivity;
import cn.pelravex.credit.activity.me.HelpAndFeedBackActivity;
import cn.pelravex.credit.activity.me.HisPurchasedServiceActivity;
import cn.pelravex.credit.activity.me.InviteFriendActivity;
import cn.pelravex.credit.activity.me.MeInfoActivity;
import cn.pelravex.credit.activity.me.MsgActivity;
import cn.pelravex.credit.activity.me.MyPropertyActivity;
import cn.pelravex.credit.activity.me.PaymentRecordActivity;
import cn.pelravex.credit.activity.me.PromoteMagicActivity;
import cn.pelravex.credit.activity.me.SetActivity;
import cn.pelravex.credit.base.CreditApplication;
import cn.pelravex.credit.fragment.CreditManagerFragment;
import cn.pelravex.credit.fragment.MeFragment;
import cn.pelravex.credit.utils.PreferenceUtils;
import host.Host;
import host.MeTabs;
import server.CreditServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MeTabs.PostingWebView.class)
public class MeTabTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own host.
     */
    private final Host host = new Host();

    /**
     * Signs in, switches to the me tab and returns the server's record for that phone; tests
     * change this record to set up a case or read it to check a result.
     */
    private CreditServer.User signInToMe(String phone) {
        host.signIn(phone);
        host.tap("indexMeLinear");
        return Host.server().usersByPhone.get(phone);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** A view of the me tab (the score tab has views of the same ids). */
    private View inMe(String id) {
        // Walks the index activity's fragments to find the me fragment and resolves the id name to
        // a resource id with getIdentifier, so a view with the same id in the score tab is never
        // returned; throws when no me fragment is attached.
        for (android.support.v4.app.Fragment f : ((IndexActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView().findViewById(host.app.getResources().getIdentifier(id, "id", host.app.getPackageName()));
            }
        }
        throw new IllegalStateException("no me tab");
    }

    private String textInMe(String id) {
        return ((TextView) inMe(id)).getText().toString();
    }

    /**
     * True only when the index activity is on top and a credit-manager fragment is both attached
     * and visible, so an attached but hidden tab does not count.
     */
    private boolean managementTabShown() {
        return host.top() instanceof IndexActivity && ((IndexActivity) host.top()).getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof CreditManagerFragment && f.isVisible());
    }

    /**
     * Samples the centre pixel of the shown bitmap: a pure red picture gives red 255 and green 0
     * and passes, while any drawable that is not a BitmapDrawable gives false, so a polling caller
     * keeps waiting.
     */
    private static boolean showsRed(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        android.graphics.Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return android.graphics.Color.red(pixel) > 200 && android.graphics.Color.green(pixel) < 60;
    }

    /**
     * Sends a down and up pair straight to the top activity, so the activity's own key handling
     * decides what back does; the settle lets the resulting work finish before the caller checks.
     */
    private void backKey() {
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
    }

    @Test
    public void meTabShowsTheUserHintsGemsAndEntries() {
        CreditServer.User user = signInToMe("13880000011");
        assertEquals("10", textInMe("tv_magic_value"));
        assertEquals("1.0", text("tv_get_jewel_value"));
        // The hint pager is expected to show item 1 after two seconds of simulated time and item 2
        // after six seconds in total, so it pages on by itself.
        ViewPager hints = (ViewPager) host.find("hint_loop_view_pager");
        host.advance(2000);
        assertEquals(1, hints.getCurrentItem());
        host.advance(4000);
        assertEquals(2, hints.getCurrentItem());
        // A broadcast with this action must show the me tab's red point once the posted work has
        // run.
        host.app.sendBroadcast(new Intent("RED_POINT_SHOW"));
        host.settle();
        assertEquals(View.VISIBLE, inMe("iv_red_point").getVisibility());
        // Each pair is a view id in the me tab and the activity its click must open; the avatar
        // comes last because its screen is left open for the phone and status checks after the
        // loop.
        Object[][] entries = {{"iv_message_box", MsgActivity.class}, {"btn_get_magic", PromoteMagicActivity.class},
                {"my_property", MyPropertyActivity.class}, {"bought_history", HisPurchasedServiceActivity.class},
                {"help", HelpAndFeedBackActivity.class}, {"setting", SetActivity.class}, {"civ_avatar", MeInfoActivity.class}};
        for (Object[] entry : entries) {
            inMe((String) entry[0]).performClick();
            host.settle();
            assertEquals(entry[1], host.top().getClass());
            // Every other screen is popped, so the next click lands on the me tab again.
            if (entry[1] != MeInfoActivity.class) {
                host.back();
            }
        }
        // Read from the info screen left on top: it must show the signed-in user's phone and the
        // unverified status label.
        assertEquals(user.phone, text("mePhoneEdiText"));
        assertEquals("去认证", text("meVerifiedStatusTextView"));
    }

    @Test
    public void unverifiedUserIsSentToCertifyInsteadOfCollecting() {
        // The new user has no real-name certification, so tapping the pending gems shows a prompt
        // instead of collecting, and the prompt's button switches to the management tab.
        signInToMe("13880000012");
        host.tap("tv_get_jewel_value");
        host.find("未完成实名认证");
        host.tap("立即前往");
        assertTrue(managementTabShown());
        // Back on the me tab the pending value is still 1.0, which shows nothing was collected.
        host.tap("indexMeLinear");
        assertEquals("1.0", text("tv_get_jewel_value"));
    }

    @Test
    public void verifiedUserCollectsGemsWhichPropertyAndRecordsShow() {
        host.signIn("13880000013");
        // The certification flag is set before the me tab opens, so the tab loads the figures of a
        // certified user.
        CreditServer.User user = Host.server().usersByPhone.get("13880000013");
        user.ocrDone = true;
        host.tap("indexMeLinear");
        assertEquals("3.0", text("tv_get_jewel_value"));
        // Collecting moves the whole pending amount into the balance: pending 3.0 becomes 0.0 and
        // the balance becomes 3.0.
        host.tap("tv_get_jewel_value");
        assertEquals("3.0", textInMe("tv_jewel_value"));
        assertEquals("0.0", text("tv_get_jewel_value"));
        // Kept so the property screen can be checked to show the same wallet address.
        String address = text("tv_get_jewel_address");
        host.tap("my_property");
        assertEquals("3.0", text("tv_jewel_number"));
        assertEquals(address, text("tv_wallet_address"));
        host.tap("收支记录");
        assertEquals(PaymentRecordActivity.class, host.top().getClass());
        ListView records = (ListView) host.find("rlv_payment");
        assertEquals(1, records.getAdapter().getCount());
        // Builds the first row through the adapter directly, so it is checked without being laid
        // out on screen; the single collection must read +3.0.
        View row = records.getAdapter().getView(0, null, records);
        assertEquals("+3.0", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void newAvatarIsUploadedAndShownOnBothScreens() throws Exception {
        CreditServer.User user = signInToMe("13880000014");
        // Writes a 200 by 200 all-red PNG, so the uploaded avatar can be told apart from any other
        // picture by its centre pixel.
        File picture = File.createTempFile("avatar", ".png");
        BufferedImage red = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = red.createGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 200, 200);
        ImageIO.write(red, "png", picture);
        // Registers this file with the picture selector as the image handed back when the album
        // entry is chosen.
        com.luck.picture.lib.PictureSelector.setHostImage(picture);
        host.tap("civ_avatar");
        host.tap("headLinear");
        // Grants the requested permissions; the call has to report true before the album entry is
        // tapped.
        assertTrue(host.answerPermissions(true));
        host.tap("albumTextView");
        assertEquals("上传成功", host.toast());
        // The upload must store a file name on the user record that the server's file store also
        // holds.
        assertNotNull(user.headImg);
        assertTrue(Host.server().files.containsKey(user.headImg));
        // The check polls until the info screen's avatar shows red instead of reading it once,
        // since the image is not in place at the moment the toast appears.
        MeTabs.waitFor(host, () -> showsRed((ImageView) host.find("headCircleImageView")));
        host.tap("toolBarBackLinear");
        // Leaving the info screen must have saved the uploaded name under the avatar preference,
        // and the me tab must then show the same red image.
        assertEquals(user.headImg, PreferenceUtils.getString(host.app, "LJ_AVATAR"));
        MeTabs.waitFor(host, () -> showsRed((ImageView) inMe("civ_avatar")));
    }

    @Test
    public void verifyEntryOfAnUnverifiedUserOpensTheManagementTab() {
        signInToMe("13880000015");
        host.tap("civ_avatar");
        // On the info screen, the verification entry of an unverified user leads to the management
        // tab.
        host.tap("meVerifiedStatusLinear");
        assertTrue(managementTabShown());
    }

    @Test
    public void promoteMagicShowsTasksAndInviteCodeIsCopied() {
        CreditServer.User user = signInToMe("13880000016");
        host.tap("btn_get_magic");
        assertEquals("+ 10 法力", text("tv_login_magic_value"));
        assertEquals("+ 20 法力", text("tv_name_certification_magic_value"));
        host.tap("layout_invite_friend");
        assertEquals(InviteFriendActivity.class, host.top().getClass());
        assertEquals(user.inviteCode, text("tv_invite_code"));
        // A new user is expected to have ten invites left.
        assertEquals("剩余邀请次数：10", text("tv_rest_invite_times"));
        // Copying must put the invite code as the first item of the primary clip.
        host.tap("tv_copy");
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        host.back();
        // The name-certification task must lead to the management tab.
        host.tap("layout_name_certification");
        assertTrue(managementTabShown());
    }

    /**
     * Registers or logs in from the register screen: clearing the stack makes it the only
     * activity, the SMS code comes from the host for that phone, and the agreement is ticked
     * before logging in.
     */
    private void logInFromRegister(String phone, String inviteCode) {
        host.stack.clear();
        host.launch(cn.pelravex.credit.activity.loginand.RegisterActivity.class);
        host.type("et_phone", phone);
        host.type("et_invite_code", inviteCode);
        host.tap("btn_verify");
        host.type("et_code", Host.smsCode(phone));
        host.tap("layout_agree");
        host.tap("btn_login");
    }

    @Test
    public void everyRegistrationWithTheCodeUsesItUp() {
        host.signIn("13880000017");
        logInFromRegister("13880000018", Host.server().usersByPhone.get("13880000017").inviteCode);
        // Logs the inviter back in with no invite code so the invite screen shows the inviter's
        // own count; only the other phone's registration used the code, which leaves nine.
        logInFromRegister("13880000017", "");
        host.launch(InviteFriendActivity.class);
        assertEquals("剩余邀请次数：9", text("tv_rest_invite_times"));
    }

    @Test
    public void purchasedServicesListThePaidOrdersAndRefresh() {
        CreditServer.User user = signInToMe("13880000019");
        // Only this order is paid; its suggestion string holds three quoted entries, which the
        // list must show as a count of three next to its 9.9 price.
        CreditServer.Order paid = new CreditServer.Order("D1", "diagnose", 9.9, "\"1\",\"2\",\"3\"");
        paid.paid = true;
        user.orders.add(paid);
        user.orders.add(new CreditServer.Order("D2", "diagnose", 19.9, "\"4\""));
        host.tap("bought_history");
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) host.find("hisPurchasedServiceRec");
        assertEquals(2, list.getAdapter().getItemCount());
        host.find("共3条建议");
        host.find("9.9");
        // An order paid after the list has loaded must appear once a pull refresh has run for two
        // seconds of simulated time.
        CreditServer.Order later = new CreditServer.Order("D3", "diagnose", 29.9, "\"5\"");
        later.paid = true;
        user.orders.add(later);
        com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout layout =
                (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) host.find("hisPurchasedServiceTwink");
        layout.startRefresh();
        host.advance(2000);
        assertEquals(3, list.getAdapter().getItemCount());
        // After the refresh the last child is the load-more button footer; loading more with
        // nothing new must swap it for the no-more-data footer.
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof com.lcodecore.tkrefreshlayout.footer.ButtonLoadingView);
        layout.startLoadMore();
        host.advance(2000);
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof com.lcodecore.tkrefreshlayout.footer.NoMoreDataView);
    }

    @Test
    public void helpPostsTheUserToTheFeedbackPageAndBackWalksItsHistory() {
        CreditServer.User user = signInToMe("13880000020");
        // Both preferences are set before the help page opens because the posted form is built
        // from them: the avatar name becomes an image URL on the test server's base URL, and the
        // phone becomes the open id.
        PreferenceUtils.putString(host.app, "LJ_USERNAME", "李四");
        PreferenceUtils.putString(host.app, "LJ_AVATAR", "head-1.png");
        host.tap("help");
        android.webkit.WebView web = (android.webkit.WebView) host.find("wv_content");
        // Shadow.extract returns the posting shadow named in the class config, which recorded the
        // URL and body the page was loaded with.
        MeTabs.PostingWebView page = Shadow.extract(web);
        assertEquals("https://support.qq.com/product/YOUR_PRODUCT_ID", page.postedUrl);
        assertEquals("nickname=李四&avatar=" + Host.server().baseUrl() + "/api/getImage.htm?path=head-1.png&openid="
                + user.phone, new String(page.postedData));
        // A resource of the page fails to load (the request answers false, so not the main frame): the bar hides.
        android.webkit.WebResourceRequest failed = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{android.webkit.WebResourceRequest.class}, (proxy, method, args) -> false);
        page.getWebViewClient().onReceivedError(web, failed, null);
        assertEquals(View.GONE, host.find("progress_bar").getVisibility());
        // Adds a second history entry, so the first back press goes back inside the page with one
        // goBack call and keeps the help screen; the second press closes it and returns to the
        // index.
        page.pushEntryToHistory("https://support.qq.com/product/YOUR_PRODUCT_ID/post");
        backKey();
        assertEquals(HelpAndFeedBackActivity.class, host.top().getClass());
        assertEquals(1, page.getGoBackInvocations());
        backKey();
        assertEquals(IndexActivity.class, host.top().getClass());
    }

    @Test
    public void settingsKeepThePushSwitchAndOpenTheirPages() {
        signInToMe("13880000021");
        host.tap("setting");
        CompoundButton push = (CompoundButton) host.find("toggleButton");
        // Push is on by default; switching it off must pause the push client and save the opt-out
        // flag.
        assertTrue(push.isChecked());
        push.performClick();
        host.settle();
        assertTrue(com.xiaomi.mipush.sdk.MiPushClient.isPaused());
        assertTrue(PreferenceUtils.getBoolean(host.app, "NOTRECIVEMSG", false));
        // Reopening settings must show the switch off, so its state outlives the screen; switching
        // it on again must resume push.
        host.back();
        host.tap("setting");
        assertFalse(((CompoundButton) host.find("toggleButton")).isChecked());
        host.find("toggleButton").performClick();
        host.settle();
        assertFalse(com.xiaomi.mipush.sdk.MiPushClient.isPaused());
        host.tap("privacyAgreementLinear");
        assertEquals(PolicyActivity.class, host.top().getClass());
        host.back();
        host.tap("aboutLinear");
        assertEquals(AboutActivity.class, host.top().getClass());
    }

    @Test
    public void tenQuickTapsOpenDeveloperOptionsBehindThePasscode() {
        signInToMe("13880000022");
        host.tap("setting");
        // Taps the toolbar title eleven times in a row with no simulated time between them; the
        // developer screen is expected only after three seconds pass.
        for (int i = 0; i < 11; i++) {
            host.find("toolbarCenterTextView").performClick();
        }
        host.advance(3000);
        assertEquals(DevActivity.class, host.top().getClass());
        // A wrong passcode keeps the pass panel shown, and the accepted one hides it and saves the
        // unlocked flag.
        host.type("et_pass", "123456");
        assertEquals(View.VISIBLE, host.find("pass").getVisibility());
        host.type("et_pass", "116443");
        assertEquals(View.GONE, host.find("pass").getVisibility());
        assertTrue(PreferenceUtils.getBoolean(host.app, "DevPassWd", false));
        // Tapping log saves the log preference, and a freshly launched developer screen must show
        // its switch on.
        host.tap("log");
        assertTrue(PreferenceUtils.getBoolean(host.app, "DevLog", false));
        host.back();
        host.launch(DevActivity.class);
        assertTrue(((CompoundButton) host.find("switch_log")).isChecked());
        // The static flag is cleared and the app restarted from the splash screen, so a "true"
        // afterwards can only come from startup reading the saved preference.
        CreditApplication.devLog = null;
        host.stack.clear();
        host.launch(cn.pelravex.credit.activity.guide.SplashActivity.class);
        host.advance(1500);
        assertEquals(IndexActivity.class, host.top().getClass());
        assertEquals("true", CreditApplication.devLog);
    }
}
