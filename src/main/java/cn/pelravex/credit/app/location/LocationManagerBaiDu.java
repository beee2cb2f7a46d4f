/*
 * Asks for location, phone-state and storage permissions through PermissionMediator. Once they are
 * granted, it registers itself as a listener on the application's shared LocationService and
 * starts that service with the default option. Each fix the service delivers goes to the stored
 * LocationCallback until stopLocation unregisters the listener, clears the callback and stops the
 * service. If the user refuses, only a toast is shown and no location arrives.
 */
package cn.pelravex.credit.app.location;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.Toast;

import cn.pelravex.credit.app.permission.PermissionMediator;
import cn.pelravex.credit.base.CreditApplication;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

public class LocationManagerBaiDu extends BDAbstractLocationListener {
    /**
     * Set only after permission is granted and cleared by stopLocation; while it is null, incoming
     * fixes are dropped.
     */
    private LocationCallback callback;

    public void start(@NonNull final Activity activity, @NonNull final LocationCallback callback) {
        PermissionMediator.requestPermissions(activity, requiredPermissions(), new PermissionMediator.OnPermissionRequestListener() {
            @Override
            public void onSinglePermissionResult(boolean success, boolean alreadyRefused, String permission) {
                if (success) {
                    // Stored before startLocation so onReceiveLocation already has a target when
                    // fixes begin arriving.
                    LocationManagerBaiDu.this.callback = callback;
                    startLocation();
                } else {
                    Toast.makeText(activity, "权限拒绝,定位失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onMultiplePermissionsResult(boolean success, boolean alreadyRefused, @NonNull String[] permissions, int[] result) {
                // Same handling as the single-permission path; only the combined success flag
                // decides, and the per-permission result array is not examined.
                if (success) {
                    LocationManagerBaiDu.this.callback = callback;
                    startLocation();
                } else {
                    Toast.makeText(activity, "权限拒绝,定位失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void startLocation() {
        LocationService locationService = CreditApplication.getApplication().locationService;
        locationService.registerListener(this);

        // setOption stops a running client, so start has to follow it.
        locationService.setOption(locationService.getDefaultOption());

        locationService.start();
    }


    public void stopLocation() {
        LocationService locationService = CreditApplication.getApplication().locationService;
        // Skips everything if the application holds no service.
        if (locationService!=null) {
            locationService.unregisterListener(this);
            callback=null;
            locationService.stop();

        }
    }

    private String[] requiredPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (callback != null) {
            callback.onLocation(bdLocation);
        }
    }

    public interface LocationCallback {
        public void onLocation(BDLocation location);
    }
}
