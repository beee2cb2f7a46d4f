/*
 * Describes one city as lower and upper case strings, a province, an int status, an area code and
 * a name, and moves it across Android Parcels. toString, writeToParcel and createFromParcel first
 * call PatchProxy.proxy with the static changeQuickRedirect. They fall back to their own body only
 * when the result is not supported. There is no no-arg constructor, so instances come from the
 * six-argument constructor or from a Parcel.
 */
package cn.pelravex.credit.entity.management;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FundCityEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;


    private String cityLower;// 城市拼音
    private String cityUper;// 拼音大写
    private String province;//城市所在的省
    private int status;// 开通状态
    private String area_code;// 城市code
    private String city_name;//城市中文名称


    /**
     * Example: cityLower "a", status 1 and the rest null give FundCityEntity{cityLower='a',
     * cityUper='null', province='null', status=1, area_code='null', city_name='null'}. Only status
     * is printed without quotes.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1133, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "FundCityEntity{" +
                    "cityLower='" + cityLower + '\'' +
                    ", cityUper='" + cityUper + '\'' +
                    ", province='" + province + '\'' +
                    ", status=" + status +
                    ", area_code='" + area_code + '\'' +
                    ", city_name='" + city_name + '\'' +
                    '}';
        }
    }

    /**
     * Stores the six values as given, without checks.
     */
    public FundCityEntity(String cityLower, String cityUper, String province, int status, String area_code, String city_name) {
        this.cityLower = cityLower;
        this.cityUper = cityUper;
        this.province = province;
        this.status = status;
        this.area_code = area_code;
        this.city_name = city_name;
    }

    public String getCityLower() {
        return this.cityLower;
    }

    public void setCityLower(String cityLower) {
        this.cityLower = cityLower;
    }

    public String getCityUper() {
        return this.cityUper;
    }

    public void setCityUper(String cityUper) {
        this.cityUper = cityUper;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getArea_code() {
        return this.area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three strings, the int status, then two more strings. The Parcel constructor must
     * read the same types in the same order, since a readInt at a string's position would misread
     * every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1134, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dest.writeString(this.cityLower);
            dest.writeString(this.cityUper);
            dest.writeString(this.province);
            dest.writeInt(this.status);
            dest.writeString(this.area_code);
            dest.writeString(this.city_name);
        }
    }

    /**
     * Mirrors writeToParcel: three readString calls, one readInt, then two readString calls.
     */
    public FundCityEntity(Parcel in) {
        this.cityLower = in.readString();
        this.cityUper = in.readString();
        this.province = in.readString();
        this.status = in.readInt();
        this.area_code = in.readString();
        this.city_name = in.readString();
    }

    /**
     * Android rebuilds FundCityEntity objects through this field; newArray returns a null-filled
     * array of the requested size.
     */
    public static final Parcelable.Creator<FundCityEntity> CREATOR = new Parcelable.Creator<FundCityEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Returns the redirected object when the proxy result is supported; otherwise it uses the
        // Parcel constructor.
        @Override
        public FundCityEntity createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1135, new Class[]{Parcel.class}, FundCityEntity.class);
            if (result.isSupported) {
                return (FundCityEntity) result.result;
            } else {
                return new FundCityEntity(source);
            }

        }

        @Override
        public FundCityEntity[] newArray(int size) {
            return new FundCityEntity[size];
        }
    };
}
