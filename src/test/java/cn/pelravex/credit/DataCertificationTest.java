package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.moxie.client.manager.MoxieSDK;

import cn.pelravex.credit.activity.card.CreditCardBillDataGetActivity;
import cn.pelravex.credit.activity.fund.FoundCityActivity;
import cn.pelravex.credit.activity.fund.FoundCityNextActivity;
import cn.pelravex.credit.activity.fund.FundCertificatActivity;
import cn.pelravex.credit.activity.fund.FundCertificatDataGetActivity;
import cn.pelravex.credit.activity.management.CreditCertificationActivity;
import cn.pelravex.credit.activity.operator.OperatorIndexActivity;
import cn.pelravex.credit.activity.operator.OperatorLoadingActivity;
import cn.pelravex.credit.activity.operator.OperatorResultActivity;
import cn.pelravex.credit.activity.operator.OperatorVerifyCodeActivity;
import host.Host;
import server.CreditServer;

/** The carrier, provident-fund and card-bill certifications against the stand-in data services. */
@RunWith(RobolectricTestRunner.class)
public class DataCertificationTest {
    private final Host host = new Host();

    @After
    public void importsSucceedAgain() {
        MoxieSDK.setResultCode(1);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private CreditServer.User user(String phone) {
        return Host.server().usersByPhone.get(phone);
    }

    private void submitServicePassword(String password) {
        host.launch(OperatorIndexActivity.class);
        host.type("et_password", password);
        host.tap("btn_next");
    }

    @Test
    public void carrierAsksForTheSmsCodeAndCertifies() {
        String phone = "13400000001";
        host.signIn(phone);
        submitServicePassword("000001");
        assertEquals(OperatorLoadingActivity.class, host.top().getClass());
        host.advance(3000);
        host.advance(5000);
        assertEquals(OperatorVerifyCodeActivity.class, host.top().getClass());
        assertFalse(host.find("btn_retry_code").isEnabled());
        host.advance(60000);
        String first = Host.smsCode(phone);
        host.tap("btn_retry_code");
        assertFalse(host.find("btn_retry_code").isEnabled());
        String code = Host.smsCode(phone);
        assertTrue(code != null && first != null);
        host.type("et_verify_code", code);
        host.tap("btn_next");
        host.advance(3000);
        assertEquals(OperatorResultActivity.class, host.top().getClass());
        assertEquals(View.VISIBLE, host.find("layout_login_success").getVisibility());
        assertTrue(user(phone).operatorDone);

        Bundle status = new Bundle();
        status.putString("status", "STATUS_CA_SUCCESS");
        host.start(new Intent(host.app, OperatorResultActivity.class).putExtra("data", status));
        assertTrue(text("tv_last_ca_date").contains(String.valueOf(java.time.LocalDate.now().getYear())));
        assertEquals(View.VISIBLE, host.find("tv_ca_again").getVisibility());
    }

    @Test
    public void wrongServicePasswordFailsWithItsMessage() {
        host.signIn("13400000002");
        submitServicePassword("123456");
        host.advance(3000);
        host.advance(5000);
        assertEquals(OperatorResultActivity.class, host.top().getClass());
        assertEquals("服务密码错误", text("tv_failure_message"));
        assertFalse(host.find("btn_finish").isEnabled());
        host.advance(3000);
        host.tap("btn_finish");
        assertEquals(OperatorIndexActivity.class, host.top().getClass());
    }

    @Test
    public void carrierAttemptsStopAtThreeADay() {
        host.signIn("13400000003");
        for (int i = 0; i < 3; i++) {
            submitServicePassword("111111");
        }
        host.launch(CreditCertificationActivity.class);
        assertEquals(View.VISIBLE, host.find("tv_operator_hint").getVisibility());
        host.tap("layout_operator");
        assertEquals(CreditCertificationActivity.class, host.top().getClass());
        submitServicePassword("000003");
        assertEquals(OperatorIndexActivity.class, host.top().getClass());
        assertEquals("今日认证次数已用完，请明天再试", host.toast());
    }

    @Test
    public void fundFromTheLocatedCityGroupsAndSearch() {
        String phone = "13400000011";
        host.signIn(phone);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        LocationManager manager = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setAddressLine(0, "浙江省杭州市");
        shadowOf(new android.location.Geocoder(host.app)).setFromLocation(Collections.singletonList(address));

        try { System.out.println("GEO " + new android.location.Geocoder(host.app).getFromLocation(30.27, 120.15, 1) + " present " + android.location.Geocoder.isPresent()); } catch (Exception e) { e.printStackTrace(); }
        host.launch(FoundCityActivity.class);
        host.answerPermissions(true);
        System.out.println(host.screen());
        assertEquals("杭州", text("fundLocaTextView"));
        RecyclerView groups = (RecyclerView) host.find("foundCityRecyc1");
        assertEquals(6, groups.getAdapter().getItemCount());
        host.type("foundSearchEdit1", "su");
        System.out.println(host.screen());
        host.type("foundSearchEdit1", "");
        host.tap("浙江");
        assertEquals(FoundCityNextActivity.class, host.top().getClass());
        System.out.println(host.screen());
        host.tap("杭州市");
        assertEquals(FundCertificatActivity.class, host.top().getClass());
        host.type("userNameContentStrEdiText", "A12345678");
        host.type("passwordContentStrEdiText", "345678");
        host.tap("btnNextRelativeLayout");
        assertEquals(FundCertificatDataGetActivity.class, host.top().getClass());
        host.advance(1000);
        System.out.println(host.screen());
        assertTrue(user(phone).fundDone);
        host.tap("完成");
    }

    @Test
    public void cardBillImportsThroughMoxieAndPolls() {
        String phone = "13400000021";
        host.signIn(phone);
        host.launch(CreditCertificationActivity.class);
        host.tap("layout_credit_card");
        assertEquals(CreditCardBillDataGetActivity.class, host.top().getClass());
        host.advance(1000);
        System.out.println(host.screen());
        assertTrue(user(phone).cardBillDone);
    }
}
