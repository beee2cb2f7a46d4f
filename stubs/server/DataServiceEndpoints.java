/*
 * Part of the stand-in API server (see CreditServer): the outside data services behind the carrier,
 * provident-fund and card-bill certifications. Their tasks live in memory and move on by one state
 * at each status query of the app. Rules:
 * Carrier (submitOperatorAuth, queryOperatorStatus, inputCheckNo, reSendCheckNo):
 * - The service password of a phone is its last 6 digits. submitOperatorAuth takes the user's own
 *   phone and counts one attempt for the user and day; past 3 attempts a day it is refused, else it
 *   answers a new taskId beside status and message. initQueryOperatorNum answers today's attempts
 *   (queryNum, beside status and message).
 * - queryOperatorStatus: a new task answers exTaskType "1" (logging in) once. Then a wrong password
 *   fails it ("4", the reason as message); the right one makes the carrier send a 6-digit code,
 *   printed as "SMS to PHONE: verification code CODE", and the task answers "2" until inputCheckNo
 *   gets that code (a wrong code is refused). The next query answers "3": the user's carrier
 *   certification is done. reSendCheckNo sends a new code to a task that waits for one.
 * - "3" is the carrier login's success; the task then goes on collecting the data for a minute
 *   (collecting(), for the hub's queryIdentifyStatusV2).
 * - needReIdentification: for a certified user, in data: success "true", createTime (ms) of the last
 *   certification and status "1" (may certify again; the app applies the daily limit).
 * Provident fund (getFoundCity, getLoginUIType, getTaskId answer plain JSON as the data service does):
 * - The cities and each city's login types come from fund-cities.json beside this file.
 * - getTaskId needs a city open for certification (status 0) and one of its login types (else HTTP
 *   400 with detail) and answers a task_id for its user_id. A fund account's password is its last 6
 *   characters.
 * - taskCreateSuccess confirms a task to the user it was made for (else "10012"). getFundStatus of
 *   the user's task: the first query answers "0"/"0" (collecting); the next, with the right
 *   password, "1"/"1" and the user's fund certification is done; with a wrong one reportStatus "2"
 *   and the reason as message.
 * - needReIdentFund (and needReIdentEmail) answer at the top, in place of the envelope's fields:
 *   success "true", createTime and status "1" (may certify again) for a certified user, else
 *   success "false" and status "10007".
 * Card bill (createIdByUserId, getCreditCardStatus, needReIdentEmail):
 * - createIdByUserId answers the user's Moxie id (mxId). The import runs in the Moxie SDK, which
 *   names the task. getCreditCardStatus: the first query of a task answers "0"/"0", the next
 *   "1"/"1" and the user's card bill certification is done; a user who got no Moxie id has no
 *   import, and the task fails (yssjStatus "2" with reportMessage).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DataServiceEndpoints {
    private final CreditServer server;
    private final Random random = new Random();
    /** Carrier attempts, keyed by userId and day. */
    private final Map<String, Integer> attempts = new ConcurrentHashMap<>();
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    /** When each certification (key: kind + userId) was last done. */
    private final Map<String, Long> doneAt = new ConcurrentHashMap<>();
    private final Map<String, String> moxieIds = new ConcurrentHashMap<>();
    private static final long COLLECT_MILLIS = 60 * 1000;
    private JsonObject fundData;

    static class Task {
        String userId;
        String phone;
        boolean passwordRight;
        int queries;
        String code;
        boolean loggedIn;
        boolean failed;
        long collectingSince;
    }

    DataServiceEndpoints(final CreditServer server) {
        this.server = server;
        server.register("submitOperatorAuth", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                CreditServer.User user = call.user();
                if (user == null || !user.phone.equals(call.str("mobile"))) {
                    return CreditServer.Reply.fail("10004", "手机号与账户不符");
                }
                String key = user.userId + "/" + LocalDate.now();
                int count = attempts.containsKey(key) ? attempts.get(key) : 0;
                if (count >= 3) {
                    return CreditServer.Reply.fail("10009", "今日认证次数已用完，请明天再试");
                }
                attempts.put(key, count + 1);
                Task task = new Task();
                task.userId = user.userId;
                task.phone = user.phone;
                task.passwordRight = user.phone.endsWith(call.str("password")) && call.str("password").length() == 6;
                String taskId = "op-" + UUID.randomUUID();
                tasks.put(taskId, task);
                return CreditServer.Reply.ok(null).with("taskId", taskId);
            }
        });
        server.register("initQueryOperatorNum", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Integer count = attempts.get(call.str("userId") + "/" + LocalDate.now());
                return CreditServer.Reply.ok(null).with("queryNum", count == null ? 0 : count);
            }
        });
        server.register("queryOperatorStatus", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Task task = tasks.get(call.str("taskId"));
                if (task == null) {
                    return CreditServer.Reply.fail("10012", "任务不存在");
                }
                task.queries++;
                Map<String, Object> data = new HashMap<>();
                String message = "success";
                if (task.failed || (task.queries > 1 && !task.passwordRight)) {
                    task.failed = true;
                    data.put("exTaskType", "4");
                    message = "服务密码错误";
                } else if (task.loggedIn) {
                    data.put("exTaskType", "3");
                    if (task.collectingSince == 0) {
                        task.collectingSince = System.currentTimeMillis();
                    }
                    done("operator", server.usersById.get(task.userId));
                } else if (task.queries > 1) {
                    if (task.code == null) {
                        sendCode(task);
                    }
                    data.put("exTaskType", "2");
                } else {
                    data.put("exTaskType", "1");
                }
                return CreditServer.Reply.ok(data).with("message", message);
            }
        });
        server.register("inputCheckNo", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Task task = tasks.get(call.str("taskId"));
                if (task == null || task.code == null || !task.userId.equals(call.str("userId"))) {
                    return CreditServer.Reply.fail("10012", "任务不存在");
                }
                if (!task.code.equals(call.str("checkNo"))) {
                    return CreditServer.Reply.fail("10003", "验证码错误");
                }
                task.loggedIn = true;
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("reSendCheckNo", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Task task = tasks.get(call.str("taskId"));
                if (task == null || task.code == null || task.loggedIn) {
                    return CreditServer.Reply.fail("10002", "当前任务无需验证码");
                }
                sendCode(task);
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("needReIdentification", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Long at = doneAt.get("operator" + call.str("userId"));
                if (at == null) {
                    return CreditServer.Reply.fail("10009", "尚未完成运营商认证");
                }
                Map<String, Object> data = new HashMap<>();
                data.put("success", "true");
                data.put("status", "1");
                data.put("createTime", String.valueOf(at));
                return CreditServer.Reply.ok(data);
            }
        });

        server.register("getFoundCity", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) throws Exception {
                return CreditServer.Reply.plain(fundData().get("cities"));
            }
        });
        server.register("getLoginUIType", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) throws Exception {
                List<Map<String, String>> types = new ArrayList<>();
                for (String type : loginTypes(call.str("areaCode"))) {
                    Map<String, String> entry = new HashMap<>();
                    entry.put("login_type", type);
                    types.add(entry);
                }
                return CreditServer.Reply.plain(types);
            }
        });
        server.register("getTaskId", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) throws Exception {
                JsonObject city = fundCity(call.str("area_code"));
                if (city == null || city.get("status").getAsInt() != 0) {
                    return CreditServer.Reply.httpError(400, detail("该城市暂不支持公积金查询"));
                }
                if (!loginTypes(call.str("area_code")).contains(call.str("login_type"))) {
                    return CreditServer.Reply.httpError(400, detail("不支持的登录方式"));
                }
                String account = call.str("account");
                String password = call.str("password");
                Task task = new Task();
                task.passwordRight = account.length() >= 6 && password.equals(account.substring(account.length() - 6));
                task.userId = call.str("user_id");
                String taskId = "fund-" + UUID.randomUUID();
                tasks.put(taskId, task);
                Map<String, String> answer = new HashMap<>();
                answer.put("task_id", taskId);
                return CreditServer.Reply.plain(answer);
            }
        });
        server.register("taskCreateSuccess", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Task task = tasks.get(call.str("taskId"));
                if (task == null || call.user() == null || !call.str("userId").equals(task.userId)) {
                    return CreditServer.Reply.fail("10012", "任务不存在");
                }
                return CreditServer.Reply.ok(null);
            }
        });
        server.register("getFundStatus", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                Task task = tasks.get(call.str("taskId"));
                if (task == null || !call.str("userId").equals(task.userId)) {
                    return CreditServer.Reply.fail("10012", "任务不存在");
                }
                task.queries++;
                String message = "success";
                Map<String, String> data = new HashMap<>();
                if (task.queries == 1) {
                    data.put("yssjStatus", "0");
                    data.put("reportStatus", "0");
                } else if (task.passwordRight) {
                    data.put("yssjStatus", "1");
                    data.put("reportStatus", "1");
                    done("fund", call.user());
                } else {
                    data.put("yssjStatus", "1");
                    data.put("reportStatus", "2");
                    message = "公积金账号或密码错误";
                }
                return CreditServer.Reply.ok(data).with("message", message);
            }
        });
        server.register("needReIdentFund", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                return reIdent("fund", call.str("userId"));
            }
        });

        server.register("createIdByUserId", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                moxieIds.putIfAbsent(user.userId, "mx" + user.userId);
                return CreditServer.Reply.ok(null).with("mxId", moxieIds.get(user.userId));
            }
        });
        server.register("getCreditCardStatus", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                String taskId = call.str("taskId");
                Task task = tasks.get(taskId);
                if (task == null) {
                    task = new Task();
                    task.userId = call.str("userId");
                    tasks.put(taskId, task);
                }
                task.queries++;
                Map<String, String> data = new HashMap<>();
                if (!moxieIds.containsKey(task.userId)) {
                    data.put("yssjStatus", "2");
                    data.put("reportStatus", "2");
                    data.put("reportMessage", "未找到该用户的账单导入");
                } else if (task.queries == 1) {
                    data.put("yssjStatus", "0");
                    data.put("reportStatus", "0");
                } else {
                    data.put("yssjStatus", "1");
                    data.put("reportStatus", "1");
                    done("bill", server.usersById.get(task.userId));
                }
                return CreditServer.Reply.ok(data);
            }
        });
        server.register("needReIdentEmail", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                return reIdent("bill", call.str("userId"));
            }
        });
    }

    /** Whether a carrier task of the user is still collecting its data (see the rules above). */
    boolean collecting(String userId) {
        for (Task task : tasks.values()) {
            if (userId.equals(task.userId) && task.collectingSince > 0
                    && System.currentTimeMillis() - task.collectingSince < COLLECT_MILLIS) {
                return true;
            }
        }
        return false;
    }

    /** When the user's certification of the kind ("operator", "fund", "bill") was last done, or null. */
    Long doneAt(String kind, String userId) {
        return doneAt.get(kind + userId);
    }

    private void sendCode(Task task) {
        task.code = String.format("%06d", random.nextInt(1000000));
        server.log("SMS to " + task.phone + ": verification code " + task.code);
    }

    private void done(String kind, CreditServer.User user) {
        if (user == null) {
            return;
        }
        if (kind.equals("operator")) {
            user.operatorDone = true;
        } else if (kind.equals("fund")) {
            user.fundDone = true;
        } else {
            user.cardBillDone = true;
        }
        doneAt.put(kind + user.userId, System.currentTimeMillis());
    }

    /** The re-certification answer of the fund and bill services: its fields in the envelope itself. */
    private CreditServer.Reply reIdent(String kind, String userId) {
        Long at = doneAt.get(kind + userId);
        CreditServer.Reply reply = new CreditServer.Reply();
        reply.envelope.put("success", at == null ? "false" : "true");
        reply.envelope.put("status", at == null ? "10007" : "1");
        if (at != null) {
            reply.envelope.put("createTime", String.valueOf(at));
        }
        return reply;
    }

    private static Map<String, String> detail(String text) {
        Map<String, String> json = new HashMap<>();
        json.put("detail", text);
        return json;
    }

    private synchronized JsonObject fundData() throws Exception {
        if (fundData == null) {
            fundData = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/fund-cities.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return fundData;
    }

    private JsonObject fundCity(String areaCode) throws Exception {
        for (JsonElement city : fundData().getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("area_code").getAsString().equals(areaCode)) {
                return city.getAsJsonObject();
            }
        }
        return null;
    }

    private List<String> loginTypes(String areaCode) throws Exception {
        List<String> types = new ArrayList<>();
        JsonArray listed = fundData().getAsJsonObject("loginTypes").getAsJsonArray(areaCode);
        if (listed != null) {
            for (JsonElement type : listed) {
                types.add(type.getAsString());
            }
        }
        return types;
    }
}
