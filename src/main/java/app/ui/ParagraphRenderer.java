/*
 * Holds every argument for one ComponentsKt.RichAgreementText call so the call can be replayed
 * later through the two-argument invoke. The first invoke argument must be the composer. The
 * second must be a non-null Integer, whose value is not used.
 */
package app.ui;

import java.util.Map;

public final class ParagraphRenderer implements uj0.e_2 {
	public final i2.q_2 modifier;
	public final u3.g0_2 textStyle;
	public final Map spanStyles;
	public final long startOffset;
	public final long endOffset;
	public final long minWidth;
	public final long maxWidth;
	public final int maxLines;
	public final boolean softWrap;
	public final int overflowMode;
	public final Map placeholders;
	public final uj0.c_2 onPlaceholderPositions;
	public final u3.p0_2 fontFamilyResolver;
	public final uj0.c_2 onTextChanged;

	/**
	 * The fields are copied as given, and their order matches the order in which invoke passes
	 * them to RichAgreementText.
	 */
	public ParagraphRenderer(final i2.q_2 modifier, final u3.g0_2 textStyle, final Map spanStyles, final long startOffset, final long endOffset, final long minWidth, final long maxWidth, final int maxLines, final boolean softWrap, final int overflowMode, final Map placeholders, final uj0.c_2 onPlaceholderPositions, final u3.p0_2 fontFamilyResolver, final uj0.c_2 onTextChanged, final int flags) {
		this.modifier = modifier;
		this.textStyle = textStyle;
		this.spanStyles = spanStyles;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.minWidth = minWidth;
		this.maxWidth = maxWidth;
		this.maxLines = maxLines;
		this.softWrap = softWrap;
		this.overflowMode = overflowMode;
		this.placeholders = placeholders;
		this.onPlaceholderPositions = onPlaceholderPositions;
		this.fontFamilyResolver = fontFamilyResolver;
		this.onTextChanged = onTextChanged;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		((Integer)o2).getClass();
		// u1.p_2.H(1) is always the last argument, independent of any field.
		ComponentsKt.RichAgreementText(this.modifier, this.textStyle, this.spanStyles, this.startOffset, this.endOffset, this.minWidth, this.maxWidth, this.maxLines, this.softWrap, this.overflowMode, this.placeholders, this.onPlaceholderPositions, this.fontFamilyResolver, this.onTextChanged, (u1.o_2)o, u1.p_2.H(1));
		return fj0.f0_2.a;
	}
}
