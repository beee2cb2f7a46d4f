package com.moxie.client.manager;

/**
 * Stand-in for the Moxie data-import SDK (not served by any registry): the app's listener for the
 * state of an import task.
 */
public abstract class MoxieCallBack {

    public abstract boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData);
}
