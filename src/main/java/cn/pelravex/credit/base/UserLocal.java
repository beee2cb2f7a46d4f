/*
 * Declares UserLocal, an empty class with no fields or methods.
 */
package cn.pelravex.credit.base;

public class UserLocal {
}
