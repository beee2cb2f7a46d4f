/*
 * Checks the score tab: the score circle's level label and animated value, the diagnosis and magic
 * figures, where the increase-score link leads, and the message box's red point. Certification
 * state is set on the server record and picked up by a pull to refresh, and private fields of the
 * circle view are read by reflection.
 */
package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.pelravex.credit.activity.IndexActivity;
import cn.pelravex.credit.activity.me.MsgActivity;
import cn.pelravex.credit.fragment.CreditLifeFragment;
import cn.pelravex.credit.fragment.CreditManagerFragment;
import cn.pelravex.credit.fragment.CreditScoreFragment;
import cn.pelravex.credit.utils.selfview.XYFCircleView2;
import host.Host;
import host.ScoreHost;
import server.CreditServer;

@RunWith(RobolectricTestRunner.class)
public class ScoreTabTest {
    private final Host host = new Host();

    /**
     * Signs in, then arranges the server as the certification screens (another tab's) would leave
     * it: real name, base info and operator certified, the holder the given age.
     */
    static CreditServer.User certified(Host host, String phone, int age) {
        host.signIn(phone);
        CreditServer.User user = Host.server().usersByPhone.get(phone);
        user.ocrDone = user.baseInfoDone = user.operatorDone = true;
        user.realName = "测试";
        // Embeds today's date minus the age in yyyyMMdd form, so the holder reaches that age
        // exactly today; six prefix digits, eight date digits and four more make eighteen.
        user.idCard = "110101" + LocalDate.now().minusYears(age).format(DateTimeFormatter.BASIC_ISO_DATE) + "0011";
        return user;
    }

    /**
     * Returns the class of the first visible fragment of the index activity, or null when none is
     * visible.
     */
    static Class<?> shownTab(Host host) {
        for (android.support.v4.app.Fragment f : ((IndexActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getClass();
            }
        }
        return null;
    }

    private String level() throws Exception {
        Field label = XYFCircleView2.class.getDeclaredField("label");
        label.setAccessible(true);
        return (String) label.get(host.find("circle_view_score"));
    }

    private int drawnScore() throws Exception {
        // Two seconds of simulated time let the score animation reach its end before the value is
        // read.
        host.advance(2000);
        Field value = XYFCircleView2.class.getDeclaredField("animatedValue");
        value.setAccessible(true);
        return (int) value.get(host.find("circle_view_score"));
    }

    @Test
    public void scoreRisksAndMagicFollowTheCertification() throws Exception {
        host.signIn("13500000001");
        assertEquals(View.VISIBLE, host.find("layout_diagnose_easy").getVisibility());
        assertEquals("尚未评估", level());
        // While uncertified the link must lead to the management tab; once certified it must lead
        // to the life tab.
        host.tap("tv_increase_score");
        assertEquals(CreditManagerFragment.class, shownTab(host));
        host.tap("indexXyfLinear");

        CreditServer.User user = Host.server().usersByPhone.get("13500000001");
        user.ocrDone = user.baseInfoDone = user.operatorDone = true;
        user.fundDone = true;
        ScoreHost.pull(host, "swipe_refresh_layout");
        assertEquals(View.VISIBLE, host.find("layout_diagnose_result").getVisibility());
        assertEquals("信用良好", level());
        assertEquals(620, drawnScore());
        // card bill and agency missing: 2 risks
        assertEquals("优秀", ((android.widget.TextView) host.find("tv_diagnose_result")).getText().toString());
        assertEquals("60", ((android.widget.TextView) host.find("tv_magic_value")).getText().toString());
        host.tap("tv_increase_score");
        assertEquals(CreditLifeFragment.class, shownTab(host));
    }

    @Test
    public void scoreBandsAtTheirEdges() throws Exception {
        CreditServer.User user = certified(host, "13500000002", 24);
        // Even steps make the holder 24 and odd steps 25; by the expected scores that year adds
        // one point and each certification added every two steps adds twenty, so each pair
        // straddles a band edge.
        String[] expected = {"信用不良", "信用一般", "信用一般", "信用良好", "信用良好", "信用优秀", "信用优秀", "信用极好"};
        int[] scores = {599, 600, 619, 620, 639, 640, 659, 660};
        for (int i = 0; i < expected.length; i++) {
            user.idCard = "110101" + LocalDate.now().minusYears(i % 2 == 0 ? 24 : 25)
                    .format(DateTimeFormatter.BASIC_ISO_DATE) + "0011";
            user.fundDone = i >= 2;
            user.cardBillDone = i >= 4;
            if (i >= 6) {
                user.authorizedOrgs.add("1");
            }
            ScoreHost.pull(host, "swipe_refresh_layout");
            // The score is the failure message, naming the case that broke.
            assertEquals(scores[i] + "", expected[i], level());
            assertEquals(scores[i], drawnScore());
        }
    }

    @Test
    public void messageBoxOpensMessagesAndTheRedPointFollowsTheBroadcasts() {
        host.signIn("13500000003");
        // Starts invisible, must appear on the broadcast, and must be hidden again after the
        // messages screen is visited.
        assertEquals(View.INVISIBLE, host.find("iv_red_point").getVisibility());
        host.app.sendBroadcast(new Intent("RED_POINT_SHOW"));
        host.settle();
        assertEquals(View.VISIBLE, host.find("iv_red_point").getVisibility());
        host.tap("iv_message_box");
        assertEquals(MsgActivity.class, host.top().getClass());
        host.back();
        assertEquals(CreditScoreFragment.class, shownTab(host));
        assertEquals(View.INVISIBLE, host.find("iv_red_point").getVisibility());
    }
}
