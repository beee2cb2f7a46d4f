/*
 * Handles Xiaomi push callbacks for the app. When a notification arrives, it saves the title,
 * content and current time as a MsgEntity under the user id from preferences. If there is content,
 * it also broadcasts RED_POINT_SHOW to this package. Tapping a notification opens MsgActivity.
 * Command and registration results copy their arguments into the m-prefixed fields on success, and
 * a successful registration also stores the reg id in preferences and broadcasts it. Pass-through
 * messages are only logged, apart from noting their topic or alias.
 */
package cn.pelravex.credit.xmreciver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.me.MsgActivity;
import cn.pelravex.credit.app.message.MsgEntity;
import cn.pelravex.credit.app.message.MsgUtils;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils.SystemUtils;
import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XMMessageReceiver extends PushMessageReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last values reported by the push SDK, kept per receiver instance and written only from the
     * callbacks below.
     */
    private String mRegId;
    private String mAccount;
    private String mAlias;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;
    /**
     * Log tag used by every log call in this class.
     */
    private String Tag = "XMMsgReceiver";


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        String messageText;
        if (PatchProxy.proxy(new Object[]{context, message}, this, changeQuickRedirect, false, 1994, new Class[]{Context.class, MiPushMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        String title = message.getTitle();
        String topic = message.getTopic();
        String userAccount = message.getUserAccount();
        String description = message.getDescription();
        String content = message.getContent();
        messageText = message.toString();
        // A non-empty topic wins; the alias is recorded only when the topic is empty, so one
        // message updates at most one of the two fields.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        Log.error(Tag, "onReceivePassThroughMessage-->" +
                "log=" + content +"\n" +
                "message=" + messageText +"\n" +
                "title=" + title  + ",topic=" + topic +",userAccount=" +userAccount + ",description=" +description + ",content=" + content );
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        if (PatchProxy.proxy(new Object[]{context, message}, this, changeQuickRedirect, false, 1995, new Class[]{Context.class, MiPushMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        String content = message.getContent();
        // The receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed for
        // startActivity to succeed; the message content is only logged, not passed to MsgActivity.
        context.startActivity(new Intent(context, MsgActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Log.error(Tag,"onNotificationMessageClicked=" +  content);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        String messageText;
        if (PatchProxy.proxy(new Object[]{context, message}, this, changeQuickRedirect, false, 1996, new Class[]{Context.class, MiPushMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        String title = message.getTitle();
        String topic = message.getTopic();
        String userAccount = message.getUserAccount();
        String description = message.getDescription();
        String content = message.getContent();
        messageText = message.toString();
        String currentTime = SystemUtils.getCurrentTime();
        // Messages are saved under the id from getUserId, which reads the LJ_USERID preference.
        String userId = getUserId(context);
        MsgEntity msgEntity = new MsgEntity();
        msgEntity.setTimeStr(currentTime);
        msgEntity.setTitleStr(title);
        msgEntity.setContent(content);
        // Every arrival is saved, even with empty content; only the broadcast below depends on
        // content being present.
        MsgUtils.saveMessages(context, userId, msgEntity);
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        Log.error(Tag, "onNotificationMessageArrived-->" +
                "log=" + content +"\n" +
                "message=" + messageText +"\n" +
                "title=" + title + ",topic=" + topic +",userAccount=" +userAccount + ",description=" +description + ",content=" + content);
        if (content != null && !TextUtils.isEmpty(content)) {
            Intent intent = new Intent();
            intent.setAction("RED_POINT_SHOW");
            // setPackage limits the broadcast to components of this app; the content extra carries
            // the raw message content.
            intent.setPackage(context.getPackageName());
            intent.putExtra("content", content);
            context.sendBroadcast(intent);
        }
        Log.error(Tag,"onNotificationMessageArrived=" +  content);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String reason;
        if (PatchProxy.proxy(new Object[]{context, message}, this, changeQuickRedirect, false, 1997, new Class[]{Context.class, MiPushCommandMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments may be null or shorter than two, and missing ones become null. Example: a
        // register result with arguments ["abc"] gives cmdArg1 abc and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // A result code of 0 marks success. On success each known command copies its argument into
        // the matching field. For non-register commands reason is empty whether or not it
        // succeeded. Unknown commands log the SDK's own reason.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.error(Tag, "onCommandResult-->=" + ",cmdArg1=" + cmdArg1  + ",cmdArg2=" + cmdArg2);
                reason = context.getString(R.string.register_success);
            } else {
                reason = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                reason = "";
            } else {
                reason = "";
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // The argument of the unset command is stored as the alias, the same as for
                // set-alias.
                mAlias = cmdArg1;
                reason = "";
            } else {
                reason = "";
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                reason = "";
            } else {
                reason = "";
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                reason = "";
            } else {
                reason = "";
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                reason = "";
            } else {
                reason = "";
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                reason = "";
            } else {
                reason = "";
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // For accept-time the first argument is stored as the start time and the second as
                // the end time; the second is null if only one argument came back.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                reason = "";
            } else {
                reason = "";
            }
        } else {
            reason = message.getReason();
        }
        Log.error(Tag, "onCommandResult=" + reason);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String reason;
        if (PatchProxy.proxy(new Object[]{context, message}, this, changeQuickRedirect, false, 1998, new Class[]{Context.class, MiPushCommandMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Only a register command is handled here; unlike the register branch in onCommandResult,
        // this one persists and broadcasts the id.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // The reg id is stored in preferences under the same string used as the broadcast
                // action, so it can be read later by code that missed the broadcast.
                PreferenceUtils.putString(context, "XM_REGISTER_ID_RECEIVED_ACTION", mRegId);
                Intent intent = new Intent();
                intent.setAction("XM_REGISTER_ID_RECEIVED_ACTION");
                intent.putExtra("registerID", mRegId);
                // Unlike RED_POINT_SHOW, this broadcast sets no package; listeners read the id
                // from the registerID extra.
                context.sendBroadcast(intent);
                Log.error(Tag, "onCommandResult-->=" + ",cmdArg1=" + cmdArg1);
                reason = context.getString(R.string.register_success);
            } else {
                reason = context.getString(R.string.register_fail);
            }

        }else {
            reason = message.getReason();
        }
        Log.error(Tag, "onReceiveRegisterResult=" + reason);
    }

    /**
     * Returns the LJ_USERID preference value, or the redirect's result when it reports
     * isSupported; onNotificationMessageArrived uses it to choose where messages are saved.
     */
    public String getUserId(Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1999, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return PreferenceUtils.getString(context, "LJ_USERID");
    }
}
