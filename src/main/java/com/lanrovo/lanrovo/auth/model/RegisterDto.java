/*
 * Carries the token, user id, name and email as a value object; every field may be null, and
 * equals and hashCode both handle null members.
 */
package com.lanrovo.lanrovo.auth.model;

import android.support.v4.media.StringBuilders;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Objects;

@JsonClass(generateAdapter = true)
public final class RegisterDto {
    public final String token;
    public final Integer userId;
    public final String name;
    public final String email;

    public RegisterDto(@Json(name = "token") String token, @Json(name = "userId") Integer userId,
            @Json(name = "name") String name, @Json(name = "email") String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    /**
     * Takes all four values explicitly rather than defaulting to this instance's fields, so
     * callers must pass every field they want to keep.
     */
    public final RegisterDto copy(@Json(name = "token") String token, @Json(name = "userId") Integer userId,
            @Json(name = "name") String name, @Json(name = "email") String email) {
        return new RegisterDto(token, userId, name, email);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterDto)) {
            return false;
        }
        RegisterDto dto = (RegisterDto) other;
        // Compares the four fields in declaration order with Objects.equals, so two nulls count as
        // equal.
        if (!Objects.equals(token, dto.token)) {
            return false;
        }
        if (!Objects.equals(userId, dto.userId)) {
            return false;
        }
        if (!Objects.equals(name, dto.name)) {
            return false;
        }
        if (!Objects.equals(email, dto.email)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String token = this.token;
        // Folds the four hashes with multiplier 31, using 0 for null; for example, with only
        // userId = 5 set the result is ((0 * 31 + 5) * 31 + 0) * 31 + 0 = 4805.
        int result = (token == null ? 0 : token.hashCode()) * 31;
        Integer userId = this.userId;
        result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String email = this.email;
        return result + (email != null ? email.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringBuilders.create("RegisterDto(token=").append(token).append(", userId=").append(userId).append(", name=")
                .append(name).append(", email=").append(email).append(')').toString();
    }
}
