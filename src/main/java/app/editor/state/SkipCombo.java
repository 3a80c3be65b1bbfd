/*
 * Immutable triple of music, images and premium flags, produced by CombineFlagsLambda, with equals
 * and hashCode covering all three fields.
 */
package app.editor.state;

import com.google.android.gms.internal.ads.hd0_2;

import v4.HashUtils;

public final class SkipCombo {

    public final boolean music;

    public final boolean images;

    public final boolean premium;

    public SkipCombo(boolean music, boolean images, boolean premium) {
        super();
        this.music = music;
        this.images = images;
        this.premium = premium;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof SkipCombo)){
            result = false;
        } else {
            SkipCombo combo = (SkipCombo)other;
            // The fields are compared in order, and the first mismatch returns false.
            if (this.music != combo.music) {
                result = false;
            } else if (this.images != combo.images) {
                result = false;
            } else if (!(this.premium == combo.premium)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Music's hash times 31 goes with the images flag into HashUtils.hashBoolean, and
        // premium's hash (1231 for true, 1237 for false) is added to that partial result.
        int partial = HashUtils.hashBoolean(Boolean.hashCode(this.music) * 31, 31, this.images);
        return Boolean.hashCode(this.premium) + partial;
    }

    @Override
    public final String toString() {
        // The builder lists music and images and then passes premium and ')' to hd0_2.o to finish.
        return hd0_2.o(new StringBuilder("SkipCombo(music=").append(this.music).append(", images=").append(this.images)
                .append(", premium="), this.premium, ')');
    }

}
