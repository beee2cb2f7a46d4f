package cn.pelravex.credit.base;

/**
 * The one place that points the app at another server: the Java system properties credit.server
 * (that server's base URL) and credit.rsa.public (its RSA public key). Unset, the app's own hosts
 * and embedded key stay.
 */
public class ServerSetting {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCekxoY6EUFNoWThAGHsMi3xaLxrR1k39v9tZYzJv6zmJPZDD3YSeh00/zcBUkgZtZwCzGQ+kWLbHw3gO9InfQ8kxHPg+hOyurI1ChIkgBcNXhERPaCKsLIiGSWaopO/K54Wbv4gRrjHuGG33IGFb9YtHmJ0d58lpWx8+QYCcXzxwIDAQAB";

    /** The URL with its path kept and its scheme and host taken from credit.server when that is set. */
    public static String url(String url) {
        String server = System.getProperty("credit.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    public static String publicKey() {
        String key = System.getProperty("credit.rsa.public");
        return key == null || key.isEmpty() ? PUBLIC_KEY : key;
    }
}
