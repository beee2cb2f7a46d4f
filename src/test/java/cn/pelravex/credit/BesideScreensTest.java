/*
 * Robolectric tests that drive the app through a Host and the server it reaches through
 * Host.server(). They cover screens beside the main tabs: hot patch download and CRC refusal,
 * optional and forced upgrades, location reporting, push messages with their red points and
 * message list, and the network permission dialog. Each test first puts data on the server, then
 * signs in or launches a screen, settles the host and checks the screen, files on disk or records
 * the server holds. The withdraw step after each test undoes server and static changes so that
 * tests do not see each other's data.
 */
package cn.pelravex.credit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.pelravex.credit.activity.IndexActivity;
import cn.pelravex.credit.activity.guide.NetSetActivity;
import cn.pelravex.credit.activity.guide.SplashActivity;
import cn.pelravex.credit.activity.me.MsgActivity;
import cn.pelravex.credit.base.CreditApplication;
import cn.pelravex.credit.utils.PreferenceUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import host.CityLocation;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class BesideScreensTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own Host. The server
     * is reached through a static call instead, which is why withdraw resets it.
     */
    private final Host host = new Host();

    @After
    public void withdraw() {
        // Withdraws the published patch and publishes version 1.1.0 with no notes, not forced and
        // an empty package, replacing any upgrade an earlier test published.
        Host.server().system.withdrawPatch("1.1.0", "official");
        Host.server().accounts.publishVersion("1.1.0", "", false, new byte[0]);
        // devLog is static and one test sets it, so it is cleared here for the tests that follow.
        CreditApplication.devLog = null;
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 100 times, settling the host with 100 between checks. The final assert makes
        // a condition that is still false after the last round fail the test instead of passing
        // silently.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            host.settle(100);
        }
        assertTrue(condition.call());
    }

    private boolean robustLogged(String text) {
        // Looks only at log entries tagged robust, matching any message that contains text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("robust")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashFetchesThePatchAndHandsItToRobust() throws Exception {
        byte[] patch = "patch classes".getBytes("UTF-8");
        Host.server().system.publishPatch("1.1.0", "official", patch);
        CreditApplication.devLog = "true";
        host.launch(SplashActivity.class);
        // Waits until robust reports the load result, then checks the logged reason and that the
        // downloaded bytes were copied unchanged into cache/robust/patch.jar.
        waitFor(() -> robustLogged("patch applied false"));
        assertTrue(robustLogged("this host cannot load dex classes"));
        assertArrayEquals(patch, Files.readAllBytes(new File(host.app.getCacheDir(), "robust/patch.jar").toPath()));
    }

    @Test
    public void patchWithAnotherCrcIsRefused() throws Exception {
        final byte[] patch = "patch classes".getBytes("UTF-8");
        Host.server().system.publishPatchWithWrongCrc("1.1.0", "official", patch);
        host.launch(SplashActivity.class);
        final File download = new File(host.app.getFilesDir(), "patch/patch.jar");
        // The download in files/patch is complete once its length matches. Settling once more lets
        // any follow-up step run before the check that nothing reached the robust cache.
        waitFor(() -> download.length() == patch.length);
        host.settle();
        assertFalse(new File(host.app.getCacheDir(), "robust/patch.jar").exists());
    }

    @Test
    public void optionalUpgradeDownloadsThePackageForTheInstaller() throws Exception {
        byte[] apk = "package 1.2.0".getBytes("UTF-8");
        Host.server().accounts.publishVersion("1.2.0", "新增消息中心", false, apk);
        host.signIn("13900000901");
        // find locates the dialog by its release notes, and a visible cancel button marks the
        // upgrade as optional.
        host.find("新增消息中心");
        assertEquals(View.VISIBLE, host.find("取消").getVisibility());
        host.tap("更新");
        // Success shows as a package-archive intent recorded by the host system, and upgrade.apk
        // in external files must hold exactly the published bytes.
        waitFor(() -> host.system.toString().contains("application/vnd.android.package-archive"));
        assertArrayEquals(apk, Files.readAllBytes(new File(host.app.getExternalFilesDir(null), "upgrade.apk").toPath()));
    }

    @Test
    public void forcedUpgradeHasNoCancel() throws Exception {
        Host.server().accounts.publishVersion("2.0.0", "必须更新", true, "package 2.0.0".getBytes("UTF-8"));
        host.signIn("13900000902");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The cancel button is gone and back leaves the dialog open, so a forced upgrade cannot be
        // dismissed.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        host.back();
        assertTrue(dialog.isShowing());
    }

    private void giveFix(double latitude, double longitude) {
        CityLocation.set(host, latitude, longitude, "", "");
    }

    @Test
    public void firstFixIsReported() {
        giveFix(31.2304, 121.4737);
        host.signIn("13900000903");
        // Granting the permission request leads to the report, and the first stored position for
        // the signed-in user must equal the fix to within 1e-9.
        assertTrue(host.answerPermissions(true));
        assertArrayEquals(new double[]{31.2304, 121.4737},
                Host.server().system.positions.get(CreditApplication.userId).get(0), 1e-9);
    }

    @Test
    public void failedFixSendsNothing() {
        // No fix is given, so the server must hold no position list at all for this user.
        host.signIn("13900000904");
        assertTrue(host.answerPermissions(true));
        assertNull(Host.server().system.positions.get(CreditApplication.userId));
    }

    private static MiPushMessage message(String title, String content) {
        MiPushMessage message = new MiPushMessage();
        message.setTitle(title);
        message.setContent(content);
        return message;
    }

    private int redPoint(Class<?> tab) {
        IndexActivity index = null;
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : host.stack) {
            index = c.get() instanceof IndexActivity ? (IndexActivity) c.get() : index;
        }
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            // Matches the exact class only, so subclasses of tab do not count; if no fragment
            // matches, the method fails with an AssertionError.
            if (f.getClass() == tab) {
                return f.getView().findViewById(R.id.iv_red_point).getVisibility();
            }
        }
        throw new AssertionError("no " + tab);
    }

    @Test
    public void pushIsSavedForTheUserLightsTheTabsAndOpensMessages() {
        // Settling first lets push registration finish. The register id must then be stored in
        // preferences and sent as the registerID extra of the latest broadcast.
        host.settle();
        String registerId = PreferenceUtils.getString(host.app, "XM_REGISTER_ID_RECEIVED_ACTION");
        assertFalse(registerId.isEmpty());
        Intent sent = shadowOf(host.app).getBroadcastIntents().get(shadowOf(host.app).getBroadcastIntents().size() - 1);
        assertEquals(registerId, sent.getStringExtra("registerID"));
        host.signIn("13900000905");
        host.tap("indexMeLinear");
        // A message delivered while the me tab is open must light the red point on both the credit
        // score and me tabs. Clicking it must then open MsgActivity showing its content.
        MiPushClient.deliverNotification(host.app, message("额度提升", "您的信用分已更新"));
        host.settle();
        assertEquals(View.VISIBLE, redPoint(cn.pelravex.credit.fragment.CreditScoreFragment.class));
        assertEquals(View.VISIBLE, redPoint(cn.pelravex.credit.fragment.MeFragment.class));
        MiPushClient.clickNotification(host.app, message("额度提升", "您的信用分已更新"));
        host.settle();
        assertEquals(MsgActivity.class, host.top().getClass());
        host.find("您的信用分已更新");
    }

    @Test
    public void messagesListNewestFirstDismissTheRedPointAndGoBack() {
        host.signIn("13900000906");
        MiPushClient.deliverNotification(host.app, message("第一条", "一"));
        MiPushClient.deliverNotification(host.app, message("第二条", "二"));
        // The second message was delivered last, so the list must show it in the first title view
        // while still listing the first message.
        MiPushClient.clickNotification(host.app, message("第二条", "二"));
        host.settle();
        assertEquals(MsgActivity.class, host.top().getClass());
        android.widget.TextView first = (android.widget.TextView) host.find("msgTitleText");
        assertEquals("第二条", first.getText().toString());
        host.find("第一条");
        // Opening the message list clears the credit score tab's red point.
        assertEquals(View.INVISIBLE, redPoint(cn.pelravex.credit.fragment.CreditScoreFragment.class));
        host.tap("toolBarBackLinear");
        assertEquals(IndexActivity.class, host.top().getClass());
    }

    @Test
    public void pushAfterLogoutIsNotShownToTheNextUser() {
        host.signIn("13900000908");
        host.tap("indexMeLinear");
        host.tap("setting");
        // Confirms logout. A message delivered while no one is signed in must not appear for the
        // user registered afterwards, while that user's own message must.
        host.tap("btnOutLoginTextView");
        host.tap("确认");
        MiPushClient.deliverNotification(host.app, message("未登录消息", "内容"));
        host.register("13900000907");
        MiPushClient.deliverNotification(host.app, message("账单提醒", "本月账单已出"));
        host.settle();
        host.tap("indexMeLinear");
        host.tap("iv_message_box");
        assertEquals(MsgActivity.class, host.top().getClass());
        host.find("本月账单已出");
        assertFalse(host.screen().contains("未登录消息"));
    }

    /** A network service as NetUtils holds it: the one the app switched the state with. */
    private static Object net(String field) {
        // Reads a static field of NetUtils by reflection, so the assertions check the very service
        // object the app switched.
        return ReflectionHelpers.getStaticField(cn.pelravex.credit.utils.NetUtils.class, field);
    }

    @Test
    public void netPermissionDialogSwitchesTheNetworks() {
        Intent byName = new Intent().setClassName(host.app, "cn.pelravex.credit.activity.NetPermissionDialogActivity");
        Activity dialog = host.start(byName);
        host.tap("WLAN与移动网络");
        // Each choice returns result code 201. The first choice turns on both wifi and mobile
        // data, the second turns on wifi but not mobile data.
        assertEquals(201, shadowOf(dialog).getResultCode());
        assertTrue(((WifiManager) net("wifiManager")).isWifiEnabled());
        assertTrue(((TelephonyManager) net("telephonyManager")).isDataEnabled());
        dialog = host.start(byName);
        host.tap("仅WLAN");
        assertEquals(201, shadowOf(dialog).getResultCode());
        assertTrue(((WifiManager) net("wifiManager")).isWifiEnabled());
        assertFalse(((TelephonyManager) net("telephonyManager")).isDataEnabled());
        host.start(byName);
        // Refusing network turns wifi off and opens NetSetActivity. Its settings button must send
        // the system settings intent and leave that screen.
        host.tap("不允许联网");
        assertFalse(((WifiManager) net("wifiManager")).isWifiEnabled());
        assertEquals(NetSetActivity.class, host.top().getClass());
        host.tap("去设置");
        assertTrue(host.system.toString().contains("android.settings.SETTINGS"));
        assertFalse(host.top() instanceof NetSetActivity);
    }
}
