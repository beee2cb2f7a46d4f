package cn.pelravex.credit.utils;

import cn.pelravex.credit.entity.management.FundCityEntity;
import cn.pelravex.credit.entity.management.ProvinceFundCityEntity;
import cn.pelravex.credit.utils.phone.Pinyin4j;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FundCityUtils {

    /**
     * One entry per province, in the order the provinces first appear; each holds that province's
     * cities in list order, and the province's pinyin in upper and lower case. Null cities are
     * skipped.
     */
    public static List<ProvinceFundCityEntity> groupCitiesByProvince(List<FundCityEntity> cities) {
        Map<String, ArrayList<FundCityEntity>> groups = new LinkedHashMap<>();
        if (cities != null) {
            for (FundCityEntity city : cities) {
                if (city == null) {
                    continue;
                }
                ArrayList<FundCityEntity> group = groups.get(city.getProvince());
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(city.getProvince(), group);
                }
                group.add(city);
            }
        }
        List<ProvinceFundCityEntity> provinces = new ArrayList<>();
        for (Map.Entry<String, ArrayList<FundCityEntity>> entry : groups.entrySet()) {
            String province = entry.getKey();
            String pinyin = province == null ? "" : Pinyin4j.getStringPinYin(province);
            provinces.add(new ProvinceFundCityEntity(province, entry.getValue(),
                    pinyin.toUpperCase(Locale.CHINA), pinyin.toLowerCase(Locale.CHINA)));
        }
        return provinces;
    }
}
