package cn.pelravex.credit.base;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit for the endpoints whose callers encrypt the body themselves, so the client has no RSA
 * interceptor.
 */
public class HttpRequest {

    private static OkHttpClient client;

    /**
     * Builds a new Retrofit for baseUrl (through ServerSetting.url) on one shared OkHttpClient.
     * Scalars comes before Gson so that String bodies and answers stay plain text.
     */
    public static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(ServerSetting.url(baseUrl))
                .client(getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
