/*
 * Decrypts each string a reactive HTTP call emits, parses it as a status envelope, and routes it
 * to subclass callbacks. A failed status or any parse error goes to onFailed; otherwise
 * onSucceedOriginal gets the decrypted text and onSucceed gets the "data" field converted to T.
 * The target type comes from whichever constructor was used: a TypeToken is preferred over a
 * Class, and with neither onSucceed receives null. Stream errors reaching onError also end in
 * onFailed with code "-1", so a subclass handles every failure through one callback.
 */
package cn.pelravex.credit.base;

import android.text.TextUtils;

import cn.pelravex.credit.utils.EncodeUtils;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RetrofitObserver<T> implements Observer<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the Class constructor; when it is String.class and the payload has no data, the
     * status string is handed on as T.
     */
    private Class<T> clazz;
    private TypeToken<T> typeToken;

    public RetrofitObserver() {
    }

    public RetrofitObserver(Class<T> clazz) {
        this.clazz = clazz;
    }

    public RetrofitObserver(TypeToken<T> typeToken) {
        this.typeToken = typeToken;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 1113, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        String origin = null;
        try {
            // Decryption sits inside the try so its failure is reported through onFailed like a
            // parse error; onSucceed also runs inside it, so an exception thrown by a subclass's
            // onSucceed leads to onFailed("-1", ...) after success was partly handled.
            origin = EncodeUtils.decryptRsaUnchecked(value);
            BaseEntity baseEntity = new Gson().fromJson(origin, BaseEntity.class);
            if (!baseEntity.isSuccess()) {
                onFailed(baseEntity.getStatus(), baseEntity.getMessage());
            } else {
                onSucceedOriginal(origin);
                JSONObject jsonObject = new JSONObject(origin);
                // opt returns null only when the key is absent; an explicit "data": null gives
                // JSONObject.NULL instead, whose text "null" Gson turns into a null result below.
                if (jsonObject.opt("data") == null) {
                    if (clazz != null && String.class.equals(clazz)) {
                        onSucceed((T) baseEntity.getStatus());
                    } else {
                        onSucceed(null);
                    }
                } else {
                    String dataStr = jsonObject.opt("data").toString();
                    if (typeToken != null) {
                        onSucceed(new Gson().fromJson(dataStr, typeToken.getType()));
                    } else if (clazz != null) {
                        onSucceed(new Gson().fromJson(dataStr, clazz));
                    } else {
                        onSucceed(null);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.error("RetrofitUtil", "<<<-- exception Json parse , origin = " + origin);
            onFailed("-1", "Data Resolving Error!");
        } catch (Exception e) {
            e.printStackTrace();
            onFailed("-1", "Data Resolving Error!");
        }
    }

    private Type getGenericType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1115, new Class[0],
                Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        }
        Type[] types = ((ParameterizedType) RetrofitObserver.class.getGenericSuperclass()).getActualTypeArguments();
        for (Type t : types) {
            System.out.println(t);
        }
        return null;
    }


    public void onSucceedOriginal(String originData) {
    }

    public boolean onSucceedOriginal2(String originData) {
        return false;
    }

    public abstract void onSucceed(T t);

    public abstract void onFailed(String code, String msg);

    @Override
    public final void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1114, new Class[]{Throwable.class},
                void.class).isSupported) {
            return;
        }
        Log.error("RetrofitUtil", "onError: e = " + e.toString());
        e.printStackTrace();
        // A throwable with no message falls back to its toString, which at least names its class,
        // so onFailed never gets an empty message from here.
        if (TextUtils.isEmpty(e.getMessage())) {
            onFailed("-1", e.toString());
        } else {
            onFailed("-1", e.getMessage());
        }
    }

    @Override
    public final void onComplete() {

    }
}
