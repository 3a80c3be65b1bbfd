/*
 * Reads and writes TokenPair as JSON under the keys token and refreshToken. fromJson scans the
 * object once, skips unknown keys, and throws if either key is missing or holds null. toJson
 * writes the two keys in that order.
 */
package com.lanrovo.lanrovo.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class TokenPairJsonAdapter extends JsonAdapter<TokenPair> {
    public final JsonAdapter<String> stringAdapter;
    public final JsonReader.Options options;

    public TokenPairJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The access token's JSON key is token, not accessToken; the property name appears only in
        // error messages.
        this.options = JsonReader.Options.of("token", "refreshToken");
        Set emptySet = EmptySet.INSTANCE;
        // This one String adapter is also reused for refreshToken, since both fields are plain
        // strings.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "accessToken");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TokenPair)";
    }

    @Override
    public TokenPair fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String accessToken = null;
        String refreshToken = null;
        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:

                    accessToken = this.stringAdapter.fromJson(reader);
                    if (accessToken == null) {
                        // The error names both the property, accessToken, and the JSON key, token.
                        throw Util.unexpectedNull("accessToken", "token", reader);
                    }
                    break;
                case 1:

                    refreshToken = this.stringAdapter.fromJson(reader);
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken", "refreshToken", reader);
                    }
            }
        }

        reader.endObject();

        // These checks run after the loop, so key order in the input does not matter. An object
        // with only a token key fails on refreshToken.
        if (accessToken == null) {
            throw Util.missingProperty("accessToken", "token", reader);
        } else if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refreshToken", reader);
        } else {
            return new TokenPair(accessToken, refreshToken);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TokenPair value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // The access token goes out under token, the same key fromJson reads, so output from
        // toJson can be read back.
        writer.name("token");
        this.stringAdapter.toJson(writer, value_.accessToken);
        writer.name("refreshToken");
        this.stringAdapter.toJson(writer, value_.refreshToken);
        writer.endObject();
    }
}
