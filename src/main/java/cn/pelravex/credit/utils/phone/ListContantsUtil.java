package cn.pelravex.credit.utils.phone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The letter index of the contact list: AbcList holds the first letters in list order,
 * indexPositionMap maps each letter to the position of its first contact, and indexPositionList
 * holds those positions in the same order as AbcList (so it is sorted).
 */
public class ListContantsUtil {

    public static List<String> AbcList = new ArrayList<String>();
    public static Map<String, Integer> indexPositionMap = new HashMap<String, Integer>();
    public static List<Integer> indexPositionList = new ArrayList<Integer>();

    /**
     * Rebuilds the index. users must be sorted, and nameList.get(i) is the upper-case pinyin of
     * users.get(i)'s name; a new letter starts a section at i.
     */
    public static void putNameIndexToMap(List<PhoneUserEntity> users, List<String> nameList) {
        AbcList.clear();
        indexPositionMap.clear();
        indexPositionList.clear();
        for (int i = 0; i < users.size(); i++) {
            String name = nameList.get(i);
            if (name == null || name.isEmpty()) {
                continue;
            }
            String letter = name.substring(0, 1);
            if (!indexPositionMap.containsKey(letter)) {
                AbcList.add(letter);
                indexPositionMap.put(letter, i);
                indexPositionList.add(i);
            }
        }
    }
}
