/*
 * Part of the stand-in API server (see CreditServer): what runs beside the screens: hot patches, file downloads, location reports.
 * Rules:
 * - loadRobust offers the patch published for the app's appVersion and channel (both must match):
 *   isFixed true, patchUrl (the file, which the server serves under /files/NAME) and patchCheck
 *   (the CRC32 it announces for the file, in decimal), beside status and message. With no patch for
 *   that version and channel it answers isFixed false and no file.
 * - A host or test publishes a patch with publishPatch (the announced CRC is the file's own),
 *   publishPatchWithWrongCrc (the announced CRC is not the file's) and withdraws it with
 *   withdrawPatch. Each publication is a new file name, so an earlier download is never reused.
 * - initAddGpsHistory stores the reported latitude and longitude, in the order they come, under the
 *   userId sent; an unknown user is refused (10004) and nothing is stored.
 */
package server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

public class SystemEndpoints {
    /** The reported positions of each user (userId to {latitude, longitude} pairs), oldest first. */
    public final Map<String, List<double[]>> positions = new ConcurrentHashMap<>();

    private final CreditServer server;
    /** The published patch of each "version/channel": its file name and announced CRC32. */
    private final Map<String, String[]> patches = new ConcurrentHashMap<>();
    private int patchCount;

    SystemEndpoints(final CreditServer server) {
        this.server = server;
        server.register("loadRobust", new CreditServer.Endpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call) {
                String[] patch = patches.get(call.str("appVersion") + "/" + call.str("channel"));
                if (patch == null) {
                    return CreditServer.Reply.ok(null).with("isFixed", false);
                }
                return CreditServer.Reply.ok(null)
                        .with("isFixed", true)
                        .with("patchUrl", server.baseUrl() + "/files/" + patch[0])
                        .with("patchCheck", patch[1]);
            }
        });
        server.register("initAddGpsHistory", new CreditServer.UserEndpoint() {
            @Override
            public CreditServer.Reply handle(CreditServer.Call call, CreditServer.User user) {
                double latitude = Double.parseDouble(call.str("latitude"));
                double longitude = Double.parseDouble(call.str("longitude"));
                List<double[]> list = positions.get(user.userId);
                if (list == null) {
                    list = new CopyOnWriteArrayList<>();
                    positions.put(user.userId, list);
                }
                list.add(new double[]{latitude, longitude});
                server.log("position of user " + user.userId + ": " + latitude + ", " + longitude);
                return CreditServer.Reply.ok(null);
            }
        });
    }

    /** Publishes a patch file for the app's version and channel, announced with its own CRC32. */
    public void publishPatch(String version, String channel, byte[] patch) {
        publish(version, channel, patch, crc(patch));
    }

    /** Publishes a patch file whose announced CRC32 is not the file's. */
    public void publishPatchWithWrongCrc(String version, String channel, byte[] patch) {
        publish(version, channel, patch, crc(patch) + 1);
    }

    public void withdrawPatch(String version, String channel) {
        patches.remove(version + "/" + channel);
        server.log("withdrew the patch for " + version + " " + channel);
    }

    private synchronized void publish(String version, String channel, byte[] patch, long announcedCrc) {
        String name = "patch-" + version + "-" + channel + "-" + (++patchCount) + ".jar";
        server.files.put(name, patch);
        patches.put(version + "/" + channel, new String[]{name, String.valueOf(announcedCrc)});
        server.log("published patch " + name + " for " + version + " " + channel + ", CRC32 " + announcedCrc);
    }

    private static long crc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }
}
