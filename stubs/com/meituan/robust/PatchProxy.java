package com.meituan.robust;

/**
 * Stand-in for the Robust hot-patch runtime (not served by any registry): the guard at the top of
 * patchable methods. When the class's ChangeQuickRedirect is set and supports the call, the patch
 * runs instead of the method's own body; otherwise the caller runs its own body.
 */
public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object thisOrNull, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNo, Class[] paramTypes, Class returnType) {
        PatchProxyResult proxyResult = new PatchProxyResult();
        if (isSupport(args, thisOrNull, redirect, isStatic, methodNo, paramTypes, returnType)) {
            proxyResult.isSupported = true;
            proxyResult.result = redirect.accessDispatch(methodName(isStatic, methodNo, paramTypes),
                    dispatchArgs(args, thisOrNull, isStatic));
        }
        return proxyResult;
    }

    public static boolean isSupport(Object[] args, Object thisOrNull, ChangeQuickRedirect redirect,
                                    boolean isStatic, int methodNo, Class[] paramTypes, Class returnType) {
        if (redirect == null) {
            return false;
        }
        return redirect.isSupport(methodName(isStatic, methodNo, paramTypes), dispatchArgs(args, thisOrNull, isStatic));
    }

    public static void accessDispatchVoid(Object[] args, Object thisOrNull, ChangeQuickRedirect redirect,
                                          boolean isStatic, int methodNo, Class[] paramTypes, Class returnType) {
        if (redirect != null) {
            redirect.accessDispatch(methodName(isStatic, methodNo, paramTypes), dispatchArgs(args, thisOrNull, isStatic));
        }
    }

    /**
     * The name a redirect is asked about: "methodNo:static|instance:paramType,paramType",
     * e.g. "1341:static:android.content.Context".
     */
    static String methodName(boolean isStatic, int methodNo, Class[] paramTypes) {
        StringBuilder name = new StringBuilder();
        name.append(methodNo).append(isStatic ? ":static:" : ":instance:");
        if (paramTypes != null) {
            for (int i = 0; i < paramTypes.length; i++) {
                if (i > 0) {
                    name.append(',');
                }
                name.append(paramTypes[i].getName());
            }
        }
        return name.toString();
    }

    /**
     * The arguments a redirect gets: the method's own, followed by the receiver for instance methods.
     */
    private static Object[] dispatchArgs(Object[] args, Object thisOrNull, boolean isStatic) {
        if (args == null) {
            args = new Object[0];
        }
        if (isStatic) {
            return args;
        }
        Object[] withThis = new Object[args.length + 1];
        System.arraycopy(args, 0, withThis, 0, args.length);
        withThis[args.length] = thisOrNull;
        return withThis;
    }
}
