/*
 * Checks that a first launch from the splash screen, on a fresh host with no sign-in, lands on the
 * guide showing its first page.
 */
package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.pelravex.credit.activity.guide.GuideActivity;
import cn.pelravex.credit.activity.guide.SplashActivity;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchShowsTheGuide() {
        Host host = new Host();
        host.launch(SplashActivity.class);
        assertEquals(GuideActivity.class, host.top().getClass());
        assertEquals(0, ((android.support.v4.view.ViewPager) host.find("guiViewPager")).getCurrentItem());
    }
}
