/*
 * TimelineItem of kind Upgrade, normally used through INSTANCE; equals treats every
 * CountryBlockedState as equal to every other.
 */
package app.project.sync2;

public final class CountryBlockedState extends TimelineItem {

    public static final CountryBlockedState INSTANCE = new CountryBlockedState(ItemKind.Upgrade);

    public CountryBlockedState(ItemKind itemKind) {
        super(itemKind);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CountryBlockedState;
    }

    /**
     * A fixed constant, so every instance hashes alike, which matches equals accepting any
     * CountryBlockedState.
     */
    public final int hashCode() {
        return 843730030;
    }

    public final String toString() {
        return "CountryBlocked";
    }
}
