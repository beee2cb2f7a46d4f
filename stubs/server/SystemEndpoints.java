/*
 * Part of the stand-in API server (see CreditServer): what runs beside the screens: hot patches, file downloads, location reports.
 */
package server;

public class SystemEndpoints {
    private final CreditServer server;

    SystemEndpoints(final CreditServer server) {
        this.server = server;
    }
}
