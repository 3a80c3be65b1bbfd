package app.timeline;

public final class ScaleOffset {
    public final float scaleX;
    public final float scaleY;
    public final float skewX;
    public final float translateX;
    public final float translateY;


    /**
     * Each set bit in defaults replaces an argument with its default. Bits 0 and 1 set scaleX and
     * scaleY to 1. Bits 2 to 4 set skewX, translateX and translateY to 0. For example, defaults = 3
     * ignores scaleX and scaleY.
     */
    public ScaleOffset(float scaleX, float scaleY, float skewX, float translateX, float translateY, int defaults) {
        this.scaleX = (defaults & 1) != 0 ? 1.0f : scaleX;
        this.scaleY = (defaults & 2) != 0 ? 1.0f : scaleY;
        this.skewX = (defaults & 4) != 0 ? 0.0f : skewX;
        this.translateX = (defaults & 8) != 0 ? 0.0f : translateX;
        this.translateY = (defaults & 16) != 0 ? 0.0f : translateY;
    }
}
