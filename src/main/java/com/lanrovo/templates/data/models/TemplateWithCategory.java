/*
 * Immutable value for a titled, numbered group of templates, produced by its generated JSON
 * adapter. Equality, hashing and the text form use all three fields.
 */
package com.lanrovo.templates.data.models;

import com.google.android.gms.internal.ads.ei0;

import java.util.List;

import jn.Intrinsics;

import pl.ValueFactory;

import tr.JsonClass;

import h.StringBuilderUtil;

@JsonClass(generateAdapter = true)
public final class TemplateWithCategory {
    public static final ValueFactory Companion = new ValueFactory(21, 0);
    public final int id;
    public final List<Template> templates;
    public final String title;

    /**
     * Parameters come in the order templates, title, id. This differs from both the field order
     * and the JSON key order, so callers must match arguments by position.
     */
    public TemplateWithCategory(List<Template> templates, String title, int id) {
        this.title = title;
        this.id = id;
        this.templates = templates;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateWithCategory)) {
            return false;
        }
        TemplateWithCategory templateWithCategory = (TemplateWithCategory) obj;
        if (!Intrinsics.areEqual(this.title, templateWithCategory.title) || this.id != templateWithCategory.id || !Intrinsics.areEqual(this.templates, templateWithCategory.templates)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // title is dereferenced directly, so hashing requires a non-null title. The adapter
        // ensures this by rejecting a title that is null or absent.
        return this.templates.hashCode() + ei0.y(this.id, this.title.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("TemplateWithCategory(title=");
        builder.append(this.title);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", templates=");
        return StringBuilderUtil.appendAndClose(builder, this.templates, ')');
    }
}
