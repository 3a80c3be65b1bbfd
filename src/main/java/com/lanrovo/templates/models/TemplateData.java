/*
 * Immutable holder for a list of templates, a list of duration statistics and a total count.
 * equals, hashCode and toString are built from those three fields, and JsonClass marks the class
 * for a Moshi adapter.
 */
package com.lanrovo.templates.models;

import textbuilding.StringBuilderEnd;

import android.support.v4.media.c_2;

import com.squareup.moshi.JsonClass;

import java.util.List;

import listhashing.ListHashes;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TemplateData {
    public final List<DurationStateItem> durationStats;
    public final List<Template> templates;
    public final int totalCount;

    /**
     * No null checks are made here. TemplateDataJsonAdapter calls this constructor only with both
     * lists non-null.
     */
    public TemplateData(List<Template> templates, List<DurationStateItem> durationStats, int totalCount) {
        this.templates = templates;
        this.durationStats = durationStats;
        this.totalCount = totalCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateData)) {
            return false;
        }
        TemplateData templateData = (TemplateData) obj;
        // Intrinsics.areEqual accepts null on either side and otherwise uses the lists' own
        // equals.
        return Intrinsics.areEqual(this.templates, templateData.templates) && Intrinsics.areEqual(this.durationStats, templateData.durationStats) && this.totalCount == templateData.totalCount;
    }

    @Override
    public int hashCode() {
        // Starts from templates' hash times 31, folds in durationStats through ListHashes and adds
        // totalCount, covering the same fields as equals.
        return ListHashes.combine(this.durationStats, this.templates.hashCode() * 31, 31) + this.totalCount;
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.a("TemplateData(templates=");
        builder.append(this.templates);
        builder.append(", durationStats=");
        builder.append(this.durationStats);
        builder.append(", totalCount=");
        return StringBuilderEnd.appendIntAndChar(builder, this.totalCount, ')');
    }
}
