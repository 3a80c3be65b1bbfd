/*
 * Value state pairing a list of screens with a canDelete flag, where equality needs equal list
 * contents and the same flag.
 */
package app.editor.state;

import com.google.android.gms.internal.ads.hd0_2;
import com.google.android.gms.internal.measurement.a4_2;

import java.util.ArrayList;

public final class MissingVideosState extends a4_2 {

    /**
     * The caller's list is stored as given, so later edits to it change how this state compares
     * and hashes.
     */
    public final ArrayList screens;

    public final boolean canDelete;

    public MissingVideosState(ArrayList screens, boolean canDelete) {
        super();
        this.screens = screens;
        this.canDelete = canDelete;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof MissingVideosState) {
                MissingVideosState state = (MissingVideosState) other;
                // Two states with different list objects holding the same elements in the same
                // order count as equal.
                if (this.screens.equals(state.screens) && this.canDelete == state.canDelete) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int screensHash = this.screens.hashCode();
        // Example: an empty list hashes to 1, so the result is 31 + 1231 = 1262 when canDelete is
        // true and 31 + 1237 = 1268 when false.
        return Boolean.hashCode(this.canDelete) + screensHash * 31;
    }

    @Override
    public final String toString() {
        // hd0_2.o receives the builder, the flag and ')' to complete the text.
        return hd0_2.o(new StringBuilder("MissingVideos(screens=").append(this.screens).append(", canDelete="), this.canDelete, ')');
    }

}
