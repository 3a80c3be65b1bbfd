/*
 * Immutable pair of a voiceover source and a music media source with value equality, so two states
 * holding equal sources compare equal and hash alike.
 */
package app.music;

import r7.r_2;

public final class PlayerState {

    public final r_2 voiceoverSource;
    public final r_2 musicMediaSource;

    public PlayerState(r_2 voiceoverSource, r_2 musicMediaSource) {
        this.voiceoverSource = voiceoverSource;
        this.musicMediaSource = musicMediaSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerState)) {
            return false;
        }

        PlayerState that = (PlayerState) o;

        // Both sources must be non-null. equals and hashCode call methods on them directly and
        // throw NullPointerException on a null source.
        if (!voiceoverSource.equals(that.voiceoverSource)) {
            return false;
        }
        return musicMediaSource.equals(that.musicMediaSource);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * voiceover + music, the same fields that equals compares.
        int result = voiceoverSource.hashCode();
        result = 31 * result + musicMediaSource.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text uses the label ExoPlayerState rather than the class name, so logs show that
        // label.
        return "ExoPlayerState(voiceoverSource=" + voiceoverSource + ", musicMediaSource=" + musicMediaSource + ')';
    }
}
