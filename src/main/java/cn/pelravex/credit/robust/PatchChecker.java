/*
 * Computes the CRC32 of a patch file so PatchManager can compare it, as a decimal string, with the
 * checksum sent by the server. The static computeCrc is the only entry point, and a loaded patch
 * can replace it through the PatchProxy hook.
 */
package cn.pelravex.credit.robust;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public class PatchChecker {
    public static ChangeQuickRedirect quickRedirect;

    // 计算补丁文件的CRC32校验值
    public static long computeCrc(File patchFile) throws FileNotFoundException, IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{patchFile}, null, quickRedirect, true, 1339, new Class[]{File.class}, Long.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        CheckedInputStream cis = null;
        long ret;
        try {
            cis = new CheckedInputStream(new FileInputStream(patchFile), new CRC32());
            byte[] buf = new byte[128];
            // The empty loop body is intended: each read feeds the bytes into the CRC32 as a side
            // effect, and -1 at end of file ends the loop.
            do {
            } while (cis.read(buf) >= 0);
            // The value lies in 0 to 2^32-1; an empty file yields 0.
            ret = cis.getChecksum().getValue();
            return ret;
        } finally {
            // Close errors are swallowed, so they can neither replace the returned value nor hide
            // an exception thrown while reading.
            if (cis != null) {
                try {
                    cis.close();
                } catch (IOException e2) {
                }
            }

        }
    }
}
