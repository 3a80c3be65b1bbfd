/*
 * Immutable pair of a list of Template values and an int count, with value equality over both
 * fields; the two are stored as given, with no link enforced between totalCount and the list's
 * size.
 */
package com.lanrovo.lanrovo.template.model;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Template data response class
 */

@JsonClass(generateAdapter = true)
public final class TemplateData {
    public final List<Template> templates;
    public final int totalCount;

    /**
     * Keeps the caller's list reference as it is, so equality and hashing follow that list's own
     * equals and hashCode.
     */
    public TemplateData(List<Template> templates, int totalCount) {
        this.templates = templates;
        this.totalCount = totalCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TemplateData)) {
            return false;
        }
        TemplateData data = (TemplateData) other;
        if (!Intrinsics.areEqual(templates, data.templates)) {
            return false;
        }
        return totalCount == data.totalCount;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier scheme over the two fields equals compares; e.g. a list hashing to 1
        // with totalCount 5 gives 36.
        return templates.hashCode() * 31 + totalCount;
    }

    @Override
    public String toString() {
        return "TemplateData(templates=" + templates + ", totalCount=" + totalCount + ')';
    }
}
