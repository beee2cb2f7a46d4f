/*
 * Part of the stand-in API server (see CreditServer): the way in. Rules:
 * - getVerifyCode makes a new 6-digit code for the phone and prints it, as the SMS gateway would;
 *   a phone that is not 11 digits starting with 1 is refused.
 * - initLogin checks phone and code (a code is used once); an unknown phone registers a new user
 *   with its own 4-character invitation code, and the inviter's code, if given, is kept.
 * - queryUserId answers the user id beside status and message; checkReferrer accepts the
 *   invitation code of an existing user; saveRegisterID and updateLastLogin store what they are
 *   sent; checkUpgrade compares the app's version with the newest one published here.
 */
package server;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class AccountEndpoints {
    /** The newest app version; a host or test publishes another with publishVersion. */
    String newestVersion = "1.1.0";
    String whatsNews = "";
    boolean forceUpgrade;
    String apkName;

    private final CreditServer server;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    AccountEndpoints(final CreditServer server) {
        this.server = server;
        server.register("getVerifyCode", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                String phone = call.str("mobile");
                if (!phone.matches("1\\d{10}")) {
                    return CreditServer.Reply.fail("10002", "手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                server.log("SMS to " + phone + ": verification code " + code);
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("initLogin", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                String phone = call.str("mobile");
                String code = codes.get(phone);
                if (code == null || !code.equals(call.str("checkNo"))) {
                    return CreditServer.Reply.fail("10003", "验证码错误");
                }
                codes.remove(phone);
                CreditServer.User user = server.usersByPhone.get(phone);
                if (user == null) {
                    user = server.addUser(phone);
                    CreditServer.User inviter = server.userByInviteCode(call.str("referrerNum"));
                    if (inviter != null) {
                        user.referrer = inviter.userId;
                    }
                    server.log("registered user " + user.userId + " for " + phone);
                }
                user.registerId = call.str("registerID");
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("queryUserId", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                CreditServer.User user = server.usersByPhone.get(call.str("mobile"));
                if (user == null) {
                    return CreditServer.Reply.fail("10004", "用户不存在");
                }
                return CreditServer.Reply.ok(null).with("userId", user.userId);
            }
        });
        server.register("checkReferrer", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                if (server.userByInviteCode(call.str("referrerNum")) == null) {
                    return CreditServer.Reply.fail("10020", "邀请码不存在");
                }
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("saveRegisterID", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                user.registerId = call.str("registerID");
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("updateLastLogin", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                user.lastLogin = System.currentTimeMillis();
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("checkUpgrade", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                boolean upgrade = compareVersions(newestVersion, call.str("appVersion")) > 0;
                return CreditServer.Reply.ok(null)
                        .with("isUpgrade", upgrade)
                        .with("whatsNews", upgrade ? whatsNews : "")
                        .with("apkUrl", upgrade && apkName != null ? server.baseUrl() + "/files/" + apkName : "")
                        .with("forceUpgrade", upgrade && forceUpgrade);
            }
        });
    }

    /** Publishes a new version with its package, which the server then serves under /files/. */
    public void publishVersion(String version, String news, boolean force, byte[] apk) {
        newestVersion = version;
        whatsNews = news;
        forceUpgrade = force;
        apkName = "credit-" + version + ".apk";
        server.files.put(apkName, apk);
        server.log("published version " + version + (force ? " (forced)" : ""));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
