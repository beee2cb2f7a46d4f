package com.moxie.client.manager;

/**
 * Stand-in for the Moxie data-import SDK (not served by any registry): the state of an import task
 * handed to MoxieCallBack.callback.
 */
public class MoxieCallBackData {
    private final int code;
    private final String taskId;
    private final String taskType;
    private final boolean loginDone;

    MoxieCallBackData(int code, String taskId, String taskType, boolean loginDone) {
        this.code = code;
        this.taskId = taskId;
        this.taskType = taskType;
        this.loginDone = loginDone;
    }

    public int getCode() {
        return code;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public boolean isLoginDone() {
        return loginDone;
    }
}
