/*
 * Holds an access token and a refresh token, read from the JSON keys token and refreshToken; both
 * must be non-null. equals and hashCode compare both strings, so two pairs with the same values
 * are equal. copy builds a new pair from the values passed to it.
 */
package com.lanrovo.lanrovo.network;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
        generateAdapter = true
)
public final class TokenPair {
    public final String accessToken;
    public final String refreshToken;

    /**
     * Both values must be passed to copy, and nothing is taken from this instance; a null for
     * either one throws.
     */
    public final TokenPair copy(@Json(
            name = "token"
    ) String accessToken,
                                @Json(
                                        name = "refreshToken"
                                ) String refreshToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        return new TokenPair(accessToken, refreshToken);
    }

    @Override
    public String toString() {
        // Both token values appear in full in the returned text.
        return "TokenPair(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ')';
    }

    @Override
    public int hashCode() {
        int result = this.accessToken.hashCode();
        // The hash is 31 times the access token's hash plus the refresh token's hash, so swapping
        // the two tokens generally gives a different hash.
        return (result * 31 + this.refreshToken.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise, any object that is not a TokenPair,
        // including null, is unequal.
        if (this != other) {
            if (other instanceof TokenPair) {
                TokenPair pair = (TokenPair) other;
                return Intrinsics.areEqual(this.accessToken, pair.accessToken)
                        && Intrinsics.areEqual(this.refreshToken, pair.refreshToken);
            } else {
                return false;
            }
        }
        return true;
    }

    public TokenPair(@Json(
            name = "token"
    ) String accessToken,
                     @Json(
                             name = "refreshToken"
                     ) String refreshToken) {
        super();
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
