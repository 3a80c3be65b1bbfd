/*
 * Holds one banner: an int id, a BannerType, button link and text strings, and a nested
 * BannerImageData. Only id cannot be null, because it is a primitive.
 */
package com.lanrovo.templates.models;

import banner.BannerType;

import moshi.JsonClass;

@JsonClass(
        generateAdapter = true
)
public final class BannerResponse {
    public final int id;
    public final BannerType type;
    public final String buttonLink;
    public final String buttonText;
    public final BannerImageData images;

    public BannerResponse(int id, BannerType type, String buttonLink, String buttonText, BannerImageData images) {
        this.id = id;
        this.type = type;
        this.buttonLink = buttonLink;
        this.buttonText = buttonText;
        this.images = images;
    }
}
