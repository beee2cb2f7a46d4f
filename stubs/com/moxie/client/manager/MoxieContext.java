package com.moxie.client.manager;

/**
 * Stand-in for the Moxie data-import SDK (not served by any registry): the handle the callback gets
 * to close the import screen. The stand-in opens no screen, so finish() has nothing to close.
 */
public class MoxieContext {

    public void finish() {
    }
}
