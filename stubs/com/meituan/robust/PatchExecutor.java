package com.meituan.robust;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Robust hot-patch runtime (not served by any registry): the thread that fetches the
 * patch list, makes sure each patch exists and verifies it. Applying a patch means loading its dex
 * classes, which this host cannot do, so every verified patch is reported as not applied.
 */
public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate patchManipulate;
    private final RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context;
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        List<Patch> patches;
        try {
            patches = patchManipulate.fetchPatchList(context);
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "com.meituan.robust.PatchExecutor:run");
            return;
        }
        // The list comes from the app's local patch folder, not from the network.
        robustCallBack.onPatchListFetched(patches != null, false, patches);
        if (patches == null) {
            return;
        }
        for (Patch patch : patches) {
            try {
                boolean exists = patchManipulate.ensurePatchExist(patch);
                robustCallBack.onPatchFetched(exists, false, patch);
                if (!exists) {
                    continue;
                }
                if (!patchManipulate.verifyPatch(context, patch)) {
                    robustCallBack.logNotify("verifyPatch failed for " + patch.getLocalPath(), "com.meituan.robust.PatchExecutor:run");
                    robustCallBack.onPatchApplied(false, patch);
                    continue;
                }
                robustCallBack.logNotify("patch " + patch.getTempPath() + " (" + patch.getPatchesInfoImplClassFullName()
                        + ") not applied: this host cannot load dex classes", "com.meituan.robust.PatchExecutor:run");
                robustCallBack.onPatchApplied(false, patch);
            } catch (Throwable t) {
                robustCallBack.exceptionNotify(t, "com.meituan.robust.PatchExecutor:run");
            }
        }
    }
}
