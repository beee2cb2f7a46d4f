/*
 * Assembles the request parameters for an Alipay app-pay order as a string map. Fixed gateway
 * settings sit beside a JSON biz_content built from the order number, title and amount, and the
 * map is stamped with the current time.
 */
package cn.pelravex.credit.alipay;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OrderInfoUtil2_0 {

    /**
    * 构造支付订单参数列表
    * @param order_no 商户订单号
    * @param amount 订单金额
    * @param goods_title 商品标题
    * @return 支付订单参数列表
    */
    public static Map<String, String> buildOrderParamMap(String order_no, double amount, String goods_title) {
        Map<String, String> keyValues = new HashMap<String, String>();

        keyValues.put("app_id", "YOUR_ALIPAY_APP_ID");

        keyValues.put("biz_content", "alipay-sdk-php-20160411");

        // This put replaces the biz_content stored just above, so only this JSON is returned. The
        // amount goes through Java's double-to-string conversion, so 10 becomes "10.0" and 0.01
        // stays "0.01".
        keyValues.put("biz_content","{\"out_trade_no\":\"" + order_no+ "\",\"subject\":\"" + goods_title
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""+ amount+"\"}");

        keyValues.put("charset", "UTF-8");

        keyValues.put("format", "JSON");

        keyValues.put("method", "alipay.trade.app.pay");

        keyValues.put("notify_url", "http://api.payments.example/alipay/notify");

        keyValues.put("sign_type", "RSA2");

        keyValues.put("testMode", "false");

        // DateUtils.format can return null, which would put a null timestamp in the map.
        keyValues.put("timestamp",DateUtils.format(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"));

        keyValues.put("version", "1.0");
        return keyValues;
    }
}
