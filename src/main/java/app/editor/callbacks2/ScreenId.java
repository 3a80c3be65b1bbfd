/*
 * A value object wrapping a screen identifier. Equality and hashing use only screenId, and
 * toString prints Screen(screenId=N).
 */
package app.editor.callbacks2;

import app.text.StringBuilderUtil;

public final class ScreenId extends com.bumptech.glide.e_2 {
    public final long screenId;

    public ScreenId(long j) {
        this.screenId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenId)) {
            return false;
        }
        if (this.screenId == ((ScreenId) obj).screenId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits. For example, id 5 hashes to 5, and 2^32 + 5
        // hashes to 4.
        return Long.hashCode(this.screenId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Screen(screenId=");
        return StringBuilderUtil.appendValue(sb, this.screenId, ')');
    }
}
