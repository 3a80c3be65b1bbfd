/*
 * Credit result that carries an available amount and is equal by value over that amount.
 */
package app.credits;

public final class Success extends CreditsResult {
    public final double availableCredits;

    public Success(double availableCredits) {
        this.availableCredits = availableCredits;
    }

    @Override
    public final Double getAvailableCredits() {
        return this.availableCredits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Double.compare counts NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return (obj instanceof Success) && Double.compare(getAvailableCredits(), ((Success) obj).getAvailableCredits()) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(getAvailableCredits());
    }

    @Override
    public final String toString() {
        return "Success(availableCredits=" + getAvailableCredits() + ')';
    }
}
