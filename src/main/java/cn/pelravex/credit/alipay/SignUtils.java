/*
 * Declares a public class with no fields or methods.
 */
package cn.pelravex.credit.alipay;

public class SignUtils {
}
