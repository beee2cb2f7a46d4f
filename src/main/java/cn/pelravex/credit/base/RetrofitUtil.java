/*
 * Builds the Retrofit instances and ApiManager proxies used to reach the server's v1 and v2 paths,
 * over an OkHttp client that RSA-encrypts request bodies. getLJRetrofit and getLJRetrofitV2 share
 * one lazily created Retrofit.Builder with scalar and Gson converters, the RxJava2 call adapter
 * and the encrypting client, and differ only in the base URL they set before building.
 * createApiManager and createApiManagerV2 turn those into proxies. Both OkHttp clients are lazily
 * created singletons guarded by a lock on this class and share one on-disk cache folder.
 * getGenericEntity decrypts and parses a raw response on its own.
 */
package cn.pelravex.credit.base;

import cn.pelravex.credit.utils.EncodeUtils;
import cn.pelravex.credit.utils.encryptanddecode.rsa3.RSAUtils;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtil {

    private static final String TAG = "RetrofitUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 10 MiB cap for the httpCache directory; both clients point a Cache at that same directory
     * with this size.
     */
    private static long HTTP_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024;
    private static Retrofit.Builder builder = null;

    private static volatile Retrofit retrofit;

    private static volatile OkHttpClient mHttpClient;

    static private OkHttpClient getOkHttpClient() {
        // Every method here first asks PatchProxy; when it reports the call as supported, its
        // result is returned in place of the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1116, new Class[0],
                OkHttpClient.class);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // client, and the second check inside the lock stops two threads that both saw null from
        // building two clients.
        if (mHttpClient == null) {
            synchronized (RetrofitUtil.class) {
                if (mHttpClient == null) {
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    // BASIC logs only request and response lines, not headers or bodies; connect,
                    // read and write each allow 300 seconds.
                    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    mHttpClient = new OkHttpClient.Builder()
                            .cache(new okhttp3.Cache(new File(CreditApplication.getApplication().getCacheDir(), "httpCache"),
                                    HTTP_DISK_CACHE_MAX_SIZE))
                            .addInterceptor(httpLoggingInterceptor)
                            .connectTimeout(300, TimeUnit.SECONDS)
                            .readTimeout(300, TimeUnit.SECONDS)
                            .writeTimeout(300, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return mHttpClient;
    }

    private static volatile OkHttpClient mRsaHttpClient;

    static private OkHttpClient getRsaOkHttpClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1117, new Class[0],
                OkHttpClient.class);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        // Same lazy pattern as getOkHttpClient, but this client encrypts bodies through
        // RSARequestEncodeInterceptor, has no logging interceptor and allows only 5 seconds per
        // connect, read or write.
        if (mRsaHttpClient == null) {
            synchronized (RetrofitUtil.class) {
                if (mRsaHttpClient == null) {
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    mRsaHttpClient = new OkHttpClient.Builder()
                            .cache(new okhttp3.Cache(new File(CreditApplication.getApplication().getCacheDir(), "httpCache"),
                                    HTTP_DISK_CACHE_MAX_SIZE))
                            .addInterceptor(new RSARequestEncodeInterceptor())
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(5, TimeUnit.SECONDS)
                            .writeTimeout(5, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return mRsaHttpClient;
    }

    private static class RSARequestEncodeInterceptor implements Interceptor {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Response intercept(Chain chain) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 1123,
                    new Class[]{Interceptor.Chain.class}, Response.class);
            if (result.isSupported) {
                return (Response) result.result;
            }
            Request request = chain.request();

            // GET requests and multipart uploads pass through untouched; any other request, such
            // as a JSON POST, has its body read as UTF-8 text, RSA-encrypted and resent as
            // text/plain. A null body leaves the buffer empty, so an empty string is what gets
            // encrypted.
            if (!"get".equalsIgnoreCase(request.method()) && !(request.body() instanceof MultipartBody)) {
                RequestBody requestBody = request.body();

                Buffer buffer = new Buffer();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                }
                String origin = buffer.readUtf8();
                Log.debug(TAG, "-->>> url : " + request.url());
                Log.debug(TAG, "-->>> request : " + origin);

                String rsaEncode = EncodeUtils.encryptRsa(origin);

                RequestBody encodeBody = RequestBody
                        .create(MediaType.parse("text/plain; charset=UTF-8"), rsaEncode);
                // The original method is kept, so a POST stays a POST; only the body and its
                // content type change.
                Request compressedRequest = request.newBuilder()
                        .method(request.method(), encodeBody)
                        .build();
                Response r = chain.proceed(compressedRequest);

                try {
                    // peekBody copies the body without consuming it, so the response returned
                    // below still carries the full encrypted body for the caller to decrypt.
                    ResponseBody body = r.peekBody(Long.MAX_VALUE);
                    Log.debug(TAG, "<<<-- url : " + request.url());
                    Log.debug(TAG, "<<<-- response : " + EncodeUtils.decryptRsaUnchecked(body.string()));
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    Log.error(TAG, "<<<-- exception peekBody , url : " + request.url());
                } catch (Exception e) {
                    Log.error(TAG, "<<<-- exception rsa decode , url : " + request.url());
                }
                return r;
            } else {
                return chain.proceed(request);
            }
        }
    }

    public static Retrofit getLJRetrofit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1118, new Class[0],
                Retrofit.class);
        if (result.isSupported) {
            return (Retrofit) result.result;
        }
        // The builder is created once and then reused; each call sets the v1 path through
        // ServerSetting.url and builds a new Retrofit.
        if (builder == null) {
            builder = (new Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getRsaOkHttpClient()));//设置提交和返回值的数据解析方式（这里选GsonConverterFactory.create()）
        }
        Retrofit retrofit = builder
                .baseUrl(ServerSetting.url("https://api.example/api/lingji/v1/"))
                .build();//创建并返回
        return retrofit;
    }


    public static Retrofit getLJRetrofitV2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1119, new Class[0],
                Retrofit.class);
        if (result.isSupported) {
            return (Retrofit) result.result;
        }
        // Uses the same builder as getLJRetrofit; setting the v2 path here replaces whatever base
        // URL the previous call left on it.
        if (builder == null) {
            builder = (new Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getRsaOkHttpClient()));//设置提交和返回值的数据解析方式（这里选GsonConverterFactory.create()）
        }
        Retrofit retrofit = builder
                .baseUrl(ServerSetting.url("https://api.example/api/lingji/v2/"))
                .build();//创建并返回
        return retrofit;
    }

    public static ApiManager createApiManagerV2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1120, new Class[0],
                ApiManager.class);
        if (result.isSupported) {
            return (ApiManager) result.result;
        }
        // A new Retrofit and a new ApiManager proxy are made on every call; only the OkHttp client
        // underneath is shared.
        return getLJRetrofitV2().create(ApiManager.class);
    }

    public static ApiManager createApiManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1121, new Class[0],
                ApiManager.class);
        if (result.isSupported) {
            return (ApiManager) result.result;
        }
        return getLJRetrofit().create(ApiManager.class);
    }

    public static <T> BaseEntity<T> getGenericEntity(String origin, Type type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{origin, type}, null, changeQuickRedirect, true, 1122,
                new Class[]{String.class, Type.class}, BaseEntity.class);
        if (result.isSupported) {
            return (BaseEntity<T>) result.result;
        }
        BaseEntity<T> baseEntity = null;
        try {
            origin = RSAUtils.decryptByPublicKey(origin,
                    ServerSetting.publicKey());
            baseEntity = new Gson().fromJson(origin, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Decryption and parse exceptions are swallowed, and a null parse result also lands here,
        // so callers always get a BaseEntity, an empty one on failure, and must check its fields
        // rather than null.
        if (baseEntity == null) {
            baseEntity = new BaseEntity<>();
        }
        return baseEntity;
    }

}
