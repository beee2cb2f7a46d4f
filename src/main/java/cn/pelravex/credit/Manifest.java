/*
 * Declares only an empty nested permission class, so it holds no constants.
 */
package cn.pelravex.credit;

public final class Manifest {
    public static final class permission {
    }
}
