/*
 * Immutable value holding a minimum and a latest version string, with equality, hashing and text
 * built from both fields; VersionsJsonAdapter reads and writes it.
 */
package com.lanrovo.lanrovo.core;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * generateAdapter = true requests a generated Moshi adapter for this class.
 */
@JsonClass(generateAdapter = true)
public final class Versions {
    public final String minimumVersion;

    public final String latestVersion;

    public Versions(String minimumVersion, String latestVersion) {
        this.minimumVersion = minimumVersion;
        this.latestVersion = latestVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Versions)) return false;

        Versions versions = (Versions) o;

        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(minimumVersion, versions.minimumVersion)) return false;
        return Intrinsics.areEqual(latestVersion, versions.latestVersion);
    }

    @Override
    public int hashCode() {
        int result = minimumVersion.hashCode();
        result = 31 * result + latestVersion.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as Versions(minimumVersion=1.0, latestVersion=2.0).
        final StringBuilder sb = new StringBuilder("Versions(");
        sb.append("minimumVersion=").append(minimumVersion);
        sb.append(", latestVersion=").append(latestVersion);
        sb.append(')');
        return sb.toString();
    }
}
