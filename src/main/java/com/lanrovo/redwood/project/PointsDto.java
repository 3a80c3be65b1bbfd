/*
 * Immutable value holding X and Y coordinates for four corners, with a Moshi-generated JSON
 * adapter whose keys equal the field names. equals, hashCode and toString cover all eight doubles,
 * and copy builds a new instance from eight explicit values.
 */
package com.lanrovo.redwood.project;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import org.conscrypt.HashesAndStrings;

@JsonClass(generateAdapter = true)
public final class PointsDto {
    /**
     * All X values are declared first, then the Y values in a different corner order. The
     * constructor, copy and toString follow this same order, so positional arguments must match
     * it.
     */
    public final double bottomLeftX;
    public final double bottomRightX;
    public final double topLeftX;
    public final double topRightX;
    public final double bottomRightY;
    public final double bottomLeftY;
    public final double topRightY;
    public final double topLeftY;

    public PointsDto(
            @Json(name = "bottomLeftX") double bottomLeftX,
            @Json(name = "bottomRightX") double bottomRightX,
            @Json(name = "topLeftX") double topLeftX,
            @Json(name = "topRightX") double topRightX,
            @Json(name = "bottomRightY") double bottomRightY,
            @Json(name = "bottomLeftY") double bottomLeftY,
            @Json(name = "topRightY") double topRightY,
            @Json(name = "topLeftY") double topLeftY
    ) {
        this.bottomLeftX = bottomLeftX;
        this.bottomRightX = bottomRightX;
        this.topLeftX = topLeftX;
        this.topRightX = topRightX;
        this.bottomRightY = bottomRightY;
        this.bottomLeftY = bottomLeftY;
        this.topRightY = topRightY;
        this.topLeftY = topLeftY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PointsDto)) return false;

        PointsDto that = (PointsDto) o;

        // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, so a point
        // with NaN coordinates still equals its copy.
        if (Double.compare(bottomLeftX, that.bottomLeftX) != 0) return false;
        if (Double.compare(bottomRightX, that.bottomRightX) != 0) return false;
        if (Double.compare(topLeftX, that.topLeftX) != 0) return false;
        if (Double.compare(topRightX, that.topRightX) != 0) return false;
        if (Double.compare(bottomRightY, that.bottomRightY) != 0) return false;
        if (Double.compare(bottomLeftY, that.bottomLeftY) != 0) return false;
        if (Double.compare(topRightY, that.topRightY) != 0) return false;
        return Double.compare(topLeftY, that.topLeftY) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from bottomLeftX's hash times 31, folds the middle six fields through
        // HashesAndStrings.addHash in declared order with multiplier 31, then adds topLeftY's
        // hash. Double.hashCode follows the same bit-pattern rules as Double.compare, so those two
        // terms agree with equals.
        int result = Double.hashCode(bottomLeftX) * 31;
        result = HashesAndStrings.addHash(bottomRightX, result, 31);
        result = HashesAndStrings.addHash(topLeftX, result, 31);
        result = HashesAndStrings.addHash(topRightX, result, 31);
        result = HashesAndStrings.addHash(bottomRightY, result, 31);
        result = HashesAndStrings.addHash(bottomLeftY, result, 31);
        result = HashesAndStrings.addHash(topRightY, result, 31);
        return Double.hashCode(topLeftY) + result;
    }

    @Override
    public final String toString() {
        // Prints the fields in declared order using Java's default double formatting, so 1 appears
        // as 1.0.
        return "PointsDto(" +
                "bottomLeftX=" + bottomLeftX + ", " +
                "bottomRightX=" + bottomRightX + ", " +
                "topLeftX=" + topLeftX + ", " +
                "topRightX=" + topRightX + ", " +
                "bottomRightY=" + bottomRightY + ", " +
                "bottomLeftY=" + bottomLeftY + ", " +
                "topRightY=" + topRightY + ", " +
                "topLeftY=" + topLeftY + ")";
    }

    /**
     * Every field must be passed and nothing is taken from this instance, so the result depends
     * only on the arguments and this object is never changed.
     */
    public final PointsDto copy(
            @Json(name = "bottomLeftX") double bottomLeftX,
            @Json(name = "bottomRightX") double bottomRightX,
            @Json(name = "topLeftX") double topLeftX,
            @Json(name = "topRightX") double topRightX,
            @Json(name = "bottomRightY") double bottomRightY,
            @Json(name = "bottomLeftY") double bottomLeftY,
            @Json(name = "topRightY") double topRightY,
            @Json(name = "topLeftY") double topLeftY
    ) {
        return new PointsDto(
                bottomLeftX,
                bottomRightX,
                topLeftX,
                topRightX,
                bottomRightY,
                bottomLeftY,
                topRightY,
                topLeftY
        );
    }
}
