/*
 * Part of the stand-in API server (see CreditServer): the certifications and authorisations of the
 * management tab, and the OCR vendor's two OAuth calls. Rules:
 * - getAccessToken (plain JSON, as the vendor answers) issues a new token to an app that sends
 *   app_id, secret and grant_type client_credential; getTicket issues a NONCE ticket for a token
 *   it issued and a user_id; otherwise each answers an error code and no token or ticket.
 * - commitOcrResult certifies the user's real name: a name and an ID number of 17 digits and a
 *   digit or X (or 15 digits) are needed, a user certifies once, and an ID number certified by
 *   another user is refused. initQueryOcrInfo answers the certified name and ID number (no data
 *   before that).
 * - initSaveBaseInfo keeps the user's base information when every field is filled, the two
 *   contacts' phones are mobile numbers (11 digits starting with 1) and the company phone is a
 *   mobile number or a fixed-line one (an area code of 0 and 2 or 3 digits, an optional "-", 7 or
 *   8 digits), as RegexUtil checks it; it marks base information done. initQueryBaseInfo (an
 *   encrypted body) answers what was kept (no data before that).
 * - queryIdentifyStatusV2: each of base information, carrier, provident fund and card bill is 1
 *   when the user's certification is done, 2 when not; base information and carrier each carry
 *   half of the credit-certification magic (CommonEndpoints), the other two none. A carrier, fund or
 *   card-bill certification done more than RECERTIFY_DAYS days ago has expired: 3 (re-certify).
 *   The carrier is 4 (collecting) while a task of the user collects its data after its login
 *   (DataServiceEndpoints.collecting), whatever its certification is.
 * - queryAuthOrgInfo lists the agencies the user authorised (ScoreEndpoints.addAuthorization adds
 *   them), by id from the table below, with the time the list first showed each; relieveOrgAuth
 *   withdraws one of them, and an agency the user did not authorise is refused.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class ManagementEndpoints {
    /** The agencies by id, as queryOrg serves them. */
    private static final Map<String, String> ORGS = ScoreEndpoints.AGENCIES;

    private static final long RECERTIFY_DAYS = 90;

    private static final String[] BASE_INFO_FIELDS = {"liveAddress", "workAddress", "salaryDay", "companyName",
            "companyPhone", "marryStatus", "educationLevel", "sosContactRelation1", "sosContactPhone1",
            "sosContactRelation2", "sosContactPhone2"};

    private final CreditServer server;
    private final Random random = new Random();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Map<String, String>> baseInfos = new ConcurrentHashMap<>();
    private final Map<String, String> authTimes = new ConcurrentHashMap<>();

    ManagementEndpoints(final CreditServer server) {
        this.server = server;
        server.register("getAccessToken", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Map<String, Object> answer = new LinkedHashMap<>();
                if (call.str("app_id").isEmpty() || call.str("secret").isEmpty()
                        || !"client_credential".equals(call.str("grant_type"))) {
                    answer.put("code", "400101");
                    answer.put("msg", "app_id, secret or grant_type is wrong");
                    return CreditServer.Reply.plain(answer);
                }
                String token = token(32);
                accessTokens.add(token);
                answer.put("code", "0");
                answer.put("msg", "success");
                answer.put("access_token", token);
                answer.put("expire_in", "7200");
                return CreditServer.Reply.plain(answer);
            }
        });
        server.register("getTicket", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Map<String, Object> answer = new LinkedHashMap<>();
                if (!accessTokens.contains(call.str("access_token")) || call.str("user_id").isEmpty()
                        || !"NONCE".equals(call.str("type"))) {
                    answer.put("code", "400103");
                    answer.put("msg", "access_token, type or user_id is wrong");
                    return CreditServer.Reply.plain(answer);
                }
                Map<String, String> ticket = new LinkedHashMap<>();
                ticket.put("value", token(32));
                ticket.put("expire_in", "120");
                ticket.put("user_id", call.str("user_id"));
                List<Map<String, String>> tickets = new ArrayList<>();
                tickets.add(ticket);
                answer.put("code", "0");
                answer.put("msg", "success");
                answer.put("tickets", tickets);
                return CreditServer.Reply.plain(answer);
            }
        });
        server.register("initQueryOcrInfo", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                if (!user.ocrDone) {
                    return CreditServer.Reply.ok(null);
                }
                Map<String, String> info = new LinkedHashMap<>();
                info.put("realName", user.realName);
                info.put("idCard", user.idCard);
                return CreditServer.Reply.ok(info);
            }
        });
        server.register("commitOcrResult", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                String name = call.str("realName").trim();
                String idCard = call.str("idCard").trim().toUpperCase();
                if (name.isEmpty() || !idCard.matches("\\d{17}[\\dX]|\\d{15}")) {
                    return CreditServer.Reply.fail("10005", "姓名或身份证号码不正确");
                }
                if (user.ocrDone) {
                    return CreditServer.Reply.fail("10005", "已完成实名认证");
                }
                for (CreditServer.User other : server.usersById.values()) {
                    if (other != user && other.ocrDone && idCard.equals(other.idCard)) {
                        return CreditServer.Reply.fail("10005", "该身份证号码已被其他账号认证");
                    }
                }
                user.realName = name;
                user.idCard = idCard;
                user.ocrDone = true;
                server.log("user " + user.userId + " certified as " + name);
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("initQueryBaseInfo", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                return CreditServer.Reply.ok(baseInfos.get(user.userId));
            }
        });
        server.register("initSaveBaseInfo", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                Map<String, String> info = new LinkedHashMap<>();
                for (String field : BASE_INFO_FIELDS) {
                    if (call.str(field).trim().isEmpty()) {
                        return CreditServer.Reply.fail("10006", "基本信息不完整");
                    }
                    info.put(field, call.str(field).trim());
                }
                if (!info.get("sosContactPhone1").matches("1\\d{10}") || !info.get("sosContactPhone2").matches("1\\d{10}")) {
                    return CreditServer.Reply.fail("10006", "联系人手机号码不正确");
                }
                if (!info.get("companyPhone").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
                    return CreditServer.Reply.fail("10006", "单位电话不正确");
                }
                baseInfos.put(user.userId, info);
                user.baseInfoDone = true;
                server.log("user " + user.userId + " saved the base information");
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("queryIdentifyStatusV2", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                String half = String.valueOf(CommonEndpoints.CREDIT_VALUE / 2);
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("baseInfoStatus", user.baseInfoDone ? 1 : 2);
                status.put("baseInfoValue", half);
                status.put("operatorStatus", server.dataServices.collecting(user.userId) ? 4
                        : status(user.operatorDone, "operator", user.userId));
                status.put("operatorValue", half);
                status.put("fundsStatus", status(user.fundDone, "fund", user.userId));
                status.put("fundsValue", "0");
                status.put("billStatus", status(user.cardBillDone, "bill", user.userId));
                status.put("billValue", "0");
                return CreditServer.Reply.ok(status);
            }
        });
        server.register("queryAuthOrgInfo", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                List<Map<String, Object>> orgs = new ArrayList<>();
                for (String orgId : new TreeSet<>(user.authorizedOrgs)) {
                    String time = authTimes.computeIfAbsent(user.userId + "/" + orgId,
                            k -> new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                    Map<String, Object> org = new LinkedHashMap<>();
                    org.put("orgId", Integer.parseInt(orgId));
                    org.put("orgName", ORGS.containsKey(orgId) ? ORGS.get(orgId) : orgId);
                    org.put("authTime", time);
                    org.put("OrgHeadPortrait", "");
                    orgs.add(org);
                }
                return CreditServer.Reply.ok(orgs);
            }
        });
        server.register("relieveOrgAuth", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                String orgId = call.str("orgId");
                if (!user.authorizedOrgs.remove(orgId)) {
                    return CreditServer.Reply.fail("10013", "未授权该机构");
                }
                authTimes.remove(user.userId + "/" + orgId);
                server.log("user " + user.userId + " withdrew the authorisation of agency " + orgId);
                return CreditServer.Reply.ok(null);
            }
        });
    }

    /** 1 done, 3 done but expired, 2 not done. */
    private int status(boolean done, String kind, String userId) {
        Long at = server.dataServices.doneAt(kind, userId);
        if (done && at != null && System.currentTimeMillis() - at > RECERTIFY_DAYS * 24 * 60 * 60 * 1000) {
            return 3;
        }
        return done ? 1 : 2;
    }

    private String token(int length) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(Character.forDigit(random.nextInt(36), 36));
        }
        return out.toString();
    }
}
