/*
 * Base type for credit results; the default getAvailableCredits returns null, so a subtype that
 * does not override it reports no amount.
 */
package app.credits;

public abstract class CreditsResult {
    public Double getAvailableCredits() {
        return null;
    }
}
