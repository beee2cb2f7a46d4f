/*
 * Adds no members; only extends the raw RxJava Observer interface.
 */
package cn.pelravex.credit.utils;

import io.reactivex.Observer;

public interface MyObserver extends Observer {
}
