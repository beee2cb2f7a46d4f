package cn.pelravex.credit.event;

/**
 * Sent through WeChat as the JSON extData of a pay request. tag is the simple class name of the
 * event to post when the payment succeeds.
 */
public class WxPayEvent {
    public String tag;
    public String orderNo;
}
