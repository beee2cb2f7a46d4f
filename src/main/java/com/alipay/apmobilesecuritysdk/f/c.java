package com.alipay.apmobilesecuritysdk.f;

import android.os.Process;

/**
 * Runs the owner's queued tasks one by one until the queue is empty.
 */
public final class c implements Runnable {
    final b a;

    c(b queue) {
        this.a = queue;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            while (!a.c.isEmpty()) {
                Runnable runnable = (Runnable) a.c.get(0);
                a.c.remove(0);
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
        } finally {
            b.access$2900(a);
        }
    }
}
