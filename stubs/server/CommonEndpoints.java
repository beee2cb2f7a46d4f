/*
 * Part of the stand-in API server (see CreditServer): what several tabs read: task figures, certification status, magic and gems.
 */
package server;

public class CommonEndpoints {
    private final CreditServer server;

    CommonEndpoints(final CreditServer server) {
        this.server = server;
    }
}
