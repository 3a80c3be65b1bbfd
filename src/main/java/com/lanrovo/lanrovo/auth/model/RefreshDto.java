/*
 * Holds a single refresh token as a value object with field-based equality, hash and string form.
 */
package com.lanrovo.lanrovo.auth.model;

import android.support.v4.media.d_2;

import de.o_2;

import util.StringBuilderUtils;

@o_2(generateAdapter = true)
public final class RefreshDto {
    public final String refreshToken;

    public RefreshDto(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshDto)) {
            return false;
        }
        RefreshDto dto = (RefreshDto) other;
        if (!java.util.Objects.equals(refreshToken, dto.refreshToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on refreshToken directly, so it relies on the token being non-null, which
        // the adapter's read guarantees; equals, unlike this, tolerates null.
        return refreshToken.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderUtils.appendAndBuild(d_2.a("RefreshDto(refreshToken="), refreshToken, ')');
    }
}
