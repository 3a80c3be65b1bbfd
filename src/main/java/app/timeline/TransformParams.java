package app.timeline;

public final class TransformParams {

	public final float scaleX;

	public final float scaleY;

	public final float translateX;

	public final float translateY;

	public final float rotation;

	// Bits of mask mark arguments that take their default value.
	public TransformParams(float f, float f2, float f3, float f4, float f5, int mask) {
		// Defaults are scale 1 and translate and rotation 0. For example, mask 3 ignores f and f2
		// and uses scale 1 on both axes.
		f = (mask & 1) != 0 ? 1.0f : f;
		f2 = (mask & 2) != 0 ? 1.0f : f2;
		f3 = (mask & 4) != 0 ? 0.0f : f3;
		f4 = (mask & 8) != 0 ? 0.0f : f4;
		f5 = (mask & 16) != 0 ? 0.0f : f5;
		this.scaleX = f;
		this.scaleY = f2;
		this.translateX = f3;
		this.translateY = f4;
		this.rotation = f5;
	}
}
