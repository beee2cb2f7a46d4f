/*
 * Part of the stand-in API server (see CreditServer): the credit-life and me tabs: user info, avatar, invitations, orders, card offers. Rules:
 * - initQueryUserInfo answers the user's avatar path (headImg, "" before an upload), the real name
 *   (once certified, else ""), the phone and authFlag ("1" certified, else "0").
 * - initUploadPicture takes the multipart parts userId and file, stores the picture in files under a
 *   new name (head-<userId>-<n>.png or .jpg, by its first bytes) and makes it the user's headImg;
 *   it answers the name as "list" beside status and message. Without a picture: 10007.
 * - getImage.htm?path=NAME serves the stored picture NAME (404 when there is none).
 * - queryInvitationCode answers the user's code and its remaining uses: a code serves at most
 *   INVITE_LIMIT registrations, less the users registered with it (whose referrer is this user).
 * - initQueryHistoryOrder answers the user's paid orders, newest first (payMoney, riskIds, createTime).
 * - queryReplaceList answers the card offers of card-offers.json beside this file whose status is
 *   "1"; each has a page (replaceUrl) and a picture (replacePic), both made at start into files.
 * - queryCreditCardBill answers the bill of the user's imported card once the card-bill import is
 *   done (cardBillDone): the card of card-offers.json chosen by the user id, the user's real name,
 *   the next due date from the card's due day; before the import: 10012.
 * An unknown userId gets 10004.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class MeEndpoints {
    static final int INVITE_LIMIT = 10;
    private static final String DATA_FILE = "stubs/server/card-offers.json";

    private final CreditServer server;
    private final JsonObject data;
    private final AtomicInteger uploads = new AtomicInteger();

    MeEndpoints(final CreditServer server) throws Exception {
        this.server = server;
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject offer = e.getAsJsonObject();
            String name = offer.get("name").getAsString();
            server.files.put(name + ".png", picture(Color.decode(offer.get("color").getAsString())));
            server.files.put(name + ".html", ("<html><body><h1>" + offer.get("title").getAsString()
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        server.register("initQueryUserInfo", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("headImg", user.headImg == null ? "" : user.headImg);
                info.put("realName", user.ocrDone && user.realName != null ? user.realName : "");
                info.put("mobile", user.phone);
                info.put("authFlag", user.ocrDone ? "1" : "0");
                return CreditServer.Reply.ok(info);
            }
        });
        server.register("initUploadPicture", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                byte[] userId = call.parts.get("userId");
                CreditServer.User user = userId == null ? null
                        : server.usersById.get(new String(userId, StandardCharsets.UTF_8).trim());
                if (user == null) {
                    return CreditServer.Reply.fail("10004", "用户不存在");
                }
                byte[] file = call.parts.get("file");
                if (file == null || file.length == 0) {
                    return CreditServer.Reply.fail("10007", "没有图片");
                }
                String name = "head-" + user.userId + "-" + uploads.incrementAndGet()
                        + (imageType(file).equals("image/png") ? ".png" : ".jpg");
                server.files.put(name, file);
                user.headImg = name;
                server.log("stored avatar " + name + " (" + file.length + " bytes)");
                return CreditServer.Reply.ok(null).with("list", name);
            }
        });
        server.register("getImage.htm", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                byte[] file = server.files.get(call.str("path"));
                if (file == null) {
                    return CreditServer.Reply.httpError(404, "no such picture");
                }
                return CreditServer.Reply.file(file, imageType(file));
            }
        });
        server.register("queryInvitationCode", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                Map<String, Object> code = new LinkedHashMap<>();
                code.put("invitationCode", user.inviteCode);
                code.put("invitationCodeResidue", Math.max(0, INVITE_LIMIT - server.common.invitees(user)));
                return CreditServer.Reply.ok(code);
            }
        });
        server.register("initQueryHistoryOrder", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                List<Map<String, Object>> history = new ArrayList<>();
                for (CreditServer.Order order : user.orders) {
                    if (order.paid) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("payMoney", order.amount);
                        row.put("riskIds", order.riskIds == null ? "" : order.riskIds);
                        row.put("createTime", order.createTime);
                        history.add(0, row);
                    }
                }
                Map<String, Object> answer = new HashMap<>();
                answer.put("historyList", history);
                return CreditServer.Reply.ok(answer);
            }
        });
        server.register("queryReplaceList", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                List<Map<String, Object>> offers = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("offers")) {
                    JsonObject offer = e.getAsJsonObject();
                    if ("1".equals(offer.get("status").getAsString())) {
                        String name = offer.get("name").getAsString();
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("status", "1");
                        row.put("replaceUrl", server.baseUrl() + "/files/" + name + ".html");
                        row.put("replacePic", name + ".png");
                        offers.add(row);
                    }
                }
                Map<String, Object> answer = new HashMap<>();
                answer.put("replaceLists", offers);
                return CreditServer.Reply.ok(answer);
            }
        });
        server.register("queryCreditCardBill", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                if (!user.cardBillDone) {
                    return CreditServer.Reply.fail("10012", "未导入信用卡账单");
                }
                JsonArray cards = data.getAsJsonArray("cards");
                JsonObject card = cards.get(Integer.parseInt(user.userId) % cards.size()).getAsJsonObject();
                Calendar due = Calendar.getInstance();
                if (due.get(Calendar.DAY_OF_MONTH) > card.get("dueDay").getAsInt()) {
                    due.add(Calendar.MONTH, 1);
                }
                due.set(Calendar.DAY_OF_MONTH, card.get("dueDay").getAsInt());
                Map<String, Object> bill = new LinkedHashMap<>();
                bill.put("bankId", card.get("bank").getAsString());
                bill.put("nameOnCard", user.realName == null ? "" : user.realName);
                bill.put("cardNumber", card.get("lastDigits").getAsString());
                bill.put("paymentDueDate", new SimpleDateFormat("yyyy-MM-dd").format(due.getTime()));
                bill.put("newBalance", card.get("balance").getAsString());
                return CreditServer.Reply.ok(bill);
            }
        });
    }

    /** A small plain picture of one colour, as PNG. */
    private static byte[] picture(Color color) throws Exception {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String imageType(byte[] file) {
        if (file.length > 3 && file[0] == (byte) 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G') {
            return "image/png";
        }
        if (file.length > 1 && file[0] == (byte) 0xFF && file[1] == (byte) 0xD8) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }
}
