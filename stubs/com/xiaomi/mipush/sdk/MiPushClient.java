/*
 * Stand-in for the MiPush SDK's client, which stands for the push service. registerPush answers at
 * once with a "register" result carrying a register id; pausePush/resumePush keep the paused state;
 * deliverNotification is the push server's side, for a host: it delivers a notification message
 * as arrived (nothing while paused); clickNotification is the user tapping it later. Every
 * delivery is an explicit broadcast to the app's own receivers of the action.
 */
package com.xiaomi.mipush.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.Serializable;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";
    public static final String COMMAND_SET_ACCOUNT = "set-account";
    public static final String COMMAND_UNSET_ACCOUNT = "unset-account";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";
    public static final String COMMAND_UNSUBSCRIBE_TOPIC = "unsubscibe-topic";
    public static final String COMMAND_SET_ACCEPT_TIME = "accept-time";

    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";
    static final String EXTRA_MESSAGE = "mipush_message";
    static final String EXTRA_COMMAND = "mipush_command";
    static final String EXTRA_NOTIFIED = "mipush_notified";

    private static String registerId;
    private static boolean paused;

    public static void registerPush(Context context, String appId, String appKey) {
        if (registerId == null) {
            registerId = UUID.randomUUID().toString().replace("-", "");
        }
        MiPushCommandMessage result = new MiPushCommandMessage(COMMAND_REGISTER,
                Collections.singletonList(registerId), 0L, null);
        deliver(context, ACTION_RECEIVE_MESSAGE, EXTRA_COMMAND, result, false);
    }

    public static void pausePush(Context context, String category) {
        paused = true;
    }

    public static void resumePush(Context context, String category) {
        paused = false;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void deliverNotification(Context context, MiPushMessage message) {
        if (paused) {
            return;
        }
        deliver(context, ACTION_MESSAGE_ARRIVED, EXTRA_MESSAGE, message, true);
    }

    public static void clickNotification(Context context, MiPushMessage message) {
        deliver(context, ACTION_RECEIVE_MESSAGE, EXTRA_MESSAGE, message, true);
    }

    private static void deliver(Context context, String action, String key, Serializable value, boolean notified) {
        Intent query = new Intent(action);
        query.setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(query, 0)) {
            Intent intent = new Intent(action);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            intent.putExtra(key, value);
            intent.putExtra(EXTRA_NOTIFIED, notified);
            context.sendBroadcast(intent);
        }
    }
}
