package app.timeline;

public final class ScaleOffset {
    public final float scaleX;
    public final float scaleY;
    public final float skewX;
    public final float translateX;
    public final float translateY;


    /**
     * Each set bit in i replaces an argument with its default. Bits 0 and 1 set scaleX and scaleY
     * to 1. Bits 2 to 4 set skewX, translateX and translateY to 0. For example, i = 3 ignores f
     * and f2.
     */
    public ScaleOffset(float f, float f2, float f3, float f4, float f5, int i) {
        float f6;
        float f7;
        float f8;
        float f9;
        float f10;
        f6 = (i & 1) != 0 ? 1.0f : f;
        f7 = (i & 2) != 0 ? 1.0f : f2;
        f8 = (i & 4) != 0 ? 0.0f : f3;
        f9 = (i & 8) != 0 ? 0.0f : f4;
        f10 = (i & 16) != 0 ? 0.0f : f5;
        this.scaleX = f6;
        this.scaleY = f7;
        this.skewX = f8;
        this.translateX = f9;
        this.translateY = f10;
    }
}
