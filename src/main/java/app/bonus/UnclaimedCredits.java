/*
 * An immutable CreditsState that holds one bonus credit count, with value-based equality.
 */
package app.bonus;

public final class UnclaimedCredits extends CreditsState {
    public final int bonusCredits;

    public UnclaimedCredits(int bonusCredits) {
        this.bonusCredits = bonusCredits;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnclaimedCredits)) {
            return false;
        }
        UnclaimedCredits otherCredits = (UnclaimedCredits) other;
        // Two instances are equal exactly when their counts are equal, so new UnclaimedCredits(5)
        // equals another new UnclaimedCredits(5).
        return this.bonusCredits == otherCredits.bonusCredits;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same single field that equals compares, so equal instances
        // always hash alike.
        return Integer.hashCode(this.bonusCredits);
    }

    @Override
    public final String toString() {
        // For a count of 5, this produces "Unclaimed(bonusCredits=5)".
        StringBuilder sb = new StringBuilder();
        sb.append("Unclaimed(bonusCredits=");
        sb.append(this.bonusCredits);
        sb.append(')');
        return sb.toString();
    }
}
