package com.lanrovo.templates.models;

import b6.q_2;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * All six keys are required and none may be null, so there is no mask or reflective constructor.
 * The keys template_id and user_id fill templateId and userId.
 */
public final class UserRatingJsonAdapter extends JsonAdapter<UserRating> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> createdAtAdapter;
    /**
     * One primitive int adapter serves id, rating, template_id and user_id.
     */
    public final JsonAdapter<Integer> intAdapter;

    public UserRatingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("createdAt", "id", "rating", "template_id", "updatedAt", "user_id");
        kotlin.collections.EmptySet emptySet = kotlin.collections.EmptySet.INSTANCE;
        this.createdAtAdapter = moshi.adapter(String.class, emptySet, "createdAt");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "id");
    }

    @Override
    public UserRating fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String createdAt = null;
        Integer id = null;
        Integer rating = null;
        Integer templateId = null;
        String updatedAt = null;
        Integer userId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    createdAt = this.createdAtAdapter.fromJson(reader);
                    // A JSON null fails right away and names the key. A key missing altogether is
                    // caught after the loop.
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader);
                    }
                } else if (index == 1) {
                    id = this.intAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                } else if (index == 2) {
                    rating = this.intAdapter.fromJson(reader);
                    if (rating == null) {
                        throw Util.unexpectedNull("rating", "rating", reader);
                    }
                } else if (index == 3) {
                    templateId = this.intAdapter.fromJson(reader);
                    if (templateId == null) {
                        throw Util.unexpectedNull("template_id", "template_id", reader);
                    }
                } else if (index == 4) {
                    updatedAt = this.createdAtAdapter.fromJson(reader);
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader);
                    }
                } else if (index == 5) {
                    userId = this.intAdapter.fromJson(reader);
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing keys are checked in constructor order, so only the first one is reported. For
        // example, a missing createdAt is reported even if id is also missing.
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", reader);
        } else if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else {
            int idValue = id.intValue();
            if (rating == null) {
                throw Util.missingProperty("rating", "rating", reader);
            }
            int ratingValue = rating.intValue();
            if (templateId == null) {
                throw Util.missingProperty("template_id", "template_id", reader);
            }
            int templateIdValue = templateId.intValue();
            if (updatedAt == null) {
                throw Util.missingProperty("updatedAt", "updatedAt", reader);
            } else if (userId != null) {
                return new UserRating(createdAt, idValue, ratingValue, templateIdValue, updatedAt, userId.intValue());
            } else {
                throw Util.missingProperty("user_id", "user_id", reader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, UserRating value) {
        UserRating userRating = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(userRating, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("createdAt");
        this.createdAtAdapter.toJson(writer, userRating.createdAt);
        writer.name("id");
        // No separate name call precedes rating, template_id or updatedAt. Each name goes into the
        // call that writes the value before it.
        q_2.c(userRating.id, this.intAdapter, writer, "rating");
        q_2.c(userRating.rating, this.intAdapter, writer, "template_id");
        q_2.c(userRating.templateId, this.intAdapter, writer, "updatedAt");
        this.createdAtAdapter.toJson(writer, userRating.updatedAt);
        writer.name("user_id");
        dc.a_2.a(userRating.userId, this.intAdapter, writer);
    }

    public String toString() {
        return "GeneratedJsonAdapter(UserRating)";
    }
}
