/*
 * Holds the mapped music items and two flags, with equals, hashCode and toString covering all
 * three fields.
 */
package app.musiclist;

import com.google.android.gms.internal.ads.i90;

import java.util.ArrayList;

import app.common.text.HashUtil;

public final class AddVoiceoverViewState {

    public final ArrayList musicList;
    public final boolean hasSubscription;
    public final boolean isTTSFirstTime;

    public AddVoiceoverViewState(ArrayList musicList, boolean hasSubscription, boolean isTTSFirstTime) {
        this.musicList = musicList;
        this.hasSubscription = hasSubscription;
        this.isTTSFirstTime = isTTSFirstTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AddVoiceoverViewState) {
            AddVoiceoverViewState addVoiceoverViewState = (AddVoiceoverViewState) obj;
            // Two states are equal only when the lists are equal element by element and both flags
            // match.
            if (this.musicList.equals(addVoiceoverViewState.musicList) && this.hasSubscription == addVoiceoverViewState.hasSubscription && this.isTTSFirstTime == addVoiceoverViewState.isTTSFirstTime) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every field compared in equals feeds the hash. The list hash times 31 is mixed with
        // hasSubscription by HashUtil.combineHash, and the isTTSFirstTime hash is then added, so
        // equal states hash alike.
        int hash = HashUtil.combineHash(this.musicList.hashCode() * 31, 31, this.hasSubscription);
        return Boolean.hashCode(this.isTTSFirstTime) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AddVoiceoverViewState(musicList=");
        sb.append(this.musicList);
        sb.append(", hasSubscription=");
        sb.append(this.hasSubscription);
        sb.append(", isTTSFirstTime=");
        // i90.p receives the builder, the last flag and the closing parenthesis to finish the
        // text, for example "AddVoiceoverViewState(musicList=[], hasSubscription=false,
        // isTTSFirstTime=true)".
        return i90.p(sb, this.isTTSFirstTime, ')');
    }
}
