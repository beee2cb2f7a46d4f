package com.meituan.robust;

/**
 * Stand-in for the Robust hot-patch runtime (not served by any registry): the redirect a patch
 * installs in a class's static redirect field. PatchProxy asks it whether it takes over a method
 * and, if so, lets it run in place of the method's own body.
 * The method name is the one PatchProxy builds (see PatchProxy.methodName).
 */
public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] paramArrayOfObject);

    Object accessDispatch(String methodName, Object[] paramArrayOfObject);
}
