package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's place, fix and address, for every Geocoder: Robolectric's ShadowGeocoder keeps its
 * answer per Geocoder object, while the location stand-in makes a new one for each fix. Use it as
 * a shadow (robolectric.properties names it; a test may also name it with @Config) and set the
 * place with set() or answer().
 */
@Implements(Geocoder.class)
public class CityLocation {
    private static List<Address> addresses = new ArrayList<>();

    public static void set(Host host, double latitude, double longitude, String province, String city) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setAddressLine(0, province + city);
        answer(address);
    }

    /** What every Geocoder finds from now on. */
    public static void answer(Address address) {
        addresses = new ArrayList<>();
        addresses.add(address);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Resetter
    public static void reset() {
        addresses = new ArrayList<>();
    }
}
