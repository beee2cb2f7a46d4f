/*
 * Runs the app under Robolectric from a console: main runs this class with JUnitCore and exits
 * with 0 or 1, and its single test reads commands from standard input. Each command goes to Host,
 * to the server's publishing calls or to library hooks that feed camera, gallery, push, WeChat and
 * contacts input. After each command show prints the result, the server's log, the host's system
 * messages, the screen and any new toast. Two static fields, notification and toastsShown, carry
 * state from one command to the next.
 */
package host;

import android.support.v4.view.ViewPager;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;


import cn.pelravex.credit.activity.guide.SplashActivity;

/**
 * The app's start: the stand-in server, then SplashActivity under Robolectric, driven from a
 * console. After each step it prints the screen and what the server printed. Type "help".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppHost {
    private static final String HELP = String.join("\n",
            "tap <id|text>          tap a view",
            "type <id> <text>       type into a field (replaces its text)",
            "swipe <id> left|right  swipe a pager",
            "back                   the back key",
            "allow | deny           answer the pending permission request",
            "start <Activity>       start a declared activity by class name, as the system would",
            "wait <seconds>         let time pass",
            "location <lat> <lng> <province> <city>   the device's location fix",
            "idcard <name> <number> <nation> <address>          the ID card the camera will scan",
            "picture <file>         the picture the gallery or camera will give",
            "push <title> | <content>   a notification from the push service arrives",
            "notification           tap the newest notification that arrived",
            "wxpay <errCode> [extData]  WeChat returns a pay result (0 paid, -2 cancelled)",
            "link <id>              tap the link in a text",
            "pick <row>             turn the open picker's wheel to a row (from 0)",
            "item <listId> <row>    tap a row of a list (from 0)",
            "patch <version> <channel> ok|badcrc [content]  the server publishes a hot patch (then: start SplashActivity)",
            "refresh <id> | loadmore <id>   pull a refresh layout down / up",
            "contacts <name>:<number>,...   the device's contacts",
            "pull <id>              pull a list down to refresh it",
            "scroll <id>            scroll a list to its end",
            "tapin <text> | <id>    tap the view <id> (e.g. an overlay) in the list row showing <text>",
            "publish <version> <force:true|false> <what is new>  the server publishes an app version",
            "screenshot <file.png>  write a picture of the screen",
            "screen | server | help | quit");

    /** The newest notification that arrived and is not tapped yet. */
    private static com.xiaomi.mipush.sdk.MiPushMessage notification;
    /**
     * How many toasts have been reported so far; show prints a toast only when Robolectric's count
     * is past this.
     */
    private static int toastsShown;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Host host = new Host();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // launch settles and returns whatever is on top by then, so the printed name may already
        // be another activity than SplashActivity.
        show(host, "app started: " + host.launch(SplashActivity.class).getClass().getSimpleName());
        System.out.println("type 'help' for the commands");
        // Ends on end of input (readLine gives null) or on "quit".
        for (String line; (line = prompt(in)) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            String result;
            // Any exception becomes an "error: ..." line so the console keeps running; a
            // message-less exception prints "error: null".
            try {
                result = command(host, line);
            } catch (Exception e) {
                result = "error: " + e.getMessage();
            }
            show(host, result);
        }
    }

    private static String prompt(BufferedReader in) throws Exception {
        System.out.print("> ");
        System.out.flush();
        return in.readLine();
    }

    private static void show(Host host, String result) {
        if (result != null) {
            System.out.println(result);
        }
        for (String line : Host.server().drainLog()) {
            System.out.println("server: " + line);
        }
        // The host's system messages are printed once and then cleared.
        for (String line : host.system) {
            System.out.println(line);
        }
        host.system.clear();
        System.out.print(host.screen());
        // Only a toast that this step showed.
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("toast: " + host.toast());
        }
    }

    private static String command(Host host, String line) throws Exception {
        // At most three parts, so the third keeps its spaces: "type et_name Li Lei" gives words[2]
        // = "Li Lei".
        String[] words = line.split("\\s+", 3);
        String verb = words[0];
        switch (verb) {
            case "help":
                return HELP;
            case "screen":
            case "server":
                return null;
            case "tap":
                // Everything after "tap" is the id or text, so text with spaces works; a bare
                // "tap" throws and is reported as an error.
                host.tap(line.substring(4).trim());
                return null;
            case "type":
                // "type <id>" with no text empties the field.
                host.type(words[1], words.length > 2 ? words[2] : "");
                return null;
            case "swipe": {
                ViewPager pager = (ViewPager) host.find(words[1]);
                // "left" moves to the next page and anything else to the previous one, without
                // animation.
                pager.setCurrentItem(pager.getCurrentItem() + ("left".equals(words[2]) ? 1 : -1), false);
                host.settle();
                return null;
            }
            case "back":
                host.back();
                return null;
            case "allow":
            case "deny":
                // answerPermissions gives false when there is no request, or when the last request
                // was already answered.
                return host.answerPermissions(verb.equals("allow")) ? null : "no permission request is pending";
            case "start":
                host.start(new Intent().setClassName(host.app, resolve(host, words[1])));
                return null;
            case "wait":
                // Seconds may be fractional: "wait 1.5" advances 1500 ms.
                host.advance((long) (Double.parseDouble(words[1]) * 1000));
                return null;
            case "location":
                // A limit of 6 keeps any text past the city in the last part, which location does
                // not read.
                return location(host, line.split("\\s+", 6));
            case "publish": {
                // A limit of 4 keeps spaces in the "what is new" text; the package bytes are just
                // "package <version>".
                String[] p = line.split("\\s+", 4);
                Host.server().accounts.publishVersion(p[1], p.length > 3 ? p[3] : "", Boolean.parseBoolean(p[2]),
                        ("package " + p[1]).getBytes("UTF-8"));
                return null;
            }
            case "idcard": {
                // A limit of 5 keeps spaces in the address.
                String[] p = line.split("\\s+", 5);
                com.webank.mbank.ocr.net.EXIDCardResult card = new com.webank.mbank.ocr.net.EXIDCardResult();
                card.name = p[1];
                card.cardNum = p[2];
                card.nation = p[3];
                card.address = p.length > 4 ? p[4] : "";
                com.webank.mbank.ocr.WbCloudOcrSDK.setIdCard(card);
                return "ID card ready for the camera";
            }
            case "picture":
                // Takes everything after "picture " as the file path.
                com.luck.picture.lib.PictureSelector.setHostImage(new java.io.File(line.substring(8).trim()));
                return "picture ready for the gallery and camera";
            case "push": {
                // Splits on the first '|' only; the text after it becomes both the description and
                // the content.
                String[] p = line.substring(5).split("\\|", 2);
                com.xiaomi.mipush.sdk.MiPushMessage message = new com.xiaomi.mipush.sdk.MiPushMessage();
                message.setTitle(p[0].trim());
                message.setDescription(p.length > 1 ? p[1].trim() : "");
                message.setContent(p.length > 1 ? p[1].trim() : "");
                com.xiaomi.mipush.sdk.MiPushClient.deliverNotification(host.app, message);
                // While the push client is paused, the earlier notification stays the one a later
                // "notification" taps.
                notification = com.xiaomi.mipush.sdk.MiPushClient.isPaused() ? notification : message;
                host.settle();
                return null;
            }
            case "notification":
                if (notification == null) {
                    return "no notification has arrived";
                }
                com.xiaomi.mipush.sdk.MiPushClient.clickNotification(host.app, notification);
                // Cleared after the tap, so a second "notification" reports that none has arrived.
                notification = null;
                host.settle();
                return null;
            case "wxpay": {
                String[] p = line.split("\\s+", 3);
                // The error code must parse as an int; the extData is null when it is not given.
                host.app.startActivity(WeChat.payResult(host.app, Integer.parseInt(p[1]), p.length > 2 ? p[2] : null));
                host.settle();
                return null;
            }
            case "link":
                Protection.link(host, words[1]);
                return null;
            case "pick":
                Protection.pick(host, Integer.parseInt(words[1]));
                return null;
            case "item":
                Protection.item(host, words[1], Integer.parseInt(words[2]));
                return null;
            case "patch": {
                String[] p = line.split("\\s+", 5);
                // Without content the patch bytes are "patch"; "badcrc" publishes with a wrong
                // CRC, and any other word publishes normally.
                byte[] bytes = (p.length > 4 ? p[4] : "patch").getBytes("UTF-8");
                if ("badcrc".equals(p[3])) {
                    Host.server().system.publishPatchWithWrongCrc(p[1], p[2], bytes);
                } else {
                    Host.server().system.publishPatch(p[1], p[2], bytes);
                }
                return null;
            }
            case "refresh":
            case "loadmore": {
                com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout layout =
                        (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) host.find(words[1]);
                if (verb.equals("refresh")) {
                    layout.startRefresh();
                } else {
                    layout.startLoadMore();
                }
                host.settle();
                return null;
            }
            case "contacts":
                // Each comma-separated entry must hold a colon, or Contacts.set throws and the
                // console prints an error.
                Contacts.set(line.substring(8).trim().split(","));
                return "contacts ready on the device";
            case "pull":
                ScoreHost.pull(host, words[1]);
                return null;
            case "scroll":
                ScoreHost.scrollToEnd(host, words[1]);
                return null;
            case "tapin": {
                // Without a '|' there is no p[1], and the command ends as an error.
                String[] p = line.substring(6).split("\\|", 2);
                ScoreHost.tapInRow(host, p[0].trim(), p[1].trim());
                return null;
            }
            case "screenshot":
                host.screenshot(words[1]);
                return "wrote " + words[1];
            default:
                return "unknown command; type 'help'";
        }
    }

    /** A declared activity by its simple or full class name. */
    private static String resolve(Host host, String name) throws Exception {
        // A name with a dot is taken as a full class name. Otherwise the first declared activity
        // whose name ends with "." + name is used, so "SetActivity" resolves to
        // cn.pelravex.credit.activity.me.SetActivity.
        if (name.contains(".")) {
            return name;
        }
        for (android.content.pm.ActivityInfo info : host.app.getPackageManager()
                .getPackageInfo(host.app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no declared activity " + name);
    }

    /** Gives the device a location fix and the address the geocoder finds for it. */
    static String location(Host host, String[] p) {
        // Province and city default to empty strings when missing.
        CityLocation.set(host, Double.parseDouble(p[1]), Double.parseDouble(p[2]), p.length > 3 ? p[3] : "",
                p.length > 4 ? p[4] : "");
        return "location set: " + Arrays.toString(Arrays.copyOfRange(p, 1, p.length));
    }
}
