/*
 * Immutable value holder that groups thumb and track sizes, a track color stored as a long, a
 * corner radius, a step count and an AudioType, all fixed at construction.
 */
package app.texttoimage.ui;

public final class StyleConfig {

    public final float thumbWidth;

    public final float thumbHeight;

    public final long trackColor;

    public final float trackWidth;

    public final float trackHeight;

    public final float cornerRadius;

    public final int steps;

    public final AudioType colors;

    public StyleConfig(float thumbWidth, float thumbHeight, long trackColor, float trackWidth, float trackHeight, float cornerRadius, int steps, AudioType audioFormat) {
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        this.trackColor = trackColor;
        this.trackWidth = trackWidth;
        this.trackHeight = trackHeight;
        this.cornerRadius = cornerRadius;
        this.steps = steps;
        // The audioFormat argument is stored in the field named colors.
        this.colors = audioFormat;
    }
}
