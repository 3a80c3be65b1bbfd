/*
 * Holds three image strings, one per size and format variant. @JsonName maps the JSON names
 * 2x_webp, 2x_jpeg and 1x_jpeg, which begin with digits, onto these fields.
 */
package com.lanrovo.templates.models;

import moshi.JsonClass;
import moshi.JsonName;

@JsonClass(
        generateAdapter = true
)
public final class BannerImageData {
    public final String webp2x;
    public final String jpeg2x;
    public final String jpeg1x;

    public BannerImageData(@JsonName(name = "2x_webp") String webp2x, @JsonName(name = "2x_jpeg") String jpeg2x, @JsonName(name = "1x_jpeg") String jpeg1x) {
        this.webp2x = webp2x;
        this.jpeg2x = jpeg2x;
        this.jpeg1x = jpeg1x;
    }
}
