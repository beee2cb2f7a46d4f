package cn.pelravex.credit.entity.management;

import java.util.List;

/**
 * One province of the asset province.json: {"name":..., "city":[{"name":..., "area":[...]}]}.
 */
public class JsonBean {

    private String name;
    private List<CityBean> city;

    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * A city and its districts; area may be missing or empty.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
