package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SliderRenderer implements kotlin.jvm.functions.Function2 {
	public final Modifier modifier;
	public final boolean enabled;
	public final kotlin.jvm.functions.Function1 onValueChange;
	public final boolean isActive;
	public final float fraction;
	public final SliderColors colors;
	public final int flags;

	public SliderRenderer(
		final Modifier modifier,
		final boolean enabled,
		final kotlin.jvm.functions.Function1 onValueChange,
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
		// flags is ORed with 1 before H, so bit 0 is always set: 4 becomes 5, and 5 stays 5. o2
		// must be a non-null Integer, though its value is ignored.
		SliderKt.Slider(this.modifier, this.enabled, this.onValueChange, this.isActive, this.fraction, this.colors, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
		return kotlin.Unit.INSTANCE;
	}
}
