/*
 * Immutable bundle of a template list, a list of duration stats and a total count, with equals,
 * hashCode and toString over all three.
 */
package com.lanrovo.templates.data.models;

import a2.StringBuilderExt;

import java.util.List;

import jn.Intrinsics;

import p4.HashUtil;

import tr.JsonClass;

@JsonClass(generateAdapter = true)
public final class TemplateData {

    public final List<Template> templates;

    public final List<DurationStateItem> durationStats;

    public final int totalCount;

    /**
     * Parameters come in a different order from the fields: totalCount first, then the two lists.
     * Positional callers must follow this order.
     */
    public TemplateData(int totalCount, List<Template> templates, List<DurationStateItem> durationStats) {
        this.templates = templates;
        this.durationStats = durationStats;
        this.totalCount = totalCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateData)) {
            return false;
        }
        TemplateData templateData = (TemplateData) obj;
        if (!Intrinsics.areEqual(this.templates, templateData.templates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationStats, templateData.durationStats)) {
            return false;
        }
        if (this.totalCount != templateData.totalCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each list contributes its own hashCode, which is derived from its elements in order, so
        // instances with equal lists and count hash alike. templates is dereferenced directly
        // here, so it must not be null.
        return Integer.hashCode(this.totalCount) + HashUtil.combineObjectHash(this.durationStats, this.templates.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TemplateData(templates=");
        builder.append(this.templates);
        builder.append(", durationStats=");
        builder.append(this.durationStats);
        builder.append(", totalCount=");
        return StringBuilderExt.appendIntAndClose(builder, this.totalCount, ')');
    }
}
