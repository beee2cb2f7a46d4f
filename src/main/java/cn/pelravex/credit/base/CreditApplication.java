package cn.pelravex.credit.base;

import android.app.Application;

import cn.pelravex.credit.app.location.LocationService;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * The application: holds the logged-in user id and the log switch for the whole process, the
 * shared location service, and registers for push messages at start.
 */
public class CreditApplication extends Application {

    //小米推送的appId和appKey请填写你的
    private static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    private static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";

    private static CreditApplication application;

    /**
     * Id of the logged-in user, or null/empty until a screen has read it from the preferences.
     */
    public static String userId;

    /**
     * "true" or "false" once IndexActivity has read the DevLog preference; utils2.Log writes only
     * when it is "true".
     */
    public static String devLog;

    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        locationService = new LocationService(getApplicationContext());
        MiPushClient.registerPush(this, MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
    }

    public static CreditApplication getApplication() {
        return application;
    }
}
