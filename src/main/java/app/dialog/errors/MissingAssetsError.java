/*
 * Load-failure result with the missing-assets title, the details text and an OK button; it cannot
 * be cancelled.
 */
package app.dialog.errors;

import androidx.annotation.StringRes;

import com.lanrovo.jalvomex.R;

public final class MissingAssetsError extends ProjectLoadResult {

    public static final MissingAssetsError INSTANCE = new MissingAssetsError(R.string.projects_missingAssets,
            R.string.projects_missingAssets_details, R.string.general_ok, false);

    public MissingAssetsError(@StringRes Integer title, int message, int button, boolean cancellable) {
        super(title, message, button, cancellable);
    }

    /**
     * Equality ignores the stored fields, so a copy built with other strings still equals INSTANCE
     * and shares its fixed hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissingAssetsError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -190173091;
    }

    @Override
    public String toString() {
        return "MissingField";
    }
}
