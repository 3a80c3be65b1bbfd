/*
 * Holds one top-level category with the same scalar fields as TemplateCategoryChild, plus the list
 * of its child entries, bound to JSON through @Json. Unlike the child type, subLabel is required
 * here: constructor and copy reject null for label, subLabel, type and the list. That is why
 * hashCode calls hashCode on each of them without null guards. equals and hashCode include the
 * children list, so two categories match only when their lists are equal.
 */
package com.lanrovo.lanrovo.template.model.createPageModel;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TemplateCategoryData {

    public final int id;
    public final String label;
    public final String subLabel;

    public final int parentId;
    public final int itemId;

    public final String type;
    public final int order;

    /**
     * Filled from the JSON key "child" and the constructor parameter child; only this Java field
     * uses the plural name.
     */
    public final List<TemplateCategoryChild> children;

    public TemplateCategoryData(@Json(name = "id") final int id,
                                @Json(name = "label") final String label,
                                @Json(name = "subLabel") final String subLabel,
                                @Json(name = "parentId") final int parentId,
                                @Json(name = "itemId") final int itemId,
                                @Json(name = "type") final String type,
                                @Json(name = "order") final int order,
                                @Json(name = "child") final List<TemplateCategoryChild> child) {
        // Four reference arguments are checked, one more than in TemplateCategoryChild, because
        // subLabel must be non-null in this type.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(subLabel, "subLabel");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(child, "child");
        this.id = id;
        this.label = label;
        this.subLabel = subLabel;
        this.parentId = parentId;
        this.itemId = itemId;
        this.type = type;
        this.order = order;
        // The list reference is stored as given, with no copy made here.
        this.children = child;
    }

    /**
     * Builds the result from the arguments only and takes nothing from this instance, so every
     * field must be passed.
     */
    public final TemplateCategoryData copy(@Json(name = "id") final int id,
                                           @Json(name = "label") final String label,
                                           @Json(name = "subLabel") final String subLabel,
                                           @Json(name = "parentId") final int parentId,
                                           @Json(name = "itemId") final int itemId,
                                           @Json(name = "type") final String type,
                                           @Json(name = "order") final int order,
                                           @Json(name = "child") final List<TemplateCategoryChild> child) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(subLabel, "subLabel");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(child, "child");
        return new TemplateCategoryData(id, label, subLabel, parentId, itemId, type, order, child);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TemplateCategoryData)) {
            return false;
        }
        TemplateCategoryData other = (TemplateCategoryData) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subLabel, other.subLabel)) {
            return false;
        }
        if (this.parentId != other.parentId) {
            return false;
        }

        if (this.itemId != other.itemId) {
            return false;
        }

        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }

        if (this.order != other.order) {
            return false;
        }

        // The last comparison delegates to the list's own equals, which compares the
        // TemplateCategoryChild elements position by position.
        return Intrinsics.areEqual(this.children, other.children);
    }

    @Override
    public int hashCode() {
        int result = Integer.valueOf(this.id).hashCode();
        int hash = result * 31 + this.label.hashCode();
        hash = hash * 31 + this.subLabel.hashCode();

        hash = hash * 31 + Integer.valueOf(this.parentId).hashCode();

        hash = hash * 31 + Integer.valueOf(this.itemId).hashCode();

        hash = hash * 31 + this.type.hashCode();

        hash = hash * 31 + Integer.valueOf(this.order).hashCode();
        // Children are folded in last. Under the List contract an empty list hashes to 1, so with
        // a running hash of 10 and no children the result is 10*31+1 = 311.
        return hash * 31 + this.children.hashCode();
    }

    @Override
    public String toString() {
        return "TemplateCategoryData(id=" + this.id + ", label=" + this.label + ", subLabel="
                + this.subLabel + ", parentId=" + this.parentId + ", itemId=" + this.itemId
                + ", type=" + this.type + ", order=" + this.order + ", child=" + this.children + ')';
    }
}
