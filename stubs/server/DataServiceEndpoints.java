/*
 * Part of the stand-in API server (see CreditServer): the outside data services behind the carrier, provident-fund and card-bill certifications.
 */
package server;

public class DataServiceEndpoints {
    private final CreditServer server;

    DataServiceEndpoints(final CreditServer server) {
        this.server = server;
    }
}
