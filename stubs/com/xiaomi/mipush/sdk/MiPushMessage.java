/*
 * Stand-in for the MiPush SDK's message: one pushed message as the push service hands it to the
 * app's PushMessageReceiver.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * This stub keeps only six text fields, while the SDK's MiPushMessage also has a message id, a
 * pass-through flag, a notified flag and extras.
 */
public class MiPushMessage implements Serializable {
    private String title;
    private String topic;
    private String userAccount;
    private String description;
    private String content;
    private String alias;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
