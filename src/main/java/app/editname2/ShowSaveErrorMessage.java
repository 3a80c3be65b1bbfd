/*
 * Error effect with no fields: every instance equals every other, hashCode derives from the
 * general_somethingWrong string resource id, and toString returns fixed text.
 */
package app.editname2;

import com.lanrovo.jalvomex.R;

public final class ShowSaveErrorMessage extends ErrorAction {

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShowSaveErrorMessage)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(R.string.general_somethingWrong);
    }

    @Override
    public String toString() {
        return "ShowSaveErrorMessage(message=2132017842)";
    }
}
