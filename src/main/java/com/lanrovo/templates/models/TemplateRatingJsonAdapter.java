/*
 * Converts `TemplateRating` to and from JSON. Every field is optional, so reading never fails over
 * a missing or null key. Fields absent from the input stay null.
 */
package com.lanrovo.templates.models;

import cg.b0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import java.util.Objects;

import ph.h0_2;

public final class TemplateRatingJsonAdapter extends m_2<TemplateRating> {
    public final r_2.a_2 options;
    public final m_2<Boolean> favoriteAdapter;
    /**
     * Typed on `Object` and shared by `featuredReview` and `review`.
     */
    public final m_2<Object> featuredReviewAdapter;
    public final m_2<Rating> ratingAdapter;
    public final m_2<UserRating> userRatingAdapter;

    public TemplateRatingJsonAdapter(b0_2 moshi) {
        h0_2.e(moshi, "moshi");
        this.options = r_2.a_2.a("favorite", "featuredReview", "rating", "review", "userRating");
        vg.r_2 emptySet = vg.r_2.u;
        this.favoriteAdapter = moshi.c(Boolean.class, emptySet, "favorite");
        this.featuredReviewAdapter = moshi.c(Object.class, emptySet, "featuredReview");
        this.ratingAdapter = moshi.c(Rating.class, emptySet, "rating");
        this.userRatingAdapter = moshi.c(UserRating.class, emptySet, "userRating");
    }

    @Override
    public TemplateRating a(r_2 reader) {
        h0_2.e(reader, "reader");
        reader.d();
        Boolean favorite = null;
        Object featuredReview = null;
        Rating rating = null;
        Object review = null;
        UserRating userRating = null;
        while (reader.B()) {
            // The index is the position of the key in `options`; -1 marks a key not in the list.
            int index = reader.X(this.options);
            if (index != -1) {
                if (index == 0) {
                    favorite = this.favoriteAdapter.a(reader);
                } else if (index == 1) {
                    featuredReview = this.featuredReviewAdapter.a(reader);
                } else if (index == 2) {
                    rating = this.ratingAdapter.a(reader);
                } else if (index == 3) {
                    review = this.featuredReviewAdapter.a(reader);
                } else if (index == 4) {
                    userRating = this.userRatingAdapter.a(reader);
                }
            } else {
                // Unknown keys are handed to `f0` and `g0` rather than failing the read.
                reader.f0();
                reader.g0();
            }
        }
        reader.i();
        // An object with none of the five keys still yields an instance with every field null.
        return new TemplateRating(favorite, featuredReview, rating, review, userRating);
    }

    @Override
    public void g(x_2 writer, TemplateRating value) {
        TemplateRating templateRating = value;
        h0_2.e(writer, "writer");
        Objects.requireNonNull(templateRating, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.C("favorite");
        this.favoriteAdapter.g(writer, templateRating.favorite);
        writer.C("featuredReview");
        this.featuredReviewAdapter.g(writer, templateRating.featuredReview);
        writer.C("rating");
        this.ratingAdapter.g(writer, templateRating.rating);
        writer.C("review");
        // `review` is written through the same `Object` adapter it was read with.
        this.featuredReviewAdapter.g(writer, templateRating.review);
        writer.C("userRating");
        this.userRatingAdapter.g(writer, templateRating.userRating);
        writer.o();
    }

    public String toString() {
        return "GeneratedJsonAdapter(TemplateRating)";
    }
}
