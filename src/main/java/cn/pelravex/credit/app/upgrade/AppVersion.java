package cn.pelravex.credit.app.upgrade;

/**
 * Answer of the upgrade check.
 */
public class AppVersion {
    /**
     * true when a newer version exists.
     */
    public boolean isUpgrade;
    public String whatsNews;
    public String apkUrl;
    /**
     * true when the upgrade may not be put off.
     */
    public boolean forceUpgrade;
}
