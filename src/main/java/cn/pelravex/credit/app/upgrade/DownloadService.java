/*
 * Runs an apk update inside a started service. onStartCommand reads the URL, and a worker thread
 * calls download and then install. download writes a temporary file in the app's files directory
 * and renames it to upgrade.apk. install opens that file with an ACTION_VIEW intent. The start is
 * stopped whether these steps succeed or throw.
 */
package cn.pelravex.credit.app.upgrade;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.pelravex.credit.utils2.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the apk named by the "url" extra and hands it to the system installer. Each start
 * downloads on its own thread and stops its own start id when done.
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    private static final String APK_NAME = "upgrade.apk";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent gives a null URL, which the empty check below handles.
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // With nothing to download, this start id is stopped at once and no thread is made.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File apk = download(url);
                    install(apk);
                } catch (Exception e) {
                    // Any failure, from the network, the file system or launching the installer,
                    // is only logged; the user sees nothing.
                    Log.error(TAG, "download failed: " + e);
                } finally {
                    // stopSelf(startId) stops the service only when startId is the latest start,
                    // so a thread that finishes early does not stop a newer download still
                    // running.
                    stopSelf(startId);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    private File download(String url) throws IOException {
        // getExternalFilesDir returns null when external storage is not available; the download
        // then goes to internal storage.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        // Every download aims at the same name, so a new one replaces the previous apk.
        File apk = new File(dir, APK_NAME);
        Request request = new Request.Builder().url(url).build();
        Response response = new OkHttpClient().newCall(request).execute();
        File tmp = null;
        try {
            // Writing to a temporary file first means upgrade.apk changes only after the whole
            // body was written and the rename succeeded.
            tmp = File.createTempFile(APK_NAME, ".tmp", dir);
            ResponseBody body = response.body();
            // A non-2xx answer or a missing body becomes an IOException such as "HTTP 404", which
            // the worker thread logs.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
            if (!tmp.renameTo(apk)) {
                throw new IOException("rename failed");
            }
        } finally {
            response.close();
            if (tmp != null) {
                // After a successful rename the temporary path no longer exists, so this delete
                // only removes a partial file left by a failure.
                tmp.delete();
            }
        }
        return apk;
    }

    /**
     * From Android 7 a file:// Uri may not leave the app, so the apk is shared through the
     * FileProvider of authority "<package>.fileprovider".
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the activity is started from a service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
