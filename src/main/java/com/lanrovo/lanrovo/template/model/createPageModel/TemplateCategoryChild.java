/*
 * Holds one immutable category entry (id, label, optional subLabel, parentId, itemId, type,
 * order), each bound to a JSON key of the same name through @Json. Constructor and copy reject a
 * null label or type, while subLabel may be null. equals, hashCode and toString all cover the
 * seven fields together, so two entries built from identical JSON compare equal and hash alike.
 */
package com.lanrovo.lanrovo.template.model.createPageModel;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * TemplateCategoryChildJsonAdapter reads and writes exactly these seven key names.
 */
@JsonClass(generateAdapter = true)
public final class TemplateCategoryChild {

    public final int id;
    public final String label;
    /**
     * The only reference field allowed to be null: the constructor leaves it unchecked, and
     * hashCode maps a null here to 0.
     */
    public final String subLabel;
    public final int parentId;
    public final int itemId;
    public final String type;
    public final int order;

    public TemplateCategoryChild(@Json(name = "id") final int id,
                                 @Json(name = "label") final String label,
                                 @Json(name = "subLabel") final String subLabel,
                                 @Json(name = "parentId") final int parentId,
                                 @Json(name = "itemId") final int itemId,
                                 @Json(name = "type") final String type,
                                 @Json(name = "order") final int order) {
        // checkNotNullParameter throws, naming the parameter, when label or type is null, so every
        // instance has non-null label and type.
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
     * Builds a new instance purely from its arguments and reads nothing from this object, so a
     * caller must pass every field, unchanged ones included.
     */
    public final TemplateCategoryChild copy(@Json(name = "id") final int id,
                                            @Json(name = "label") final String label,
                                            @Json(name = "subLabel") final String subLabel,
                                            @Json(name = "parentId") final int parentId,
                                            @Json(name = "itemId") final int itemId,
                                            @Json(name = "type") final String type,
                                            @Json(name = "order") final int order) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(type, "type");
        return new TemplateCategoryChild(id, label, subLabel, parentId, itemId, type, order);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TemplateCategoryChild)) {
            return false;
        }
        TemplateCategoryChild other = (TemplateCategoryChild) o;
        if (this.id != other.id) {
            return false;
        }
        // areEqual tolerates nulls on either side, which matters for subLabel, where both values
        // may be null.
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
        return this.order == other.order;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier fold over the fields in declaration order, and
        // Integer.valueOf(n).hashCode() is n itself. For id 2 and label "a" (hash 97): 2*31+97 =
        // 159, and a null subLabel then gives 159*31+0 = 4929. Overflow simply wraps.
        int result = Integer.valueOf(this.id).hashCode();
        int hash = result * 31 + this.label.hashCode();
        hash = hash * 31 + (this.subLabel == null ? 0 : this.subLabel.hashCode());

        hash = hash * 31 + Integer.valueOf(this.parentId).hashCode();

        hash = hash * 31 + Integer.valueOf(this.itemId).hashCode();

        hash = hash * 31 + this.type.hashCode();
        return hash * 31 + Integer.valueOf(this.order).hashCode();
    }

    @Override
    public String toString() {
        return "TemplateCategoryChild(id=" + this.id + ", label=" + this.label + ", subLabel="
                + this.subLabel + ", parentId=" + this.parentId + ", itemId=" + this.itemId
                + ", type=" + this.type + ", order=" + this.order + ')';
    }
}
