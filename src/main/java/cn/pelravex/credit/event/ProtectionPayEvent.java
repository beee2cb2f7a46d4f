package cn.pelravex.credit.event;

/**
 * Posted when a protection payment has finished. orderNo may be null when the payment path does
 * not know it.
 */
public class ProtectionPayEvent {
    public String orderNo;
}
