/*
 * Groups a province name, its upper and lower case forms and a list of FundCityEntity objects. The
 * constructor and setFundCityEntities keep the list reference itself, so later changes to that
 * list show up here. getFundCityEntities hands out that same list. Unlike FundCityEntity, this
 * class is not Parcelable.
 */
package cn.pelravex.credit.entity.management;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ProvinceFundCityEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String province;//所属省份名
    private ArrayList<FundCityEntity> fundCityEntities;
    private String provinceUper;
    private String provinceLower;

    public String getProvinceUper() {
        return provinceUper;
    }

    public void setProvinceUper(String provinceUper) {
        this.provinceUper = provinceUper;
    }


    /**
     * Returns the redirected string when the proxy result is supported. Otherwise the list part
     * comes from ArrayList.toString, which calls FundCityEntity.toString on each element, such as
     * fundCityEntities=[FundCityEntity{...}], or prints null when no list was given.
     */
    @Override
    public String toString()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1138, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "ProvinceFundCityEntity{" +
                    "province=\'" + province + '\'' +
                    ", fundCityEntities=" + fundCityEntities +
                    ", provinceUper=\'" + provinceUper + '\'' +
                    ", provinceLower=\'" + provinceLower + '\'' +
                    '}';
        }
    }

    /**
     * Stores all four arguments as given; a null list stays null.
     */
    public ProvinceFundCityEntity(String province, ArrayList<FundCityEntity> fundCityEntities, String provinceUper, String provinceLower)
    {
        this.province = province;
        this.fundCityEntities = fundCityEntities;
        this.provinceUper = provinceUper;
        this.provinceLower = provinceLower;
    }

    public String getProvinceLower()
    {
        return provinceLower;
    }

    public void setProvinceLower(String provinceLower)
    {
        this.provinceLower = provinceLower;
    }


    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public ArrayList<FundCityEntity> getFundCityEntities()
    {
        return fundCityEntities;
    }

    public void setFundCityEntities(ArrayList<FundCityEntity> fundCityEntities)
    {
        this.fundCityEntities = fundCityEntities;
    }
}
