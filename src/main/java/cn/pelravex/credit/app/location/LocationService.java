/*
 * Wraps one Baidu LocationClient, which gets the default option at construction. Callers register
 * listeners, may swap the option, then call start. setOption stops a running client without
 * restarting it, so start must be called again afterwards. start and stop share a lock and check
 * isStarted, so calling either one twice in a row has no further effect.
 */
package cn.pelravex.credit.app.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {
    private LocationClient client = null;
    private LocationClientOption option;
    private LocationClientOption defaultOption;
    /**
     * Guards construction, start and stop only; registerListener, unregisterListener and setOption
     * run without it.
     */
    private final Object lock = new Object();

    public LocationService(Context locationContext) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(locationContext);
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
        boolean isSuccess = false;
        // A null listener is ignored and reported as false.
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
        // A null option leaves the current one in place and returns false.
        if(option != null){
            // A running client is stopped before the option changes and is left stopped here.
            if(client.isStarted())
                client.stop();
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
        // Built lazily and cached, so every caller shares one instance and any change made to it
        // is seen by all of them.
        if(defaultOption == null){
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll"); // 设置坐标类型
            // Requests a new fix every 3000 ms, that is every 3 seconds.
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setOpenGps(true);
            defaultOption.setIsNeedAltitude(false);
        }
        return defaultOption;
    }

    /**
    * 开始定位
    */
    public void start() {
        synchronized (lock) {
            // When the client is already running, start does nothing, so a repeated call does not
            // restart it.
            if(client != null && !client.isStarted()){
                client.start();
            }
        }
    }

    /**
    * 结束定位
    */
    public void stop() {
        synchronized (lock) {
            if(client != null && client.isStarted()){
                client.stop();
            }
        }
    }
}
