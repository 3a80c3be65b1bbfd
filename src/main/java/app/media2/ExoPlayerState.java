/*
 * Value holder for an encrypted topic, its key identifier and an encapsulated key, with equals,
 * hashCode and toString all built from field contents.
 */
package app.media2;

import java.util.Arrays;
import java.util.Objects;

import app.common.text.HashUtil;
import app.lambdas.StringRegionUtils;

public final class ExoPlayerState {

    public final byte[] encryptedTopic;

    public final String keyIdentifier;

    public final byte[] encapsulatedKey;

    public ExoPlayerState(String keyIdentifier, byte[] encryptedTopic, byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExoPlayerState)) {
            return false;
        }
        ExoPlayerState exoPlayerState = (ExoPlayerState) obj;
        // Arrays.equals compares byte by byte and contentEquals compares characters, so separate
        // arrays holding equal bytes still make the instances equal.
        return Arrays.equals(this.encryptedTopic, exoPlayerState.encryptedTopic) && this.keyIdentifier.contentEquals(exoPlayerState.keyIdentifier) && Arrays.equals(this.encapsulatedKey, exoPlayerState.encapsulatedKey);
    }

    public final int hashCode() {
        // Arrays.hashCode hashes by content, matching equals, so equal instances produce the same
        // hash.
        return Objects.hash(Integer.valueOf(Arrays.hashCode(this.encryptedTopic)), this.keyIdentifier, Integer.valueOf(Arrays.hashCode(this.encapsulatedKey)));
    }

    public final String toString() {
        // Byte arrays are rendered through StringRegionUtils.bytesToString rather than the array's
        // default identity text.
        return HashUtil.concat("EncryptedTopic { ", "EncryptedTopic=" + StringRegionUtils.bytesToString(this.encryptedTopic) + ", KeyIdentifier=" + this.keyIdentifier + ", EncapsulatedKey=" + StringRegionUtils.bytesToString(this.encapsulatedKey) + " }");
    }
}
