/*
 * Holds one string and draws it through one of fourteen branches chosen by kind, ranging from
 * plain delegation to shared text composables to building a layout node by hand. Kinds 0, 1, 7, 10
 * and 12 ignore the incoming int and pass changed flags computed from 1. The other kinds run only
 * when the composer's skip check allows it and otherwise call skipToGroupEnd. Kind 8 wraps a
 * kind-9 instance in a remembered composable lambda inside ThemeContent, so one instance builds
 * another. Styles and colors come from composition locals read at invoke time.
 */
package app.ui.compose2;

import app.mivovia.ui2.SubscriptionComposables;
import app.compose4.ComposableLambdaKt;
import app.compose5.BoxMeasurePolicy;
import app.compose5.BoxScopeState;
import app.compose5.ImageDefaults;
import app.compose5.LayoutDefaults;
import app.compose5.LayoutDefaults2;
import app.compose5.ModifierChain;
import app.compose5.Spacing;
import app.di.definitions2.Shape;
import app.fragment.ComposeNodeFactory;
import app.fragment.LayoutNodeFactory;
import app.fragment.NodeSetters;
import app.icons2.LazyIcons;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.runtime.CompositionContext;
import app.templates2.UiUtils;
import app.theme2.ThemeDefaults;
import app.ui.modifier.Alignment;
import app.ui.modifier.ComposedModifierHelper;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.VerticalMeasure;
import app.ui2.GenAiScreens;
import app.ui3.AlignmentHolder;
import app.ui4.UiHelpers;
import app.ui6.AppColors;
import app.ui6.AppColorsKey;
import app.ui6.AppTypographyKey;
import app.ui6.IconComposable;
import app.ui6.TextComposable;
import app.ui6.Typography;
import app.ui9.ImageComposable;

import functions.SuspendFunction2;

import lang.Unit;

import text.TextAlignment;

import vector.Config;

public final class TitledTextContent implements SuspendFunction2 {
    public final String text;
    /**
     * Values 0 to 12 select specific branches; every other value falls to the default branch,
     * which draws only non-empty text.
     */
    public final int kind;

    public TitledTextContent(String s, int kind) {
        this.kind = kind;
        this.text = s;
    }

    /**
     * The middle int is not stored; only s and kind affect behaviour.
     */
    public TitledTextContent(String s, int i, int kind) {
        this.kind = kind;
        this.text = s;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String s = text;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = ComposeHelpers.updateChangedFlags(1);
                EditorDialogs.TitleText(s, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i0 = ComposeHelpers.updateChangedFlags(1);
                SubscriptionComposables.DetailText(s, composer0, i0);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer1 = (Composer) obj;
                int arg1 = (Integer) obj2;
                // The same skip check is used in every guarded kind. For example, flags of 2 give
                // (0, false) and lead to skipToGroupEnd, while flags of 3 give (1, true) and draw.
                if(composer1.shouldExecute(arg1 & 1, (arg1 & 3) != 2)) {
                    VerticalMeasure verticalAlignment = Alignment.CENTER_VERTICALLY;
                    Spacing spacing = LayoutDefaults2.spacedBy(12);
                    Modifier2 modifier0 = LayoutDefaults.paddingSymmetric(ModifierCompanion.INSTANCE, 0, 0b11000, 1);
                    // The row's measure policy combines 12-unit spacing between children with
                    // vertical centering.
                    BoxScopeState measurePolicy = BoxMeasurePolicy.create(spacing, verticalAlignment, composer1, 0b110110);
                    // The composite key hash is read before the node is opened and is stored on
                    // the node later by setKeyHash.
                    int i1 = Long.hashCode(composer1.compositeKeyHash);
                    // The current composition locals are captured here so that the node receives
                    // them through SET_LOCALS.
                    CompositionContext locals = composer1.currentLocals();
                    // Resolves the padded modifier against this composer before it is set on the
                    // node.
                    Modifier2 modifier1 = ComposedModifierHelper.materialize(modifier0, composer1);
                    ComposeNodeFactory.COMPANION.getClass();
                    LayoutNodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
                    // Opens the node group. The setters and children below belong to this node
                    // until end(true) closes it.
                    composer1.startReusableNode();
                    // On first composition the node is created from the factory; on recomposition
                    // the existing node is reused, and the setters only update it.
                    if(composer1.inserting) {
                        composer1.createNode(nodeFactory);
                    } else {
                        composer1.useNode();
                    }

                    // These setters act on the current node, so they must come after createNode or
                    // useNode.
                    ComposeHelpers.setNodeValue(NodeSetters.SET_MEASURE_POLICY, measurePolicy, composer1);
                    ComposeHelpers.setNodeValue(NodeSetters.SET_LOCALS, locals, composer1);
                    ComposeHelpers.setKeyHash(composer1, i1, NodeSetters.SET_KEY_HASH);
                    ComposeHelpers.applyUpdate(composer1, NodeSetters.NODE_UPDATE);
                    ComposeHelpers.setNodeValue(NodeSetters.SET_MODIFIER, modifier1, composer1);
                    // The children are the icon and then the text, in that order, laid out by the
                    // measure policy built above.
                    IconComposable.icon((Config) LazyIcons.icon.getValue(), null, null, 0L, composer1, 0b110000, 0b1100);
                    TextComposable.render(s, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer1, 0b0, 0, 0x3FFFE);
                    // true closes the node group opened by startReusableNode, whereas the replace
                    // groups in this file are closed with false.
                    composer1.end(true);
                } else {
                    composer1.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer2 = (Composer) obj;
                int i3 = (Integer) obj2;
                if(composer2.shouldExecute(i3 & 1, (i3 & 3) != 2)) {
                    Modifier2 paddedModifier = LayoutDefaults.paddingEach(ModifierCompanion.INSTANCE, 0.0F, 12, 0.0F, 0.0F, 13);
                    Shape titleStyle = ((Typography)composer2.consume(AppTypographyKey.LOCAL)).titleLarge;
                    long titleColor = ((AppColors)composer2.consume(AppColorsKey.LOCAL)).titleColor;
                    // Kinds 3 and 5 both use TextAlignment(3). Kind 3 adds padding and the theme's
                    // title color on top of the titleLarge style.
                    TextAlignment alignment = new TextAlignment(3);
                    TextComposable.render(s, paddedModifier, titleColor, null, 0L, null, null, 0L, null, alignment, 0L, 0, false, 0, 0, titleStyle, composer2, 0b110000, 0b0, 0x1FBF8);
                } else {
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer3 = (Composer) obj;
                int i5 = (Integer) obj2;
                if(composer3.shouldExecute(i5 & 1, (i5 & 3) != 2)) {
                    // Kind 4 uses the image default modifier and the displayLarge style, leaving
                    // the color at 0L.
                    ModifierChain fillModifier = ImageDefaults.DEFAULT_MODIFIER;
                    Shape displayStyle = ((Typography)composer3.consume(AppTypographyKey.LOCAL)).displayLarge;
                    TextComposable.render(s, fillModifier, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, displayStyle, composer3, 0b110000, 0b0, 0x1FFFC);
                } else {
                    composer3.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer4 = (Composer) obj;
                int i6 = (Integer) obj2;
                if(composer4.shouldExecute(i6 & 1, (i6 & 3) != 2)) {
                    Shape headlineStyle = ((Typography)composer4.consume(AppTypographyKey.LOCAL)).headlineMedium;
                    TextAlignment centerAlignment = new TextAlignment(3);
                    TextComposable.render(s, null, 0L, null, 0L, null, null, 0L, null, centerAlignment, 0L, 0, false, 0, 0, headlineStyle, composer4, 0b0, 0b0, 0x1FBFE);
                } else {
                    composer4.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer5 = (Composer) obj;
                int i7 = (Integer) obj2;
                if(composer5.shouldExecute(i7 & 1, (i7 & 3) != 2)) {
                    // Kind 6 passes s as the second argument of ImageComposable.show with
                    // AlignmentHolder.DEFAULT; the other image arguments are null or zero.
                    ImageComposable.show(null, s, 0.0f, AlignmentHolder.DEFAULT, null, null, null, composer5, 0xC00, 245);
                } else {
                    composer5.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i8 = ComposeHelpers.updateChangedFlags(1);
                GenAiScreens.showMessage(ModifierCompanion.INSTANCE, s, composer6, i8);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer7 = (Composer) obj;
                int i9 = (Integer) obj2;
                if(composer7.shouldExecute(i9 & 1, (i9 & 3) != 2)) {
                    // The kind-9 lambda, holding the same string, is remembered under a fixed key
                    // and handed to ThemeContent as its content.
                    ThemeDefaults.ThemeContent(ComposableLambdaKt.rememberComposableLambda(-1863182578, new TitledTextContent(s, 9), composer7), composer7, 6);
                } else {
                    composer7.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer8 = (Composer) obj;
                int i10 = (Integer) obj2;
                if(composer8.shouldExecute(i10 & 1, (i10 & 3) != 2)) {
                    // Kind 9 is the guarded form. Kinds 10 and 12 call the same function
                    // unconditionally, with recomputed flags.
                    UiHelpers.titleText(s, composer8, 0b0);
                } else {
                    composer8.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i11 = ComposeHelpers.updateChangedFlags(1);
                UiHelpers.titleText(s, composer9, i11);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer10 = (Composer) obj;
                int i12 = (Integer) obj2;
                if(composer10.shouldExecute(i12 & 1, (i12 & 3) != 2)) {
                    Modifier2 modifier2 = LayoutDefaults.padding(ModifierCompanion.INSTANCE, 0b1100);
                    Shape titleStyle1 = ((Typography)composer10.consume(AppTypographyKey.LOCAL)).titleLarge;
                    // Kind 11 draws titleLarge text, padded, in the muted color that
                    // UiUtils.mutedColor derives from the theme colors.
                    long mutedColor = UiUtils.mutedColor(((AppColors)composer10.consume(AppColorsKey.LOCAL)));
                    TextComposable.render(s, modifier2, mutedColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle1, composer10, 0b110000, 0b0, 0x1FFF8);
                } else {
                    composer10.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i13 = ComposeHelpers.updateChangedFlags(1);
                UiHelpers.titleText(s, composer11, i13);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer12 = (Composer) obj;
                int i14 = (Integer) obj2;
                if(composer12.shouldExecute(i14 & 1, (i14 & 3) != 2)) {
                    String s1 = s;
                    // Null or empty text draws nothing but still opens a replace group with its
                    // own key. For example, s = "" takes the else branch.
                    if(s1 != null && s1.length() != 0) {
                        composer12.startReplaceGroup(-1020927338);
                        Shape bodyStyle = ((Typography)composer12.consume(AppTypographyKey.LOCAL)).bodyMedium;
                        long secondaryColor = ((AppColors)composer12.consume(AppColorsKey.LOCAL)).secondaryTextColor;
                        TextComposable.render(s1, null, secondaryColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer12, 0b0, 0b0, 0x1FFFA);
                    } else {
                        composer12.startReplaceGroup(-1026264205);
                    }

                    // Closes the replace group opened by either branch; both paths depend on this
                    // call.
                    composer12.end(false);
                } else {
                    composer12.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
