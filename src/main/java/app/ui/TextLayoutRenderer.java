/*
 * Captures the arguments of a ComponentsKt.LinkText call and replays them when invoked with a
 * composer as the first argument. The second argument must be a non-null Integer and is otherwise
 * ignored. minLines and maxHeight are not passed among the other fields but become the two
 * trailing int arguments after the composer.
 */
package app.ui;

import java.util.Map;

public final class TextLayoutRenderer implements uj0.e_2 {
	public final i2.q_2 modifier;
	public final u3.g_2 textStyle;
	public final long lineHeight;
	public final long letterSpacing;
	public final long fontSize;
	public final long fontWeight;
	public final int maxLines;
	public final boolean softWrap;
	public final int overflowMode;
	public final Map spanStyles;
	public final uj0.c_2 onTextLayout;
	public final u3.p0_2 fontFamilyResolver;
	public final uj0.c_2 onTextChanged;
	public final int minLines;
	public final int maxHeight;

	public TextLayoutRenderer(
		final i2.q_2 modifier,
		final u3.g_2 textStyle,
		final long lineHeight,
		final long letterSpacing,
		final long fontSize,
		final long fontWeight,
		final int maxLines,
		final boolean softWrap,
		final int overflowMode,
		final Map spanStyles,
		final uj0.c_2 onTextLayout,
		final u3.p0_2 fontFamilyResolver,
		final uj0.c_2 onTextChanged,
		final int minLines,
		final int maxHeight
	) {
		this.modifier = modifier;
		this.textStyle = textStyle;
		this.lineHeight = lineHeight;
		this.letterSpacing = letterSpacing;
		this.fontSize = fontSize;
		this.fontWeight = fontWeight;
		this.maxLines = maxLines;
		this.softWrap = softWrap;
		this.overflowMode = overflowMode;
		this.spanStyles = spanStyles;
		this.onTextLayout = onTextLayout;
		this.fontFamilyResolver = fontFamilyResolver;
		this.onTextChanged = onTextChanged;
		this.minLines = minLines;
		this.maxHeight = maxHeight;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		((Integer)o2).getClass();
		// minLines is ORed with 1 before u1.p_2.H, so 0 becomes 1 and 4 becomes 5. maxHeight goes
		// through u1.p_2.H unchanged.
		ComponentsKt.LinkText(this.modifier, this.textStyle, this.lineHeight, this.letterSpacing, this.fontSize, this.fontWeight, this.maxLines, this.softWrap, this.overflowMode, this.spanStyles, this.onTextLayout, this.fontFamilyResolver, this.onTextChanged, (u1.o_2)o, u1.p_2.H(this.minLines | 0x1), u1.p_2.H(this.maxHeight));
		return fj0.f0_2.a;
	}
}
