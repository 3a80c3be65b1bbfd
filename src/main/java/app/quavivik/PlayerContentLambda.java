/*
 * Holds the arguments for one of six composable screens and renders that screen when invoked with
 * a Composer and an Integer. Each constructor fixes the variant and spreads its arguments over the
 * same shared fields, and invoke casts them back to the types that variant stored. Variants 0, 1,
 * 3, 4 and 5 forward the values to one composable in their constructor order, followed by the
 * Composer and a key. Variant 2 instead builds a clickable, padded text field with themed colours
 * inline.
 */
package app.quavivik;

import androidx.media3.exoplayer.ExoPlayer;

import api.ApiErrorParser;

import app.mivovia.customize.MivoViaCustomizeScreenState;
import app.autofill.AutofillNode;
import app.color.ColorValue;
import app.combinators.Modifier2;
import app.combinators.ModifierChain;
import app.collect.AppUtilsKt;
import app.compose2.LambdaDispatcher;
import app.dispatch.DispatchingThunk;
import app.genai.util.GenAiStyleUtils;
import app.layout2.BoolLocal;
import app.layout2.ButtonColorSet;
import app.layout2.ButtonColors;
import app.layout2.ColorScheme;
import app.layout2.SelectionTextField;
import app.layout2.TypographyLocal;
import app.layout2.TypographyStyle;
import app.scene.ui.SceneEditorComposablesKt;
import app.semantics.Semantics;
import app.template.ScreenLike;
import app.templates.screenselect.ScreenSelectionState;
import app.textimage.state.GeneratorState;
import app.ui.layout.LayoutModifiers;
import app.ui.layout.SizeModifiers;
import app.ui2.LazyState;
import app.ui2.ListState;
import app.util4.AppHelpers;
import ai.generation.NamedItem;
import ai.generation.VideoItem;
import ui.viewstate.MutableEventFlow;

import core.Unit;

import java.util.List;

import app.coroutine2.Composables;
import app.coroutine2.Composer;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.LocalKey;

import style.ButtonBrush;

import functions.Callback;
import functions.ComposeFunction;
import functions.Function0;
import functions.Function2;

import input.MediaAction;
import input.MediaItem;

import options.OptionsProvider;

// The variant picks which screen content is composed with the captured arguments.
public final class PlayerContentLambda implements Function2 {
    /**
     * Each constructor sets this to a constant from 0 to 5, and it never changes. invoke switches
     * on it, and variant 5 is served by the default branch.
     */
    public final int variant;
    /**
     * The fields below are untyped slots whose contents depend on the variant, so their names fit
     * only some variants. For example, onPlay holds an ExoPlayer in variant 0 and a List in
     * variant 4.
     */
    public final Object owner;
    public final Object data;
    /**
     * This is the one slot typed as Callback. Every constructor stores a Callback here, and invoke
     * passes it on without a cast.
     */
    public final Callback onChange;
    public final Object onSelect;
    public final Object onDismiss;
    public final Object onPlay;
    public final Object onPause;
    public final Object onError;
    public final Object onRetry;

    /**
     * Variant 5 feeds CategoryScreen. The trailing int is ignored here, as it is in every
     * constructor that has one.
     */
    public PlayerContentLambda(Modifier2 modifier, ScreenSelectionState screenSelectionState, Callback onChange, Callback onSelect, Callback onDismiss, DispatchingThunk dispatchingThunk, Callback onPause, Callback onError, ScreenLike screenLike, int i) {
        this.variant = 5;
        this.owner = modifier;
        this.data = screenSelectionState;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onPlay = dispatchingThunk;
        this.onPause = onPause;
        this.onError = onError;
        this.onRetry = screenLike;
    }

    /**
     * Variant 0 feeds playerScreen. The slots are shuffled but the order is kept: the parameter
     * named onPlay goes into onChange, onPause goes into onSelect, and onChange goes into onPause.
     * invoke reads the slots back in that order, so playerScreen receives the arguments exactly as
     * they are given here.
     */
    public PlayerContentLambda(Modifier2 modifier, MivoViaCustomizeScreenState state, ExoPlayer player, Callback onPlay, Callback onPause,
                              Callback onDismiss, Function0 onRetry, Callback onChange, Callback onError, int unused) {
        this.variant = 0;
        this.owner = modifier;
        this.data = state;
        this.onPlay = player;
        this.onChange = onPlay;
        this.onSelect = onPause;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onPause = onChange;
        this.onError = onError;
    }

    /**
     * Variant 1 feeds ApiErrorParser.parse. The three lists and the Integer sit in onSelect,
     * onDismiss, onPause and onError.
     */
    public PlayerContentLambda(Modifier2 modifier, VideoItem item, NamedItem namedItem, List list1, List list2, List list3, Integer num, Callback onChange, Function0 onRetry, int i) {
        this.variant = 1;
        this.owner = modifier;
        this.data = item;
        this.onPlay = namedItem;
        this.onSelect = list1;
        this.onDismiss = list2;
        this.onPause = list3;
        this.onError = num;
        this.onChange = onChange;
        this.onRetry = onRetry;
    }

    /**
     * Variant 2 is the only constructor without a trailing int. The text lands in data and is
     * later used only to test whether it is empty.
     */
    public PlayerContentLambda(AutofillNode autofillNode, String text, MediaItem mediaItem, Callback onChange, Function2 onSelect,
                              MediaAction mediaAction, LazyState lazyState, ListState listState, MutableEventFlow outputTextValue) {
        this.variant = 2;
        this.owner = autofillNode;
        this.data = text;
        this.onPlay = mediaItem;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onDismiss = mediaAction;
        this.onPause = lazyState;
        this.onError = listState;
        this.onRetry = outputTextValue;
    }

    /**
     * Variant 3 feeds GenerationResultsContent, with each callback stored in the slot that matches
     * its name.
     */
    public PlayerContentLambda(Modifier2 modifier, GeneratorState state, Callback onChange, Callback onSelect, Callback onDismiss,
                              Callback onPause, Callback onError, Function0 onRetry, Callback onPlay, int i) {
        this.variant = 3;
        this.owner = modifier;
        this.data = state;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onPause = onPause;
        this.onError = onError;
        this.onRetry = onRetry;
        this.onPlay = onPlay;
    }

    /**
     * Variant 4 feeds GenAiStyleUtils.TextOptionsList. The list sits in onPlay and the
     * OptionsProvider in onSelect.
     */
    public PlayerContentLambda(Modifier2 modifier, String str, Callback onChange, List list, OptionsProvider provider,
                              ComposeFunction onDismiss, ComposeFunction onPause, ComposeFunction onError, ComposeFunction onRetry, int i) {
        this.variant = 4;
        this.owner = modifier;
        this.data = str;
        this.onChange = onChange;
        this.onPlay = list;
        this.onSelect = provider;
        this.onDismiss = onDismiss;
        this.onPause = onPause;
        this.onError = onError;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object reg0, Object reg1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Every slot is read into a local up front. The local names do not describe the values,
        // which each branch recasts to the types its constructor stored.
        Object retryValue = this.onRetry;
        Object quaveRioEditor = this.onError;
        Object paramsButton1 = this.onPause;
        Object paramsButton2 = this.onPlay;
        Object onLogout = this.onDismiss;
        Object sceneEditor = this.onSelect;
        Object appNav = this.data;
        Object preferences = this.owner;
        switch(variant) {
            case 0: {
                Modifier2 modifier = (Modifier2) preferences;
                MivoViaCustomizeScreenState state = (MivoViaCustomizeScreenState) appNav;
                ExoPlayer player = (ExoPlayer) paramsButton2;
                Callback onSelect = (Callback) sceneEditor;
                Callback onDismiss = (Callback) onLogout;
                Function0 onRetry = (Function0) retryValue;
                Callback onPause = (Callback) paramsButton1;
                Callback onError = (Callback) quaveRioEditor;
                Composer composer = (Composer) reg0;
                ((Integer) reg1).intValue();
                // The key comes from the constant 1 on every call, never from the incoming flags.
                int key = ComposeUpdater.keyOf(1);
                // onChange is read straight from the field and passed fourth; because of the
                // constructor's shuffle, it holds the caller's onPlay callback.
                AppHelpers.playerScreen(modifier, state, player, onChange, onSelect, onDismiss, onRetry, onPause, onError, composer, key);
                return unit;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) preferences;
                VideoItem item = (VideoItem) appNav;
                NamedItem namedItem = (NamedItem) paramsButton2;
                List list1 = (List) sceneEditor;
                List list2 = (List) onLogout;
                List list3 = (List) paramsButton1;
                Integer num = (Integer) quaveRioEditor;
                Function0 onRetry = (Function0) retryValue;
                Composer composer = (Composer) reg0;
                ((Integer) reg1).intValue();
                // Variants 0, 3, 4 and 5 all use keyOf(1), while this variant alone derives its
                // key from a different constant.
                int key = ComposeUpdater.keyOf(113246209);
                ApiErrorParser.parse(modifier, item, namedItem, list1, list2, list3, num, onChange, onRetry, composer, key);
                return unit;
            }
            case 2: {
                AutofillNode autofillNode = (AutofillNode) preferences;
                String paramsButton = (String) appNav;
                MediaItem mediaItem = (MediaItem) paramsButton2;
                Function2 onSelect = (Function2) sceneEditor;
                MediaAction mediaAction = (MediaAction) onLogout;
                LazyState lazyState = (LazyState) paramsButton1;
                ListState listState = (ListState) quaveRioEditor;
                MutableEventFlow outputTextValue = (MutableEventFlow) retryValue;
                Composer composer = (Composer) reg0;
                // Only variant 2 uses the flags. A null or non-Integer second argument throws
                // here, as it does in the other branches' discarded unboxing.
                int flags = (Integer) reg1;
                boolean hasText = false;
                // The arguments are the low bit of flags and whether its low two bits differ from
                // 2. For flags 2 these are 0 and false, and for flags 3 they are 1 and true. When
                // shouldExecute returns false, the body is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The click callback is remembered in the composer. A new LambdaDispatcher is
                    // built only when autofillNode has changed or nothing is remembered yet;
                    // otherwise the stored instance is reused.
                    boolean changed = composer.changed(autofillNode);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composables.Empty) {
                        int i = 0;
                        rememberedValue = new LambdaDispatcher(i, autofillNode);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Callback onClick = (Callback) rememberedValue;
                    // The chain starts from ModifierChain.Empty and applies, in order, the
                    // clickable with the remembered callback, SizeModifiers.Fill and then the
                    // padding.
                    Modifier2 clickable = Semantics.clickable(ModifierChain.Empty, false, onClick).then(SizeModifiers.Fill);
                    Modifier2 modifier = LayoutModifiers.padding(clickable, 0.0F, 8, 0.0F, 0.0F, 13);
                    // hasText becomes true only for a non-null, non-empty string and stays false
                    // for null or "". The string itself is never passed on.
                    if (paramsButton != null && paramsButton.length() != 0) {
                        hasText = true;
                    }
                    ButtonColors buttons = ButtonColors.Default;
                    long unspecified = ColorValue.Unset;
                    LocalKey colorKey = BoolLocal.Key;
                    // Every colour comes from the ColorScheme under BoolLocal.Key: contentColor
                    // fills the first three colour slots and containerColor the fifth, with 0L and
                    // ColorValue.Unset in the others.
                    long containerColor = ((ColorScheme) composer.consume(colorKey)).containerColor;
                    ButtonColorSet colors = ButtonColors.create(
                            ((ColorScheme) composer.consume(colorKey)).contentColor,
                            ((ColorScheme) composer.consume(colorKey)).contentColor,
                            ((ColorScheme) composer.consume(colorKey)).contentColor,
                            0L, containerColor, unspecified, composer, 2147477327);
                    ButtonBrush brush = ((TypographyStyle) composer.consume(TypographyLocal.Key)).brush;
                    // The last argument here is the literal 0, not a key from ComposeUpdater as in
                    // the other variants.
                    SelectionTextField.create(mediaItem, onChange, modifier, false, brush, onSelect, hasText, mediaAction, lazyState, listState, true, 0, 0, outputTextValue, null, colors, composer, 0);
                    return unit;
                }
                // Reached only when shouldExecute returned false, so none of the remembering or
                // modifier-building steps above run.
                composer.skipToGroupEnd();
                return unit;
            }
            case 3: {
                Modifier2 modifier = (Modifier2) preferences;
                GeneratorState state = (GeneratorState) appNav;
                Callback onSelect = (Callback) sceneEditor;
                Callback onDismiss = (Callback) onLogout;
                Callback onPause = (Callback) paramsButton1;
                Callback onError = (Callback) quaveRioEditor;
                Function0 onRetry = (Function0) retryValue;
                Callback onPlay = (Callback) paramsButton2;
                Composer composer = (Composer) reg0;
                ((Integer) reg1).intValue();
                int key = ComposeUpdater.keyOf(1);
                AppUtilsKt.GenerationResultsContent(modifier, state, onChange, onSelect, onDismiss, onPause, onError, onRetry, onPlay, composer, key);
                return unit;
            }
            case 4: {
                Modifier2 modifier = (Modifier2) preferences;
                String paramsButton = (String) appNav;
                List list = (List) paramsButton2;
                OptionsProvider provider = (OptionsProvider) sceneEditor;
                ComposeFunction onDismiss = (ComposeFunction) onLogout;
                ComposeFunction onPause = (ComposeFunction) paramsButton1;
                ComposeFunction onError = (ComposeFunction) quaveRioEditor;
                ComposeFunction onRetry = (ComposeFunction) retryValue;
                Composer composer = (Composer) reg0;
                ((Integer) reg1).intValue();
                int key = ComposeUpdater.keyOf(1);
                GenAiStyleUtils.TextOptionsList(modifier, paramsButton, onChange, list, provider, onDismiss, onPause, onError, onRetry, composer, key);
                return unit;
            }
            default: {
                Modifier2 modifier = (Modifier2) preferences;
                ScreenSelectionState state = (ScreenSelectionState) appNav;
                Callback onSelect = (Callback) sceneEditor;
                Callback onDismiss = (Callback) onLogout;
                DispatchingThunk onPlay = (DispatchingThunk) paramsButton2;
                Callback onPause = (Callback) paramsButton1;
                Callback onError = (Callback) quaveRioEditor;
                ScreenLike onRetry = (ScreenLike) retryValue;
                Composer composer = (Composer) reg0;
                ((Integer) reg1).intValue();
                int key = ComposeUpdater.keyOf(1);
                // The DispatchingThunk and ScreenLike are passed sixth and ninth, in the same
                // positions they took in the constructor.
                SceneEditorComposablesKt.CategoryScreen(modifier, state, onChange, onSelect, onDismiss, onPlay, onPause, onError, onRetry, composer, key);
                return unit;
            }
        }
    }
}
