/*
 * Immutable action holding one speaker id. Equality and hashing depend on that id alone, so two
 * ApplySpeaker objects with the same id compare equal and share a hash code.
 */
package app.speaker;

import app.util.ToStringHelper;

public final class ApplySpeaker extends SpeakerAction {
    public final int speakerId;

    public ApplySpeaker(int speakerId) {
        this.speakerId = speakerId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // comparison.
        if (!(obj instanceof ApplySpeaker)) {
            return false;
        }
        return speakerId == ((ApplySpeaker) obj).speakerId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(speakerId);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendField(new StringBuilder("Apply(speakerId="), speakerId, ')');
    }
}
