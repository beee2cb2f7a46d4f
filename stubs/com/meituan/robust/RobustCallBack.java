package com.meituan.robust;

import java.util.List;

/**
 * Stand-in for the Robust hot-patch runtime (not served by any registry): how PatchExecutor reports
 * its progress. isNet says whether the list or patch came from the network (false: from local files).
 */
public interface RobustCallBack {
    void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches);

    void onPatchFetched(boolean result, boolean isNet, Patch patch);

    void onPatchApplied(boolean result, Patch patch);

    void logNotify(String log, String where);

    void exceptionNotify(Throwable throwable, String where);
}
