package cn.pelravex.credit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class CreditLifeTabTest {
    private final Host host = new Host();

    @Test
    public void explore() throws Exception {
        host.signIn("13880000001");
        host.tap("indexJqLinear");
        host.advance(100);
        System.out.println(host.screen());
        for (String l : Host.server().drainLog()) System.out.println("S: " + l);
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) host.find("xykdcRecyclerView");
        System.out.println("count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount());
        host.advance(1000);
        Thread.sleep(1000);
        host.advance(1000);
        for (String l : Host.server().drainLog()) System.out.println("S: " + l);
        android.widget.ImageView iv = (android.widget.ImageView) rv.getChildAt(1).findViewById(cn.pelravex.credit.R.id.xykglTopItemImg);
        System.out.println("iv " + iv.getWidth() + "x" + iv.getHeight() + " " + iv.getDrawable());
    }
}
