/*
 * Immutable ScreenIntent carrying one show flag, with value equality. Two intents with the same
 * flag compare equal and hash alike, so repeated identical intents can be recognised.
 */
package editor.sheets;

import com.google.android.gms.internal.ads.hd0_2;

public final class ChangeShowModes extends ScreenIntent {
    public final boolean show;

    public ChangeShowModes(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChangeShowModes) {
                if (this.show == ((ChangeShowModes) obj).show) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // The text is built from the ChangeShowModesBottomSheet(show= prefix, the flag and a
        // closing parenthesis.
        return hd0_2.o(new StringBuilder("ChangeShowModesBottomSheet(show="), this.show, ')');
    }
}
