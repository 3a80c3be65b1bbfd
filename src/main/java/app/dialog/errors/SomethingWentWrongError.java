/*
 * Load-failure result for an unspecified error: no title, the general error message and an OK
 * button; it cannot be cancelled.
 */
package app.dialog.errors;

import androidx.annotation.StringRes;

import com.lanrovo.jalvomex.R;

public final class SomethingWentWrongError extends ProjectLoadResult {

    /**
     * Passes null as the title, which the nullable Integer parameter allows.
     */
    public static final SomethingWentWrongError INSTANCE = new SomethingWentWrongError(null,
            R.string.general_somethingWrong,
            R.string.general_ok,
            false);

    public SomethingWentWrongError(@StringRes Integer title, int message, int button, boolean cancellable) {
        super(title, message, button, cancellable);
    }

    /**
     * Equality ignores the stored fields, so every instance equals INSTANCE and matches the fixed
     * hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SomethingWentWrongError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1827715080;
    }

    @Override
    public String toString() {
        return "SomethingWentWrong";
    }
}
