/*
 * Tells Robust's PatchExecutor which patches to load and prepares each one. fetchPatchList scans
 * the directory given at construction and renames each entry to a .jar name. For each renamed
 * entry it builds a Patch whose local path is that name without its extension and whose temp path
 * sits under the cache's robust folder. verifyPatch copies from the local path to the temp path
 * through copyFile, so it depends on the paths fetchPatchList set. ensurePatchExist accepts every
 * patch.
 */
package cn.pelravex.credit.robust;

import android.content.Context;

import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:返回要修复的补丁
 */
public class PatchManipulateImp extends PatchManipulate {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * The directory scanned for patches; PatchManager passes <filesDir>/patch/.
     */
    private File patchDir;

    public PatchManipulateImp(File mPatchDir){
        this.patchDir=mPatchDir;
    }
    /**
     * 从本地补丁目录获取补丁列表
     *
     * @return list<Patch>
     */
    @Override
    public List<Patch> fetchPatchList(Context context) {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 1347, new Class[]{Context.class}, List.class);
            if (patchProxyResult.isSupported) {
                return (List) patchProxyResult.result;
            }
            Log.debug("robust", "fetch patch list begin");
            List<Patch> list = null;
            // A null directory yields null, not an empty list.
            if (patchDir == null) {
                return null;
            } else {
                File[] files = patchDir.listFiles();
                // listFiles returns null when the path is not a readable directory, and the method
                // then returns null as well.
                if (files == null) {
                    Log.debug("robust", "fetch patch list empty");
                } else {
                    list = new ArrayList<Patch>();
                    for (File file : files) {
                        if (file != null) {
                            //此处进行补丁的重命名。
                            String patchAbsolutePath = file.getAbsolutePath();
                            Log.debug("robust", "patchAbsolutePath = " + patchAbsolutePath);
                            //重命名，获取补丁文件名
                            int index = patchAbsolutePath.lastIndexOf(".");
                            // Entries whose absolute path holds no '.' are skipped. Otherwise the
                            // text after the last dot is replaced by "jar", so patch.zip would
                            // become patch.jar.
                            if (index >= 0) {
                                File patchFileCopy = new File(patchAbsolutePath.substring(0, index) + ".jar");
                                boolean rename = file.renameTo(patchFileCopy);
                                if (!rename) {
                                    Log.debug("robust", "patchFile.renameTo false");
                                } else {
                                    Patch p = new Patch();
                                    String absolutePath = patchFileCopy.getAbsolutePath();
                                    int suffix = absolutePath.lastIndexOf(".");
                                    // Example: <filesDir>/patch/patch.jar gives local path
                                    // <filesDir>/patch/patch and temp path
                                    // <cacheDir>/robust/patch; the extension is stripped from
                                    // both.
                                    p.setLocalPath(absolutePath.substring(0, suffix));
                                    p.setTempPath(context.getCacheDir() + File.separator + "robust" + File.separator + absolutePath.substring(absolutePath.lastIndexOf(File.separator) + 1, suffix));
                                    // Every patch gets the same patches-info class name, inside
                                    // the cn.pelravex.credit.robust.patch package.
                                    p.setPatchesInfoImplClassFullName("cn.pelravex.credit.robust.patch.PatchesInfoImpl");
                                    list.add(p);
                                    // Logged once for each patch added, not once per scan.
                                    Log.debug("robust", "fetch patch list end");
                                }
                            }
                        }
                    }
                }
            }
            // Null when there was no directory listing; otherwise a possibly empty list holding
            // only the entries that were renamed successfully.
            return list;
    }

    /**
     * 将补丁复制到临时路径
     *
     * @param context
     * @param patch
     * @return true 复制成功；复制失败时抛出异常
     */
    @Override
    public boolean verifyPatch(Context context, Patch patch) {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, patch}, this, quickRedirect, false, 1348, new Class[]{Context.class, Patch.class}, Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Boolean) patchProxyResult.result).booleanValue();
            }
            boolean isFixed = false;
            //将补丁复制到临时目录下
            try {
                // Returns true or throws: any copy error is replaced by a RuntimeException naming
                // the temp path, so a false result never comes back.
                copyFile(patch.getLocalPath(), patch.getTempPath());
                isFixed = true;
            } catch (Exception e) {
                throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
            }
            return isFixed;
    }

    /**
     * 拷贝文件
     *
     * @param srcPath
     * @param dstPath
     * @throws IOException
     */
    public void copyFile(String srcPath, String dstPath) throws IOException {
        if (PatchProxy.proxy(new Object[]{srcPath, dstPath}, this, quickRedirect, false, 1349, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        File src = new File(srcPath);
        if (!src.exists()) {
            // A missing source is reported as an unchecked exception, which verifyPatch wraps like
            // any other failure.
            throw new RuntimeException("source patch does not exist ");
        }
        File dst = new File(dstPath);
        // Creates the whole parent chain, such as <cacheDir>/robust, before the output is opened.
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buf = new byte[1024];
                // Ends when read returns -1 at end of file; the return inside still runs both
                // finally blocks, closing the output first and then the input.
                while (true) {
                    int len = in.read(buf);
                    if (len > 0) {
                        out.write(buf, 0, len);
                    } else {
                        return;
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }

    }

    @Override
    public boolean ensurePatchExist(Patch patch) {
        // Reports every patch as present, so no existence check happens here.
        return true;
    }
}
