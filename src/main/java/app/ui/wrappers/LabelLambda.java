/*
 * A Compose content lambda that renders the captured text in one of several layouts, chosen by
 * variant. invoke receives the Composer and a boxed changed-flags Integer. Most variants pass
 * those flags to shouldExecute and call skipToGroupEnd when it returns false. Variants 6, 9, 12
 * and 14 call their component straight away with updateChangedFlags(1) and never read the Integer.
 * Variant 10 nests another LabelLambda with variant 11 inside themed content, and any variant
 * outside 0 to 14 uses the f_2.a fallback.
 */
package app.ui.wrappers;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.lanrovo.jalvomex.R;

import app.captions.CaptionBlocks;

import app.coroutine2.ComposeScope;
import app.coroutine2.Composer;
import app.coroutine2.ComposeUpdater;

import app.graphics.ColorPalette;

import app.ui.actions.ComposableLambdaFactory;

import app.layout.FillModifier;
import app.ui.layout.LayoutInvoker;
import app.ui.layout.LayoutScope;
import app.layout.Modifiers;
import app.layout.Shape;
import app.layout.Shapes;
import app.ui.layout.SizeModifiers;

import app.layout2.BoolLocal;
import app.layout2.ColorScheme;
import app.layout2.ResourceLabel;
import app.layout2.TextComposable;
import app.layout2.TypographyLocal;
import app.layout2.TypographyStyle;

import app.node.ComposeNodeOps;
import app.node.NodeFactory;

import app.provider.LazyIcons;

import app.res.IconPainter;

import app.subscription.ui.SubscriptionScreensKt;

import app.text.ButtonBrush;

import app.mediautil.CommonUtils;

import app.factory.ThemeDefaults;

import app.uikit.Alignment;
import app.uikit.Alignments;
import app.combinators.Modifier2;
import app.combinators.ModifierChain;
import app.uikit.ModifierMaterializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import render.brush.LayerRef;

public final class LabelLambda implements Function2 {
    // Selects which piece of content this lambda renders.
    public final int variant;
    /**
     * The string each variant renders; it may be null or empty, and only variant 2 checks for that
     * before use.
     */
    public final String text;

    public LabelLambda(final String text, final int variant) {
        this.variant = variant;
        this.text = text;
    }

    /**
     * Builds the same object as the two-argument constructor; the middle int is ignored.
     */
    public LabelLambda(final String text, final int unused, final int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // o2 carries the changed flags, which only the branches that can skip unbox.
        final Composer composer = (Composer) o;

        switch (this.variant) {
            case 0: {
                int intValue = (Integer) o2;
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. Flags 2 give (0, false), and when it returns false the group is skipped
                // instead of rebuilt; flags 3 give (1, true).
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // Shows the text through IconLabel with both optional arguments left null.
                    ComposeComponents.IconLabel(this.text, null, null, composer, 0, 6);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 1: {
                int intValue = (Integer) o2;
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final Alignment center = Alignments.center;
                    final Shape spacing = Shapes.spacing(12);
                    final Modifier2 padded = Modifiers.paddingSymmetric(ModifierChain.base, 0.0f, 24, 1);
                    // Resolves a layout that places children 12 apart around the center alignment,
                    // applied to a base modifier with symmetric padding of 24.
                    final LayoutScope layoutScope = LayoutInvoker.resolve(spacing, center, composer, 54);
                    // The hash of the composition id is stored on the node below as its key hash.
                    final int hashCode = Long.hashCode(composer.compositionId);
                    final ComposeScope compositionScope = composer.getCompositionScope();
                    final Modifier2 materialized = ModifierMaterializer.materialize(padded, composer);
                    final NodeFactory factory = ComposeNodeOps.factory;
                    composer.startDefaults();
                    // On first composition a new node is created from the factory; on
                    // recomposition the existing node is reused, so the setters below update it
                    // instead of duplicating it.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    // Layout policy, scope, key hash, effects and modifier are applied in this
                    // order, after the node is created or reused and before any child is emitted.
                    ComposeUpdater.set(layoutScope, composer, ComposeNodeOps.setPolicy);
                    ComposeUpdater.set(compositionScope, composer, ComposeNodeOps.setScope);
                    ComposeUpdater.update(composer, hashCode, ComposeNodeOps.setKeyHash);
                    ComposeUpdater.reconcile(composer, ComposeNodeOps.applyEffects);
                    ComposeUpdater.set(materialized, composer, ComposeNodeOps.setModifier);
                    // The palette comes from a lazy value, so it is created on first use and
                    // shared by later calls.
                    final ColorPalette colorPalette = (ColorPalette) LazyIcons.icon.getValue();
                    // The icon and the text are emitted before endNode, so both become children of
                    // this node, icon first.
                    ResourceLabel.Icon(48, 12, 0L, null, null, composer, colorPalette);
                    TextComposable.Text(this.text, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // Closes the node opened by createNode or useNode; the two calls must stay
                    // paired.
                    composer.endNode(true);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 2: {
                int intValue2 = (Integer) o2;
                if (composer.shouldExecute(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    final String label = this.text;
                    // A null or empty label opens a group with its own key and draws nothing; a
                    // non-empty one opens a group with a different key, so changing between the
                    // two replaces the content.
                    if (label == null || label.length() == 0) {
                        composer.startReplaceGroup(-1026264205);
                    }
                    else {
                        composer.startReplaceGroup(-1020927338);
                        // A non-empty label is drawn in the caption style and the muted text color
                        // from the current theme locals.
                        final ButtonBrush captionStyle = ((TypographyStyle) composer.consume(TypographyLocal.current)).caption;
                        final long mutedText = ((ColorScheme) composer.consume(BoolLocal.current)).mutedText;
                        TextComposable.Text(label, null, mutedText, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                    }
                    // Runs on both paths, closing whichever group was opened above.
                    composer.endNode(false);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 3: {
                int intValue3 = (Integer) o2;
                if (composer.shouldExecute(intValue3 & 0x1, (intValue3 & 0x3) != 0x2)) {
                    // Body text in the accent color with 12 of top padding from paddingEach, drawn
                    // with LayerRef(3).
                    final ButtonBrush bodyStyle = ((TypographyStyle) composer.consume(TypographyLocal.current)).body;
                    final long accent = ((ColorScheme) composer.consume(BoolLocal.current)).accent;
                    final Modifier2 topPadded = Modifiers.paddingEach(ModifierChain.base, 0.0f, 12, 0.0f, 0.0f, 13);
                    final LayerRef layerRef = new LayerRef(3);
                    TextComposable.Text(this.text, topPadded, accent, null, 0L, null, null, 0L, null, layerRef, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130040);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 4: {
                int intValue4 = (Integer) o2;
                if (composer.shouldExecute(intValue4 & 0x1, (intValue4 & 0x3) != 0x2)) {
                    final FillModifier fillWidth = SizeModifiers.fillWidth;
                    // Display style at full width, with default color and no padding.
                    final ButtonBrush displayStyle = ((TypographyStyle) composer.consume(TypographyLocal.current)).display;
                    TextComposable.Text(this.text, fillWidth, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, displayStyle, composer, 48, 0, 131068);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 5: {
                int intValue5 = (Integer) o2;
                if (composer.shouldExecute(intValue5 & 0x1, (intValue5 & 0x3) != 0x2)) {
                    // Title style with LayerRef(3) and the default color.
                    final ButtonBrush titleStyle = ((TypographyStyle) composer.consume(TypographyLocal.current)).title;
                    final LayerRef layerRef2 = new LayerRef(3);
                    TextComposable.Text(this.text, null, 0L, null, 0L, null, null, 0L, null, layerRef2, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 6: {
                // Delegates to Heading with changed flags from updateChangedFlags(1), without
                // consulting o2 or skipping.
                SubscriptionScreensKt.Heading(this.text, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            case 7: {
                int intValue6 = (Integer) o2;
                if (composer.shouldExecute(intValue6 & 0x1, (intValue6 & 0x3) != 0x2)) {
                    // Label style and color taken from the theme through CommonUtils, drawn with
                    // LayerRef(5).
                    final ButtonBrush labelStyle = CommonUtils.getLabelStyle((TypographyStyle) composer.consume(TypographyLocal.current));
                    final long loadedPosition = CommonUtils.getLoadedPosition((ColorScheme) composer.consume(BoolLocal.current));
                    final LayerRef layerRef3 = new LayerRef(5);
                    TextComposable.Text(this.text, null, loadedPosition, null, 0L, null, null, 0L, null, layerRef3, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 130042);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 8: {
                int intValue7 = (Integer) o2;
                if (composer.shouldExecute(intValue7 & 0x1, (intValue7 & 0x3) != 0x2)) {
                    final Modifier2 padded = Modifiers.padding(ModifierChain.base, 10);
                    // The text is the single format argument of the supported-formats string
                    // resource, and the result is drawn with padding 10.
                    final String string = IconPainter.formatString(R.string.reference_media_supported_formats, new Object[] { this.text }, composer);
                    final long loadedPosition2 = CommonUtils.getLoadedPosition((ColorScheme) composer.consume(BoolLocal.current));
                    final ButtonBrush labelStyle2 = CommonUtils.getLabelStyle((TypographyStyle) composer.consume(TypographyLocal.current));
                    TextComposable.Text(string, padded, loadedPosition2, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle2, composer, 48, 0, 131064);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 9: {
                // Delegates to Caption with flags from updateChangedFlags(1) and no skip check.
                CaptionBlocks.Caption(this.text, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            case 10: {
                int intValue8 = (Integer) o2;
                if (composer.shouldExecute(intValue8 & 0x1, (intValue8 & 0x3) != 0x2)) {
                    // Wraps a new LabelLambda with the same text and variant 11 in a composable
                    // lambda keyed -1863182578, so variant 11 renders inside ThemedContent.
                    ThemeDefaults.ThemedContent(ComposableLambdaFactory.composableLambda(-1863182578, new LabelLambda(this.text, 11), composer), composer, 6);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 11: {
                int intValue9 = (Integer) o2;
                if (composer.shouldExecute(intValue9 & 0x1, (intValue9 & 0x3) != 0x2)) {
                    // Variant 11, reached through variant 10, passes the text to y3_2.d with flags
                    // 0.
                    y3_2.d(this.text, composer, 0);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 12: {
                // Same call as variant 11 but with flags from updateChangedFlags(1) and no skip
                // check; variant 14 does the same.
                y3_2.d(this.text, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            case 13: {
                int intValue10 = (Integer) o2;
                if (composer.shouldExecute(intValue10 & 0x1, (intValue10 & 0x3) != 0x2)) {
                    // Body text with padding 12 in the theme color from
                    // CommonUtils.getLoadedPosition.
                    final Modifier2 padded2 = Modifiers.padding(ModifierChain.base, 12);
                    final ButtonBrush bodyStyle2 = ((TypographyStyle) composer.consume(TypographyLocal.current)).body;
                    final long loadedPosition3 = CommonUtils.getLoadedPosition((ColorScheme) composer.consume(BoolLocal.current));
                    TextComposable.Text(this.text, padded2, loadedPosition3, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle2, composer, 48, 0, 131064);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 14: {
                y3_2.d(this.text, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            default: {
                // Any variant above 14 or below 0 ends up here.
                f_2.a(ComposeUpdater.updateChangedFlags(1), ModifierChain.base, this.text, composer);
                break;
            }
        }
        // Each variant returns Unit, as a composable lambda does.
        return Unit.INSTANCE;
    }
}
