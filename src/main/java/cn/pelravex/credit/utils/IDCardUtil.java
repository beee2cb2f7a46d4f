/*
 * Checks identity card numbers in several formats. isValidIdNumber trims the input and tries the
 * 18-digit check, then the 15-digit check, then falls back to classifyIdCard, which picks a branch
 * by length and pattern and passes the number to the Taiwan or Hong Kong checksum. The 18-digit
 * path chains toIntArray, weightedSum and checkDigit to recompute the final character. The
 * 15-digit path checks the two-digit prefix against provinceCodes and the embedded birth date
 * through isValidBirthDate. All lookup maps are static and are filled in the static initializer at
 * class load, before any of these methods can read them.
 */
package cn.pelravex.credit.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 身份证的有效验证工具类
 */
public class IDCardUtil {
    /**
     * Shared by every PatchProxy.proxy call in this class; each call passes it along with its own
     * integer index, its argument values and its parameter types.
     */
    public static ChangeQuickRedirect quickRedirect;

    /** 省，直辖市代码表 */
    public static Map<String, String> provinceCodes = new HashMap<String, String>();

    /** 首字母对应数字 */
    public static Map<String, Integer> regionLetterValues = new HashMap<String, Integer>();

    public static Map<String, Integer> certificateTypes = new HashMap<String, Integer>();

    /**
     * 身份证校验位权重
     */
    private static final int[] weights =  {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 每位加权求和
     * @param charArray 数组
     * @return int
     */
    public static int weightedSum(int[] charArray) {
        // Returns the weighted sum of the 17 body digits, multiplying each digit by the weight at
        // the same index. Example: a 1 followed by sixteen zeros gives 1 * 7 = 7.
        int sum = 0;
        // An array whose length is not 17 skips the loop and returns 0, which checkDigit then maps
        // to "1".
        if(IDCardUtil.weights.length == charArray.length){
            for(int i=0;i<charArray.length;i++){
                for(int j=0;j<IDCardUtil.weights.length;j++){
                    sum = i == j ? (charArray[i] * IDCardUtil.weights[j]) + sum : sum;
                }
            }
        }
        return sum;
    }

    /**
     * 得到对应的校验位
     * @param num
     * @return
     */
    public static String checkDigit(int num) {
        // Maps the sum modulo 11 to the expected last character: remainder 0 gives "1", 1 gives
        // "0", 2 gives "X", and remainders 3 to 10 give digits falling from 9 to 2. Example: a sum
        // of 7 leaves remainder 7 and gives "5". A negative num leaves a negative remainder that
        // matches no case, so the result stays an empty string, and isValidIdCard18 rejects that
        // through its length test.
        String checkDigit = "";
        switch (num % 11) {
            case 0: checkDigit = "1"; break;
            case 1: checkDigit = "0"; break;
            case 2: checkDigit = "X"; break;
            case 3: checkDigit = "9"; break;
            case 4: checkDigit = "8"; break;
            case 5: checkDigit = "7"; break;
            case 6: checkDigit = "6"; break;
            case 7: checkDigit = "5"; break;
            case 8: checkDigit = "4"; break;
            case 9: checkDigit = "3"; break;
            case 10: checkDigit = "2"; break;
        }
        return checkDigit;
    }

    /**
     * 讲字符数组转为整型数组
     * @param chars
     * @return
     */
    public static int[] toIntArray(char[] chars) {
        // When the patch hook reports this call as supported, its result is returned and the body
        // below never runs. The same guard opens every other method in this class except
        // weightedSum and checkDigit.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chars}, null, quickRedirect, true, 1401, new Class[]{char[].class}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        // Each character is parsed as a one-digit decimal number, so '7' becomes 7.
        int[] ints = new int[chars.length];
        for (int i = 0; i < ints.length; i++) {
            try {
                ints[i] = Integer.parseInt(String.valueOf(chars[i]));
            } catch (NumberFormatException e) {
                // At the first character that does not parse, the stack trace is printed and the
                // partly filled array is returned. Entries from that index on stay 0.
                e.printStackTrace();
                return ints;
            }
        }
        return ints;
    }

    /**
     * 判断是不是纯数字
     * @param str
     * @return
     */
    private static boolean isDigits(final String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, quickRedirect, true, 1402, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // null and empty input both give false. Otherwise the anchored pattern requires every
        // character to be an ASCII digit from 0 to 9.
        boolean valid = false;
        if (str != null) {
            if (!"".equals(str)) {
                valid = str.matches("^[0-9]*$");
            }
        }
        return valid;
    }

    /**
     * 18 位的身份证代码
     * @param idCard
     * @return
     */
    public static boolean isValidIdCard18(String idCard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{idCard}, null, quickRedirect, true, 1403, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the first 17 characters must be digits. The 18th is compared to the computed
        // character without regard to case, so a lowercase x matches "X". Example:
        // "10000000000000000" has weighted sum 7 and remainder 7, so the expected character is
        // "5", and "100000000000000005" is accepted.
        boolean valid;
        if (idCard != null) {
            if (idCard.length() == 18) {
                // The check character at index 17 is split off from the 17 body digits.
                String idCard17 = idCard.substring(0,17);
                String verifyCode = idCard.substring(17,18);
                if (isDigits(idCard17)) {
                    char[] idCardCharArray = idCard17.toCharArray();	// 身份证前17位数字
                    if (idCardCharArray != null) {
                        // Because isDigits has already passed, toIntArray parses all 17
                        // characters, so weightedSum receives a full-length array and does not
                        // fall back to 0.
                        String validateCode = checkDigit(weightedSum(toIntArray(idCardCharArray)));
                        if (validateCode.length() > 0 && validateCode.equalsIgnoreCase(verifyCode)) {
                            valid = true;
                        } else {
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                } else {
                    valid = false;
                }
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * 15 位的身份证代码
     * @param idCard
     * @return
     */
    public static boolean isValidIdCard15(String idCard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{idCard}, null, quickRedirect, true, 1404, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // idCard must be non-null, because length() is called on it directly. valid starts true
        // and is cleared by any failed step. No check character is verified for this form.
        boolean valid = true;
        String proCode;
        Date birthDate;
        if (idCard.length() != 15) {
            valid = false;
        } else if (!isDigits(idCard)) {
            valid = false;
        } else {
            // The first two digits must be a key of provinceCodes. Only a null lookup fails, so
            // what value is stored under the key does not matter.
            proCode = idCard.substring(0,2);
            if (provinceCodes.get(proCode) == null) {
                valid = false;
            } else {
                // Indexes 6 to 11 are read as a yyMMdd birth date.
                String birthdayStr = idCard.substring(6,12);
                birthDate = null;
                try {
                    // The "yy" pattern resolves a two-digit year to a year within 80 years before
                    // and 20 years after the moment the formatter is created, so "85" becomes
                    // 1985. If parsing threw, birthDate would stay null and the Calendar would
                    // keep the current year, which isValidBirthDate rejects.
                    birthDate = new SimpleDateFormat("yy").parse(birthdayStr.substring(0, 2));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar instance = Calendar.getInstance();
                if(null != birthDate){
                    instance.setTime(birthDate);
                }
                int year = instance.get(Calendar.YEAR);
                //提取出月份和日期
                int month = Integer.valueOf(birthdayStr.substring(2,4));
                // Month and day come straight from the digits, so "0307" gives month 3 and day 7.
                // Range checks are left to isValidBirthDate.
                int day = Integer.valueOf(birthdayStr.substring(4,6));
                if (!isValidBirthDate(year, month, day)) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * 判断年,月日是否合法
     * @param y 年
     * @param m 月
     * @param d 日
     * @return
     */
    private static boolean isValidBirthDate(int y, int m, int d) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(y), new Integer(m), new Integer(d)}, null, quickRedirect, true, 1405, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        boolean done = false;
        // The current year is read on every call, so the upper bound moves with the clock. A year
        // equal to it, any year before 1930 and any month outside 1 to 12 fail at once.
        if (y < 1930 || y >= thisYear || m < 1 || m > 12) {
            return false;
        }
        // Months 4, 6, 9 and 11 allow days 1 to 30, February is handled in its own branch, and all
        // other months allow days 1 to 31.
        if (!(m == 4 || m == 6 || m == 9 || m == 11)) {
            if (m == 2) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. For
                // example, 2000 is a leap year and allows February 29, while 1999 allows only up
                // to 28.
                if (((y % 4 == 0 && y % 100 != 0) || (y % 400 == 0)) && (y > 1930 && y < thisYear)) {
                    done = true;
                }
                if (done) {
                    if (d >= 1 && d <= 29) {//闰年
                        return true;
                    }
                } else {
                    if (d >= 1 && d <= 28) {
                        return true;
                    }
                }
                return false;
            }
            if (d < 1 || d > 31) {
                return false;
            }
        } else if (d < 1 || d > 30) {
            return false;
        }
        return true;
    }

    /**
     * 台湾身份证验证
     * @param idCard
     * @return
     */
    public static boolean isValidTaiwanId(String idCard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{idCard}, null, quickRedirect, true, 1407, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // idCard must be non-null and at least 10 characters long, its first character must be a
        // key of regionLetterValues, and positions 1 to 9 must be digits; otherwise unboxing or
        // parsing throws.
        boolean valid = true;
        String regionCode = idCard.substring(0,1);
        String midCode = idCard.substring(1,9);
        String lastCode = idCard.substring(9,10);
        //将地区代码换成对应的数字代码
        Integer firstValue = regionLetterValues.get(regionCode);
        //身份证数字相加总和
        Integer total = firstValue/10 + (firstValue%10)*9;

        // The letter's two-digit value contributes its tens digit with weight 1 and its units
        // digit with weight 9. The eight middle digits then get weights 8 down to 1.
        char[] midCodeChars = midCode.toCharArray();
        Integer lastChar = 8;
        for (char ch : midCodeChars) {
            total += (Integer.valueOf("" + ch)*(lastChar--));
        }
        // The check digit is the amount that raises the total to a multiple of 10. Example: letter
        // value 10 gives 1, middle digits 12345678 add 8+14+18+20+20+18+14+8 = 120, the total is
        // 121, and the last digit must be 9.
        Integer verifyCode = total%10 == 0 ? 0 : 10 - (total%10);
        if (verifyCode.intValue() != Integer.valueOf(lastCode).intValue()) {
            valid = false;
        }
        return valid;
    }

    /**
     * 香港身份证号码验证
     * @param idCard
     * @return
     */
    public static boolean isValidHongKongId(String idCard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{idCard}, null, quickRedirect, true, 1408, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean valid = true;
        idCard = idCard.replaceAll("", "");
        Integer firstNumber = 0;
        Integer sum = 0;
        // A 9-character input has two leading letters, weighted 9 and 8. The first is then
        // dropped, so the remaining characters line up with the 8-character layout read below.
        // Letters map to their char code minus 55, so 'A' is 10.
        if(idCard.length() == 9){
            String firstChar = idCard.substring(0,1).toUpperCase();
            char[] charArray1 = firstChar.toCharArray();
            firstNumber = (int) charArray1[0]-55;
            sum = firstNumber*9;

            String secondChar = idCard.substring(1,2).toUpperCase();
            char[] charArray2 = secondChar.toCharArray();
            sum += ((int) charArray2[0]-55)*8;

            idCard = idCard.substring(1,9);

        }else{
            String firstChar = idCard.substring(0,1).toUpperCase();
            char[] charArray1 = firstChar.toCharArray();
            firstNumber = (int) charArray1[0]-55;
            sum = firstNumber*8 + 522;
        }

        // After that adjustment, indexes 1 to 6 hold six digits weighted 7 down to 2, and index 7
        // holds the check character.
        String midCode = idCard.substring(1,7);
        String lastCode = idCard.substring(7,8);

        char[] midCodeChars = midCode.toCharArray();
        Integer idCardNum = 7;
        for (char ch : midCodeChars) {
            sum += (Integer.valueOf("" + ch)*(idCardNum--));
        }

        Integer verifyCode = 0;
        if(lastCode.toUpperCase().equals(""))
            verifyCode = sum + 10;
        else
            verifyCode = sum + Integer.valueOf(lastCode);

        // The number passes when the weighted sum plus the check value is a multiple of 11.
        // Example: "A1234563" gives 10*8 + 522 = 602, plus 7+12+15+16+15+12 = 77, which makes 679.
        // Adding 3 makes 682 = 11*62, so the number passes.
        if (verifyCode%11 != 0) {
            valid = false;
        }
        return valid;
    }

    /**
     * 验证身份证类型
     * @param idCard
     * @return  第一位是身份证类型，第二位具体类型，第三位是否验证通过
     */
    public static String[] classifyIdCard(String idCard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{idCard}, null, quickRedirect, true, 1409, new Class[]{String.class}, String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        // null is returned when the length is not 8, 9 or 10 or no branch matches, so callers must
        // check for it.
        String[] res = new String[3];
        String numIdCard = idCard.replaceAll("", "");

        if (numIdCard.length() == 8 || numIdCard.length() == 9 || idCard.length() == 10) {

            // The first branch whose pattern matches wins. Only the first and third branches run a
            // checksum.
            if(idCard.matches("")){
                res[0] = "";
                // Only a second character of "1" or "2" goes on to the checksum. Any other value
                // returns at once with slot 2 set to "false".
                String addr_code = idCard.substring(1,2);
                if (addr_code.equals("1")) {
                    res[1] = "";
                }else if(addr_code.equals("2"))
                    res[1] = "";
                else{
                    res[1] = "";
                    res[2] = "false";
                    return res;
                }
                if(isValidTaiwanId(idCard) == true)
                    res[2] = "true";
                else
                    res[2] = "false";
            }else if(idCard.matches("")){
                // This branch runs no checksum and leaves slot 2 null, so isValidIdNumber does not
                // count it as valid.
                res[0] = "";
                res[1] = "";
            }else if(idCard.matches("")){
                res[0] = "";
                res[1] = "";
                if(isValidHongKongId(idCard) == true)
                    res[2] = "true";
                else
                    res[2] = "false";
            } else{
                return null;
            }
            return res;
        }
        return null;
    }

    /**
     * 是否是有效身份证格式验证
     * @param idcard
     * @return
     */
    public static boolean isValidIdNumber(final String idcard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{idcard}, null, quickRedirect, true, 1410, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // idcard must be non-null, because trim is called on it. Leading and trailing whitespace
        // is removed before every check.
        String idCard = idcard.trim();
        // || short-circuits, so the 15-digit check runs only when the 18-digit check fails. Both
        // guard the length before reading characters.
        if (isValidIdCard18(idCard) == true || isValidIdCard15(idCard) == true)
            return true;
        // Anything else goes to classifyIdCard. Only an explicit "true" in slot 2 counts, so a
        // null array or a null slot means invalid.
        String[] card_type = classifyIdCard(idCard);
        if (card_type != null) {
            if ("true".equals(card_type[2])) //验证通过
                return true;
        }
        return false;
    }



    static {
        // The province table holds 35 two-digit prefixes. A 15-digit number whose first two digits
        // are not among them fails.
        provinceCodes.put("11", "");
        provinceCodes.put("12", "");
        provinceCodes.put("13", "");
        provinceCodes.put("14", "");
        provinceCodes.put("15", "");
        provinceCodes.put("21", "");
        provinceCodes.put("22", "");
        provinceCodes.put("23", "");
        provinceCodes.put("31", "");
        provinceCodes.put("32", "");
        provinceCodes.put("33", "");
        provinceCodes.put("34", "");
        provinceCodes.put("35", "");
        provinceCodes.put("36", "");
        provinceCodes.put("37", "");
        provinceCodes.put("41", "");
        provinceCodes.put("42", "");
        provinceCodes.put("43", "");
        provinceCodes.put("44", "");
        provinceCodes.put("45", "");
        provinceCodes.put("46", "");
        provinceCodes.put("50", "");
        provinceCodes.put("51", "");
        provinceCodes.put("52", "");
        provinceCodes.put("53", "");
        provinceCodes.put("54", "");
        provinceCodes.put("61", "");
        provinceCodes.put("62", "");
        provinceCodes.put("63", "");
        provinceCodes.put("64", "");
        provinceCodes.put("65", "");
        provinceCodes.put("71", "");
        provinceCodes.put("81", "");
        provinceCodes.put("82", "");
        provinceCodes.put("91", "");

        // Letter values run from 10 to 35. isValidTaiwanId splits each one into a tens digit and a
        // units digit.
        regionLetterValues.put("",10);
        regionLetterValues.put("",11);
        regionLetterValues.put("",12);
        regionLetterValues.put("",13);
        regionLetterValues.put("",14);
        regionLetterValues.put("",15);
        regionLetterValues.put("",16);
        regionLetterValues.put("",17);
        regionLetterValues.put("",18);
        regionLetterValues.put("",19);
        regionLetterValues.put("",20);
        regionLetterValues.put("",21);
        regionLetterValues.put("",22);
        regionLetterValues.put("",23);
        regionLetterValues.put("",24);
        regionLetterValues.put("",25);
        regionLetterValues.put("",26);
        regionLetterValues.put("",27);
        regionLetterValues.put("",28);
        regionLetterValues.put("",29);
        regionLetterValues.put("",30);
        regionLetterValues.put("",31);
        regionLetterValues.put("",32);
        regionLetterValues.put("",33);
        regionLetterValues.put("",34);
        regionLetterValues.put("",35);

        certificateTypes.put("", 1);
        certificateTypes.put("", 2);
        certificateTypes.put("", 3);
        certificateTypes.put("", 18);
        certificateTypes.put("", 21);
        certificateTypes.put("", 26);
        certificateTypes.put("", 24);
        certificateTypes.put("", 23);
        certificateTypes.put("", 15);
        certificateTypes.put("", 14);

    }
}
