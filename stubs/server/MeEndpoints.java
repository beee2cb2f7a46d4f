/*
 * Part of the stand-in API server (see CreditServer): the credit-life and me tabs: user info, avatar, magic and gems, invitations, orders, card offers.
 */
package server;

public class MeEndpoints {
    private final CreditServer server;

    MeEndpoints(final CreditServer server) {
        this.server = server;
    }
}
