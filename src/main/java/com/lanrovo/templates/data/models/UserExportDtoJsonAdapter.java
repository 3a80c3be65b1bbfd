/*
 * Reads and writes UserExportDto as a JSON object with nine keys, every one required and none
 * allowed to be null. Three adapters, one per value type, are shared by all keys of that type.
 * fromJson collects values into nullable locals while the reader has keys, throwing as soon as a
 * key carries JSON null. Once the object ends, it checks for absent keys in a fixed order and then
 * calls the constructor. toJson writes the nine keys back in options order.
 */
package com.lanrovo.templates.data.models;

import jn.Intrinsics;

import h.StringBuilderUtil;

import p4.HashUtil;

import ps.EmptySet;

import tr.Moshi;
import tr.JsonAdapter;
import tr.JsonReader;
import tr.JsonWriter;

import vr.JsonUtil;

import w6.JsonOptions;

public final class UserExportDtoJsonAdapter extends JsonAdapter {
    /**
     * Index order here drives the switch in fromJson: 0 id, 1 projectId, 2 duration, 3 fileName, 4
     * thumbnailPath, 5 filePath, 6 width, 7 height, 8 quality.
     */
    public final JsonOptions options = JsonOptions.of("id", "projectId", "duration", "fileName", "thumbnailPath", "filePath", "width", "height", "quality");
    public final JsonAdapter intAdapter;
    public final JsonAdapter longAdapter;
    public final JsonAdapter stringAdapter;

    public UserExportDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // Adapters are chosen by type, and the name passed is only the first property that uses
        // each one. intAdapter also serves duration, width, height and quality, and stringAdapter
        // serves all three strings.
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "id");
        this.longAdapter = moshi.adapter(Long.TYPE, noAnnotations, "projectId");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "fileName");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer id = null;
        Long projectId = null;
        Integer duration = null;
        Integer width = null;
        Integer height = null;
        Integer quality = null;
        String fileName = null;
        String thumbnailPath = null;
        String filePath = null;
        // The loop has no exit condition of its own. It ends only by returning the built object or
        // by throwing from one of the null or missing-property checks.
        while (true) {
            if (reader.hasNext()) {
                int index = reader.selectName(this.options);
                JsonAdapter stringAdapter = this.stringAdapter;
                JsonAdapter intAdapter = this.intAdapter;
                // A key seen twice overwrites its earlier value. A null on the second occurrence
                // throws even if the first was valid.
                switch (index) {
                    case -1:
                        reader.skipName();
                        // Unknown keys are skipped with their values so the reader stays
                        // positioned on the next key.
                        reader.skipValue();
                        continue;
                    case 0:
                        id = (Integer) intAdapter.fromJson(reader);
                        if (id == null) {
                            throw JsonUtil.unexpectedNull("id", "id", reader);
                        }
                        continue;
                    case 1:
                        Long parsedProjectId = (Long) this.longAdapter.fromJson(reader);
                        if (parsedProjectId != null) {
                            projectId = parsedProjectId;
                            continue;
                        } else {
                            throw JsonUtil.unexpectedNull("projectId", "projectId", reader);
                        }
                    case 2:
                        Integer parsedDuration = (Integer) intAdapter.fromJson(reader);
                        if (parsedDuration == null) {
                            throw JsonUtil.unexpectedNull("duration", "duration", reader);
                        }
                        duration = parsedDuration;
                        continue;
                    case 3:
                        fileName = (String) stringAdapter.fromJson(reader);
                        if (fileName == null) {
                            throw JsonUtil.unexpectedNull("fileName", "fileName", reader);
                        }
                        // break leaves only the switch. Nothing follows the switch, so the loop
                        // goes round again, just as with continue.
                        break;
                    case 4:
                        String parsedThumbnailPath = (String) stringAdapter.fromJson(reader);
                        if (parsedThumbnailPath != null) {
                            thumbnailPath = parsedThumbnailPath;
                            continue;
                        } else {
                            throw JsonUtil.unexpectedNull("thumbnailPath", "thumbnailPath", reader);
                        }
                    case 5:
                        String parsedFilePath = (String) stringAdapter.fromJson(reader);
                        if (parsedFilePath == null) {
                            throw JsonUtil.unexpectedNull("filePath", "filePath", reader);
                        }
                        filePath = parsedFilePath;
                        continue;
                    case 6:
                        Integer parsedWidth = (Integer) intAdapter.fromJson(reader);
                        if (parsedWidth == null) {
                            throw JsonUtil.unexpectedNull("width", "width", reader);
                        }
                        width = parsedWidth;
                        continue;
                    case 7:
                        Integer parsedHeight = (Integer) intAdapter.fromJson(reader);
                        if (parsedHeight == null) {
                            throw JsonUtil.unexpectedNull("height", "height", reader);
                        }
                        height = parsedHeight;
                        continue;
                    case 8:
                        Integer parsedQuality = (Integer) intAdapter.fromJson(reader);
                        if (parsedQuality == null) {
                            throw JsonUtil.unexpectedNull("quality", "quality", reader);
                        }
                        quality = parsedQuality;
                        continue;
                }
            } else {
                reader.endObject();
                // Checks run in constructor order and stop at the first absent key. For example,
                // an object lacking both width and quality reports only width.
                if (id == null) {
                    throw JsonUtil.missingProperty("id", "id", reader);
                }
                // Each boxed local is unboxed only after its own check. Absence therefore surfaces
                // as the library's missing-property error, never as an unboxing
                // NullPointerException.
                int idValue = id.intValue();
                if (projectId == null) {
                    throw JsonUtil.missingProperty("projectId", "projectId", reader);
                }
                long projectIdValue = projectId.longValue();
                if (duration == null) {
                    throw JsonUtil.missingProperty("duration", "duration", reader);
                }
                int durationValue = duration.intValue();
                if (fileName == null) {
                    throw JsonUtil.missingProperty("fileName", "fileName", reader);
                } else if (thumbnailPath == null) {
                    throw JsonUtil.missingProperty("thumbnailPath", "thumbnailPath", reader);
                } else if (filePath == null) {
                    throw JsonUtil.missingProperty("filePath", "filePath", reader);
                } else if (width == null) {
                    throw JsonUtil.missingProperty("width", "width", reader);
                } else {
                    int widthValue = width.intValue();
                    if (height == null) {
                        throw JsonUtil.missingProperty("height", "height", reader);
                    }
                    int heightValue = height.intValue();
                    if (quality != null) {
                        // Reached only when all nine keys were present with non-null values.
                        return new UserExportDto(idValue, projectIdValue, durationValue, fileName, thumbnailPath, filePath, widthValue, heightValue, quality.intValue());
                    }
                    throw JsonUtil.missingProperty("quality", "quality", reader);
                }
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        UserExportDto userExportDto = (UserExportDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (userExportDto != null) {
            writer.beginObject();
            writer.name("id");
            // id and projectId are boxed to the wrapper type their adapter was created for,
            // Integer and Long.
            this.intAdapter.toJson(writer, Integer.valueOf(userExportDto.id));
            writer.name("projectId");
            this.longAdapter.toJson(writer, Long.valueOf(userExportDto.projectId));
            writer.name("duration");
            // Here and for width and height, the helper is handed the name of the following key.
            // No separate name call comes before the fileName, height or quality values, and the
            // keys still come out in options order.
            HashUtil.writeIntAndName(userExportDto.duration, this.intAdapter, writer, "fileName");
            this.stringAdapter.toJson(writer, userExportDto.fileName);
            writer.name("thumbnailPath");
            this.stringAdapter.toJson(writer, userExportDto.thumbnailPath);
            writer.name("filePath");
            this.stringAdapter.toJson(writer, userExportDto.filePath);
            writer.name("width");
            HashUtil.writeIntAndName(userExportDto.width, this.intAdapter, writer, "height");
            HashUtil.writeIntAndName(userExportDto.height, this.intAdapter, writer, "quality");
            this.intAdapter.toJson(writer, Integer.valueOf(userExportDto.quality));
            writer.endObject();
            return;
        }
        // A null value is refused here rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public final String toString() {
        return StringBuilderUtil.buildString(35, "GeneratedJsonAdapter(UserExportDto)", "toString(...)");
    }
}
