/*
 * Stand-in for the MiPush SDK's receiver base class. MiPushClient broadcasts each delivery to the
 * app's receiver; onReceive hands it to the matching callback.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(MiPushClient.EXTRA_MESSAGE);
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(MiPushClient.EXTRA_COMMAND);
        String action = intent.getAction();
        if (MiPushClient.ACTION_MESSAGE_ARRIVED.equals(action)) {
            if (message != null) {
                onNotificationMessageArrived(context, message);
            }
        } else if (MiPushClient.ACTION_RECEIVE_MESSAGE.equals(action)) {
            if (message != null) {
                // This stub tells a tapped notification from a pass-through message only by the
                // notified extra that MiPushClient puts on the intent, since its MiPushMessage
                // lacks the SDK's isNotified and pass-through fields.
                if (intent.getBooleanExtra(MiPushClient.EXTRA_NOTIFIED, false)) {
                    onNotificationMessageClicked(context, message);
                } else {
                    onReceivePassThroughMessage(context, message);
                }
            } else if (command != null) {
                if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                    onReceiveRegisterResult(context, command);
                }
                onCommandResult(context, command);
            }
        } else if (MiPushClient.ACTION_ERROR.equals(action)) {
            if (command != null) {
                onCommandResult(context, command);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
