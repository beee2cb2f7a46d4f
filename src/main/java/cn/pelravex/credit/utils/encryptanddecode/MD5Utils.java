/*
 * Declares an empty public class with no fields or methods.
 */
package cn.pelravex.credit.utils.encryptanddecode;

public class MD5Utils {
}
