/*
 * Draws one lazy-list row from a position, an index, a Composer and an int of change bits,
 * rendering items.get(index) in a layout chosen by mode. Every branch first folds the change
 * results for position and index into the bits, then either draws inside a replace group or skips
 * to the group end. Most branches cache their click handler with rememberedValue and rebuild it
 * only when its inputs change, so recompositions reuse the same object. Mode 3 instead hands
 * onSelect straight to the scene row.
 */
package app.editor.dialogs;

import app.combinators.Modifier2;
import app.combinators.ModifierChain;
import app.coroutine2.Composables;
import app.coroutine2.Composer;
import app.coroutine2.EmptySlot;
import app.dispatch.TextFieldHelper;
import app.layout.lazy.LazyListPosition;
import app.layout2.ColorScheme;
import app.layout2.ContentColors;
import app.layout2.SurfaceKt;
import app.color.ColorUtils;
import app.scene.ui.SceneEditorComposablesKt;
import app.subscription.ui.SubscriptionScreensKt;
import app.voice.ui.VoiceToolsKt;
import app.ui.actions.ComposableLambdaFactory;
import app.ui.layout.LayoutUtils;
import app.ui.layout.SizeModifiers;
import app.editor.state.ViewModelResolver;
import app.music.ViewModelFactoryLambda;
import app.layout2.BoolLocal;
import account.ComposeContentLambda;
import ai.preprocess.RecommendedTopic;
import subscriptions.SubscriptionItemUiData;
import info.InfoHeaderItem;
import app.compose.lambdas.ScreenProvider;
import shapes.RoundedShapes;
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData;
import text.style.TextAlignment;

import android.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

// Lazy list item content; the mode selects which kind of item list is rendered.
public final class ListItemContent implements Function4 {

    /**
     * Modes 0 to 3 each pick a dedicated layout; any other value, including negatives, falls to
     * the recommended-topic branch.
     */
    public final int mode;
    /**
     * Elements are cast per mode: String in mode 0, SubscriptionItemUiData in 1, InfoHeaderItem in
     * 2, SceneData in 3, and RecommendedTopic otherwise. A mismatched element, or an index outside
     * the list, throws when that row is drawn.
     */
    public final List items;
    public final Function1 onSelect;

    public ListItemContent(int i, List list, Function1 callback) {
        mode = i;
        items = list;
        onSelect = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (mode) {
            case 0: {
                LazyListPosition lazyListPosition = (LazyListPosition) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                int i = intValue;
                // The position bits (value 2 or 4) are computed only when the caller left bits 6
                // at zero: 4 if the position changed, 2 if not. The index bits (16 or 32) in mask
                // 48 follow the same rule. For example, 0 with an unchanged position and a changed
                // index gives 2 | 32 = 34.
                if ((intValue & 6) == 0) {
                    i = intValue | (composer.changed(lazyListPosition) ? 4 : 2);
                }
                if ((intValue & 48) == 0) {
                    i |= composer.changedInt(index) ? 32 : 16;
                }
                // The second argument is false only when bit 1 is clear and bits 2, 16 and 128 are
                // set, so that i & 147 equals 146. With 34 from above, 34 & 147 is 2, so it stays
                // true.
                if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
                    // Each entry is hex digits without the hash, such as ff0000 or 80ff0000.
                    // Color.parseColor throws IllegalArgumentException for any other text after
                    // the added hash.
                    String str = (String) items.get(index);
                    composer.startReplaceGroup(-278041545);
                    int parseColor = Color.parseColor("#" + str);
                    Modifier2 companion = ModifierChain.Companion;
                    // The swatch is a 24-unit box filled with the parsed color, with a rounded
                    // shape of 4 and a click modifier on the same chain.
                    Modifier2 size = SizeModifiers.size(companion, 24);
                    Function1 callback = onSelect;
                    boolean changed = composer.changed(callback);
                    // The cached handler is rebuilt when onSelect or the parsed color changes, or
                    // when nothing is remembered yet. It is a mode-0 ScrollToAction, so a tap
                    // calls onSelect with the color int.
                    boolean z = changed | composer.changedInt(parseColor);
                    Object rememberedValue = composer.rememberedValue();
                    if (z || rememberedValue == Composables.Empty) {
                        rememberedValue = new ScrollToAction(callback, parseColor, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    LayoutUtils.Box(TextFieldHelper.colorBackground(TextFieldHelper.clickable(size, null, false, (Function0) rememberedValue, 15), ColorUtils.fromArgb(parseColor), RoundedShapes.rounded(4)), composer);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyListPosition lazyListPosition2 = (LazyListPosition) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int i2 = changed;
                if ((changed & 6) == 0) {
                    i2 = changed | (composer2.changed(lazyListPosition2) ? 4 : 2);
                }
                if ((changed & 48) == 0) {
                    i2 |= composer2.changedInt(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
                    SubscriptionItemUiData subscriptionItemUiData = (SubscriptionItemUiData) items.get(index2);
                    composer2.startReplaceGroup(-1892408468);
                    boolean d = subscriptionItemUiData.isClosed;
                    ModifierChain companion2 = ModifierChain.Companion;
                    // The payment-failed content is shown only for items that are not closed and
                    // are in their grace period. The else branch opens a group under a different
                    // key, so the single endGroup after the if closes whichever group was started.
                    if (!d && subscriptionItemUiData.inGracePeriod) {
                        composer2.startReplaceGroup(-1892369409);
                        Modifier2 padding = LayoutUtils.padding(companion2, 0.0f, 12, 1);
                        EmptySlot empty = Composables.Empty;
                        Function1 callback2 = onSelect;
                        boolean changed2 = composer2.changed(callback2);
                        Object rememberedValue2 = composer2.rememberedValue();
                        // This handler depends only on onSelect, so it survives item changes at
                        // the same index.
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ScreenProvider(29, callback2);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        SubscriptionScreensKt.PaymentFailedContent(padding, (Function0) rememberedValue2, composer2, 6);
                    } else {
                        composer2.startReplaceGroup(-1893624692);
                    }
                    composer2.endGroup(false);
                    Modifier2 modifier2 = LayoutUtils.padding(companion2, 0.0f, 4, 1);
                    // This handler depends on both onSelect and the item, so new item data at the
                    // same index produces a new handler.
                    boolean changed3 = composer2.changed(onSelect) | composer2.changed(subscriptionItemUiData);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == Composables.Empty) {
                        rememberedValue3 = new ViewModelFactoryLambda(onSelect, 11, subscriptionItemUiData);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    // The details block is drawn for every item, whether or not the banner above
                    // was shown.
                    SubscriptionScreensKt.SubscriptionDetails(modifier2, subscriptionItemUiData, (Function0) rememberedValue3, composer2, 6);
                    composer2.endGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyListPosition lazyListPosition3 = (LazyListPosition) obj;
                int index3 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int changed2 = ((Number) obj4).intValue();
                int i3 = changed2;
                if ((changed2 & 6) == 0) {
                    i3 = changed2 | (composer3.changed(lazyListPosition3) ? 4 : 2);
                }
                if ((changed2 & 48) == 0) {
                    i3 |= composer3.changedInt(index3) ? 32 : 16;
                }
                if (composer3.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
                    InfoHeaderItem infoHeaderItem = (InfoHeaderItem) items.get(index3);
                    composer3.startReplaceGroup(-316526016);
                    Function1 callback3 = onSelect;
                    // The header's handler is rebuilt when onSelect or the header item instance
                    // changes.
                    boolean changed3 = composer3.changed(callback3) | composer3.changedInstance(infoHeaderItem);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changed3 || rememberedValue4 == Composables.Empty) {
                        rememberedValue4 = new ViewModelFactoryLambda(callback3, 20, infoHeaderItem);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    VoiceToolsKt.infoHeader(infoHeaderItem, (Function0) rememberedValue4, composer3, 0);
                    composer3.endGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LazyListPosition lazyListPosition4 = (LazyListPosition) obj;
                int index4 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int changed4 = ((Number) obj4).intValue();
                int i4 = changed4;
                if ((changed4 & 6) == 0) {
                    i4 = changed4 | (composer4.changed(lazyListPosition4) ? 4 : 2);
                }
                if ((changed4 & 48) == 0) {
                    i4 |= composer4.changedInt(index4) ? 32 : 16;
                }
                if (composer4.shouldExecute(i4 & 1, (i4 & 147) != 146)) {
                    SceneData sceneData = (SceneData) items.get(index4);
                    composer4.startReplaceGroup(-1392380429);
                    // A full-width divider with horizontal padding 16 and the theme's outline
                    // color follows each scene, including the last one.
                    SceneEditorComposablesKt.SceneItem(sceneData, onSelect, composer4, 0);
                    SurfaceKt.Divider(LayoutUtils.padding(SizeModifiers.fraction(SizeModifiers.Fill, 1), 16, 0.0f, 2), 0.0f, ((ColorScheme) composer4.consume(BoolLocal.LocalColorScheme)).outline, composer4, 6, 2);
                    composer4.endGroup(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyListPosition lazyListPosition5 = (LazyListPosition) obj;
                int index5 = ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj3;
                int changed5 = ((Number) obj4).intValue();
                int i5 = changed5;
                if ((changed5 & 6) == 0) {
                    i5 = changed5 | (composer5.changed(lazyListPosition5) ? 4 : 2);
                }
                if ((changed5 & 48) == 0) {
                    i5 |= composer5.changedInt(index5) ? 32 : 16;
                }
                if (composer5.shouldExecute(i5 & 1, (i5 & 147) != 146)) {
                    RecommendedTopic recommendedTopic = (RecommendedTopic) items.get(index5);
                    composer5.startReplaceGroup(-2024340910);
                    Function1 callback4 = onSelect;
                    // The topic's click handler is rebuilt when onSelect or the topic instance
                    // changes.
                    boolean changed6 = composer5.changed(callback4) | composer5.changedInstance(recommendedTopic);
                    Object rememberedValue5 = composer5.rememberedValue();
                    if (changed6 || rememberedValue5 == Composables.Empty) {
                        rememberedValue5 = new ViewModelResolver(callback4, 28, recommendedTopic);
                        composer5.updateRememberedValue(rememberedValue5);
                    }
                    // The surface uses the scheme's surfaceVariant color. Its content is a
                    // composable lambda made under its own key that captures the topic, so the
                    // topic text is drawn inside the clickable surface.
                    SurfaceKt.Surface((Function0) rememberedValue5, null, false, ContentColors.contentColorFor(TextAlignment.Default, composer5), SurfaceKt.surfaceColorsOf(((ColorScheme) composer5.consume(BoolLocal.LocalColorScheme)).surfaceVariant, 0L, 0L, composer5, 0, 14), null, null, ComposableLambdaFactory.composableLambda(755790909, new ComposeContentLambda(5, recommendedTopic), composer5), composer5, 100663296, 230);
                    composer5.endGroup(false);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
