/*
 * Packs one of many composable calls into a single object. A kind number picks which composable to
 * call, three object slots hold its arguments and one int slot holds flags or data. The runtime
 * calls the two-argument invoke with a Composer and a boxed flags value. That method unboxes the
 * flags and forwards to invoke(Composer, int), whose switch casts the slots to the types its
 * branch expects and makes the call. Each constructor fixes which slot holds what, so the stored
 * kind and the constructor used must agree, or a cast in the switch throws ClassCastException.
 */
package app.compose4;

import androidx.lifecycle.c0_2;
import androidx.media3.exoplayer.ExoPlayer;

import app.analytics.CommonUtils;

import app.editor.state.ColorPickerDialogState;
import app.editor.state.FontDialogState;
import app.editor.state.QualityDialogState;
import app.editor.state.ResourceSource;
import app.editor.state.TemplateProjectEditViewState;

import app.editor5.ArrayComposable;

import app.icons.IconResource;

import app.imaging.ImageUtils;

import app.koin.definitions.NavigationSuiteItemState;

import app.lambdas2.ProjectListItems;

import app.lazylist.anim.AnimatedItems;
import app.lazylist.anim.AnimationHolder;
import app.lazylist.anim.GifLayer;

import app.model.AspectRatio;
import app.model.RatingModel;

import app.navigation.NavHolder;

import app.paywall.IndexedLaunchAction;

import app.runtime.Composer;
import app.runtime.ComposeHelpers;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionLocal;
import app.runtime.MotionType;

import app.support.AppHelpers;

import app.ui.compose.BrushHolder;
import app.ui.compose.ReferenceStyleCards;

import app.ui.compose2.EditorDialogs;

import app.ui.compose5.CoroutineScopeWrapper;

import app.ui.modifier.Modifier2;
import app.ui.modifier.PlaceFunction;

import app.ui6.AppColors;
import app.ui6.AppColorsKey;
import app.ui6.DialogComponents;
import app.ui6.IconHolder;
import app.ui6.SnackbarMessages;
import app.ui6.SpacingTokens;

import app.ui9.PopupWidgetsKt;

import app.caldaza.VideoGenerationUi;

import app.dialog.errors.LocalProjectUiItem;

import app.auth3.AuthScreens;

import app.screens.ScreensKt;

import app.myaccount.navigation.MyAccountNavigation;

import app.media.compose.MediaUtils;

import mivovia.ui2.MivoViaComposables;

import tuples.TupleComposables;

import com.google.android.gms.internal.measurement.g4;
import com.google.android.gms.internal.play_billing.n1_2;
import com.lanrovo.core.models.Avatar;
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination;

import contentlambdas.ContentLambda;

import dialog.host.DialogHostSource;

import functions.ActionCallback;
import functions.SuspendFunction2;
import functions.ValueCallback;

import language.ChangeLanguageScreenViewState;

import lang.Unit;

import imagerequests.ImageRequest;

import mapping.AvatarComposables;

import menu.MenuComposables;

import coroutines.CoroutineScope;

import imageresults.ImageResult;

import languagescreen.ChangeLanguageScreen;

import aiimage.AiImageApi;

import painting.Painter;

import ui.saveable.SaveableStateHolder;
import ui.saveable.SaveableStateOwner;

import menustate.MenuHolder;

import visibility.DefaultVisibilityScreenState;

import util.CollectionUtils;

import textfield.TextFieldValue;

public final class ComposeLambda implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke(Composer, int). Kinds 0 to 28 each have their own branch, and
     * any other value, including a negative one, falls to the default branch.
     */
    public final int kind;
    /**
     * Usually the caller's changed-flags bits, which most branches OR with 1 and pass through
     * ComposeHelpers.updateChangedFlags; for example 6 becomes updateChangedFlags(7). Kind 10
     * reads it as the selected tab index. Kinds 13 and 21 pass it as a plain argument, and kind 2
     * passes it as a trailing argument after flags of updateChangedFlags(1).
     */
    public final int changedFlags;
    /**
     * In kinds 0, 3, 8, 9, 14, 17, 28 and the default branch this slot holds a ComposableLambda:
     * either the receiver of render (kind 0) or the content passed as the call's last object
     * argument.
     */
    public final Object primary;
    /**
     * Second object slot; kinds 8 and 14 pass it to the receiver held in tertiary, and kind 10
     * keeps the CoroutineScope used by each tab's click action here.
     */
    public final Object secondary;
    /**
     * Third object slot; for kinds 8 and 14 it is the receiver whose method is called, and for
     * kind 10 it is the NavigationSuiteItemState given to each tab's click action.
     */
    public final Object tertiary;

    /**
     * Every case does the same thing, so the result never depends on kind: it casts the first
     * argument to Composer, unboxes the second as an Integer, runs invoke(Composer, int) and
     * returns Unit.INSTANCE. A null second argument throws NullPointerException when unboxed, and
     * a non-Integer throws ClassCastException, before any composable runs.
     */
    @Override // functions.SuspendFunction2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 5:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 6:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 7:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 8:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 9:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 10:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 11:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 12:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 13:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 14:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 15:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 16:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 17:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 18:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 19:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 20:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 21:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 22:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 23:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            case 24:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) composerArg, ((Integer) flagsArg).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Apart from kind 10, the incoming flags are ignored; each call's flags are rebuilt from the
     * stored changedFlags instead.
     */
    public final void invoke(Composer composer, int flags) {
        switch (this.kind) {
            // Kind 0 calls render on the lambda in primary with secondary and tertiary as
            // arguments; here the low bit is ORed in after updateChangedFlags rather than before
            // it.
            case 0:
                ((ComposableLambda) this.primary).render(this.secondary, this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags) | 1);
                return;
            case 1:
                TupleComposables.TupleContent((Modifier2) this.primary, (TextFieldValue) this.secondary, (ValueCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            // Kind 2 gives BrushCards flags of updateChangedFlags(1) and the stored changedFlags
            // as an extra trailing argument; the kind 2 constructor fills that slot from its last
            // int parameter.
            case 2:
                ReferenceStyleCards.BrushCards((Modifier2) this.primary, (BrushHolder) this.secondary, (ValueCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(1), this.changedFlags);
                return;
            case 3:
                ReferenceStyleCards.BrushStyleOverlay((BrushHolder) this.secondary, (Modifier2) this.tertiary, (ComposableLambda) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 4:
                AppHelpers.AppScaffold((NavHolder) this.primary, (SnackbarMessages) this.secondary, (TopLevelDestination) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 5:
                EditorDialogs.ColorPickerSheet((ColorPickerDialogState) this.primary, (ActionCallback) this.secondary, (SuspendFunction2) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 6:
                EditorDialogs.FontPickerDialog((FontDialogState) this.primary, (ActionCallback) this.secondary, (SuspendFunction2) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 7:
                EditorDialogs.QualityPickerSheet((QualityDialogState) this.primary, (ValueCallback) this.secondary, (ActionCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            // Kind 8 calls provide on the holder in tertiary, passing secondary as the key and the
            // content lambda from primary.
            case 8:
                ((SaveableStateHolder) this.tertiary).provide(this.secondary, (ComposableLambda) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 9:
                ImageUtils.ComposeOverlay((IconResource) this.secondary, (PlaceFunction) this.tertiary, (ComposableLambda) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            // Kind 10 draws one chip for each tab of the view state in primary.
            case 10:
                int lowBit = flags & 1;
                // Passes shouldExecute the low bit and whether the low two bits differ from 2. For
                // flags 2 these are 0 and false; for flags 3 they are 1 and true. When it returns
                // false, skipToGroupEnd runs instead of the loop.
                if (composer.shouldExecute(lowBit, (flags & 3) != 2)) {
                    Iterable tabs = ((TemplateProjectEditViewState) this.primary).tabs;
                    int index = 0;
                    for (Object tab : tabs) {
                        int nextIndex = index + 1;
                        // The index goes negative only after more than Integer.MAX_VALUE tabs wrap
                        // it, and then throwIndexOverflow is called. The throw null after it is
                        // reached only if that call returns, and it then raises
                        // NullPointerException.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        ResourceSource resourceSource = (ResourceSource) tab;
                        // A chip is selected when its position equals the stored index. With an
                        // index of 2 and four tabs, only the third chip gets true; an index
                        // outside the list selects none.
                        boolean selected = this.changedFlags == index;
                        CompositionLocal colorsLocal = AppColorsKey.LOCAL;
                        // Both colors are read from the AppColors provided through
                        // AppColorsKey.LOCAL, once per tab.
                        long inactiveColor = ((AppColors) composer.consume(colorsLocal)).inactiveColor;
                        long activeColor = ((AppColors) composer.consume(colorsLocal)).activeColor;
                        // The three checks are joined with | rather than ||, so all of them run on
                        // every pass. A new IndexedLaunchAction is built and remembered when the
                        // scope, the item state or the index has changed, or when the slot still
                        // holds ComposerEmpty.EMPTY; otherwise the remembered action is reused.
                        boolean changed = composer.changedInstance((CoroutineScope) this.secondary) | composer.changed((NavigationSuiteItemState) this.tertiary) | composer.changed(index);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                            rememberedValue = new IndexedLaunchAction((CoroutineScope) this.secondary, (NavigationSuiteItemState) this.tertiary, index, 3);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Each chip gets its selection state, the remembered action and the two
                        // colors. Its content is a ContentLambda of kind 21 around the tab's
                        // ResourceSource, wrapped under the fixed key -245748014.
                        SpacingTokens.chipItem(selected, (ActionCallback) rememberedValue, null, false, ComposableLambdaKt.composableLambda(-245748014, new ContentLambda(21, resourceSource), composer), activeColor, inactiveColor, composer, 24576);
                        index = nextIndex;
                    }
                    return;
                }
                // Reached when shouldExecute returns false; no chip is drawn on this pass.
                composer.skipToGroupEnd();
                return;
            case 11:
                g4.d((Painter) this.primary, (String) this.secondary, (String) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 12:
                AvatarComposables.AvatarItem((Modifier2) this.primary, (ActionCallback) this.secondary, (Avatar) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 13:
                // Kind 13 passes changedFlags to AnimatedItem as a data argument between secondary
                // and tertiary, with fixed flags of updateChangedFlags(1).
                AnimatedItems.AnimatedItem((GifLayer) this.primary, this.secondary, this.changedFlags, this.tertiary, composer, ComposeHelpers.updateChangedFlags(1));
                return;
            case 14:
                ((AnimationHolder) this.tertiary).animate(this.secondary, (ComposableLambda) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 15:
                com.bumptech.glide.d_2.a((ExoPlayer) this.primary, (String) this.secondary, (String) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 16:
                AiImageApi.request((Modifier2) this.primary, (ImageRequest) this.secondary, (ImageResult) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 17:
                DialogComponents.dialogContent((IconHolder) this.secondary, (Modifier2) this.tertiary, (ComposableLambda) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 18:
                AuthScreens.LoginScreen((Modifier2) this.primary, (ValueCallback) this.secondary, (ActionCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 19:
                ChangeLanguageScreen.content((ChangeLanguageScreenViewState) this.primary, (ValueCallback) this.secondary, (ActionCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 20:
                ((ArrayComposable) this.primary).render((Object[]) this.secondary, (ValueCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 21:
                // Kind 21 passes changedFlags to SelectionToolbar as its second argument and uses
                // updateChangedFlags(1) as the flags.
                ScreensKt.SelectionToolbar((Modifier2) this.primary, this.changedFlags, (ActionCallback) this.secondary, (ActionCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(1));
                return;
            case 22:
                MediaUtils.ProviderComposable((c0_2) this.primary, (CoroutineScopeWrapper) this.secondary, (ValueCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 23:
                ProjectListItems.ProjectItemRow((LocalProjectUiItem) this.primary, (ValueCallback) this.secondary, (ValueCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 24:
                n1_2.a((DefaultVisibilityScreenState) this.primary, (ValueCallback) this.secondary, (MyAccountNavigation) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 25:
                VideoGenerationUi.ToggleOption((Modifier2) this.primary, (RatingModel) this.secondary, (ActionCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 26:
                MenuComposables.MenuItems((MenuHolder) this.primary, (DialogHostSource) this.secondary, (ActionCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 27:
                MivoViaComposables.AspectRatioPicker((Modifier2) this.primary, (AspectRatio) this.secondary, (ValueCallback) this.tertiary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            case 28:
                PopupWidgetsKt.SnackbarHost((Modifier2) this.secondary, (SnackbarMessages) this.tertiary, (ComposableLambda) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
            // Kind 29 and any other unlisted value arrive here. Secondary must be a Modifier2,
            // tertiary a MotionType and primary a ComposableLambda.
            default:
                CommonUtils.ProvideTabContent((Modifier2) this.secondary, (MotionType) this.tertiary, (ComposableLambda) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return;
        }
    }

    /**
     * Builds a kind 4 call to AppHelpers.AppScaffold with the three values in call order.
     */
    public ComposeLambda(NavHolder navHolder, SnackbarMessages snackbarMessages, TopLevelDestination topLevelDestination, int changedFlags) {
        this.kind = 4;
        this.primary = navHolder;
        this.secondary = snackbarMessages;
        this.tertiary = topLevelDestination;
        this.changedFlags = changedFlags;
    }

    // here changedFlags carries the index of the selected tab
    public ComposeLambda(TemplateProjectEditViewState viewState, int selectedIndex, CoroutineScope coroutineScope, NavigationSuiteItemState itemState) {
        this.kind = 10;
        this.primary = viewState;
        this.changedFlags = selectedIndex;
        this.secondary = coroutineScope;
        this.tertiary = itemState;
    }

    /**
     * Stores the owner in tertiary, the key in secondary and the content in primary, the slots the
     * kind 8 branch reads. The caller supplies the kind.
     */
    public ComposeLambda(SaveableStateOwner owner, Object key, ComposableLambda content, int changedFlags, int kind) {
        this.kind = kind;
        this.tertiary = owner;
        this.secondary = key;
        this.primary = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds a kind 21 call. The last int is not stored, and changedFlags reaches SelectionToolbar
     * as data rather than as flags.
     */
    public ComposeLambda(Modifier2 modifier2, int changedFlags, ActionCallback secondary, ActionCallback tertiary, int unused) {
        this.kind = 21;
        this.primary = modifier2;
        this.changedFlags = changedFlags;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Builds a kind 2 call. The fourth parameter is not stored, and the fifth becomes
     * changedFlags.
     */
    public ComposeLambda(Modifier2 modifier2, BrushHolder brushHolder, ValueCallback valueCallback, int unused, int changedFlags) {
        this.kind = 2;
        this.primary = modifier2;
        this.secondary = brushHolder;
        this.tertiary = valueCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * Puts the content in primary. Java overload resolution prefers this constructor over the
     * all-Object one below whenever the third argument's static type is ComposableLambda. An
     * argument typed only as Object goes to the next constructor and lands in tertiary instead.
     */
    public ComposeLambda(Object secondary, Object tertiary, ComposableLambda content, int changedFlags, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the three values in call order, for kinds whose branch reads primary, secondary and
     * tertiary as its first, second and third arguments.
     */
    public ComposeLambda(Object primary, Object secondary, Object tertiary, int changedFlags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds a kind 13 call. Here changedFlags is the third value handed to AnimatedItem, and the
     * last int is not stored.
     */
    public ComposeLambda(GifLayer gifLayer, Object secondary, int changedFlags, Object tertiary, int unused) {
        this.kind = 13;
        this.primary = gifLayer;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
        this.tertiary = tertiary;
    }

    /**
     * Builds a kind 11 call with the painter and the two strings in call order.
     */
    public ComposeLambda(Painter painter, String firstText, String secondText, int changedFlags) {
        this.kind = 11;
        this.primary = painter;
        this.secondary = firstText;
        this.tertiary = secondText;
        this.changedFlags = changedFlags;
    }
}
