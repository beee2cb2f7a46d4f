/*
 * Declares a public class whose only member is a private static string field.
 */
package cn.pelravex.credit.utils.encryptanddecode;

public class CodeDES {
    private static String desKey = "12345678";
}
