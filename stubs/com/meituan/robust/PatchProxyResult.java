package com.meituan.robust;

/**
 * Stand-in for the Robust hot-patch runtime (not served by any registry): the answer of
 * PatchProxy.proxy. isSupported says a patch ran in place of the method, result is what it returned.
 */
public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
