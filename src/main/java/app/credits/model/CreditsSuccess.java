/*
 * A result that carries a known credit count, with value equality on that count.
 */
package app.credits.model;

public final class CreditsSuccess extends CreditsResult {
    public final int availableCredits;

    public CreditsSuccess(int availableCredits) {
        this.availableCredits = availableCredits;
    }

    @Override
    public final Integer getAvailableCredits() {
        // The stored count is boxed, so unlike the base class this never returns null.
        return Integer.valueOf(this.availableCredits);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreditsSuccess)) return false;
        return this.availableCredits == ((CreditsSuccess) o).availableCredits;
    }

    @Override
    public final int hashCode() {
        // Matches equals: both depend only on availableCredits, so equal results hash alike.
        return Integer.hashCode(this.availableCredits);
    }

    @Override
    public final String toString() {
        return org.conscrypt.HashesAndStrings.appendIntAndEnd(new StringBuilder("Success(availableCredits="), this.availableCredits, ')');
    }
}
