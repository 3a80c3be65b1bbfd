/*
 * Immutable value for one render quality choice with premium and selected flags, compared on all
 * three fields.
 */
package app.redwood;

import app.media3.VideoQuality;

import com.google.android.gms.internal.ads.i90;

import app.common.text.HashUtil;

public final class ResolutionOption {
    public final VideoQuality renderQuality;
    public final boolean isPremium;
    public final boolean isSelected;

    public ResolutionOption(VideoQuality renderQuality, boolean isPremium, boolean isSelected) {
        this.renderQuality = renderQuality;
        this.isPremium = isPremium;
        this.isSelected = isSelected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolutionOption)) {
            return false;
        }
        ResolutionOption resolutionOption = (ResolutionOption) other;
        // renderQuality is compared with ==, so equal options must hold the same VideoQuality
        // instance.
        return this.renderQuality == resolutionOption.renderQuality && this.isPremium == resolutionOption.isPremium && this.isSelected == resolutionOption.isSelected;
    }

    public final int hashCode() {
        // renderQuality must be non-null, or this throws. HashUtil.combine mixes the quality and
        // isPremium, and the hash of isSelected is added to that result.
        return Boolean.hashCode(this.isSelected) + HashUtil.combine(this.renderQuality.hashCode() * 31, 31, this.isPremium);
    }

    public final String toString() {
        // The text starts with Resolution( and lists the three fields in declaration order.
        StringBuilder sb = new StringBuilder("Resolution(renderQuality=");
        sb.append(this.renderQuality);
        sb.append(", isPremium=");
        sb.append(this.isPremium);
        sb.append(", isSelected=");
        return i90.p(sb, this.isSelected, ')');
    }
}
