/*
 * Stores the arguments for a SliderKt.Slider call and replays them when invoked with a composer
 * and a non-null Integer, whose value is ignored.
 */
package app.ui;

public final class SliderRenderer implements uj0.e_2 {
	public final i2.q_2 modifier;
	public final boolean enabled;
	public final uj0.c_2 onValueChange;
	public final boolean isActive;
	public final float fraction;
	public final SliderColors colors;
	public final int flags;

	public SliderRenderer(
		final i2.q_2 modifier,
		final boolean enabled,
		final uj0.c_2 onValueChange,
		final boolean isActive,
		final float fraction,
		final SliderColors colors,
		final int flags
	) {
		this.modifier = modifier;
		this.enabled = enabled;
		this.onValueChange = onValueChange;
		this.isActive = isActive;
		this.fraction = fraction;
		this.colors = colors;
		this.flags = flags;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		((Integer)o2).getClass();
		// The stored flags are ORed with 1 before u1.p_2.H, so the low bit is always set: for
		// example, 6 becomes 7 and 7 stays 7.
		SliderKt.Slider(this.modifier, this.enabled, this.onValueChange, this.isActive, this.fraction, this.colors, (u1.o_2)o, u1.p_2.H(this.flags | 0x1));
		return fj0.f0_2.a;
	}
}
