/*
 * Draws a full-screen video page: a player, with a title and a subtitle below it, stacked in a
 * column. Kind 0 emits that content. Any other kind wraps a surface that fills the screen in the
 * background color, and gives it a new kind 0 instance with the same player and strings as
 * content, so callers build the outer kind and the inner one follows. Before laying out, kind 0
 * finds the hosting window through the current view's parent and registers a side effect that
 * resets that window.
 */
package app.player3;

import android.view.View;

import android.view.ViewParent;

import android.view.Window;

import androidx.media3.exoplayer.ExoPlayer;

import app.compose4.ComposableLambdaKt;

import app.compose5.BoxLayoutFactory;

import app.compose5.ColumnLayoutInfo;

import app.compose5.ImageDefaults;

import app.compose5.LayoutDefaults;

import app.compose5.LayoutDefaults2;

import app.compose5.ModifierChain;

import app.compose5.StyleHolder;

import app.fragment.LayoutNodeFactory;

import app.fragment.LoadAlbumsContinuation;

import app.fragment.StickerLayer;

import app.fragment.TrimmableClipView;

import app.player4.ExoPlayerState;

import app.runtime.ComposeHelpers;

import app.runtime.Composer;

import app.runtime.ComposerEmpty;

import app.runtime.CompositionLocal;

import app.runtime.CompositionLocalMap;

import app.ui.modifier.Alignment;

import app.ui.modifier.ComposedModifierHelper;

import app.ui.modifier.HorizontalMeasure;

import app.ui.modifier.Modifier2;

import app.ui.modifier.ModifierCompanion;

import app.ui3.ColumnMeasurePolicy;

import app.ui6.AppColors;

import app.ui6.AppColorsKey;

import app.ui6.AppTypographyKey;

import app.ui6.IconContent;

import app.ui6.TextComposable;

import app.ui6.Typography;

import com.google.android.gms.internal.ads.i90;

import dialog.FrameAdjustments;

import functions.ActionCallback;

import functions.SuspendFunction2;

import lang.Unit;

import platform.LocalContextKey;

public final class PlayerOverlay implements SuspendFunction2 {
    public final int kind;
    public final String subtitle;
    public final ExoPlayer player;
    public final String title;

    /**
     * kind picks the branch in invoke: 0 is the inner content, and anything else is the surface
     * wrapper.
     */
    public PlayerOverlay(ExoPlayer exoPlayer, String str, String str2, int i) {
        this.kind = i;
        this.player = exoPlayer;
        this.title = str;
        this.subtitle = str2;
    }

    @Override
	public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)obj;
                int i = ((Integer)obj2).intValue();
                // Bit 0 of the incoming flags, and whether the low two bits are not 2, go to
                // shouldExecute; if it refuses, skipToGroupEnd skips the whole body.
                if (composer.shouldExecute(i & 0x00001, 0x00002 != (i & 0x00003))) {
                    Object systemService = composer.consume(LocalContextKey.localView);
                    View view = (View)systemService;
                    // The window is found only when the view's parent is a FrameAdjustments.
                    // Otherwise window stays null, and the remembered reset later does nothing
                    // because it checks for null.
                    ViewParent parent = view.getParent();
                    Window window = null;
                    FrameAdjustments frameAdjustments;
                    if (parent instanceof FrameAdjustments) {
                        frameAdjustments = (FrameAdjustments)parent;
                    } else {
                        frameAdjustments = null;
                    }
                    if (frameAdjustments != null) {
                        window = frameAdjustments.getWindow();
                    }
                    // The remembered WindowDimReset is rebuilt when the window differs from the
                    // last composition or nothing is stored yet, so the side effect holds the
                    // current window.
                    boolean z = composer.changed(window);
                    Object value = composer.rememberedValue();
                    if (z || value == ComposerEmpty.EMPTY) {
                        value = new WindowDimReset(window, 0);
                        composer.updateRememberedValue(value);
                    }
                    ComposeHelpers.sideEffect((ActionCallback)value, composer);
                    ModifierChain modifierObject3 = ImageDefaults.fillMaxSize;
                    ColumnMeasurePolicy boxMeasurePolicy = BoxLayoutFactory.boxMeasurePolicy(Alignment.boxAlignment, false);
                    int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalScope3 = composer.currentCompositionLocalMap();
                    Modifier2 modifier = ComposedModifierHelper.materialize(modifierObject3, composer);
                    LayoutNodeFactory node2 = StickerLayer.nodeFactory;
                    // Emits the outer box node. It reuses or creates the node depending on whether
                    // the composer is inserting, then sets the measure policy, composition locals
                    // and key hash, runs the initializer and sets the modifier. The column below
                    // repeats this sequence with the same node factory and setters.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(node2);
                    } else {
                        composer.useNode();
                    }
                    TrimmableClipView helper4 = StickerLayer.setMeasurePolicy;
                    ComposeHelpers.set(helper4, boxMeasurePolicy, composer);
                    TrimmableClipView helper3 = StickerLayer.setLocalMap;
                    ComposeHelpers.set(helper3, currentCompositionLocalScope3, composer);
                    TrimmableClipView helper5 = StickerLayer.setCompositeKeyHash;
                    ComposeHelpers.updateCompositeKeyHash(composer, Integer.valueOf(compoundKeyHash), helper5);
                    LoadAlbumsContinuation helper2 = StickerLayer.initializer;
                    ComposeHelpers.initNode(composer, helper2);
                    TrimmableClipView helper = StickerLayer.setModifier;
                    ComposeHelpers.set(helper, modifier, composer);
                    // An empty replace group, opened and closed straight away, before the column
                    // begins.
                    composer.startReplaceGroup(638162785);
                    composer.end(false);
                    HorizontalMeasure alignment = Alignment.columnAlignment;
                    // The column is emitted while the box is still open, so it becomes the box's
                    // child; the two end(true) calls at the bottom close the column first and then
                    // the box.
                    ColumnLayoutInfo columnLayoutInfo = StyleHolder.rememberStyle(LayoutDefaults2.columnArrangement, alignment, composer, 54);
                    int compoundKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalScope4 = composer.currentCompositionLocalMap();
                    // The column reuses the same fill-max-size modifier as the box.
                    Modifier2 modifierObject2 = ComposedModifierHelper.materialize(modifierObject3, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(node2);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(helper4, columnLayoutInfo, composer);
                    ComposeHelpers.set(helper3, currentCompositionLocalScope4, composer);
                    i90.s(compoundKeyHash2, composer, helper5, composer, helper2);
                    ComposeHelpers.set(helper, modifierObject2, composer);
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The player gets a fill modifier at fraction 1.0 and the theme's background
                    // color, read from the colors local.
                    Modifier2 modifierObject = LayoutDefaults.fill(companion, 1.0f);
                    CompositionLocal appColorsKey = AppColorsKey.local;
                    ExoPlayerState.videoPlayer(modifierObject, this.player, ((AppColors)composer.consume(appColorsKey)).background, null, 0, null, null, composer, 0x00180006, 0x00000038);
                    // Title: padding with 16 in the second position and zeros elsewhere, the
                    // theme's primary color and the headlineLarge style.
                    Modifier2 objectLayout7 = LayoutDefaults.padding(companion, 0f, 16, 0f, 0f, 13);
                    AppColors value3 = (AppColors)composer.consume(appColorsKey);
                    long j = value3.primary;
                    CompositionLocal appTypographyKey = AppTypographyKey.local;
                    Typography value4 = (Typography)composer.consume(appTypographyKey);
                    TextComposable.text(this.title, objectLayout7, j, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, value4.headlineLarge, composer, 0x00000030, 0, 0x0001FFF8);
                    // The subtitle follows the same pattern, with 8 in that padding slot, the
                    // secondary color and titleLarge.
                    Modifier2 objectLayout6 = LayoutDefaults.padding(companion, 0f, 8, 0f, 0f, 13);
                    Typography value5 = (Typography)composer.consume(appTypographyKey);
                    long j2 = ((AppColors)composer.consume(appColorsKey)).secondary;
                    TextComposable.text(this.subtitle, objectLayout6, j2, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, value5.titleLarge, composer, 0x00000030, 0, 0x0001FFF8);
                    // Closes the column, then the box; dropping either call leaves the groups
                    // opened above unbalanced.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer)obj;
                int i2 = ((Integer)obj2).intValue();
                if (composer2.shouldExecute(i2 & 0x00001, 0x00002 != (i2 & 0x00003))) {
                    ModifierChain modifierChain = ImageDefaults.fillMaxSize;
                    long j3 = ((AppColors)composer2.consume(AppColorsKey.local)).background;
                    // The content lambda is a fresh kind 0 overlay with this instance's player,
                    // title and subtitle, so the surface draws the column page built above.
                    IconContent.surface(modifierChain, null, j3, 0L, 0f, 0f, null, ComposableLambdaKt.composableLambda(-586419183, new PlayerOverlay(this.player, this.title, this.subtitle, 0), composer2), composer2, 0x00C00006, 122);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
