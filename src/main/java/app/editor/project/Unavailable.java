/*
 * GenreNameFormatter object shared through instance and compared by type alone.
 */
package app.editor.project;

import app.util.GenreNameFormatter;

public final class Unavailable extends GenreNameFormatter {
    public static final Unavailable instance;

    public Unavailable() {
        super();
    }

    static {
        Unavailable singleton = new Unavailable();
        instance = singleton;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Unavailable)) {
            return false;
        }

        // Every Unavailable equals every other, including instances made through the public
        // constructor.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, consistent with the type-only equals.
        return -1661050863;
    }

    @Override
    public final String toString() {
        return "Unavailable";
    }
}
