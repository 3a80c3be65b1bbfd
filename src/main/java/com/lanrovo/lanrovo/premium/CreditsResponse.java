/*
 * Immutable wrapper around a map from string keys to double amounts, read from a JSON object's
 * credits field through a Moshi-generated adapter.
 */
package com.lanrovo.lanrovo.premium;

import android.support.v4.media.StringBuilderFactory;

import moshi.JsonClass;

import java.util.Map;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CreditsResponse {
    public final Map<String, Double> credits;

    public CreditsResponse(Map<String, Double> credits) {
        this.credits = credits;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreditsResponse)) {
            return false;
        }
        CreditsResponse response = (CreditsResponse) other;
        if (!Intrinsics.areEqual(credits, response.credits)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash and equality delegate to the map, so two responses with equal entries are equal
        // whatever Map implementation holds them; credits must be non-null.
        return credits.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("CreditsResponse(credits=").append(credits).append(')').toString();
    }
}
