/*
 * Holds the parsed patch-check reply: whether a patch applies, where to download it, and its
 * expected CRC string.
 */
package cn.pelravex.credit.robust;

public class PatchBean {
    public boolean isFixed;
    public String patchUrl;
    public String patchCheck;
}
