/*
 * Immutable category entry with an id, label, optional subLabel, parentId, itemId, type and order.
 * Label and type are required and checked for null. subLabel may be null, and equality, hashing
 * and printing all handle that case. The @Json annotations fix each JSON key to the parameter's
 * own name.
 */
package com.lanrovo.templates.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TemplateCategoryChild {
    public final int id;
    public final int itemId;
    public final String label;
    public final int order;
    public final int parentId;
    public final String subLabel;
    public final String type;

    public TemplateCategoryChild(@Json(name = "id") int id, @Json(name = "label") String label, @Json(name = "subLabel") String subLabel, @Json(name = "parentId") int parentId, @Json(name = "itemId") int itemId, @Json(name = "type") String type, @Json(name = "order") int order) {
        // Only label and type are checked here; a null subLabel is accepted and stored.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.label = label;
        this.subLabel = subLabel;
        this.parentId = parentId;
        this.itemId = itemId;
        this.type = type;
        this.order = order;
    }

    /**
     * Returns a new instance built from all seven arguments, each of which must be supplied; the
     * same null checks run first, so a null label or type fails before construction.
     */
    public final TemplateCategoryChild copy(@Json(name = "id") int id, @Json(name = "label") String label, @Json(name = "subLabel") String subLabel, @Json(name = "parentId") int parentId, @Json(name = "itemId") int itemId, @Json(name = "type") String type, @Json(name = "order") int order) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(type, "type");
        return new TemplateCategoryChild(id, label, subLabel, parentId, itemId, type, order);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TemplateCategoryChild)) {
            return false;
        }
        TemplateCategoryChild templateCategoryChild = (TemplateCategoryChild) other;
        if (this.id != templateCategoryChild.id) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, which the
        // nullable subLabel needs.
        if (!Intrinsics.areEqual(this.label, templateCategoryChild.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subLabel, templateCategoryChild.subLabel)) {
            return false;
        }
        if (this.parentId != templateCategoryChild.parentId) {
            return false;
        }
        if (this.itemId != templateCategoryChild.itemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, templateCategoryChild.type)) {
            return false;
        }
        if (this.order != templateCategoryChild.order) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null subLabel contributes 0 to the hash, so equal objects with null subLabels still
        // hash the same.
        int hashCode = ((this.id * 31) + this.label.hashCode()) * 31;
        String subLabelValue = this.subLabel;
        return ((((((((hashCode + (subLabelValue == null ? 0 : subLabelValue.hashCode())) * 31) + this.parentId) * 31) + this.itemId) * 31) + this.type.hashCode()) * 31) + this.order;
    }

    public String toString() {
        return "TemplateCategoryChild(id=" + this.id + ", label=" + this.label + ", subLabel=" + this.subLabel + ", parentId=" + this.parentId + ", itemId=" + this.itemId + ", type=" + this.type + ", order=" + this.order + ')';
    }
}
