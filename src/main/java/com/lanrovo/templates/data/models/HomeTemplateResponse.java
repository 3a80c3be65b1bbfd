/*
 * Immutable pair of a total count and a list of templates, decoded by its JSON adapter; equals,
 * hashCode and toString each read both fields.
 */
package com.lanrovo.templates.data.models;

import java.util.List;

import jn.Intrinsics;

import tr.JsonClass;

@JsonClass(generateAdapter = true)
public final class HomeTemplateResponse {

    public final int totalCount;

    public final List<Template> templates;

    /**
     * templates must not be null, because hashCode calls templates.hashCode(); the JSON adapter
     * only ever passes a non-null list.
     */
    public HomeTemplateResponse(int totalCount, List<Template> templates) {
        this.totalCount = totalCount;
        this.templates = templates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTemplateResponse)) {
            return false;
        }
        HomeTemplateResponse homeTemplateResponse = (HomeTemplateResponse) obj;
        if (this.totalCount != homeTemplateResponse.totalCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templates, homeTemplateResponse.templates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a totalCount of 2 gives 62 plus the list's hash, which the List contract
        // derives from each element in order.
        return this.templates.hashCode() + (Integer.hashCode(this.totalCount) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeTemplateResponse(totalCount=");
        builder.append(this.totalCount);
        builder.append(", templates=");
        builder.append(this.templates);
        builder.append(')');
        return builder.toString();
    }
}
