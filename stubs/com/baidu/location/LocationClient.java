/*
 * Stand-in for the Baidu location SDK's client, which stands for the device's location service.
 * start() takes the device's newest last known fix (android.location.LocationManager), looks up its
 * address with android.location.Geocoder when the option asks for one, and reports the result once
 * to every registered listener on the main thread. Without a fix the result has type
 * TypeServerError (167).
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Each call reports one fix, and that fix is the newest last known one rather than a fresh
     * request. The SDK's client keeps reporting every scanSpan milliseconds when that is 1000 or
     * more.
     */
    public void start() {
        started = true;
        final BDLocation location = locate();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A stop() before this runs drops the report.
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location fix = lastKnownFix();
        if (fix == null) {
            return result;
        }
        result.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        // The coordinates are passed on as the platform gives them, and the option's coorType is
        // ignored. The SDK converts them to the requested type, such as bd09ll.
        result.setLatitude(fix.getLatitude());
        result.setLongitude(fix.getLongitude());
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.setProvince(address.getAdminArea());
                    result.setCity(address.getLocality());
                    result.setCityCode(address.getPostalCode() == null ? "" : address.getPostalCode());
                    result.setAddrStr(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
                }
            } catch (IOException | IllegalArgumentException e) {
                // The fix is still reported, without its address.
            }
        }
        return result;
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                if (LocationManager.GPS_PROVIDER.equals(provider) && !option.isOpenGps()) {
                    continue;
                }
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            // Without the location permission there is no fix.
            return null;
        }
        return newest;
    }
}
