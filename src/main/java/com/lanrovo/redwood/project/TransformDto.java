/*
 * Immutable value describing a rotation, horizontal and vertical flips, a scale, and left and top
 * margins, read and written as JSON by a Moshi-generated adapter. copyWithScale builds on copy to
 * change the scale. It takes each margin from either the old object or the arguments, as chosen by
 * a bit mask.
 */
package com.lanrovo.redwood.project;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import org.conscrypt.HashesAndStrings;

import app.common.text.HashUtil;

@JsonClass(generateAdapter = true)
public final class TransformDto {
    public final double rotate;
    public final boolean flipHorizontal;
    public final boolean flipVertical;
    public final double scale;
    public final double marginLeft;
    public final double marginTop;

    public TransformDto(
            @Json(name = "rotate") double rotate,
            @Json(name = "flipHorizontal") boolean flipHorizontal,
            @Json(name = "flipVertical") boolean flipVertical,
            @Json(name = "scale") double scale,
            @Json(name = "marginLeft") double marginLeft,
            @Json(name = "marginTop") double marginTop
    ) {
        this.rotate = rotate;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.scale = scale;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
    }

    // Copies with a new scale; margins keep the current value when their bit (0x10 left, 0x20 top) is set in the mask
    public static TransformDto copyWithScale(TransformDto dto, double scale, double marginLeft, double marginTop, int mask) {
        // Rotation and both flips always come from dto, and other mask bits are ignored. Example:
        // with dto margins 1 and 2 and arguments 5 and 7, mask 0x10 gives margins 1 and 7, mask
        // 0x30 gives 1 and 2, and mask 0 gives 5 and 7. A null dto throws NullPointerException.
        return dto.copy(dto.rotate, dto.flipHorizontal, dto.flipVertical, scale,
                (mask & 0x10) != 0 ? dto.marginLeft : marginLeft,
                (mask & 0x20) != 0 ? dto.marginTop : marginTop);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransformDto)) return false;

        TransformDto dto = (TransformDto) o;

        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0;
        // the booleans are compared directly.
        if (Double.compare(rotate, dto.rotate) != 0) return false;
        if (flipHorizontal != dto.flipHorizontal) return false;
        if (flipVertical != dto.flipVertical) return false;
        if (Double.compare(scale, dto.scale) != 0) return false;
        if (Double.compare(marginLeft, dto.marginLeft) != 0) return false;
        return Double.compare(marginTop, dto.marginTop) == 0;
    }

    @Override
    public final int hashCode() {
        // Seeds with rotate's hash times 31 and folds in flipHorizontal, then flipVertical,
        // through HashUtil.hashBoolean. It then folds scale and marginLeft through
        // HashesAndStrings.addHash and finally adds marginTop's hash, following the field
        // declaration order.
        int result = HashUtil.hashBoolean(HashUtil.hashBoolean(Double.hashCode(rotate) * 31, 31, flipHorizontal), 31, flipVertical);
        result = HashesAndStrings.addHash(scale, result, 31);
        result = HashesAndStrings.addHash(marginLeft, result, 31);
        return Double.hashCode(marginTop) + result;
    }

    @Override
    public final String toString() {
        return "TransformDto(" +
                "rotate=" + rotate + ", " +
                "flipHorizontal=" + flipHorizontal + ", " +
                "flipVertical=" + flipVertical + ", " +
                "scale=" + scale + ", " +
                "marginLeft=" + marginLeft + ", " +
                "marginTop=" + marginTop + ")";
    }

    /**
     * Takes every field explicitly, so callers that change only some fields pass the current
     * values for the rest, as copyWithScale does.
     */
    public final TransformDto copy(
            @Json(name = "rotate") double rotate,
            @Json(name = "flipHorizontal") boolean flipHorizontal,
            @Json(name = "flipVertical") boolean flipVertical,
            @Json(name = "scale") double scale,
            @Json(name = "marginLeft") double marginLeft,
            @Json(name = "marginTop") double marginTop
    ) {
        return new TransformDto(
                rotate,
                flipHorizontal,
                flipVertical,
                scale,
                marginLeft,
                marginTop
        );
    }
}
