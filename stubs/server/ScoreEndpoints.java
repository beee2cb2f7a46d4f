/*
 * Part of the stand-in API server (see CreditServer): the credit score and the diagnosis.
 * Rules, all from the user's own record:
 * - Certification is complete when real name (ocrDone), base info and operator are all certified;
 *   isIdeCompletely answers data "1" or "0", initCheckisIdeCompletely answers it as the status.
 * - initQueryScore: "0" (not assessed) until complete; then 600, plus 20 each for fund, card bill
 *   and at least one authorised agency, less 1 for each year the holder (birth date in the
 *   18-digit idCard) is under 25.
 * - Risks (RISKS below), each hit by its condition: fund not certified, card bill not certified,
 *   no agency authorised, holder under 25. initQueryRisks (both forms) lists a hit risk in
 *   showRiskList (riskType "1") when a paid "diagnosis" order in user.orders unlocks it (riskIds
 *   "-1" unlocks all, else the risk's id), otherwise in hideRiskList (riskType "0"); price is
 *   PRICE per risk, discount DISCOUNT for the whole report; createTime is the report's time.
 * - initQueryRiskHit (the uncertified diagnosis): hitList holds the positions 1-9 of the
 *   suggestions of initQureyRiskSL that apply to the user: 1-3 a missing required
 *   certification, 4-5 fund / card bill, 6 no agency; 7-9 are general advice and never hit.
 * - buyCreditDiagnose creates an unpaid "diagnosis" Order for riskId (-1: the whole report, else
 *   one risk) at the amount payNum that the pay screen asks, as its Alipay order does, and answers
 *   its orderNo with the PayReq fields that WeChat needs (ProtectionEndpoints.weChatPay). Nothing
 *   here marks it paid.
 * - queryOrg lists AGENCIES with orgStatus "1" for one the user authorised, else "0";
 *   addAuthorization adds a known orgId to user.authorizedOrgs.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoreEndpoints {
    static final String PRICE = "5";
    static final String DISCOUNT = "0.8";
    /** The agencies a user may authorise, orgId to name; the management tab's list reads it too. */
    public static final Map<String, String> AGENCIES = new LinkedHashMap<>();
    /** id, code, title, content of each risk, in the order of the conditions in hits(). */
    static final String[][] RISKS = {
            {"1", "R01", "公积金未认证", "未能核实你的公积金缴存情况，机构难以评估你的收入稳定性。"},
            {"2", "R02", "信用卡账单未认证", "未能核实你的信用卡使用与还款记录。"},
            {"3", "R03", "未授权任何机构", "你尚未向任何机构授权信用报告。"},
            {"4", "R04", "年龄未满25周岁", "机构通常认为年轻用户的信用历史较短。"}};
    static final String[] SUGGESTIONS = {"完成实名认证", "完善基本信息", "完成运营商认证", "认证公积金",
            "导入信用卡账单", "向信用机构授权", "开通信用守护", "按时还款，避免逾期", "减少频繁的借贷申请"};

    static {
        AGENCIES.put("1", "某某征信");
        AGENCIES.put("2", "某某银行");
        AGENCIES.put("3", "某某消费金融");
        AGENCIES.put("4", "某某小额贷款");
    }

    private final CreditServer server;

    ScoreEndpoints(final CreditServer server) {
        this.server = server;
        server.register("isIdeCompletely", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                return CreditServer.Reply.ok(complete(user) ? "1" : "0");
            }
        });
        server.register("initCheckisIdeCompletely", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                return CreditServer.Reply.fail(complete(user) ? "1" : "0", "success");
            }
        });
        server.register("initQueryScore", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("riskScore", String.valueOf(score(user)));
                return CreditServer.Reply.ok(data);
            }
        });
        server.register("initQueryRisks", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                List<Map<String, Object>> shown = new ArrayList<>();
                List<Map<String, Object>> hidden = new ArrayList<>();
                boolean[] hit = hits(user);
                for (int i = 0; i < RISKS.length; i++) {
                    if (hit[i]) {
                        boolean open = unlocked(user, RISKS[i][0]);
                        Map<String, Object> risk = new LinkedHashMap<>();
                        risk.put("id", Integer.parseInt(RISKS[i][0]));
                        risk.put("riskCode", RISKS[i][1]);
                        risk.put("riskTitle", RISKS[i][2]);
                        risk.put("riskContent", RISKS[i][3]);
                        risk.put("riskType", open ? "1" : "0");
                        risk.put("userId", Integer.parseInt(user.userId));
                        risk.put("createTime", System.currentTimeMillis());
                        (open ? shown : hidden).add(risk);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("price", PRICE);
                data.put("discount", DISCOUNT);
                data.put("createTime", now());
                data.put("showRiskList", shown);
                data.put("hideRiskList", hidden);
                return CreditServer.Reply.ok(data);
            }
        });
        server.register("buyCreditDiagnose", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) throws Exception {
                String riskId = call.str("riskId");
                double amount = Double.parseDouble(call.str("payNum"));
                String orderNo = "XD" + System.currentTimeMillis() + user.orders.size();
                user.orders.add(new CreditServer.Order(orderNo, "diagnosis", amount, riskId));
                server.log("order " + orderNo + " for the diagnosis (" + riskId + "): " + amount + " (unpaid)");
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("orderNo", orderNo);
                pay.putAll(ProtectionEndpoints.weChatPay(orderNo));
                return CreditServer.Reply.ok(pay);
            }
        });
        server.register("initQueryRiskHit", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                boolean[] applies = {!user.ocrDone, !user.baseInfoDone, !user.operatorDone, !user.fundDone,
                        !user.cardBillDone, user.authorizedOrgs.isEmpty()};
                List<Integer> hitList = new ArrayList<>();
                for (int i = 0; i < applies.length; i++) {
                    if (applies[i]) {
                        hitList.add(i + 1);
                    }
                }
                return CreditServer.Reply.ok(null).with("createTime", now()).with("hitList", hitList);
            }
        });
        server.register("initQureyRiskSL", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Map<String, String> list = new LinkedHashMap<>();
                for (int i = 0; i < SUGGESTIONS.length; i++) {
                    list.put(String.valueOf(i + 1), SUGGESTIONS[i]);
                }
                return CreditServer.Reply.ok(null).with("list", list);
            }
        });
        server.register("queryOrg", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                List<Map<String, String>> orgs = new ArrayList<>();
                for (Map.Entry<String, String> agency : AGENCIES.entrySet()) {
                    Map<String, String> org = new LinkedHashMap<>();
                    org.put("orgId", agency.getKey());
                    org.put("orgName", agency.getValue());
                    org.put("orgStatus", user.authorizedOrgs.contains(agency.getKey()) ? "1" : "0");
                    orgs.add(org);
                }
                return CreditServer.Reply.ok(orgs);
            }
        });
        server.register("addAuthorization", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                String orgId = call.str("orgId");
                if (!AGENCIES.containsKey(orgId)) {
                    return CreditServer.Reply.fail("10005", "机构不存在");
                }
                user.authorizedOrgs.add(orgId);
                server.log("user " + user.userId + " authorised " + AGENCIES.get(orgId));
                return CreditServer.Reply.ok(null);
            }
        });
    }

    static boolean complete(CreditServer.User user) {
        return user.ocrDone && user.baseInfoDone && user.operatorDone;
    }

    static int score(CreditServer.User user) {
        if (!complete(user)) {
            return 0;
        }
        int score = 600 + (user.fundDone ? 20 : 0) + (user.cardBillDone ? 20 : 0)
                + (user.authorizedOrgs.isEmpty() ? 0 : 20);
        int age = age(user);
        return age >= 0 && age < 25 ? score - (25 - age) : score;
    }

    static boolean[] hits(CreditServer.User user) {
        int age = age(user);
        return new boolean[]{!user.fundDone, !user.cardBillDone, user.authorizedOrgs.isEmpty(), age >= 0 && age < 25};
    }

    /** Full years since the birth date in an 18-digit idCard, or -1 when there is none. */
    static int age(CreditServer.User user) {
        if (user.idCard == null || !user.idCard.matches("\\d{17}[\\dXx]")) {
            return -1;
        }
        Calendar today = Calendar.getInstance();
        int year = Integer.parseInt(user.idCard.substring(6, 10));
        int monthDay = Integer.parseInt(user.idCard.substring(10, 14));
        int age = today.get(Calendar.YEAR) - year;
        return (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH) < monthDay ? age - 1 : age;
    }

    /** Whether a paid diagnosis order unlocks the risk: one for the whole report ("-1") or for it. */
    static boolean unlocked(CreditServer.User user, String riskId) {
        for (CreditServer.Order order : user.orders) {
            if (order.paid && "diagnosis".equals(order.kind)
                    && ("-1".equals(order.riskIds) || riskId.equals(order.riskIds))) {
                return true;
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
