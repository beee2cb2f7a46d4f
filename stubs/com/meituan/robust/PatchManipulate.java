package com.meituan.robust;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Robust hot-patch runtime (not served by any registry): what the app supplies to
 * PatchExecutor to list its patches, make sure each one is on disk and check it before use.
 */
public abstract class PatchManipulate {

    public abstract List<Patch> fetchPatchList(Context context);

    public abstract boolean verifyPatch(Context context, Patch patch);

    public abstract boolean ensurePatchExist(Patch patch);
}
