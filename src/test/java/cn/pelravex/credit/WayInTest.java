/*
 * Robolectric tests that use the app as a user would, through Host's taps and typing, and check
 * the server's user records, the stored user id, the visible tab fragment and toasts. The first
 * three tests cover the path from guide to main tabs, the relaunch with a saved user, and logout.
 * The last four cover the register screen's checks on the code, the phone and the invite code.
 * JUnit builds a new instance for each test, so each test gets a fresh Host, and its constructor
 * ends the activities the previous Host left running.
 */
package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.pelravex.credit.activity.IndexActivity;
import cn.pelravex.credit.activity.guide.SplashActivity;
import cn.pelravex.credit.activity.loginand.LoginActivity;
import cn.pelravex.credit.activity.loginand.RegisterActivity;
import cn.pelravex.credit.activity.me.SetActivity;
import cn.pelravex.credit.base.CreditApplication;
import cn.pelravex.credit.fragment.CreditLifeFragment;
import cn.pelravex.credit.fragment.CreditManagerFragment;
import cn.pelravex.credit.fragment.CreditScoreFragment;
import cn.pelravex.credit.fragment.MeFragment;
import cn.pelravex.credit.utils.PreferenceUtils;
import host.Host;
import server.CreditServer;

@RunWith(RobolectricTestRunner.class)
public class WayInTest {
    private final Host host = new Host();

    /**
     * Walks every fragment of the top activity and keeps the last visible one in the manager's
     * list. The top must be IndexActivity or the cast fails. If no fragment is visible, shown
     * stays null.
     */
    private Class<?> shownFragment() {
        android.support.v4.app.Fragment shown = null;
        for (android.support.v4.app.Fragment f : ((IndexActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown = f;
            }
        }
        return shown.getClass();
    }

    @Test
    public void firstLaunchRegistersAndReachesTheTabs() {
        // signIn goes splash, guide page 2, register, the SMS code the server printed, agreement
        // and login.
        host.signIn("13800000001");
        assertEquals(IndexActivity.class, host.top().getClass());
        // The server keys users by phone; the id it assigned must match the id the app holds in
        // memory and in preferences under "LJ_USERID".
        CreditServer.User user = Host.server().usersByPhone.get("13800000001");
        assertEquals(user.userId, CreditApplication.userId);
        assertEquals(user.userId, PreferenceUtils.getString(host.app, "LJ_USERID"));
        // Each tab button is tapped by its id name, and the visible fragment must change to that
        // tab's fragment.
        host.tap("indexJqLinear");
        assertEquals(CreditLifeFragment.class, shownFragment());
        host.tap("indexXyglLinear");
        assertEquals(CreditManagerFragment.class, shownFragment());
        host.tap("indexMeLinear");
        assertEquals(MeFragment.class, shownFragment());
        host.tap("indexXyfLinear");
        assertEquals(CreditScoreFragment.class, shownFragment());
    }

    @Test
    public void nextLaunchLogsTheSavedUserStraightIn() {
        host.signIn("13800000002");
        // Drops the activities from the host's stack without ending them, so the splash starts as
        // a fresh launch while the preferences from signIn remain.
        host.stack.clear();
        host.launch(SplashActivity.class);
        // Runs the main looper's clock 1500 ms ahead and then settles, so delayed steps on the
        // splash get to run.
        host.advance(1500);
        assertEquals(IndexActivity.class, host.top().getClass());
    }

    @Test
    public void logoutClearsTheUserAndShowsRegister() {
        host.signIn("13800000003");
        host.start(new android.content.Intent(host.app, SetActivity.class));
        host.tap("btnOutLoginTextView");
        // Found by its text, since find falls back to a shown TextView with that text and searches
        // the dialog root before the activity.
        host.tap("确认");
        assertEquals(RegisterActivity.class, host.top().getClass());
        // After logout the stored id reads back as an empty string.
        assertEquals("", PreferenceUtils.getString(host.app, "LJ_USERID"));
    }

    @Test
    public void wrongCodeIsRefusedWithItsToast() {
        host.launch(RegisterActivity.class);
        host.type("et_phone", "13800000004");
        host.tap("btn_verify");
        String code = Host.smsCode("13800000004");
        // Always enters a wrong six-digit code: a real code "000000" gives "111111", and any other
        // real code gives "000000".
        host.type("et_code", "000000".equals(code) ? "111111" : "000000");
        host.tap("layout_agree");
        host.tap("btn_login");
        assertEquals(LoginActivity.class, host.top().getClass());
        assertEquals("验证码错误", host.toast());
    }

    @Test
    public void malformedPhoneKeepsTheButtonOff() {
        host.launch(RegisterActivity.class);
        host.type("et_phone", "12345");
        // Checks the activated state, not the enabled state; "12345" has 5 digits and the 11-digit
        // number turns the button on.
        assertFalse(host.find("btn_verify").isActivated());
        host.type("et_phone", "13800000005");
        assertTrue(host.find("btn_verify").isActivated());
    }

    @Test
    public void unknownInviteCodeIsMarked() {
        host.launch(RegisterActivity.class);
        host.type("et_phone", "13800000006");
        // No user has "ZZZZ" as an invite code, so the verify request must keep the register
        // screen and show the error icon.
        host.type("et_invite_code", "ZZZZ");
        host.tap("btn_verify");
        assertEquals(RegisterActivity.class, host.top().getClass());
        assertEquals(android.view.View.VISIBLE, host.find("iv_invite_code_error").getVisibility());
    }

    @Test
    public void clearedInviteCodeIsNotPassedOn() {
        // addUser gives the inviter a real invite code that the server knows.
        CreditServer.User inviter = Host.server().addUser("13800000007");
        host.launch(RegisterActivity.class);
        host.type("et_phone", "13800000008");
        host.type("et_invite_code", inviter.inviteCode);
        host.tap("btn_verify");
        // The invite code is cleared only after a verify request has already carried it, so the
        // test checks that the later login does not send the old code.
        host.back();
        host.type("et_invite_code", "");
        host.register("13800000008");
        assertNull(Host.server().usersByPhone.get("13800000008").referrer);
    }
}
