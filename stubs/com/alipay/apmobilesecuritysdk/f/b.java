package com.alipay.apmobilesecuritysdk.f;

import java.util.LinkedList;
import java.util.List;

/**
 * Stand-in for an internal class of the Alipay security SDK (not served by any registry): the owner
 * of the task list that c drains. access$2900 is what c calls when the drain ends; this owner keeps
 * nothing else to reset.
 */
final class b {
    final List c = new LinkedList();

    static void access$2900(b owner) {
    }
}
