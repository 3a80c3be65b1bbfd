/*
 * Base of credit lookup results; getAvailableCredits returns null unless a subclass overrides it.
 */
package app.credits.model;

public abstract class CreditsResult {
    public Integer getAvailableCredits() {
        return null;
    }
}
