/*
 * Part of the stand-in API server (see CreditServer): the credit score and the diagnosis (issue: credit-score tab).
 */
package server;

public class ScoreEndpoints {
    private final CreditServer server;

    ScoreEndpoints(final CreditServer server) {
        this.server = server;
    }
}
