/*
 * Sizing object typed SizingType.Upgrade, shared through instance and compared by type.
 */
package app.editor.project;

public final class CountryBlocked extends Sizing {
    public static final CountryBlocked instance;

    static {
        CountryBlocked singleton = new CountryBlocked(SizingType.Upgrade);
        instance = singleton;
    }

    public CountryBlocked(SizingType sizingType) {
        super(sizingType);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof CountryBlocked)) {
            return false;
        }

        // Equality depends on type alone, so any CountryBlocked equals instance, even one built
        // with another SizingType.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, which keeps hashCode consistent with the type-only equals.
        return 843730030;
    }

    @Override
    public final String toString() {
        return "CountryBlocked";
    }
}
