/*
 * Asks the server whether the running app version and install channel need a hot patch. If so, it
 * makes sure files/patch/patch.jar holds a copy whose CRC matches, then starts Robust's
 * PatchExecutor on that directory. Control runs checkForPatch, then onNext on an IO thread, then
 * applyPatch. From there it either executes the patch directly or goes through downloadPatch and
 * downloadPatchFile, then a CRC check, then execution. The file name and directory are fixed, so a
 * new download always replaces the previous patch. Each method begins with a PatchProxy check that
 * lets a loaded patch take over.
 */
package cn.pelravex.credit.robust;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.utils.EncodeUtils;
import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Robust补丁管理
 */
public class PatchManager {
    public static ChangeQuickRedirect quickRedirect;

    public static void checkForPatch(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 1341, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // InstallChannel comes from the manifest meta-data; if the lookup fails, the exception
            // is caught below and no request is sent.
            String installChannel = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("InstallChannel");
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            paramsMap.put("channel", installChannel);
            // Both parameters are encoded together into one string, which is the only argument of
            // the loadRobust request.
            String rsaMap = EncodeUtils.encodeMapToRsa(paramsMap);
            Retrofit retrofit = HttpRequest.getRetrofit("https://api.example/app/api/v1/");

            // Subscription and observation both run on the IO scheduler, so onNext, the download
            // and all file work stay off the main thread.
            retrofit.create(ApiManager.class).loadRobust(rsaMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(String s) {
                            if (!PatchProxy.proxy(new Object[]{s}, this, quickRedirect, false, 1345, new Class[]{String.class}, Void.TYPE).isSupported) {
                                Log.error("robust", "onNext: s = " + s);
                                PatchBean patchBean = EncodeUtils.decodeToClass(s, PatchBean.class);
                                // A null decode result or isFixed false ends the check without
                                // touching any file.
                                if (patchBean != null && patchBean.isFixed) {
                                    applyPatch(context, patchBean.patchUrl, patchBean.patchCheck);
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!PatchProxy.proxy(new Object[]{e}, this, quickRedirect, false, 1346, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                Log.error("robust", "onError: " + e.getMessage());
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void applyPatch(Context context, String patchUrl, String patchCheck) {
        if (PatchProxy.proxy(new Object[]{context, patchUrl, patchCheck}, null, quickRedirect, true, 1342, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The path has the form <filesDir>/patch/, and mkdir creates only that last level under
        // the files directory.
        String patchDir = context.getFilesDir().getAbsolutePath() + File.separator + "patch/";
        File patchDirFile = new File(patchDir);
        if (!patchDirFile.exists()) {
            patchDirFile.mkdir();
        }

        File patchJarFile = new File(patchDir + "patch.jar");
        if (!patchJarFile.exists()) {
            //文件不存在，下载文件
            downloadPatch(context, patchUrl, patchCheck, patchDir);
        } else {
            try {
                //比对CRC值，相同则不下载，不同则删除之前下载的文件，重新下载
                String patchLocalMd5 = PatchChecker.computeCrc(patchJarFile) + "";
                // patchCheck must be the decimal CRC text: a file with CRC 305419896 matches only
                // the string "305419896". A match skips the download and applies the patch already
                // on disk.
                if (patchLocalMd5.equals(patchCheck)) {
                    Log.info("robust", "checkPatch: no need download");
                    new PatchExecutor(context.getApplicationContext(), new PatchManipulateImp(patchDirFile), new PatchCallback()).start();

                } else {
                    // A mismatch means the local copy is stale, so it is removed before a fresh
                    // download writes the same name.
                    patchJarFile.delete();
                    downloadPatch(context, patchUrl, patchCheck, patchDir);
                }
            } catch (Exception e) {
                // If the CRC cannot be read, the file is treated as bad and replaced the same way.
                patchJarFile.delete();
                downloadPatch(context, patchUrl, patchCheck, patchDir);
            }
        }
    }


    private static void downloadPatch(Context context, String patchUrl, String patchCheck, String patchDir) {
        if (PatchProxy.proxy(new Object[]{context, patchUrl, patchCheck, patchDir}, null, quickRedirect, true, 1343, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }


        Log.info("robust", "checkPatch: downlaod patch");
        // Returns the saved path, or an empty string on any failure, in which case nothing further
        // happens.
        String desPath = downloadPatchFile(patchUrl, patchDir);
        if (!TextUtils.isEmpty(desPath)) {
            File desFile = new File(desPath);
            try {
                //校验文件
                String patchLocalMd5 = PatchChecker.computeCrc(desFile) + "";
                // The executor starts only when the fresh download matches the expected CRC. A
                // mismatching file stays on disk; the next applyPatch deletes it and fetches it
                // again.
                if (patchLocalMd5.equals(patchCheck)) {
                    new PatchExecutor(context.getApplicationContext(), new PatchManipulateImp(new File(patchDir)), new PatchCallback()).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    //从服务器下载补丁
    //return localPath
    private static String downloadPatchFile(String patchUrl, String patchDir) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{patchUrl, patchDir}, null, quickRedirect, true, 1344, new Class[]{String.class, String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        URL url;
        HttpURLConnection con = null;
        InputStream in = null;
        FileOutputStream out = null;
        File file = null;
        try {
            url = new URL(patchUrl);
            con = ((HttpURLConnection) url.openConnection());
            in = con.getInputStream();
            // Any status other than 200 returns "" and leaves an existing patch.jar untouched.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            file = new File(patchDir + "patch.jar");

            // An older patch.jar is removed before writing, so the file holds only this download.
            if (file.exists()) {
                file.delete();
            }
            out = new FileOutputStream(file);
            byte[] b = new byte[2048];
            int len = -1;
            // Copies in 2048-byte chunks until read returns -1.
            while ((len = in.read(b)) != -1) {
                out.write(b, 0, len);
            }

            in.close();
            out.close();

            // Returns the path just written, which the caller reopens by name for the CRC check.
            return patchDir + "patch.jar";
        } catch (Exception e) {
            //写入失败时删除不完整的文件
            if (out != null) {
                file.delete();
            }
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
                if (null != out) {
                    out.close();
                }
            } catch (Exception e) {
            }
        }
        // Reached only after an exception; callers treat "" as failure.
        return "";
    }

}
