/*
 * Part of the stand-in API server (see CreditServer): the certifications and authorisations of the management tab.
 */
package server;

public class ManagementEndpoints {
    private final CreditServer server;

    ManagementEndpoints(final CreditServer server) {
        this.server = server;
    }
}
