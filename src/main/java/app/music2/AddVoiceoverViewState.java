/*
 * Holder for the add-voiceover screen's item list, subscription flag and TTS first-time flag, with
 * equals, hashCode and toString defined over all three fields.
 */
package app.music2;

import com.google.android.gms.internal.ads.hd0_2;

import java.util.ArrayList;

import v4.HashUtils;

public final class AddVoiceoverViewState {

    public final ArrayList musicList;
    public final boolean hasSubscription;
    public final boolean isTTSFirstTime;

    public AddVoiceoverViewState(ArrayList musicList, boolean hasSubscription, boolean isTTSFirstTime) {
        this.musicList = musicList;
        this.hasSubscription = hasSubscription;
        this.isTTSFirstTime = isTTSFirstTime;
    }

    /**
     * Two states are equal when their lists are equal element by element and both flags match;
     * null or any other type gives false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AddVoiceoverViewState) {
            AddVoiceoverViewState that = (AddVoiceoverViewState) obj;
            return this.musicList.equals(that.musicList) && this.hasSubscription == that.hasSubscription && this.isTTSFirstTime == that.isTTSFirstTime;
        }

        return false;
    }

    public final int hashCode() {
        // Mixes all three fields: the list hash times 31 is folded with the subscription flag by
        // HashUtils.hashStep, then the TTS flag's hash is added, so equal states hash alike.
        return Boolean.hashCode(this.isTTSFirstTime) + HashUtils.hashStep(this.musicList.hashCode() * 31, 31, this.hasSubscription);
    }

    public final String toString() {
        // Gives text such as AddVoiceoverViewState(musicList=[...], hasSubscription=true,
        // isTTSFirstTime=false); the last flag and ')' are handed to hd0_2.o, whose result is
        // returned.
        StringBuilder sb = new StringBuilder("AddVoiceoverViewState(musicList=");
        sb.append(this.musicList);
        sb.append(", hasSubscription=");
        sb.append(this.hasSubscription);
        sb.append(", isTTSFirstTime=");
        return hd0_2.o(sb, this.isTTSFirstTime, ')');
    }
}
