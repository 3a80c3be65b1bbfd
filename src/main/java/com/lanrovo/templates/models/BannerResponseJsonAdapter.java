/*
 * Maps a JSON banner object to BannerResponse and back. fromJson collects the five known names
 * into locals through four child adapters, one per value type: buttonLink and buttonText share the
 * string adapter, and images is read by whatever adapter Moshi supplies for BannerImageData. It
 * then builds the response. Only id is required, because it feeds the primitive int field; the
 * other four may stay null. toJson writes all five names in options order.
 */
package com.lanrovo.templates.models;

import banner.BannerType;

import collections.EmptySet;

import json.JsonOptions;

import jsonutil.Util;

import jvminternal.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

public final class BannerResponseJsonAdapter extends JsonAdapter {
    /**
     * The switch cases in fromJson match this index order, from 0 for id to 4 for images.
     */
    public final JsonOptions options = JsonOptions.of("id", "type", "buttonLink", "buttonText", "images");
    public final JsonAdapter intAdapter;
    public final JsonAdapter typeAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter imagesAdapter;

    public BannerResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.i(moshi, "moshi");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.g, "id");
        this.typeAdapter = moshi.adapter(BannerType.class, EmptySet.g, "type");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.g, "buttonLink");
        this.imagesAdapter = moshi.adapter(BannerImageData.class, EmptySet.g, "images");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.i(reader, "reader");
        reader.b();
        Integer id = null;
        BannerType type = null;
        String buttonLink = null;
        String buttonText = null;
        BannerImageData images = null;

        while(reader.f()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                JsonAdapter adapter;
                switch(index) {
                    case 0:
                        adapter = this.intAdapter;
                        Integer parsedId = (Integer)adapter.fromJson(reader);
                        // id needs two checks. An explicit value that reads as null fails here
                        // with Util.k, while a missing id name fails after the loop with Util.e.
                        if (parsedId == null) {
                            throw Util.k("id", "id", reader);
                        }

                        id = parsedId;
                        break;
                    case 1:
                        // type, buttonLink, buttonText and images take whatever their adapters
                        // return, null included, without checks.
                        type = (BannerType)this.typeAdapter.fromJson(reader);
                        break;
                    case 2:
                        adapter = this.stringAdapter;
                        buttonLink = (String)adapter.fromJson(reader);
                        break;
                    case 3:
                        adapter = this.stringAdapter;
                        buttonText = (String)adapter.fromJson(reader);
                        break;
                    case 4:
                        images = (BannerImageData)this.imagesAdapter.fromJson(reader);
                }
            } else {
                // Unknown names are skipped together with their values.
                reader.r();
                reader.s();
            }
        }

        reader.d();
        // For example, an object with type and images but no id reaches this point with id still
        // null and throws. With id 7, the 7 is unboxed into BannerResponse.id.
        if (id == null) {
            throw Util.e("id", "id", reader);
        } else {
            return new BannerResponse(id, type, buttonLink, buttonText, images);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        Intrinsics.i(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            BannerResponse response = (BannerResponse)value;
            writer.b();
            writer.e("id");
            // The int field is boxed into an Integer here so it can pass through the generic int
            // adapter.
            Integer id = response.id;
            JsonAdapter numberAdapter = this.intAdapter;
            numberAdapter.toJson(writer, id);
            writer.e("type");
            this.typeAdapter.toJson(writer, response.type);
            writer.e("buttonLink");
            JsonAdapter textAdapter = this.stringAdapter;
            textAdapter.toJson(writer, response.buttonLink);
            writer.e("buttonText");
            textAdapter.toJson(writer, response.buttonText);
            writer.e("images");
            this.imagesAdapter.toJson(writer, response.images);
            writer.c();
        }
    }

    @Override
    public final String toString() {
        String result = "GeneratedJsonAdapter(BannerResponse)";
        Intrinsics.h(result, "toString(...)");
        return result;
    }
}
