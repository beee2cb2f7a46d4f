/*
 * Part of the stand-in API server (see CreditServer): what several tabs read: task figures,
 * certification status, magic and gems. Rules:
 * - Tasks and their magic (mana): logging in 10, real-name certification (OCR) 20, credit
 *   certification (base information and carrier both done) 30, inviting a friend 10 for each user
 *   registered with this user's invitation code. A task's status is 1 when done, 2 when not;
 *   mana is the sum of the done tasks' values.
 * - Each done task also earns gems that wait to be collected: one tenth of its magic. getGem > 0
 *   collects all that wait, and only for a user with real-name certification; each collection
 *   is kept as a gem record (time, value, description), newest first.
 * - Certification statuses are 1 when done, 0 when not.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommonEndpoints {
    static final int LOGIN_VALUE = 10;
    static final int OCR_VALUE = 20;
    static final int CREDIT_VALUE = 30;
    static final int INVITE_VALUE = 10;

    private final CreditServer server;
    private final Map<String, Double> collected = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> records = new ConcurrentHashMap<>();

    CommonEndpoints(final CreditServer server) {
        this.server = server;
        server.register("queryTaskDetail", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("ocrStatus", user.ocrDone ? 1 : 2);
                task.put("creditStatus", creditDone(user) ? 1 : 2);
                task.put("inviteStatus", invitees(user) > 0 ? 1 : 2);
                task.put("creditProtectStatus", server.protection.childrenCount(user) > 0 ? 1 : 2);
                task.put("loginValue", String.valueOf(LOGIN_VALUE));
                task.put("inviteValue", String.valueOf(INVITE_VALUE));
                task.put("ocrValue", String.valueOf(OCR_VALUE));
                task.put("creditValue", String.valueOf(CREDIT_VALUE));
                return CreditServer.Reply.ok(task);
            }
        });
        server.register("initQueryIdenStatus", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                CreditServer.User user = call.user();
                if (user == null) {
                    return CreditServer.Reply.fail("10012", "认证状态查询失败");
                }
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("id_card_status", user.ocrDone ? 1 : 0);
                status.put("base_status", user.baseInfoDone ? 1 : 0);
                status.put("operator_status", user.operatorDone ? 1 : 0);
                status.put("credit_card_bill_status", user.cardBillDone ? 1 : 0);
                status.put("accumulation_funds_status", user.fundDone ? 1 : 0);
                return CreditServer.Reply.ok(status);
            }
        });
        server.register("queryMagicPem", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                double waiting = mana(user) / 10.0 - collected.getOrDefault(user.userId, 0.0);
                double getGem = call.str("getGem").isEmpty() ? 0 : Double.parseDouble(call.str("getGem"));
                if (getGem > 0 && user.ocrDone && waiting > 0) {
                    collected.merge(user.userId, waiting, Double::sum);
                    Map<String, String> record = new LinkedHashMap<>();
                    record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                    record.put("value", format(waiting));
                    record.put("desc", "领取宝石");
                    records.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(0, record);
                    server.log("user " + user.userId + " collected " + format(waiting) + " gems");
                    waiting = 0;
                }
                Map<String, String> pem = new LinkedHashMap<>();
                pem.put("pem", format(collected.getOrDefault(user.userId, 0.0)));
                pem.put("mana", String.valueOf(mana(user)));
                pem.put("waitGetPem", format(waiting));
                pem.put("address", "PEM" + Integer.toHexString(("wallet" + user.userId).hashCode()).toUpperCase());
                return CreditServer.Reply.ok(pem);
            }
        });
        server.register("queryPemRecord", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                return CreditServer.Reply.ok(records.getOrDefault(user.userId, new ArrayList<Map<String, String>>()));
            }
        });
    }

    static boolean creditDone(CreditServer.User user) {
        return user.baseInfoDone && user.operatorDone;
    }

    int invitees(CreditServer.User user) {
        int count = 0;
        for (CreditServer.User other : server.usersById.values()) {
            if (user.userId.equals(other.referrer)) {
                count++;
            }
        }
        return count;
    }

    int mana(CreditServer.User user) {
        return LOGIN_VALUE + (user.ocrDone ? OCR_VALUE : 0) + (creditDone(user) ? CREDIT_VALUE : 0)
                + INVITE_VALUE * invitees(user);
    }

    private static String format(double gems) {
        return String.format("%.1f", gems);
    }
}
