/*
 * Immutable record of one exported file, read from JSON by its generated adapter. It holds the
 * export's id, the project it came from, a duration, three name or path strings, a pixel width and
 * height, and a quality value. equals, hashCode and toString each cover all nine fields. Two
 * exports therefore match as set members or map keys only when every field is the same.
 */
package com.lanrovo.templates.data.models;

import a2.StringBuilderExt;

import com.google.android.gms.internal.ads.ei0;

import jn.Intrinsics;

import p4.HashUtil;

import h.StringBuilderUtil;

import tr.JsonClass;

@JsonClass(generateAdapter = true)
public final class UserExportDto {
    public final int duration;
    public final String fileName;
    public final String filePath;
    public final int height;
    public final int id;
    /**
     * This is the only long field. The adapter reads it through its own long adapter, so values
     * beyond int range keep their full width.
     */
    public final long projectId;
    public final int quality;
    public final String thumbnailPath;
    public final int width;

    /**
     * Nine positional parameters, several of them the same type. Swapping two ints or two strings
     * still compiles and silently mixes the values, so keep the order id, projectId, duration,
     * fileName, thumbnailPath, filePath, width, height, quality.
     */
    public UserExportDto(int id, long projectId, int duration, String fileName, String thumbnailPath, String filePath, int width, int height, int quality) {
        this.id = id;
        this.projectId = projectId;
        this.duration = duration;
        this.fileName = fileName;
        this.thumbnailPath = thumbnailPath;
        this.filePath = filePath;
        this.width = width;
        this.height = height;
        this.quality = quality;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserExportDto)) {
            return false;
        }
        UserExportDto userExportDto = (UserExportDto) obj;
        if (this.id != userExportDto.id || this.projectId != userExportDto.projectId || this.duration != userExportDto.duration || !Intrinsics.areEqual(this.fileName, userExportDto.fileName) || !Intrinsics.areEqual(this.thumbnailPath, userExportDto.thumbnailPath) || !Intrinsics.areEqual(this.filePath, userExportDto.filePath) || this.width != userExportDto.width || this.height != userExportDto.height || this.quality != userExportDto.quality) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.id) * 31;
        long projectId = this.projectId;
        // The nested helper calls take the fields in constructor order, innermost first. projectId
        // goes in with the id hash times 31, followed by duration, fileName, thumbnailPath,
        // filePath, width and height. Each receives the result so far and 31, and the quality hash
        // is added outside.
        return Integer.hashCode(this.quality) + ei0.y(this.height, ei0.y(this.width, HashUtil.hashString(this.filePath, HashUtil.hashString(this.thumbnailPath, HashUtil.hashString(this.fileName, ei0.y(this.duration, StringBuilderUtil.hashLong(projectId, hashCode, 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("UserExportDto(id=");
        builder.append(this.id);
        builder.append(", projectId=");
        builder.append(this.projectId);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", fileName=");
        builder.append(this.fileName);
        builder.append(", thumbnailPath=");
        builder.append(this.thumbnailPath);
        builder.append(", filePath=");
        builder.append(this.filePath);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", quality=");
        return StringBuilderExt.appendAndClose(builder, this.quality, ')');
    }
}
