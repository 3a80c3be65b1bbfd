/*
 * Bundles twenty-seven small two-argument callbacks into one class. Each instance stores two
 * captured values and an integer kind, and invoke switches on that kind to cast the values to the
 * types that branch expects and pass them to one screen, dialog, menu or event function. Most
 * branches take a Composer and a boxed Integer; the progress branch takes a String and an Integer
 * instead, and the event branch takes an Integer and an event object. Many composable branches
 * guard their work with composer.shouldExecute, and several cache a callback in the composer's
 * remembered slot so it is rebuilt only when its key input changes. The creator must pair each
 * kind with values of the matching types, because the captured values are cast without checks.
 */
package app.texttoimage5;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.t_2;

import ai.generation.AIImageModel;

import app.ai.reference.ReferenceSelection;
import app.aidialog.AiDialogs;
import app.aidialog.LowAiCreditsDialogState;
import app.aiscreen.ui.AiScreenActionHandler;
import app.async.ComposeUtils2;
import app.callbacks2.FragmentActionFunction;
import app.combinators.Modifier2;
import app.compose.ItemComposablesKt;
import app.constraints.RefillComposablesKt;
import app.coroutine2.ChangeEvent;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.coroutine2.ComposerDefaults;
import app.coroutine2.GroupHolder;
import app.coroutine2.Invoker;
import app.coroutine2.NoOpEvent;
import app.coroutine2.RemoveEvent;
import app.coroutine2.ScopeUpdateScope;
import app.coroutine2.SelectionState;
import app.credits.CreditsResult;
import app.debug.DebugInfoViewModel;
import app.debug.DebugToggle;
import app.debugscreen.DebugScreen;
import app.dialogs.LambdaAdapter;
import app.dispatch10.ActionRunner;
import app.editor.references.ZenreVelMode;
import app.editor.references.VoiceOverState;
import app.errors.ApiErrorParser;
import app.events.EventHandler;
import app.factory.TextStyles;
import app.graphics.VectorIcon;
import app.images.ImageRequest;
import app.inspiration.InspirationState;
import app.inspiration.ProfileViewModel;
import app.inspiration.model.InspirationCategory;
import app.language.LanguageSettings;
import app.language.model.LanguageOption;
import app.layout2.ColorScheme;
import app.layout2.FlagLocal;
import app.layout2.LocalThemeConfig;
import app.layout2.ThemeConfig;
import app.layout2.ThemeDefaults;
import app.zenrevel.SpeechSectionKt;
import app.media.ui2.MediaUtilsKt;
import app.mediautil.BackAction;
import app.musiclibrary.IdWithProgress;
import app.musiclibrary.MusicItem;
import app.musiclibrary.MusicLibraryViewModel;
import app.myfiles.MyFilesCallback;
import app.navigation.AppRouter;
import texttoimage.imagepreview.PreviewImageScreenState;
import app.previewimage.ui.PreviewImageComposables;
import app.resources.IconPainter;
import app.scene.ui.SceneEditorComposablesKt;
import app.session3.ImageCostState;
import app.settings.FragmentResultUtils;
import app.shapes.CornerSize;
import app.shapes.RoundedCornerShape;
import app.texttoimage.flow.TextToImageViewModel;
import app.textimage.state.GeneratorState;
import app.topbar.TitleBarContent;
import app.ui.ComposeWidgets;
import app.ui.ContentLambda;
import app.ui.actions.ActionAdapter;
import app.ui.actions.ComposableLambda;
import app.ui.actions.ComposableLambdaFactory;
import app.ui.actions.EventRouter;
import app.ui.content2.ContentSlots;
import app.ui.core.ComposeUtils;
import app.ui.headers.HeaderComposablesKt;
import app.ui.layout.ItemSpacing;
import app.ui.layout.PaddingFactory;
import app.ui.layout.PaddingValuesImpl;
import app.ui.wrappers.ComposeComponents;
import app.ui2.ProjectSaveContext;
import app.util.GenreNameFormatter;
import app.view.compat.ViewUtilsBase;

import com.lanrovo.feature.shared.webview.myfiles.models.MyFilesType;
import com.lanrovo.lanrovo.compose.MainComposeUIFragment;
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination;
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData;
import com.lanrovo.jalvomex.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import refill.MelnoVexOptions;

import settings.environment.EnvironmentViewModel;

import ui.contextmenu.Closeable2;
import ui.contextmenu.ContextMenuData;
import ui.slides.PropertyRef;
import ui.textmenu.TextContextMenu;
import ui.textmenu.TextMenuRenderer;
import app.session2.SessionSource;

public final class ComposeSlotLambda implements Function2 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int kind;
    /**
     * First captured value. Its runtime type depends on kind, for example a TextToImageViewModel
     * for kind 0 or an EventRouter for kind 13; a mismatch surfaces as a ClassCastException inside
     * invoke.
     */
    public final Object first;
    /**
     * Second captured value, typed by kind in the same way; for kind 12 it is passed on uncast as
     * the first argument of the invoker's stored function.
     */
    public final Object second;

    /**
     * In this form kind comes from the last argument, not the third, and the two captured values
     * come first.
     */
    public ComposeSlotLambda(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * In this form kind sits between the two captured values, so new ComposeSlotLambda(a, 5, b)
     * selects the RefillTextToSpeechInfo branch with first = a and second = b.
     */
    public ComposeSlotLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Returns Unit.INSTANCE on every path: guarded branches return directly, while branches that
     * only forward a call break out to the shared return at the end.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Assigned in each composable branch; the event branch and the progress branch never set
        // it.
        Composer composer;
        switch (this.kind) {
            case 0:
                TextToImageViewModel textToImageViewModel = (TextToImageViewModel) this.first;
                GeneratorState generatorState = (GeneratorState) this.second;
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldExecute gets the lowest flag bit and a test that is false only when the
                // two low bits equal 2 (flags 2 give false; 0, 1 or 3 give true). When it returns
                // false the branch calls skipToGroupEnding and emits nothing. The same test
                // repeats in every guarded branch below.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = IconPainter.stringResource(R.string.text_to_image_title, composer);
                    // The back action is cached in the composer slot. It is rebuilt only when the
                    // view model instance changes, or on the first run while the slot still holds
                    // ComposerDefaults.EMPTY, so later runs reuse one FragmentActionFunction bound
                    // to popUpBackStack.
                    boolean changed = composer.changedInstance(textToImageViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerDefaults.EMPTY) {
                        FragmentActionFunction fragmentActionFunction = new FragmentActionFunction(0, textToImageViewModel, TextToImageViewModel.class, "popUpBackStack", "popUpBackStack()V", 0, 18);
                        composer.updateRememberedValue(fragmentActionFunction);
                        rememberedValue = fragmentActionFunction;
                    }
                    // The cached object must implement BackAction here and Function0 at the
                    // showActionBar call, or one of the two casts throws.
                    BackAction backAction = (BackAction) rememberedValue;
                    ItemSpacing spacing = GenreNameFormatter.createSpacing();
                    // Paddings of 12 and 16 are built the same way and are passed to showActionBar
                    // in that order, after the spacing built just above.
                    PaddingValuesImpl smallPadding = PaddingFactory.paddingValues(12, 0.0F, 2);
                    PaddingValuesImpl largePadding = PaddingFactory.paddingValues(16, 0.0F, 2);
                    int i = R.drawable.ic_x;
                    VectorIcon loadVectorResource = ComposeUtils.loadVectorResource(i, composer);
                    // The title bar content gets both the generator state and the view model. It
                    // is wrapped by rememberComposableLambda under a fixed key and passed to
                    // showActionBar together with the title string, the cached back action and the
                    // ic_x vector icon.
                    TitleBarContent titleBarContent = new TitleBarContent(generatorState, 27, textToImageViewModel);
                    HeaderComposablesKt.showActionBar(null, stringResource, (Function0) backAction, loadVectorResource, null, null, smallPadding, largePadding, spacing, ComposableLambdaFactory.rememberComposableLambda(-1632391646, titleBarContent, composer), composer, 819462144, 49);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 1:
                SceneData sceneData = (SceneData) this.first;
                Function1 sceneCallback = (Function1) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forwards the scene and its callback unchanged. The flags passed on come from
                // updateChangedFlags(1) rather than from the caller's Integer, which is only
                // unboxed here.
                SceneEditorComposablesKt.SceneItem(sceneData, sceneCallback, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 2:
                ColorScheme colorScheme = (ColorScheme) this.first;
                ComposableLambda composableLambda = (ComposableLambda) this.second;
                composer = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The theme read from LocalThemeConfig is only null-checked through getClass
                    // below; a new ThemeConfig built from fixed corner sizes takes its place.
                    ThemeConfig themeConfig = (ThemeConfig) composer.consume(LocalThemeConfig.INSTANCE);
                    // Each ThemeDefaults shape is read only so that getClass throws if it is null.
                    // The shape actually used is a new RoundedCornerShape with one CornerSize on
                    // all four corners, here 20 for large.
                    RoundedCornerShape roundedCornerShape = ThemeDefaults.large;
                    CornerSize cornerSize = new CornerSize(20);
                    roundedCornerShape.getClass();
                    RoundedCornerShape largeShape = new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
                    // Extra-large gets 24 on every corner.
                    RoundedCornerShape roundedCornerShape2 = ThemeDefaults.extraLarge;
                    CornerSize cornerSize2 = new CornerSize(24);
                    roundedCornerShape2.getClass();
                    RoundedCornerShape extraLargeShape = new RoundedCornerShape(cornerSize2, cornerSize2, cornerSize2, cornerSize2);
                    // Medium and small both use 8.0F, given as a float, unlike the integer sizes
                    // 20, 24 and 4.
                    RoundedCornerShape roundedCornerShape3 = ThemeDefaults.medium;
                    CornerSize cornerSize3 = new CornerSize(8.0F);
                    roundedCornerShape3.getClass();
                    RoundedCornerShape mediumShape = new RoundedCornerShape(cornerSize3, cornerSize3, cornerSize3, cornerSize3);
                    RoundedCornerShape roundedCornerShape4 = ThemeDefaults.small;
                    CornerSize cornerSize4 = new CornerSize(8.0F);
                    roundedCornerShape4.getClass();
                    RoundedCornerShape smallShape = new RoundedCornerShape(cornerSize4, cornerSize4, cornerSize4, cornerSize4);
                    // Extra-small gets 4 on every corner, the smallest of the five.
                    RoundedCornerShape roundedCornerShape5 = ThemeDefaults.extraSmall;
                    CornerSize cornerSize5 = new CornerSize(4);
                    roundedCornerShape5.getClass();
                    RoundedCornerShape extraSmallShape = new RoundedCornerShape(cornerSize5, cornerSize5, cornerSize5, cornerSize5);
                    themeConfig.getClass();
                    // ThemeConfig takes its shapes from smallest to largest, extraSmall (4)
                    // through extraLarge (24), which is the reverse of the order they were built
                    // above. The color scheme, this config and TextStyles.textStyles are provided
                    // around composableLambda, which is wrapped in a ContentLambda and remembered
                    // under a fixed key.
                    FlagLocal.provides(colorScheme, new ThemeConfig(extraSmallShape, smallShape, mediumShape, largeShape, extraLargeShape), TextStyles.textStyles, ComposableLambdaFactory.rememberComposableLambda(-1960949413, new ContentLambda(composableLambda, 8), composer), composer, 3462);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 3:
                Function2 function2 = (Function2) this.first;
                Function2 function22 = (Function2) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Shows the two slot functions through ContentSlots, with flags from
                // updateChangedFlags(1) and not from the incoming Integer.
                ContentSlots.show(function2, function22, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 4:
                Modifier2 modifier2 = (Modifier2) this.first;
                CreditsResult creditsResult = (CreditsResult) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same forwarding pattern, here for the modifier and credits result passed to
                // ShowPlaceholder.
                ViewUtilsBase.ShowPlaceholder(modifier2, creditsResult, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 5:
                Modifier2 modifier22 = (Modifier2) this.first;
                MelnoVexOptions melnoVexOptions = (MelnoVexOptions) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike most forwarding branches, this one derives its flags from the constant 7
                // rather than 1.
                RefillComposablesKt.RefillTextToSpeechInfo(modifier22, melnoVexOptions, composer, ComposeUpdater.updateChangedFlags(7));
                break;
            case 6:
                d0_2 lifecycleSource = (d0_2) this.first;
                Function2 function23 = (Function2) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the lifecycle-side value and its content function to showError, with
                // flags from updateChangedFlags(1).
                ApiErrorParser.showError(lifecycleSource, function23, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 7:
                ProjectSaveContext projectSaveContext = (ProjectSaveContext) this.first;
                ComposableLambda composableLambda2 = (ComposableLambda) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Renders through the save context's own method rather than a static function,
                // again with flags from the constant 7.
                projectSaveContext.render(composableLambda2, composer, ComposeUpdater.updateChangedFlags(7));
                break;
            case 8:
                LowAiCreditsDialogState lowAiCreditsDialogState = (LowAiCreditsDialogState) this.first;
                Function1 function1 = (Function1) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Shows the low-credit dialog body for the given state, and the Function1 receives
                // the dialog's callbacks.
                AiDialogs.LowAiCreditsBody(lowAiCreditsDialogState, function1, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 9:
                AppRouter appRouter = (AppRouter) this.first;
                MainComposeUIFragment mainComposeUIFragment = (MainComposeUIFragment) this.second;
                composer = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // currentDestination is read on each run, so the screen shown follows the
                    // TopLevelDestination the fragment holds at that moment; any value of another
                    // type fails the cast.
                    ComposeUtils2.showAppScreen(appRouter, (TopLevelDestination) mainComposeUIFragment.currentDestination.getValue(), null, composer, 0);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 10:
                Function0 function02 = (Function0) this.first;
                DebugInfoViewModel debugInfoViewModel = (DebugInfoViewModel) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Opens the debug screen with the close action and the debug view model in that
                // order.
                DebugScreen.show(function02, debugInfoViewModel, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 11:
                DebugToggle debugToggle = (DebugToggle) this.first;
                Function0 function03 = (Function0) this.second;
                composer = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // The checked state comes straight from debugToggle.enabled. The change
                    // listener is a LambdaAdapter around function03, cached by composer.changed on
                    // function03 and rebuilt when that function changes.
                    boolean z = debugToggle.enabled;
                    boolean changed2 = composer.changed(function03);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerDefaults.EMPTY) {
                        LambdaAdapter lambdaAdapter = new LambdaAdapter(function03, 14);
                        composer.updateRememberedValue(lambdaAdapter);
                        rememberedValue2 = lambdaAdapter;
                    }
                    ComposeWidgets.Checkbox(null, z, (Function1) rememberedValue2, null, composer, 0, 25);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 12:
                Invoker invoker = (Invoker) this.first;
                composer = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Runs the invoker's stored composable with second as its first argument and
                    // flags 0.
                    ComposableLambda composableLambda3 = invoker.function;
                    composableLambda3.invoke(this.second, composer, 0);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 13:
                EventRouter eventRouter = (EventRouter) this.first;
                GroupHolder groupHolder = (GroupHolder) this.second;
                // Not a composable call: the first argument is an Integer handed to recordChange
                // with the event, and the second is the event, dispatched by its type.
                int intValue6 = (Integer) obj;
                // A ChangeEvent goes to the router's handler without being recorded. A NoOpEvent,
                // or any type not listed here, does nothing.
                if (obj2 instanceof ChangeEvent) {
                    EventHandler eventHandler = (EventHandler) eventRouter.eventHandler;
                    eventHandler.handle((ChangeEvent) obj2);
                } else if (!(obj2 instanceof NoOpEvent)) {
                    // Remove and scope-update events are first recorded with groupHolder and the
                    // integer, then acted on; for a ScopeUpdateScope, recordChange runs before
                    // invalidate.
                    if (obj2 instanceof RemoveEvent) {
                        ComposeUpdater.recordChange(groupHolder, intValue6, obj2);
                        eventRouter.remove((RemoveEvent) obj2);
                    } else if (obj2 instanceof ScopeUpdateScope) {
                        ComposeUpdater.recordChange(groupHolder, intValue6, obj2);
                        ScopeUpdateScope scopeUpdateScope = (ScopeUpdateScope) obj2;
                        scopeUpdateScope.invalidate();
                    }
                }
                return Unit.INSTANCE;
            case 14:
                Function0 function04 = (Function0) this.first;
                EnvironmentViewModel environmentViewModel = (EnvironmentViewModel) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Shows the environment picker with its close action and the environment view
                // model.
                FragmentResultUtils.showEnvironmentPicker(function04, environmentViewModel, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 15:
                MyFilesType myFilesType = (MyFilesType) this.first;
                MyFilesCallback myFilesCallback = (MyFilesCallback) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Shows the file library for the given MyFilesType and reports through
                // myFilesCallback.
                MediaUtilsKt.MyFilesLibrary(myFilesType, myFilesCallback, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 16:
                Modifier2 modifier23 = (Modifier2) this.first;
                PreviewImageScreenState previewImageScreenState = (PreviewImageScreenState) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Shows the image preview screen for the given state, with the modifier applied.
                PreviewImageComposables.show(modifier23, previewImageScreenState, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 17:
                SessionSource sessionSource = (SessionSource) this.first;
                Closeable2 closeable2 = (Closeable2) this.second;
                composer = (Composer) obj;
                int intValue7 = (Integer) obj2;
                if (composer.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // The SelectionState wraps a property reference to sessionSource.data and
                    // stays cached until sessionSource changes. Its value is read with getValue on
                    // each run, so each run passes the menu data current at that moment.
                    boolean changed3 = composer.changed(sessionSource);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == ComposerDefaults.EMPTY) {
                        rememberedValue3 = ComposeUpdater.createReference(new PropertyRef(0, sessionSource, SessionSource.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 4));
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    SelectionState selectionState = (SelectionState) rememberedValue3;
                    ContextMenuData contextMenuData = (ContextMenuData) selectionState.getValue();
                    TextContextMenu.show(closeable2, contextMenuData, composer, 0);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 18:
                Closeable2 closeable22 = (Closeable2) this.first;
                ContextMenuData contextMenuData2 = (ContextMenuData) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same menu call as kind 17, but with data captured at construction instead of
                // read from a session source.
                TextContextMenu.show(closeable22, contextMenuData2, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 19:
                TextMenuRenderer textMenuRenderer = (TextMenuRenderer) this.first;
                Drawable drawable = (Drawable) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Calls the renderer's own show with the drawable, and the flags derive from the
                // constant 49.
                textMenuRenderer.show(drawable, composer, ComposeUpdater.updateChangedFlags(49));
                break;
            case 20:
                ImageCostState imageCostState = (ImageCostState) this.first;
                ActionAdapter actionAdapter = (ActionAdapter) this.second;
                composer = (Composer) obj;
                int intValue8 = (Integer) obj2;
                if (composer.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    AIImageModel aIImageModel = imageCostState.model;
                    // Cost is the model's costFor(null) times the multiplier, so a cost of 4 with
                    // multiplier 3 gives 12. With no model the cost stays null, and the button
                    // receives both a null model and a null cost.
                    Integer valueOf = aIImageModel != null ? Integer.valueOf(aIImageModel.costFor(null) * imageCostState.multiplier) : null;
                    // The non-short-circuit | evaluates both changed calls on each run. The
                    // ActionRunner, built from the adapter and the state, is rebuilt when either
                    // one reports a change.
                    boolean changed4 = composer.changed(actionAdapter) | composer.changed(imageCostState);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == ComposerDefaults.EMPTY) {
                        rememberedValue4 = new ActionRunner(actionAdapter, 12, imageCostState);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    ItemComposablesKt.ActionButton(null, aIImageModel, valueOf, (Function0) rememberedValue4, composer, 0);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 21:
                MusicItem musicItem = (MusicItem) this.first;
                MusicLibraryViewModel musicLibraryViewModel = (MusicLibraryViewModel) this.second;
                // Not a composable call: it receives a String and a progress value, and the id
                // reported comes from musicItem.copy, not from the string.
                String str = (String) obj;
                int intValue9 = (Integer) obj2;
                // Reports progress only on every fifth non-zero step.
                if (intValue9 != 0 && intValue9 % 5 == 0) {
                    // Progress values 5, 10 or 15 each add an IdWithProgress entry; 0, 3 or 12 add
                    // nothing.
                    musicLibraryViewModel.addSelectedTrack(new IdWithProgress(musicItem.copy.id, intValue9));
                }
                return Unit.INSTANCE;
            case 22:
                LanguageOption languageOption = (LanguageOption) this.first;
                Function0 function05 = (Function0) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Opens language settings with the current option and a no-argument callback.
                LanguageSettings.LanguageSettingsScreen(languageOption, function05, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 23:
                ZenreVelMode zenreVelMode = (ZenreVelMode) this.first;
                Function1 function12 = (Function1) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Shows the voice source choices for the given mode; function12 receives the
                // selection callbacks.
                SpeechSectionKt.VoiceSourceOptions(zenreVelMode, function12, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 24:
                VoiceOverState voiceOverState = (VoiceOverState) this.first;
                ReferenceSelection referenceSelection = (ReferenceSelection) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Shows the voice-over recorder for the state and the reference selection.
                SpeechSectionKt.VoiceOverRecorder(voiceOverState, referenceSelection, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 25:
                InspirationState inspirationState = (InspirationState) this.first;
                ProfileViewModel profileViewModel = (ProfileViewModel) this.second;
                composer = (Composer) obj;
                int intValue10 = (Integer) obj2;
                if (composer.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    List list = inspirationState.items;
                    InspirationCategory inspirationCategory = inspirationState.selected;
                    // The category handler is bound to profileViewModel.onCategorySelected and
                    // cached per view model instance, compared with changedInstance; the list and
                    // selected category are read from the state on each run.
                    boolean changed5 = composer.changedInstance(profileViewModel);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == ComposerDefaults.EMPTY) {
                        AiScreenActionHandler aiScreenActionHandler = new AiScreenActionHandler(1, profileViewModel, ProfileViewModel.class, "onCategorySelected", "onCategorySelected(Lcom/lanrovo/core/model/inspiration/InspirationCategoryModel;)Lkotlinx/coroutines/Job;", 8, 2);
                        composer.updateRememberedValue(aiScreenActionHandler);
                        rememberedValue5 = aiScreenActionHandler;
                    }
                    ComposeComponents.CategoryRow(list, inspirationCategory, (Function1) rememberedValue5, null, composer, 0);
                } else {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            default:
                // Reached for every kind outside 0 to 25, negative values included, so an
                // unexpected kind lands here and fails its casts unless the captured values have
                // these types.
                ImageRequest imageRequest = (ImageRequest) this.first;
                t_2 lifecycleValue = (t_2) this.second;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                com.bumptech.glide.f_2.i(imageRequest, lifecycleValue, composer, ComposeUpdater.updateChangedFlags(1));
                break;
        }
        // Shared exit for the forwarding branches that break out of the switch.
        return Unit.INSTANCE;
    }
}
