/*
 * Converts FontsUploadedData to and from a JSON object for Moshi, using nine keys that are all
 * required. The constructor prepares the key table and two shared delegates, one for the three int
 * fields and one for the six strings. fromJson keeps each recognised key in a nullable local while
 * reading and fails at once on a JSON null. After the object ends, it fails on any key that never
 * appeared and then calls the FontsUploadedData constructor. toJson writes the nine keys in table
 * order, with helper classes doing part of the writing.
 */
package com.lanrovo.videoeditor.model.font;

import collections.EmptySet;

import internal.Util;

import java.util.Objects;

import kotlin.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import output.LastIntFieldWriter;

import writing.IntFieldWriter;

public final class FontsUploadedDataJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public FontsUploadedDataJsonAdapter(Moshi moshi) {
        Intrinsics.e(moshi, "moshi");
        // Each key's position is the case number used in fromJson, from 0 for characterSize to 8
        // for userId, so keep the two in step when editing.
        this.options = JsonReader.Options.of("characterSize", "fileName", "id", "mime", "name", "path", "postscriptName", "thumbnail",
                "userId");
        // intAdapter serves characterSize, id and userId, and stringAdapter serves the six string
        // keys, so only two delegates are fetched.
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "characterSize");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fileName");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        // The locals are declared before reader.d and all start null, so null after the loop means
        // the key was absent. Their order differs from the key order, but each case writes only
        // its own local.
        Integer characterSize = null;
        Integer id = null;
        Integer userId = null;
        String fileName = null;
        String mime = null;
        String name = null;
        String path = null;
        String postscriptName = null;
        String thumbnail = null;
        reader.d();
        while (reader.B()) {
            switch (reader.X(this.options)) {
                // Case -1 covers a name that is not in options; no local is assigned, so an
                // unknown key leaves the result unchanged.
                case -1:
                    reader.f0();
                    reader.g0();
                    break;
                case 0:
                    characterSize = this.intAdapter.fromJson(reader);
                    // Each case fails right away on a JSON null value, so a null value and a
                    // missing key raise different errors for the same key.
                    if (characterSize == null)
                        throw Util.m("characterSize", "characterSize", reader);
                    break;
                case 1:
                    fileName = this.stringAdapter.fromJson(reader);
                    if (fileName == null)
                        throw Util.m("fileName", "fileName", reader);
                    break;
                case 2:
                    id = this.intAdapter.fromJson(reader);
                    if (id == null)
                        throw Util.m("id", "id", reader);
                    break;
                case 3:
                    mime = this.stringAdapter.fromJson(reader);
                    if (mime == null)
                        throw Util.m("mime", "mime", reader);
                    break;
                case 4:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null)
                        throw Util.m("name", "name", reader);
                    break;
                case 5:
                    path = this.stringAdapter.fromJson(reader);
                    if (path == null)
                        throw Util.m("path", "path", reader);
                    break;
                case 6:
                    postscriptName = this.stringAdapter.fromJson(reader);
                    if (postscriptName == null)
                        throw Util.m("postscriptName", "postscriptName", reader);
                    break;
                case 7:
                    thumbnail = this.stringAdapter.fromJson(reader);
                    if (thumbnail == null)
                        throw Util.m("thumbnail", "thumbnail", reader);
                    break;
                case 8:
                    userId = this.intAdapter.fromJson(reader);
                    if (userId == null)
                        throw Util.m("userId", "userId", reader);
                    break;
            }
        }
        reader.i();

        // The presence checks run in key order, so when several keys are missing, only the first
        // in that order is reported; for example, characterSize is reported before fileName.
        if (characterSize == null)
            throw Util.f("characterSize", "characterSize", reader);
        int characterSizeInt = characterSize;

        if (fileName == null)
            throw Util.f("fileName", "fileName", reader);
        String fileNameStr = fileName;

        if (id == null)
            throw Util.f("id", "id", reader);
        // userIdInt holds the id value and is passed third, to the id parameter; the userId value
        // is held in userIdInt1 and passed last, so the two ints must not trade places.
        int userIdInt = id;

        if (mime == null)
            throw Util.f("mime", "mime", reader);
        String mimeStr = mime;

        if (name == null)
            throw Util.f("name", "name", reader);

        String nameStr = name;
        if (path == null)
            throw Util.f("path", "path", reader);
        String pathStr = path;

        if (postscriptName == null)
            throw Util.f("postscriptName", "postscriptName", reader);
        String posStr = postscriptName;

        if (thumbnail == null)
            throw Util.f("thumbnail", "thumbnail", reader);
        String thumbnailStr = thumbnail;

        if (userId == null)
            throw Util.f("userId", "userId", reader);
        int userIdInt1 = userId;

        // The arguments follow the constructor's parameter order: characterSize, fileName, id,
        // mime, name, path, postscriptName, thumbnail, userId.
        return new FontsUploadedData(characterSizeInt, fileNameStr, userIdInt, mimeStr,
                nameStr, pathStr, posStr, thumbnailStr, userIdInt1);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        // The cast comes before the null check, so only null reaches requireNonNull and its
        // nullSafe message.
        FontsUploadedData fontsUploadedData1 = (FontsUploadedData) value;
        Intrinsics.e(writer, "writer");

        Objects.requireNonNull(fontsUploadedData1, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.d();
        writer.C("characterSize");
        // The int helper takes the key of the next field as its last argument, and that key is not
        // given to writer.C, so fileName and mime appear only as helper arguments. Each other
        // string value is preceded by its own writer.C call.
        IntFieldWriter.writeThenName(fontsUploadedData1.characterSize, this.intAdapter, writer, "fileName");
        this.stringAdapter.toJson(writer, fontsUploadedData1.fileName);
        writer.C("id");
        IntFieldWriter.writeThenName(fontsUploadedData1.id, this.intAdapter, writer, "mime");
        this.stringAdapter.toJson(writer, fontsUploadedData1.mime);
        writer.C("name");
        this.stringAdapter.toJson(writer, fontsUploadedData1.name);
        writer.C("path");
        this.stringAdapter.toJson(writer, fontsUploadedData1.path);
        writer.C("postscriptName");
        this.stringAdapter.toJson(writer, fontsUploadedData1.postscriptName);
        writer.C("thumbnail");
        this.stringAdapter.toJson(writer, fontsUploadedData1.thumbnail);
        writer.C("userId");
        // The final field goes through LastIntFieldWriter, which receives no following key, and
        // this method makes no further writer call after it.
        LastIntFieldWriter.writeLast(fontsUploadedData1.userId, this.intAdapter, writer);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FontsUploadedData)";
    }
}
