/*
 * Provides a reusable Rx step that runs an Observable's upstream work on the IO scheduler and
 * delivers its results on the Android main thread, applied through compose() before subscribing.
 */
package cn.pelravex.credit.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformer {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 通用 线程调度器转换
     *
     * @param <T>
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1124, new Class[0],
                ObservableTransformer.class);
        if (result.isSupported) {
            return (ObservableTransformer<T, T>) result.result;
        }
        // A new transformer is made on every call; subscribeOn decides where subscription and the
        // upstream work run, while observeOn moves onNext, onError and onComplete to the main
        // thread.
        return new ObservableTransformer<T, T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{upstream}, this, changeQuickRedirect, false,
                        1125, new Class[]{Observable.class}, ObservableSource.class);
                if (result.isSupported) {
                    return (ObservableSource<T>) result.result;
                }
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
