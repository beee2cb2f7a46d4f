/*
 * Part of the stand-in API server (see CreditServer): credit protection for a child, and its orders.
 */
package server;

public class ProtectionEndpoints {
    private final CreditServer server;

    ProtectionEndpoints(final CreditServer server) {
        this.server = server;
    }

    /** Whether the user has opened protection for a child. */
    boolean hasProtection(CreditServer.User user) {
        return false;
    }
}
