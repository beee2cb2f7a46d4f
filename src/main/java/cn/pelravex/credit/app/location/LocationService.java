package cn.pelravex.credit.app.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps one LocationClient. Its option is the default unless setOption replaces it.
 */
public class LocationService {
    private LocationClient client = null;
    private LocationClientOption option;
    private LocationClientOption defaultOption;
    private final Object lock = new Object();

    public LocationService(Context locationContext) {
        // Start and stop lock on the same object, so they never run at the same time.
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(locationContext);
                // The client starts with the default option, so setOption is optional.
                client.setLocOption(getDefaultOption());
            }
        }
    }

    /**
    * 注册位置监听器
    * @param listener 要注册的位置监听器
    * @return true 注册成功；false 注册失败
    */
    public boolean registerListener(BDAbstractLocationListener listener) {
        // A null listener is ignored and reported as false.
        boolean isSuccess = false;
        if(listener != null){
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
    * 注销位置监听器
    * @param listener 要注销的位置监听器
    */
    public void unregisterListener(BDAbstractLocationListener listener) {
        if(listener != null){
            client.unRegisterLocationListener(listener);
        }
    }

    /**
    *
    * @param option
     *            设置定位参数，不设置采用默认值
    * @return true 设置成功；false 设置失败
    */
    public boolean setOption(LocationClientOption option) {
        boolean isSuccess = false;
        // A null option keeps the current settings and returns false.
        if(option != null){
            if(client.b())
                client.d();
            this.option = option;
            client.setLocOption(option);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
    *
    * @return 获得默认定位参数
    */
    public LocationClientOption getDefaultOption(){
        // Built once and cached. Every caller gets the same instance, so changing it changes the
        // default for all later users.
        if(defaultOption == null){
            defaultOption = new LocationClientOption();
            // High-accuracy mode.
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.a("bd09ll"); // 设置坐标类型
            defaultOption.a(3000);
            defaultOption.a(true);
            defaultOption.e(true);
            defaultOption.d(false);
            defaultOption.c(false);
            defaultOption.i(true);
            defaultOption.e(true);
            defaultOption.g(true);
            defaultOption.h(false);
            defaultOption.b(true);
            defaultOption.f(false);
        }
        return defaultOption;
    }

    /**
    * 开始定位
    */
    public void start() {
        synchronized (lock) {
            if(client != null && !client.b()){
                client.c();
            }
        }
    }

    /**
    * 结束定位
    */
    public void stop() {
        synchronized (lock) {
            if(client != null && client.b()){
                client.d();
            }
        }
    }
}
