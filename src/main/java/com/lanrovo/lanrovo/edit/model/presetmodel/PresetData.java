/*
 * Holds one preset record as an immutable value whose eleven fields mirror the keys of a JSON
 * object. The boolean is stored as isPublic but bound to the key "public", which Java reserves as
 * a keyword. The constructor and copy refuse null for the six strings, so an instance never holds
 * a null string. equals, hashCode and toString all read the same eleven fields, and
 * PresetDataJsonAdapter builds instances through the constructor and writes them back from the
 * public fields.
 */
package com.lanrovo.lanrovo.edit.model.presetmodel;

import android.support.v4.media.d_2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import hashing.HashCombiner;

import codegen.StringBuilderFinisher;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PresetData {
    public final String createdAt;
    public final String description;
    public final int id;
    public final int order;
    public final int projectId;
    /**
     * Serialized under the JSON key "public", and toString uses that label as well, so searching
     * logs or payloads for isPublic finds nothing.
     */
    public final boolean isPublic;
    public final int templateId;
    public final String thumbnail;
    public final String title;
    public final String updatedAt;
    public final String videoUrl;

    public PresetData(@Json(name = "createdAt") String createdAt,
                      @Json(name = "description") String description,
                      @Json(name = "id") int id,
                      @Json(name = "order") int order,
                      @Json(name = "projectId") int projectId,
                      @Json(name = "public") boolean isPublic,
                      @Json(name = "templateId") int templateId,
                      @Json(name = "thumbnail") String thumbnail,
                      @Json(name = "title") String title,
                      @Json(name = "updatedAt") String updatedAt,
                      @Json(name = "videoUrl") String videoUrl) {
        // Only the strings are checked, because the four ints and the boolean are primitives and
        // cannot be null. A null string fails here with an exception naming the parameter, before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        this.createdAt = createdAt;
        this.description = description;
        this.id = id;
        this.order = order;
        this.projectId = projectId;
        this.isPublic = isPublic;
        this.templateId = templateId;
        this.thumbnail = thumbnail;
        this.title = title;
        this.updatedAt = updatedAt;
        this.videoUrl = videoUrl;
    }

    /**
     * Builds a fresh instance from the arguments alone and reads none of this object's fields, so
     * every value must be passed in, including unchanged ones. The same null checks run here and
     * again inside the constructor.
     */
    public final PresetData copy(@Json(name = "createdAt") String createdAt,
                                 @Json(name = "description") String description,
                                 @Json(name = "id") int id,
                                 @Json(name = "order") int order,
                                 @Json(name = "projectId") int projectId,
                                 @Json(name = "public") boolean isPublic,
                                 @Json(name = "templateId") int templateId,
                                 @Json(name = "thumbnail") String thumbnail,
                                 @Json(name = "title") String title,
                                 @Json(name = "updatedAt") String updatedAt,
                                 @Json(name = "videoUrl") String videoUrl) {
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        return new PresetData(createdAt, description, id, order, projectId, isPublic, templateId,
                thumbnail, title, updatedAt, videoUrl);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // The class is final, so this instanceof test accepts only PresetData itself and also
        // rejects null.
        if (!(other instanceof PresetData))
            return false;
        PresetData presetData = (PresetData) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal. Fields are
        // checked in declaration order, and the first mismatch returns false without looking at
        // the rest.
        if (!Intrinsics.areEqual(createdAt, presetData.createdAt))
            return false;
        if (!Intrinsics.areEqual(description, presetData.description))
            return false;
        if (id != presetData.id)
            return false;
        if (order != presetData.order)
            return false;
        if (projectId != presetData.projectId)
            return false;
        if (isPublic != presetData.isPublic)
            return false;
        if (templateId != presetData.templateId)
            return false;
        if (!Intrinsics.areEqual(thumbnail, presetData.thumbnail))
            return false;
        if (!Intrinsics.areEqual(title, presetData.title))
            return false;
        if (!Intrinsics.areEqual(updatedAt, presetData.updatedAt))
            return false;

        return Intrinsics.areEqual(videoUrl, presetData.videoUrl);
    }

    @Override
    public int hashCode() {
        // Mixes all eleven fields in declaration order with the multiplier 31, each step taking
        // the previous running value, so objects that are equal under equals always give equal
        // hashes. createdAt and videoUrl are hashed directly and the other strings go through
        // HashCombiner.combine.
        int createdAt = this.createdAt.hashCode();
        int description = HashCombiner.combine(this.description, createdAt * 31, 31);
        int id = this.id;
        int order = this.order;
        int projectId = this.projectId;
        int isPublic = this.isPublic ? 1 : 0;
        int templateId = this.templateId;
        // Folds the primitives into the running value before thumbnail is mixed in, with isPublic
        // counting as 1 or 0. For a running value of 0, id 1, order 2, projectId 3, public true
        // and templateId 4, the steps give 1, 33, 1026, 31807 and 986021, then 30566651 after the
        // final multiply.
        int thumbnail = HashCombiner.combine(this.thumbnail, (((((description + id) * 31 + order) * 31 + projectId) * 31 + (isPublic != 0 ? 1 : isPublic)) * 31 + templateId) * 31, 31);
        int title = HashCombiner.combine(this.title, thumbnail, 31);
        int updatedAt = HashCombiner.combine(this.updatedAt, title, 31);
        return updatedAt + videoUrl.hashCode();
    }

    @Override
    public String toString() {
        // Labels each field with its JSON name, so the boolean prints as public= rather than
        // isPublic=.
        return StringBuilderFinisher.finish(d_2.a("PresetData(createdAt=").append(createdAt).append(", description=")
                .append(description).append(", id=").append(id).append(", order=").append(order)
                .append(", projectId=").append(projectId).append(", public=").append(isPublic)
                .append(", templateId=").append(templateId).append(", thumbnail=")
                .append(thumbnail).append(", title=").append(title).append(", updatedAt=")
                .append(updatedAt).append(", videoUrl="), videoUrl, ')');
    }
}
