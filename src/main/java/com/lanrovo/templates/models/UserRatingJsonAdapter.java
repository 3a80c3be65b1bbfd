/*
 * Converts `UserRating` to and from JSON. All six keys are required, and a null value is rejected
 * as soon as it is read. Missing keys are reported only after the whole object has been walked.
 * The four integer fields share one adapter, and the two strings share another.
 */
package com.lanrovo.templates.models;

import b6.q_2;

import cg.b0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import eg.c_2;

import java.util.Objects;

import ph.h0_2;

public final class UserRatingJsonAdapter extends m_2<UserRating> {
    public final r_2.a_2 options;
    public final m_2<String> createdAtAdapter;
    /**
     * Requested for primitive `int` and used for `id`, `rating`, `template_id` and `user_id`.
     */
    public final m_2<Integer> intAdapter;

    public UserRatingJsonAdapter(b0_2 moshi) {
        h0_2.e(moshi, "moshi");
        // `template_id` and `user_id` fill the fields `templateId` and `userId`; the position in
        // this list is what the index checks below match.
        this.options = r_2.a_2.a("createdAt", "id", "rating", "template_id", "updatedAt", "user_id");
        vg.r_2 emptySet = vg.r_2.u;
        this.createdAtAdapter = moshi.c(String.class, emptySet, "createdAt");
        this.intAdapter = moshi.c(Integer.TYPE, emptySet, "id");
    }

    @Override
    public UserRating a(r_2 reader) {
        h0_2.e(reader, "reader");
        reader.d();
        String createdAt = null;
        Integer id = null;
        Integer rating = null;
        Integer templateId = null;
        String updatedAt = null;
        Integer userId = null;
        while (reader.B()) {
            int index = reader.X(this.options);
            if (index != -1) {
                if (index == 0) {
                    createdAt = this.createdAtAdapter.a(reader);
                    // A key present with a null value fails here with its key name.
                    if (createdAt == null) {
                        throw c_2.m("createdAt", "createdAt", reader);
                    }
                } else if (index == 1) {
                    id = this.intAdapter.a(reader);
                    if (id == null) {
                        throw c_2.m("id", "id", reader);
                    }
                } else if (index == 2) {
                    rating = this.intAdapter.a(reader);
                    if (rating == null) {
                        throw c_2.m("rating", "rating", reader);
                    }
                } else if (index == 3) {
                    templateId = this.intAdapter.a(reader);
                    if (templateId == null) {
                        throw c_2.m("template_id", "template_id", reader);
                    }
                } else if (index == 4) {
                    updatedAt = this.createdAtAdapter.a(reader);
                    if (updatedAt == null) {
                        throw c_2.m("updatedAt", "updatedAt", reader);
                    }
                } else if (index == 5) {
                    userId = this.intAdapter.a(reader);
                    if (userId == null) {
                        throw c_2.m("user_id", "user_id", reader);
                    }
                }
            } else {
                // Keys not in `options` go to `f0` and `g0` and do not fail the read.
                reader.f0();
                reader.g0();
            }
        }
        reader.i();
        // Missing keys are checked in the order `createdAt`, `id`, `rating`, `template_id`,
        // `updatedAt`, `user_id`. An input lacking both `rating` and `user_id` is reported as
        // missing `rating`.
        if (createdAt == null) {
            throw c_2.f("createdAt", "createdAt", reader);
        } else if (id == null) {
            throw c_2.f("id", "id", reader);
        } else {
            int idValue = id.intValue();
            if (rating == null) {
                throw c_2.f("rating", "rating", reader);
            }
            int ratingValue = rating.intValue();
            if (templateId == null) {
                throw c_2.f("template_id", "template_id", reader);
            }
            int templateIdValue = templateId.intValue();
            if (updatedAt == null) {
                throw c_2.f("updatedAt", "updatedAt", reader);
            } else if (userId != null) {
                return new UserRating(createdAt, idValue, ratingValue, templateIdValue, updatedAt, userId.intValue());
            } else {
                throw c_2.f("user_id", "user_id", reader);
            }
        }
    }

    @Override
    public void g(x_2 writer, UserRating value) {
        UserRating userRating = value;
        h0_2.e(writer, "writer");
        Objects.requireNonNull(userRating, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.C("createdAt");
        this.createdAtAdapter.g(writer, userRating.createdAt);
        writer.C("id");
        // Each `q_2.c` call takes an int value with the name of the key that follows it, so
        // `rating`, `template_id` and `updatedAt` get no `writer.C` call of their own.
        q_2.c(userRating.id, this.intAdapter, writer, "rating");
        q_2.c(userRating.rating, this.intAdapter, writer, "template_id");
        q_2.c(userRating.templateId, this.intAdapter, writer, "updatedAt");
        this.createdAtAdapter.g(writer, userRating.updatedAt);
        writer.C("user_id");
        dc.a_2.a(userRating.userId, this.intAdapter, writer);
    }

    public String toString() {
        return "GeneratedJsonAdapter(UserRating)";
    }
}
