/*
 * Part of the stand-in API server (see CreditServer): credit protection for a child, and its orders.
 * Rules:
 * - judgeAge answers true only for a user with real-name certification (User.ocrDone and an ID
 *   number in User.idCard) who is older than 35 full years, counted from the birth date in the ID
 *   number (digits 7 to 14, yyyyMMdd) to today, as the app's dialog says; anyone else gets false.
 * - createCreditProtect needs a name, an 11-digit mobile starting with 1, a valid 18-character ID
 *   number (its birth date and its check character, GB 11643) and a relationship 1 to 4; one ID
 *   number is protected once per user. The child's own consent (by SMS) is outside the app: the
 *   server sends it and takes it as given, so a new child starts as 2 (authorised, unpaid).
 * - A report is made from the server's own records when a paid order allows it: a yearly order
 *   ("proType" 2) for 365 days from its creation, a one-time order (1) for one report.
 *   queryCreditReport makes the first report that way; updateCreditProtect makes a new one, or
 *   answers flag 0 (pay first) when no paid order allows it. A report says whether the child's
 *   mobile or ID number is in use here; its status is 4 (warning) when a user with another phone
 *   is certified with the child's ID number, else 3.
 * - queryCreditProtect lists the user's children: 2 without a report, else the report's status.
 * - relieveCreditProtect removes the child and answers 1, or 0 when there is no such child.
 * - queryProtectionPrice answers the price list below; buyCreditProtect creates an unpaid Order
 *   in user.orders and answers what the pay service needs (payType 1 Alipay: the order string;
 *   2 WeChat: the PayReq fields, with a signature); queryOrderStatus answers result "1" when the
 *   order is paid, else "0" with the message that it is not. Nothing here marks an order paid.
 */
package server;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProtectionEndpoints {
    static final double PRICE_ONCE = 9.9;
    static final double PRICE_YEAR = 99;
    static final String WX_APP_ID = "YOUR_WX_APP_ID";
    static final String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";
    static final String WX_KEY = "YOUR_WX_API_KEY";
    static final long YEAR = 365L * 24 * 60 * 60 * 1000;
    static final String[] RELATIONS = {"父子", "母子", "父女", "母女"};

    static class Child {
        String childId;
        String name;
        String mobile;
        String idCard;
        int relationship;
        long createTime = System.currentTimeMillis();
        /** The current report, null until one is made. */
        Report report;
        /** Orders bought for this child, and the one-time orders a report has used. */
        final List<String> orderNos = new CopyOnWriteArrayList<>();
        final Set<String> used = new HashSet<>();
    }

    static class Report {
        long time;
        int status;
        List<Map<String, Object>> detail;
    }

    private final CreditServer server;
    /** The protected children by user id. */
    final Map<String, List<Child>> children = new ConcurrentHashMap<>();
    private int nextChildId = 1;
    private int nextOrderNo = 1;

    /** The PayReq fields that WeChat needs for an order, with their signature. */
    static Map<String, Object> weChatPay(String orderNo) throws Exception {
        Map<String, Object> req = new java.util.TreeMap<>();
        req.put("appid", WX_APP_ID);
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("package", "Sign=WXPay");
        req.put("partnerid", WX_PARTNER_ID);
        req.put("prepayid", "wx" + orderNo);
        req.put("timestamp", (int) (System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : req.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest(text.append("key=").append(WX_KEY).toString().getBytes(StandardCharsets.UTF_8));
        req.put("sign", String.format("%032X", new BigInteger(1, md5)));
        return req;
    }

    ProtectionEndpoints(final CreditServer server) {
        this.server = server;
        server.register("judgeAge", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                LocalDate birth = user.ocrDone ? birthDate(user.idCard) : null;
                return CreditServer.Reply.ok(birth != null && age(birth) > 35);
            }
        });
        server.register("createCreditProtect", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                String idCard = call.str("idCard").toUpperCase();
                int relationship = call.str("relationship").matches("[1-4]") ? Integer.parseInt(call.str("relationship")) : 0;
                if (call.str("name").trim().isEmpty() || !call.str("mobile").matches("1\\d{10}")
                        || birthDate(idCard) == null || relationship == 0) {
                    return CreditServer.Reply.fail("10040", "孩子信息有误，请核对后重新提交");
                }
                for (Child child : childrenOf(user)) {
                    if (child.idCard.equals(idCard)) {
                        return CreditServer.Reply.fail("10041", "该身份证号已在守护中");
                    }
                }
                Child child = new Child();
                synchronized (ProtectionEndpoints.this) {
                    child.childId = String.valueOf(nextChildId++);
                }
                child.name = call.str("name").trim();
                child.mobile = call.str("mobile");
                child.idCard = idCard;
                child.relationship = relationship;
                childrenOf(user).add(child);
                server.log("SMS to " + child.mobile + ": " + user.phone + " asks to watch your credit (taken as agreed)");
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("queryCreditProtect", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Child child : childrenOf(user)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("childId", child.childId);
                    row.put("name", child.name);
                    row.put("age", String.valueOf(age(birthDate(child.idCard))));
                    row.put("creditStatus", child.report == null ? 2 : child.report.status);
                    row.put("updateTime", day(child.report == null ? child.createTime : child.report.time));
                    list.add(row);
                }
                return CreditServer.Reply.ok(list);
            }
        });
        server.register("queryCreditReport", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                CreditServer.User user = call.user();
                Child child = child(user, call.str("childId"));
                if (child == null) {
                    return CreditServer.Reply.fail("10042", "守护对象不存在");
                }
                if (child.report == null && takeOrder(user, child)) {
                    makeReport(child);
                }
                return CreditServer.Reply.ok(report(child, 1));
            }
        });
        server.register("updateCreditProtect", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                CreditServer.User user = call.user();
                Child child = child(user, call.str("childId"));
                if (child == null) {
                    return CreditServer.Reply.fail("10042", "守护对象不存在");
                }
                if (!takeOrder(user, child)) {
                    return CreditServer.Reply.ok(report(child, 0));
                }
                makeReport(child);
                return CreditServer.Reply.ok(report(child, 1));
            }
        });
        server.register("relieveCreditProtect", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                CreditServer.User user = call.user();
                Child child = child(user, call.str("childId"));
                if (child == null) {
                    return CreditServer.Reply.ok(0);
                }
                childrenOf(user).remove(child);
                return CreditServer.Reply.ok(1);
            }
        });
        server.register("queryProtectionPrice", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("once", String.format("%.2f元", PRICE_ONCE));
                price.put("years", String.format("%.2f元", PRICE_YEAR));
                return CreditServer.Reply.ok(price);
            }
        });
        server.register("buyCreditProtect", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) throws Exception {
                CreditServer.User user = call.user();
                Child child = child(user, call.str("childId"));
                if (child == null) {
                    return CreditServer.Reply.fail("10042", "守护对象不存在");
                }
                boolean year = "2".equals(call.str("proType"));
                String orderNo;
                synchronized (ProtectionEndpoints.this) {
                    orderNo = "CP" + System.currentTimeMillis() + String.format("%04d", nextOrderNo++);
                }
                CreditServer.Order order = new CreditServer.Order(orderNo, year ? "protection-year" : "protection-once",
                        year ? PRICE_YEAR : PRICE_ONCE, null);
                user.orders.add(order);
                child.orderNos.add(orderNo);
                server.log("order " + orderNo + " for child " + child.childId + ": " + order.kind + " "
                        + order.amount + " (unpaid)");
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("orderNo", orderNo);
                if ("1".equals(call.str("payType"))) {
                    pay.put("data", "out_trade_no=" + orderNo + "&total_amount=" + String.format("%.2f", order.amount)
                            + "&subject=" + (year ? "信用守护(按年)" : "信用守护(单次)"));
                } else {
                    pay.putAll(weChatPay(orderNo));
                }
                return CreditServer.Reply.ok(pay);
            }
        });
        server.register("queryOrderStatus", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                CreditServer.User user = call.user();
                CreditServer.Order order = order(user, call.str("orderNo"));
                if (order == null) {
                    return CreditServer.Reply.fail("10043", "订单不存在");
                }
                return CreditServer.Reply.ok(null)
                        .with("success", "true")
                        .with("result", order.paid ? "1" : "0")
                        .with("message", order.paid ? "支付成功" : "订单尚未支付");
            }
        });
    }

    /** How many children the user protects. */
    public int childrenCount(CreditServer.User user) {
        return childrenOf(user).size();
    }

    List<Child> childrenOf(CreditServer.User user) {
        List<Child> list = children.get(user.userId);
        if (list == null) {
            children.putIfAbsent(user.userId, new CopyOnWriteArrayList<Child>());
            list = children.get(user.userId);
        }
        return list;
    }

    private Child child(CreditServer.User user, String childId) {
        if (user == null) {
            return null;
        }
        for (Child child : childrenOf(user)) {
            if (child.childId.equals(childId)) {
                return child;
            }
        }
        return null;
    }

    private static CreditServer.Order order(CreditServer.User user, String orderNo) {
        if (user != null) {
            for (CreditServer.Order order : user.orders) {
                if (order.orderNo.equals(orderNo)) {
                    return order;
                }
            }
        }
        return null;
    }

    /** Whether a paid order allows a report now; a one-time order is used up by it. */
    private boolean takeOrder(CreditServer.User user, Child child) {
        for (String orderNo : child.orderNos) {
            CreditServer.Order order = order(user, orderNo);
            if (order == null || !order.paid || child.used.contains(orderNo)) {
                continue;
            }
            if (order.kind.equals("protection-year") && System.currentTimeMillis() - order.createTime < YEAR) {
                return true;
            }
            if (order.kind.equals("protection-once")) {
                child.used.add(orderNo);
                return true;
            }
        }
        return false;
    }

    /** A report from what this server knows of the child's mobile and ID number. */
    private void makeReport(Child child) {
        CreditServer.User byPhone = server.usersByPhone.get(child.mobile);
        int certified = 0;
        boolean other = false;
        for (CreditServer.User user : server.usersById.values()) {
            if (user.ocrDone && child.idCard.equals(user.idCard)) {
                certified++;
                other |= !user.phone.equals(child.mobile);
            }
        }
        LocalDate birth = birthDate(child.idCard);
        List<Map<String, Object>> detail = new ArrayList<>();
        detail.add(section("基本信息",
                "姓名", child.name,
                "性别", (child.idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女",
                "出生日期", birth.toString(),
                "年龄", age(birth) + "岁",
                "与本人关系", RELATIONS[child.relationship - 1]));
        detail.add(section("信用状况",
                "手机号注册信用服务", byPhone == null ? "否" : "是",
                "身份证号实名认证次数", String.valueOf(certified),
                "他人使用身份信息", other ? "是" : "否",
                "授权机构数", String.valueOf(byPhone == null ? 0 : byPhone.authorizedOrgs.size())));
        Report report = new Report();
        report.time = System.currentTimeMillis();
        report.status = other ? 4 : 3;
        report.detail = detail;
        child.report = report;
    }

    private static Map<String, Object> section(String title, String... pairs) {
        List<Map<String, String>> content = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("name", pairs[i]);
            item.put("value", pairs[i + 1]);
            content.add(item);
        }
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("title", title);
        section.put("content", content);
        return section;
    }

    private static Map<String, Object> report(Child child, int flag) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("childId", child.childId);
        data.put("name", child.name);
        data.put("age", String.valueOf(age(birthDate(child.idCard))));
        data.put("idcard", child.idCard);
        data.put("mobile", child.mobile);
        data.put("creditStatus", child.report == null ? 2 : child.report.status);
        data.put("updateTime", day(child.report == null ? child.createTime : child.report.time));
        data.put("detail", child.report == null ? new ArrayList<Object>() : child.report.detail);
        data.put("flag", flag);
        return data;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    static int age(LocalDate birth) {
        return Period.between(birth, LocalDate.now()).getYears();
    }

    /** The birth date of a valid 18-character ID number (GB 11643 check character), else null. */
    static LocalDate birthDate(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dX]")) {
            return null;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != idCard.charAt(17)) {
            return null;
        }
        try {
            LocalDate birth = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(LocalDate.now()) ? null : birth;
        } catch (Exception e) {
            return null;
        }
    }
}
