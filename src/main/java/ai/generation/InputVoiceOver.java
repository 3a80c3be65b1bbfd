/*
 * Immutable wrapper around a single flag that says whether voice-over input is supported, with
 * equality, hashing and text form based on that flag.
 */
package ai.generation;

import com.google.android.gms.internal.ads.hd0_2;

public final class InputVoiceOver {
    public final boolean isSupported;

    public InputVoiceOver(boolean isSupported) {
        this.isSupported = isSupported;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InputVoiceOver)) return false;
        return isSupported == ((InputVoiceOver) o).isSupported;
    }

    public int hashCode() {
        // The hash depends only on the flag: 1231 for true and 1237 for false.
        return Boolean.hashCode(isSupported);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputVoiceOver(isSupported=");
        return hd0_2.o(sb, isSupported, ')');
    }
}
