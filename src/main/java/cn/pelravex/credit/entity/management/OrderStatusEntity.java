/*
 * Four public string fields for success, status, result and message.
 */
package cn.pelravex.credit.entity.management;

public class OrderStatusEntity {

    public String success;
    public String status;
    public String result;
    public String message;
}
