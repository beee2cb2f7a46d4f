/*
 * Receives Robust's patch lifecycle callbacks and turns each one into a log line under the
 * "robust" tag. Every method first offers the call to PatchProxy with quickRedirect, and the
 * original body runs only when no loaded patch handles it. Log texts and exception messages are
 * also collected into two per-instance lists. PatchManager builds a fresh PatchCallback for each
 * PatchExecutor it starts, so each run starts with empty lists.
 */
package cn.pelravex.credit.robust;

import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustCallBack;

import java.util.ArrayList;
import java.util.List;

public class PatchCallback implements RobustCallBack {
    /**
     * Static hook that a loaded patch can fill for this class; while it is null, every proxy check
     * falls through to the original body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private List<String> exceptionMessages = new ArrayList<>();
    private List<String> logMessages = new ArrayList<>();

    @Override
    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {

        // The two booleans are boxed as Byte 1 or 0 to fit the Object[] argument array, while the
        // Class[] still declares them as boolean.
        if (!PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patches}, this, quickRedirect, false, 1334, new Class[]{boolean.class, boolean.class, List.class}, Void.TYPE).isSupported) {
            Log.info("robust", "patch list fetch " + result);
        }

    }


    @Override
    public void onPatchFetched(boolean result, boolean isNet, Patch patch) {

        if (!PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patch}, this, quickRedirect, false, 1335, new Class[]{boolean.class, boolean.class, Patch.class}, Void.TYPE).isSupported) {
            Log.info("robust", "patch fetch " + result);
        }

    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {

        if (!PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), patch}, this, quickRedirect, false, 1336, new Class[]{boolean.class, Patch.class}, Void.TYPE).isSupported) {
            Log.error("robust", "patch applied " + result);
        }
    }

    @Override
    public void logNotify(String log, String where) {
        if (!PatchProxy.proxy(new Object[]{log, where}, this, quickRedirect, false, 1337, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            Log.debug("robust", "patch logNotify " + log);
            // Appended in arrival order; nothing in this class clears the list.
            logMessages.add(log);
        }
    }


    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        if (!PatchProxy.proxy(new Object[]{throwable, where}, this, quickRedirect, false, 1338, new Class[]{Throwable.class, String.class}, Void.TYPE).isSupported) {
            Log.error("robust", "patch fetch throwable" + throwable);
            // Only the message is kept, so a throwable without a message adds a null entry.
            exceptionMessages.add(throwable.getMessage());
        }
    }
}
