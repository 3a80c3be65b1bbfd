/*
 * Immutable top-level category with the same id, label, subLabel, parentId, itemId, type and order
 * fields as TemplateCategoryChild, plus a list of TemplateCategoryChild entries. Unlike in the
 * child type, subLabel is required here, so every string and the list are checked for null.
 * Equality and hashing cover the list as well. Two categories therefore match only when their
 * children match element by element, in order.
 */
package com.lanrovo.templates.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TemplateCategoryData {
    /**
     * The list reference is stored as given, with no copy, so if the caller later changes a
     * mutable list, this object's equals and hashCode change with it.
     */
    public final List<TemplateCategoryChild> child;
    public final int id;
    public final int itemId;
    public final String label;
    public final int order;
    public final int parentId;
    public final String subLabel;
    public final String type;

    public TemplateCategoryData(@Json(name = "id") int id, @Json(name = "label") String label, @Json(name = "subLabel") String subLabel, @Json(name = "parentId") int parentId, @Json(name = "itemId") int itemId, @Json(name = "type") String type, @Json(name = "order") int order, @Json(name = "child") List<TemplateCategoryChild> child) {
        Intrinsics.checkNotNullParameter(label, "label");
        // subLabel is checked here, although TemplateCategoryChild accepts null for the same
        // field.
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
        this.child = child;
    }

    /**
     * Every argument must be supplied; the same null checks run before a new instance is built,
     * and the child list is passed on as the same reference.
     */
    public final TemplateCategoryData copy(@Json(name = "id") int id, @Json(name = "label") String label, @Json(name = "subLabel") String subLabel, @Json(name = "parentId") int parentId, @Json(name = "itemId") int itemId, @Json(name = "type") String type, @Json(name = "order") int order, @Json(name = "child") List<TemplateCategoryChild> child) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(subLabel, "subLabel");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(child, "child");
        return new TemplateCategoryData(id, label, subLabel, parentId, itemId, type, order, child);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TemplateCategoryData)) {
            return false;
        }
        TemplateCategoryData templateCategoryData = (TemplateCategoryData) other;
        if (this.id != templateCategoryData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, templateCategoryData.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subLabel, templateCategoryData.subLabel)) {
            return false;
        }
        if (this.parentId != templateCategoryData.parentId) {
            return false;
        }
        if (this.itemId != templateCategoryData.itemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, templateCategoryData.type)) {
            return false;
        }
        if (this.order != templateCategoryData.order) {
            return false;
        }
        // List equality compares the children pairwise, in order, using
        // TemplateCategoryChild.equals.
        if (!Intrinsics.areEqual(this.child, templateCategoryData.child)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The child list's hashCode folds in each child's hash, so hashing a category takes time
        // in proportion to its number of children.
        return (((((((((((((this.id * 31) + this.label.hashCode()) * 31) + this.subLabel.hashCode()) * 31) + this.parentId) * 31) + this.itemId) * 31) + this.type.hashCode()) * 31) + this.order) * 31) + this.child.hashCode();
    }

    public String toString() {
        return "TemplateCategoryData(id=" + this.id + ", label=" + this.label + ", subLabel=" + this.subLabel + ", parentId=" + this.parentId + ", itemId=" + this.itemId + ", type=" + this.type + ", order=" + this.order + ", child=" + this.child + ')';
    }
}
