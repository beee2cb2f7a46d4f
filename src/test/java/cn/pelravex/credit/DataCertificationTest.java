/*
 * Drives the carrier, provident-fund and card-bill certification screens under Robolectric through
 * a Host that signs in, launches activities, taps and types by view id or shown text, moves the
 * clock and reads toasts. Each test then checks both the screen on top and the flag the in-process
 * CreditServer keeps on that user. Carrier tests step through the loading stages with
 * host.advance. Fund tests shadow the device location with CityLocation. Card-bill tests set
 * MoxieSDK's result code, which the @After method puts back to 1 so a failed import set in one
 * test does not carry into the next.
 */
package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.moxie.client.manager.MoxieSDK;

import cn.pelravex.credit.activity.IndexActivity;
import cn.pelravex.credit.activity.card.CreditCardBillDataGetActivity;
import cn.pelravex.credit.activity.fund.FoundCityActivity;
import cn.pelravex.credit.activity.fund.FundCertificatActivity;
import cn.pelravex.credit.activity.fund.FundCertificatDataGetActivity;
import cn.pelravex.credit.activity.management.CreditCertificationActivity;
import cn.pelravex.credit.activity.operator.OperatorIndexActivity;
import cn.pelravex.credit.activity.operator.OperatorLoadingActivity;
import cn.pelravex.credit.activity.operator.OperatorResultActivity;
import cn.pelravex.credit.activity.operator.OperatorVerifyCodeActivity;
import host.CityLocation;
import host.Host;
import server.CreditServer;

/** The carrier, provident-fund and card-bill certifications against the stand-in data services. */
@RunWith(RobolectricTestRunner.class)
public class DataCertificationTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts from its own
     * Host.
     */
    private final Host host = new Host();

    /**
     * MoxieSDK's result code is static, so the 0 that failedBillImportShowsTheFailure sets would
     * otherwise still be in force for later tests.
     */
    @After
    public void importsSucceedAgain() {
        MoxieSDK.setResultCode(1);
    }

    /** Signs in and waits for the main screen (a slow answer can outlast one settle). */
    private void signIn(String phone) {
        host.signIn(phone);
        // Settles up to 20 times and stops as soon as IndexActivity is on top. If it never
        // appears, the loop ends without failing, and the test's next assertion reports the wrong
        // screen.
        for (int i = 0; i < 20 && !(host.top() instanceof IndexActivity); i++) {
            host.settle();
        }
    }

    private String text(String id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    private CreditServer.User user(String phone) {
        // Returns the server's own user object (null for an unknown phone), so its fields show
        // what the screens changed after each call.
        return Host.server().usersByPhone.get(phone);
    }

    /**
     * Opens the carrier form directly, without the hub, and submits the given service password.
     */
    private void submitServicePassword(String password) {
        host.launch(OperatorIndexActivity.class);
        host.type("et_password", password);
        host.tap("btn_next");
    }

    @Test
    public void carrierAsksForTheSmsCodeAndCertifies() {
        String phone = "13400000001";
        signIn(phone);
        host.launch(CreditCertificationActivity.class);
        host.tap("layout_operator");
        host.type("et_password", "000001");
        host.tap("btn_next");
        assertEquals(OperatorLoadingActivity.class, host.top().getClass());
        // The two clock steps, 3 s and then 5 s, carry the flow past the loading screen to the SMS
        // code screen.
        host.advance(3000);
        host.advance(5000);
        assertEquals(OperatorVerifyCodeActivity.class, host.top().getClass());
        // Keeps the first code: after a resend it must be refused, which shows that resending
        // replaced it.
        String first = Host.smsCode(phone);
        // The resend button is disabled right after a code is sent and is enabled once 60 s have
        // passed. Tapping it disables it again.
        assertFalse(host.find("btn_retry_code").isEnabled());
        host.advance(60000);
        host.tap("btn_retry_code");
        assertFalse(host.find("btn_retry_code").isEnabled());
        host.type("et_verify_code", first);
        host.tap("btn_next");
        assertEquals("验证码错误", host.toast());
        // Host.smsCode is read again here, so it returns the code from the resend.
        host.type("et_verify_code", Host.smsCode(phone));
        host.tap("btn_next");
        // After the right code, a further 3 s brings up the result screen with the success layout,
        // and the server marks operatorDone.
        host.advance(3000);
        assertEquals(OperatorResultActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, host.find("layout_login_success").getVisibility());
        assertTrue(user(phone).operatorDone);

        // What the hub opens for a certified carrier: the last date, and "certify again" under the limit.
        Bundle status = new Bundle();
        // The status goes in a Bundle under the "data" extra, which is how this result screen is
        // opened for an already certified carrier.
        status.putString("status", "STATUS_CA_SUCCESS");
        host.start(new Intent(host.app, OperatorResultActivity.class).putExtra("data", status));
        // Only the year is checked, so the assertion holds whatever day and date format the screen
        // uses.
        assertTrue(text("tv_last_ca_date").contains(String.valueOf(java.time.LocalDate.now().getYear())));
        assertEquals(View.VISIBLE, host.find("tv_ca_again").getVisibility());
    }

    @Test
    public void wrongServicePasswordFailsWithItsMessage() {
        signIn("13400000002");
        // The server refuses "123456" with the message "服务密码错误", which the result screen shows.
        submitServicePassword("123456");
        host.advance(3000);
        host.advance(5000);
        assertEquals(OperatorResultActivity.class, host.top().getClass());
        assertEquals("服务密码错误", text("tv_failure_message"));
        // The finish button starts disabled and is enabled after 3 s. Its tap then returns to the
        // password form.
        assertFalse(host.find("btn_finish").isEnabled());
        host.advance(3000);
        host.tap("btn_finish");
        assertEquals(OperatorIndexActivity.class, host.top().getClass());
    }

    @Test
    public void carrierAttemptsStopAtThreeADay() {
        signIn("13400000003");
        host.launch(OperatorIndexActivity.class);
        // Four submits. After the first three (i = 0, 1, 2) back returns to the form; the fourth
        // is refused by the daily limit, so the form stays on top and no back is needed.
        for (int i = 0; i < 4; i++) {
            host.type("et_password", "111111");
            host.tap("btn_next");
            if (i < 3) {
                host.back();
            }
        }
        assertEquals(OperatorIndexActivity.class, host.top().getClass());
        assertEquals("今日认证次数已用完，请明天再试", host.toast());
        host.launch(CreditCertificationActivity.class);
        // Once the limit is spent, the hub shows a hint and tapping the carrier entry leaves the
        // hub in place.
        assertEquals(View.VISIBLE, host.find("tv_operator_hint").getVisibility());
        host.tap("layout_operator");
        assertEquals(CreditCertificationActivity.class, host.top().getClass());
    }

    @Test
    @Config(shadows = CityLocation.class)
    public void fundFromTheCityListCertifies() {
        String phone = "13400000011";
        signIn(phone);
        // Gives the location shadow coordinates plus province and city names. The granted
        // permission lets the screen use them, and it shows "杭州" without the trailing "市".
        CityLocation.set(host, 30.27, 120.15, "浙江省", "杭州市");
        host.launch(FoundCityActivity.class);
        host.answerPermissions(true);
        assertEquals("杭州", text("fundLocaTextView"));
        // rows reads only the rows laid out, so this list is the part of the province list that is
        // on screen.
        assertEquals("[北京, 广东, 江苏, 上海, 浙江]", rows("foundCityRecyc1", "fundcityitemTextView").toString());
        // Typing the Latin letters "su" narrows the search results to one city. Clearing the text
        // brings back the province list.
        host.type("foundSearchEdit1", "su");
        assertEquals("[苏州市]", rows("foundCityRepRecyc1", "fundWholeCityitemTextView").toString());
        host.type("foundSearchEdit1", "");
        host.tap("浙江");
        // Tapping 浙江 fills the second list with its cities, one of them labelled as under
        // maintenance.
        assertEquals("[杭州市, 宁波市, 温州市（系统维护）]", rows("foundCityRepRecyc2", "fundWholeCityitemTextView").toString());
        host.tap("杭州市");
        assertEquals(FundCertificatActivity.class, host.top().getClass());
        host.type("userNameContentStrEdiText", "A12345678");
        host.type("passwordContentStrEdiText", "345678");
        host.tap("btnNextRelativeLayout");
        assertEquals(FundCertificatDataGetActivity.class, host.top().getClass());
        // One second after the form is submitted, the data screen reports success and the server
        // sets fundDone.
        host.advance(1000);
        assertEquals("认证成功", text("fundrztopstrTextView"));
        assertTrue(user(phone).fundDone);
        host.tap("完成");
        assertFalse(host.top() instanceof FundCertificatDataGetActivity);
    }

    @Test
    @Config(shadows = CityLocation.class)
    public void fundLocatedWithoutACityGoesOnAsAnUnknownCity() {
        signIn("13400000013");
        // A null city name. Tapping the location row still opens the form, passing area_code "-1".
        CityLocation.set(host, 30.27, 120.15, "浙江省", null);
        host.launch(FoundCityActivity.class);
        host.answerPermissions(true);
        host.tap("fundLocaLinear");
        assertEquals(FundCertificatActivity.class, host.top().getClass());
        assertEquals("-1", host.top().getIntent().getStringExtra("area_code"));
        host.type("userNameContentStrEdiText", "A12345678");
        host.type("passwordContentStrEdiText", "345678");
        host.tap("btnNextRelativeLayout");
        // With area "-1" the submit fails with a toast, and the button stays enabled, so the user
        // can try again from the form.
        assertEquals("认证失败", host.toast());
        assertTrue(host.find("btnNextRelativeLayout").isEnabled());
    }

    @Test
    public void wrongFundPasswordFailsAndOffersToCertifyAgain() {
        String phone = "13400000012";
        signIn(phone);
        // Skips the city list by starting the form with an action, a city name and an area code.
        host.start(new Intent(host.app, FundCertificatActivity.class).setAction("FundCityToFundCer")
                .putExtra("city_name", "南京市").putExtra("area_code", "320100"));
        host.type("userNameContentStrEdiText", "B7654321");
        host.type("passwordContentStrEdiText", "000000");
        host.tap("btnNextRelativeLayout");
        host.advance(1000);
        assertEquals("公积金账号或密码错误", host.toast());
        assertEquals("认证失败", text("fundrztopstrTextView"));
        // Right after a failure the button shows a countdown ending "秒后可重新认证". After 3 s it reads
        // "重新认证" and can be tapped to leave the data screen.
        assertTrue(text("btnfundNextTextView").endsWith("秒后可重新认证"));
        host.advance(3000);
        host.tap("重新认证");
        assertFalse(host.top() instanceof FundCertificatDataGetActivity);
        assertFalse(user(phone).fundDone);
    }

    @Test
    public void cardBillImportsThroughMoxieAndPolls() {
        String phone = "13400000021";
        signIn(phone);
        // Keeps the hub so it can later start the data screen itself with the certified-bill
        // action.
        Activity hub = host.launch(CreditCertificationActivity.class);
        // With result code 1, the import succeeds at once: the data screen opens, and after 1 s
        // the server sets cardBillDone.
        host.tap("layout_credit_card");
        assertEquals(CreditCardBillDataGetActivity.class, host.top().getClass());
        host.advance(1000);
        assertEquals("认证成功", text("billrztopstrTextView"));
        assertTrue(user(phone).cardBillDone);
        host.tap("完成");

        // The hub's route for a certified bill, then its re-certify entry starts the import again.
        hub.startActivity(new Intent(hub, CreditCardBillDataGetActivity.class).setAction("XYGLFraSuccessToDataGetAc"));
        host.settle();
        assertTrue(text("billrztop2strTextView").contains(String.valueOf(java.time.LocalDate.now().getYear())));
        host.tap("cxrzTextView");
        // Re-certifying starts a new activity whose intent action is "EMAILBILL_IMPORT_SUCCESS".
        assertEquals("EMAILBILL_IMPORT_SUCCESS", host.top().getIntent().getAction());
    }

    @Test
    public void failedBillImportShowsTheFailure() {
        String phone = "13400000022";
        signIn(phone);
        // Result code 0 makes the import fail. The toast "导入失败" appears and the data screen shows
        // "认证失败".
        MoxieSDK.setResultCode(0);
        host.launch(CreditCertificationActivity.class);
        host.tap("layout_credit_card");
        assertEquals("导入失败", host.toast());
        assertEquals("认证失败", text("billrztopstrTextView"));
        // The retry text "重新认证" appears on the button only after 3 s.
        host.advance(3000);
        assertEquals("重新认证", text("btnbillNextTextView"));
        assertFalse(user(phone).cardBillDone);
    }

    /** The texts of the rows a list shows, by the rows' text view. */
    private java.util.List<String> rows(String recycler, String text) {
        RecyclerView list = (RecyclerView) host.find(recycler);
        // Resolves the row's text view id by name at run time, from the app's resources.
        int id = host.app.getResources().getIdentifier(text, "id", host.app.getPackageName());
        java.util.List<String> rows = new java.util.ArrayList<>();
        // getChildCount covers only the rows laid out now, so rows scrolled off screen are
        // missing. Children without the text view, such as headers, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(id);
            if (row != null) {
                rows.add(row.getText().toString());
            }
        }
        return rows;
    }
}
