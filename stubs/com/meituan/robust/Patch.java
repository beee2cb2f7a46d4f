package com.meituan.robust;

/**
 * Stand-in for the Robust hot-patch runtime (not served by any registry): one patch file found by a
 * PatchManipulate. Paths are set without the ".jar" extension (the app strips it) and read with it.
 */
public class Patch {
    private String localPath;
    private String tempPath;
    private String patchesInfoImplClassFullName;

    public String getLocalPath() {
        return localPath + ".jar";
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getTempPath() {
        return tempPath + ".jar";
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public String getPatchesInfoImplClassFullName() {
        return patchesInfoImplClassFullName;
    }

    public void setPatchesInfoImplClassFullName(String patchesInfoImplClassFullName) {
        this.patchesInfoImplClassFullName = patchesInfoImplClassFullName;
    }
}
