/*
 * Value state holding a list of screens and a canDelete flag, where two states are equal when
 * their lists hold equal elements and their flags match.
 */
package app.editor.state;

import com.google.android.gms.internal.ads.hd0_2;
import com.google.android.gms.internal.measurement.a4_2;

import java.util.ArrayList;

public final class MissingImagesState extends a4_2 {

    /**
     * The constructor keeps the caller's list itself, so changing that list later changes equals
     * and hashCode.
     */
    public final ArrayList screens;

    public final boolean canDelete;

    public MissingImagesState(ArrayList screens, boolean canDelete) {
        super();
        this.screens = screens;
        this.canDelete = canDelete;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof MissingImagesState) {
                MissingImagesState state = (MissingImagesState) other;
                // List equality goes element by element, so separate but equal lists still make
                // the states equal.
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
        // Example: an empty list hashes to 1, so canDelete true gives 1 * 31 + 1231 = 1262 and
        // false gives 1268.
        return Boolean.hashCode(this.canDelete) + screensHash * 31;
    }

    @Override
    public final String toString() {
        // The builder, the flag and the closing ')' are handed to hd0_2.o to finish the text.
        return hd0_2.o(new StringBuilder("MissingImages(screens=").append(this.screens).append(", canDelete="), this.canDelete, ')');
    }

}
