/*
 * Packs five captured values and a case number into one two-argument callable. Its invoke takes a
 * Composer and an Integer of change flags, and forwards the captures to one of twenty-four
 * composable screens or building blocks. Each constructor decides which capture goes into which of
 * the five slots, and either fixes the case number or takes it as its last int. On invoke, the
 * switch on caseIndex casts the slots back to the types that case needs and calls the target with
 * the Composer. Cases 7, 9 and 20 also use the flags to decide whether to run or skip, cache
 * callbacks in the composer's remembered values, and in case 20 emit a layout node directly.
 */
package app.compose3;

import app.coroutine.BorderStroke;
import app.coroutine.SwitchFunction;
import app.coroutine.BackgroundModifier;

import app.dispatch.SwitchLambda;

import androidx.datastore.preferences.protobuf.i1;

import com.lanrovo.core.model.genai.GenAIStyleItem;
import com.lanrovo.core.models.TTSVoiceDto;
import com.lanrovo.feature.quaverio.model.QuaveRioMode;
import com.lanrovo.feature.texttoimage.model.TextToImageMode;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;

import app.backhandler.ResultLauncher;

import app.texttoimage.TextToImageViewModel;

import app.screen.action.NavigationSuiteScreenState;

import app.ui3.FloatRef;
import app.ui3.ColumnMeasurePolicy;

import app.compose5.ImageDefaults;
import app.compose5.BoxLayoutFactory;
import app.compose5.LayoutDefaults;
import app.compose5.PaddingScope;
import app.compose5.PaddingValues;

import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.Alignment;
import app.ui.modifier.ComposedModifierHelper;

import app.media.selection.MediaPickerState;

import java.util.List;

import app.lang.Unit;
import app.lang.FunctionBase;

import app.imagepreview.PreviewImageScreenState;
import app.imagepreview.PreviewImageScreenViewModel;

import app.async.CoroutineScope;

import ui.layout.LazyListState;

import app.ui6.AppColors;
import app.ui6.AppColorsKey;
import app.ui6.ContentLayout;
import app.ui6.IconHolder;
import app.ui6.IconHolderState;

import app.runtime.Composer;
import app.runtime.ComposeHelpers;
import app.runtime.EmptyMarker;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionContext;
import app.runtime.MutableState;

import app.functions.ActionCallback;
import app.functions.ValueCallback;
import app.functions.SuspendFunction2;
import app.functions.ContextMenuCallback;
import app.functions.ComposeLambda3;

import app.compose4.ComposableLambda;

import app.ui9.ImageComposable;

import app.ui.composables.StateSetter;

import app.fragment.NodeSetters;
import app.fragment.LayoutNodeFactory;
import app.fragment.ComposeNodeFactory;

import app.ui.templates.TemplateListScreenKt;

import app.download.DownloadManager;

import app.compose.TemplateUiKt;

import app.compose.lambda.CreditScreenKt;

import app.mivovia.ui.GenAiStyleComposablesKt;

import app.ui4.UiHelpers;

import app.paywall.NavigationSuiteKt;

import app.galbenex.GalbeNexDialogKt;
import app.galbenex.GalbeNexDialogState;

import app.texttoimage.ui2.TextToImageScreenKt;

import texttoimage.screen.TextToImageScreens;

import app.speaker.SelectedSpeakerItemState;
import app.speaker.SpeakerBottomSheetState;

import app.pager.SpeakerPanels;

import app.picker.ItemPickerKt;

import pelvomex.PelvoMexKt;

import app.ui.compose2.SequentialActions;

import app.history.HistoryComposables;

import app.genai.ui.GenAiComposables;

import app.navigation.auth.NavActionCallback;

import app.adapter.FunctionDispatcher;

import app.mivovia.navigation.AnalyticsDataHandler;

import app.editor.store.StateStore;

import app.model.AspectRatio;

import app.aiimage.customize.AIImageCustomizeViewModel;

import app.auth2.AuthScreens;

import ui.templates.TemplatesScreenKt;

import app.tts.ui.TtsScreenKt;

import app.koin.definitions.NavigationSuiteItemState;

import dialog.host.DialogHostState;

import app.authclient.AuthClient;

import tts.models.ToneModel;

import app.imaging.Config;

import app.actions.ActionHandler;

import app.authstate.AuthState;

import app.texttoimage.options.TextToImageOptions;

import app.quaverio.QuaveRioState;

import app.mediapicker.MediaPickerOptions;

import app.templatelist.TemplateListScreenState;

import app.templates.TemplatesOptions;

/**
 * All six fields are final and set only in constructors, so a wrapper always renders the same
 * target with the same captures; changing any of them means building a new wrapper.
 */
public final class ComposableLambdaWrapper implements SuspendFunction2 {
    /**
     * Selects the branch in invoke. Values 0 to 22 pick the numbered cases, and any other value
     * falls to the default branch, which expects the slot layout that the constructor fixing 23
     * sets up.
     */
    public final int caseIndex;
    /**
     * The five capture slots are untyped, and which type sits in which slot differs per case.
     * invoke casts every slot for the chosen case, so a slot holding the wrong type fails with
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object secondCapture;
    public final Object thirdCapture;
    /**
     * Holds the leading argument of most targets, usually a Modifier2 or a screen state. In case
     * 13 it holds a LazyListState, in case 14 a SuspendFunction2 and in case 21 a callback, each
     * passed elsewhere than first.
     */
    public final Object firstCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;

    /**
     * Fixes case 21. The arguments land in the second, third, first, fourth and fifth slots, and
     * case 21 reads them back in that order, so TtsScreen receives them in the order given here.
     */
    public ComposableLambdaWrapper(ActionCallback function0, ValueCallback lambda, ActionCallback lambda2, ActionCallback function02, ValueCallback lambda3, int i) {
        this.caseIndex = 21;
        this.secondCapture = function0;
        this.thirdCapture = lambda;
        this.firstCapture = lambda2;
        this.fourthCapture = function02;
        this.fifthCapture = lambda3;
    }

    /**
     * Fixes case 13. The slots are filled so that case 13 hands historyScreen its arguments in the
     * order passed here, with the LazyListState second.
     */
    public ComposableLambdaWrapper(ValueCallback lambda, LazyListState lazyListState, ActionCallback function0, ValueCallback lambda2, SwitchFunction function2, int i) {
        this.caseIndex = 13;
        this.thirdCapture = lambda;
        this.firstCapture = lazyListState;
        this.secondCapture = function0;
        this.fourthCapture = lambda2;
        this.fifthCapture = function2;
    }

    /**
     * Fixes case 7. The first ActionCallback goes to secondCapture and is the one combined in
     * invoke with each of the other three, which pair up in the order function02, function03,
     * function04 with tags 1, 2 and 3.
     */
    public ComposableLambdaWrapper(GalbeNexDialogState galbeNexDialogState, ActionCallback function0, ActionCallback function02, ActionCallback function03, ActionCallback function04) {
        this.caseIndex = 7;
        this.firstCapture = galbeNexDialogState;
        this.secondCapture = function0;
        this.fourthCapture = function02;
        this.thirdCapture = function03;
        this.fifthCapture = function04;
    }

    /**
     * Modifier2 goes to firstCapture, obj to fourthCapture, obj2 to fifthCapture, the
     * ValueCallback to thirdCapture and the ActionCallback to secondCapture. i2 becomes caseIndex,
     * so it must name a case whose casts fit these slots; for example, case 0 reads a QuaveRioMode
     * from fourthCapture and a QuaveRioState from fifthCapture.
     */
    public ComposableLambdaWrapper(Modifier2 modifier, Object obj, Object obj2, ValueCallback lambda, ActionCallback function0, int i, int i2) {
        this.caseIndex = i2;
        this.firstCapture = modifier;
        this.fourthCapture = obj;
        this.fifthCapture = obj2;
        this.thirdCapture = lambda;
        this.secondCapture = function0;
    }

    /**
     * Slots are filled as first=modifier, fourth=obj, second=obj2, fifth=obj3 and third=lambda, so
     * secondCapture holds an arbitrary value rather than a callback. Cases 1, 11 and 22 read
     * fourthCapture, secondCapture and fifthCapture with types that fit this arrangement.
     */
    public ComposableLambdaWrapper(Modifier2 modifier, Object obj, Object obj2, Object obj3, ValueCallback lambda, int i, int i2) {
        this.caseIndex = i2;
        this.firstCapture = modifier;
        this.fourthCapture = obj;
        this.secondCapture = obj2;
        this.fifthCapture = obj3;
        this.thirdCapture = lambda;
    }

    /**
     * Fixes 23, which no numbered case matches, so invoke runs the default branch. ImageItem then
     * receives modifier, str, config, paddingScope and function0 in the order given here.
     */
    public ComposableLambdaWrapper(Modifier2 modifier, String str, Config config, PaddingScope paddingScope, ActionCallback function0, int i) {
        this.caseIndex = 23;
        this.firstCapture = modifier;
        this.fourthCapture = str;
        this.thirdCapture = config;
        this.fifthCapture = paddingScope;
        this.secondCapture = function0;
    }

    /**
     * Fixes case 20, the branch that builds its own layout node around composableLambda and then
     * composes the dialog from dialogHostState inside it.
     */
    public ComposableLambdaWrapper(Modifier2 modifier2, MutableState mutableState, ComposableLambda composableLambda, DialogHostState dialogHostState, ActionCallback function0) {
        this.caseIndex = 20;
        this.firstCapture = modifier2;
        this.fourthCapture = mutableState;
        this.thirdCapture = composableLambda;
        this.fifthCapture = dialogHostState;
        this.secondCapture = function0;
    }

    /**
     * Fully untyped layout: the arguments go to the first, fourth, third, second and fifth slots
     * in turn. Cases 4, 10, 14, 15 and 16 read their slots in exactly that order, so with this
     * constructor their target gets obj to obj5 in order.
     */
    public ComposableLambdaWrapper(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.caseIndex = i2;
        this.firstCapture = obj;
        this.fourthCapture = obj2;
        this.thirdCapture = obj3;
        this.secondCapture = obj4;
        this.fifthCapture = obj5;
    }

    /**
     * Differs from the previous layout in that obj3 goes to secondCapture and obj4 to
     * thirdCapture, and the fifth value is declared as FunctionBase. Cases 5 and 19 read first,
     * fourth, second, third, fifth, so their targets get the arguments in the order passed here.
     */
    public ComposableLambdaWrapper(Object obj, Object obj2, Object obj3, Object obj4, FunctionBase function0, int i, int i2) {
        this.caseIndex = i2;
        this.firstCapture = obj;
        this.fourthCapture = obj2;
        this.secondCapture = obj3;
        this.thirdCapture = obj4;
        this.fifthCapture = function0;
    }

    /**
     * Fixes case 6. The slots are filled so that TemplateListScreen receives the five arguments in
     * the order given here.
     */
    public ComposableLambdaWrapper(TemplateListScreenState templateListScreenState, ValueCallback lambda, SuspendFunction2 function2, ComposeLambda3 composeLambda3, ActionCallback function0, int i) {
        this.caseIndex = 6;
        this.firstCapture = templateListScreenState;
        this.thirdCapture = lambda;
        this.fourthCapture = function2;
        this.fifthCapture = composeLambda3;
        this.secondCapture = function0;
    }

    /**
     * Fixes case 9, which draws a single action button instead of calling a screen-level
     * composable.
     */
    public ComposableLambdaWrapper(PreviewImageScreenState previewImageScreenState, IconHolderState iconHolderState, ActionHandler actionHandler, ResultLauncher resultLauncher, PreviewImageScreenViewModel previewImageScreenViewModel) {
        this.caseIndex = 9;
        this.firstCapture = previewImageScreenState;
        this.fourthCapture = iconHolderState;
        this.thirdCapture = actionHandler;
        this.secondCapture = resultLauncher;
        this.fifthCapture = previewImageScreenViewModel;
    }

    /**
     * obj must be the Composer and obj2 a non-null Integer. Every branch unboxes obj2, so null
     * throws NullPointerException and another type throws ClassCastException, even in branches
     * that then ignore the value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Modifier2 modifier2 = (Modifier2) this.firstCapture;
                QuaveRioMode quaveRioMode = (QuaveRioMode) this.fourthCapture;
                ValueCallback<QuaveRioMode> lambda = (ValueCallback<QuaveRioMode>) this.thirdCapture;
                ActionCallback<Unit> function0 = (ActionCallback<Unit>) this.secondCapture;
                QuaveRioState quaveRioState = (QuaveRioState) this.fifthCapture;
                ((Integer) obj2).intValue();
                QuaveRioScreenKt.QuaveRioScreen(modifier2, quaveRioMode, lambda, function0, quaveRioState, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Modifier2 modifier22 = (Modifier2) this.firstCapture;
                List<GenAIStyleItem> list = (List) this.fourthCapture;
                GenAIStyleItem genAIStyleItem = (GenAIStyleItem) this.secondCapture;
                PaddingScope paddingScope = (PaddingScope) this.fifthCapture;
                ValueCallback<GenAIStyleItem> lambda2 = (ValueCallback<GenAIStyleItem>) this.thirdCapture;
                ((Integer) obj2).intValue();
                // Passes updateChangedFlags(7) instead of 1; case 3 uses the same constant, and
                // all other forwarding cases except 14 use 1.
                GenAiStyleComposablesKt.StylePickerSheet(modifier22, list, genAIStyleItem, paddingScope, lambda2, (Composer) obj, ComposeHelpers.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                Modifier2 modifier23 = (Modifier2) this.firstCapture;
                List<GenAIStyleItem> list2 = (List) this.fourthCapture;
                GenAIStyleItem genAIStyleItem2 = (GenAIStyleItem) this.fifthCapture;
                ValueCallback<GenAIStyleItem> lambda3 = (ValueCallback<GenAIStyleItem>) this.thirdCapture;
                ActionCallback function02 = (ActionCallback) this.secondCapture;
                ((Integer) obj2).intValue();
                GenAiStyleComposablesKt.StyleScaffold(modifier23, list2, genAIStyleItem2, lambda3, function02, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Modifier2 modifier24 = (Modifier2) this.firstCapture;
                List<ToneModel> list3 = (List) this.fourthCapture;
                ToneModel toneModel = (ToneModel) this.secondCapture;
                ValueCallback<ToneModel> lambda4 = (ValueCallback<ToneModel>) this.thirdCapture;
                // Both ValueCallback<ToneModel> values come from slots of the same declared type.
                // Generic casts are unchecked, so only the slot decides which one toneSection gets
                // fourth (thirdCapture) and which fifth (fifthCapture).
                ValueCallback<ToneModel> lambda5 = (ValueCallback<ToneModel>) this.fifthCapture;
                ((Integer) obj2).intValue();
                CreditScreenKt.toneSection(modifier24, list3, toneModel, lambda4, lambda5, (Composer) obj, ComposeHelpers.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 4:
                DownloadManager downloadManager = (DownloadManager) this.firstCapture;
                ContextMenuCallback contextMenuCallback = (ContextMenuCallback) this.fourthCapture;
                TemplatesOptions templatesOptions = (TemplatesOptions) this.thirdCapture;
                ActionCallback function03 = (ActionCallback) this.secondCapture;
                ActionCallback function04 = (ActionCallback) this.fifthCapture;
                ((Integer) obj2).intValue();
                // Same five-slot read order as case 16, which hands an AuthClient to
                // TemplatesScreen where this case hands a DownloadManager to templatesRoute.
                UiHelpers.templatesRoute(downloadManager, contextMenuCallback, templatesOptions, function03, function04, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                NavigationSuiteScreenState navigationSuiteScreenState = (NavigationSuiteScreenState) this.firstCapture;
                CoroutineScope coroutineScope = (CoroutineScope) this.fourthCapture;
                NavigationSuiteItemState navigationSuiteItemState = (NavigationSuiteItemState) this.secondCapture;
                ValueCallback<NavigationSuiteItemState> lambda6 = (ValueCallback<NavigationSuiteItemState>) this.thirdCapture;
                ValueCallback<NavigationSuiteItemState> lambda7 = (ValueCallback<NavigationSuiteItemState>) this.fifthCapture;
                ((Integer) obj2).intValue();
                // Both ValueCallbacks carry a NavigationSuiteItemState. thirdCapture's goes fourth
                // and fifthCapture's goes last, so swapping them at construction compiles and
                // casts without error but swaps their roles.
                NavigationSuiteKt.NavigationSuiteLayout(navigationSuiteScreenState, coroutineScope, navigationSuiteItemState, lambda6, lambda7, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                TemplateListScreenState templateListScreenState = (TemplateListScreenState) this.firstCapture;
                ValueCallback lambda8 = (ValueCallback) this.thirdCapture;
                SuspendFunction2 function2 = (SuspendFunction2) this.fourthCapture;
                ComposeLambda3 composeLambda3 = (ComposeLambda3) this.fifthCapture;
                ActionCallback<Unit> function05 = (ActionCallback<Unit>) this.secondCapture;
                ((Integer) obj2).intValue();
                TemplateListScreenKt.TemplateListScreen(templateListScreenState, lambda8, function2, composeLambda3, function05, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                GalbeNexDialogState galbeNexDialogState = (GalbeNexDialogState) this.firstCapture;
                ActionCallback<Unit> function06 = (ActionCallback<Unit>) this.secondCapture;
                ActionCallback<Unit> function07 = (ActionCallback<Unit>) this.fourthCapture;
                ActionCallback<Unit> function08 = (ActionCallback<Unit>) this.thirdCapture;
                ActionCallback<Unit> function09 = (ActionCallback<Unit>) this.fifthCapture;
                Composer composer = (Composer) obj;
                // shouldExecute gets the low bit of the flags, and whether the two lowest bits
                // differ from 2. Flags 2 give (0, false), while 3 gives (1, true), and 0 or 1 also
                // give true for the second argument. When it returns false the branch only calls
                // skipToGroupEnd.
                int flags = ((Integer) obj2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Rebuilt when the shared callback or function07 reports a change, or when the
                    // stored value is still the ComposerEmpty marker. Otherwise the stored
                    // SequentialActions is reused, so the dialog sees the same instance across
                    // passes.
                    boolean changed = composer.changed(function06) | composer.changed(function07);
                    Object remembered = composer.rememberedValue();
                    EmptyMarker emptyMarker = ComposerEmpty.INSTANCE;
                    if (changed || remembered == emptyMarker) {
                        // Tag 1 pairs the shared callback with function07. The next two blocks use
                        // tags 2 and 3 with function08 and function09.
                        remembered = new SequentialActions(function06, function07, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ActionCallback function010 = (ActionCallback) remembered;
                    // Each block also checks function06, so a change to the shared callback
                    // rebuilds all three combined callbacks, while a change to one partner
                    // rebuilds only its own.
                    boolean changed2 = composer.changed(function06) | composer.changed(function08);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == emptyMarker) {
                        remembered2 = new SequentialActions(function06, function08, 2);
                        composer.updateRememberedValue(remembered2);
                    }
                    ActionCallback function011 = (ActionCallback) remembered2;
                    boolean changed3 = composer.changed(function06) | composer.changed(function09);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == emptyMarker) {
                        remembered3 = new SequentialActions(function06, function09, 3);
                        composer.updateRememberedValue(remembered3);
                    }
                    ActionCallback function012 = (ActionCallback) remembered3;
                    // The dialog gets only the three combined callbacks, never function06 on its
                    // own, and a fixed flag value of 0.
                    GalbeNexDialogKt.GalbeNexDialog(galbeNexDialogState, function010, function011, function012, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Modifier2 modifier25 = (Modifier2) this.firstCapture;
                SpeakerBottomSheetState speakerBottomSheetState = (SpeakerBottomSheetState) this.fourthCapture;
                TTSVoiceDto tTSVoiceDto = (TTSVoiceDto) this.fifthCapture;
                ValueCallback<SpeakerBottomSheetState> lambda9 = (ValueCallback<SpeakerBottomSheetState>) this.thirdCapture;
                ActionCallback<Unit> function013 = (ActionCallback<Unit>) this.secondCapture;
                ((Integer) obj2).intValue();
                SpeakerPanels.SpeakerPlayerControls(modifier25, speakerBottomSheetState, tTSVoiceDto, lambda9, function013, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                PreviewImageScreenState previewImageScreenState = (PreviewImageScreenState) this.firstCapture;
                IconHolderState iconHolderState = (IconHolderState) this.fourthCapture;
                ActionHandler actionHandler = (ActionHandler) this.thirdCapture;
                ResultLauncher resultLauncher = (ResultLauncher) this.secondCapture;
                PreviewImageScreenViewModel previewImageScreenViewModel = (PreviewImageScreenViewModel) this.fifthCapture;
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    // Full width, padded by 16, with the shared default image modifier appended
                    // last by then.
                    Modifier2 modifier = LayoutDefaults.padding(LayoutDefaults.fillMaxWidth(ModifierCompanion.INSTANCE), 16).then(ImageDefaults.defaultModifier);
                    // One-unit border whose colour is the outline entry of the AppColors value
                    // read from its composition local during this composition.
                    BorderStroke borderStroke = BackgroundModifier.stroke(1, ((AppColors) composer2.consume(AppColorsKey.local)).outline);
                    // Disabled while downloading or while an icon is shown
                    boolean enabled = !(previewImageScreenState.inDownloading || ((IconHolder) iconHolderState.current.getValue()) != null);
                    // The click handler is rebuilt when actionHandler reports a change by changed,
                    // or when resultLauncher or the view model is a different instance by
                    // changedInstance. Otherwise the stored SwitchLambda tagged 8 is reused.
                    boolean changed4 = composer2.changed(actionHandler) | composer2.changedInstance(resultLauncher) | composer2.changedInstance(previewImageScreenViewModel);
                    Object remembered4 = composer2.rememberedValue();
                    if (changed4 || remembered4 == ComposerEmpty.INSTANCE) {
                        remembered4 = new SwitchLambda(actionHandler, resultLauncher, previewImageScreenViewModel, 8);
                        composer2.updateRememberedValue(remembered4);
                    }
                    // enabled is true only when inDownloading is false and the icon holder's
                    // current value is null; for example, downloading with no icon gives false.
                    // The label is the shared buttonContent, and the null argument and trailing
                    // int constants are the same on every pass.
                    ImageComposable.ActionButton(modifier, null, (ActionCallback) remembered4, 0, enabled, borderStroke, TextToImageScreens.buttonContent, composer2, 1572864, 10);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                NavActionCallback navActionCallback = (NavActionCallback) this.firstCapture;
                TextToImageViewModel textToImageViewModel = (TextToImageViewModel) this.fourthCapture;
                TextToImageMode textToImageMode = (TextToImageMode) this.thirdCapture;
                TextToImageOptions textToImageOptions = (TextToImageOptions) this.secondCapture;
                PreviewImageScreenViewModel previewImageScreenViewModel2 = (PreviewImageScreenViewModel) this.fifthCapture;
                ((Integer) obj2).intValue();
                // Reads first, fourth, third, second, fifth, the order the untyped five-object
                // constructor fills, and passes them to GeneratorScreen in that order.
                TextToImageScreens.GeneratorScreen(navActionCallback, textToImageViewModel, textToImageMode, textToImageOptions, previewImageScreenViewModel2, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                Modifier2 modifier26 = (Modifier2) this.firstCapture;
                PaddingValues paddingValues = (PaddingValues) this.fourthCapture;
                List<TTSVoiceDto> list4 = (List) this.secondCapture;
                SelectedSpeakerItemState selectedSpeakerItemState = (SelectedSpeakerItemState) this.fifthCapture;
                ValueCallback<TTSVoiceDto> lambda10 = (ValueCallback<TTSVoiceDto>) this.thirdCapture;
                ((Integer) obj2).intValue();
                PelvoMexKt.SpeakerList(modifier26, paddingValues, list4, selectedSpeakerItemState, lambda10, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                Modifier2 modifier27 = (Modifier2) this.firstCapture;
                List list5 = (List) this.fourthCapture;
                Long selectedId = (Long) this.fifthCapture;
                ValueCallback<Long> lambda11 = (ValueCallback<Long>) this.thirdCapture;
                ActionCallback<Unit> function014 = (ActionCallback<Unit>) this.secondCapture;
                ((Integer) obj2).intValue();
                // ItemPicker takes its parameters in another order than the other targets. The
                // flags come first, then the ActionCallback, the ValueCallback, the modifier, the
                // selected id and the list, with the Composer last, so keep this order when
                // changing either side.
                ItemPickerKt.ItemPicker(ComposeHelpers.updateChangedFlags(1), function014, lambda11, modifier27, selectedId, list5, (Composer) obj);
                return Unit.INSTANCE;
            case 13:
                ValueCallback lambda12 = (ValueCallback) this.thirdCapture;
                LazyListState lazyListState = (LazyListState) this.firstCapture;
                ActionCallback<Unit> function015 = (ActionCallback<Unit>) this.secondCapture;
                ValueCallback lambda13 = (ValueCallback) this.fourthCapture;
                SwitchFunction function22 = (SwitchFunction) this.fifthCapture;
                ((Integer) obj2).intValue();
                // The two ValueCallbacks are raw types, so nothing here checks what they accept;
                // historyScreen gets thirdCapture's first and fourthCapture's fourth.
                HistoryComposables.historyScreen(lambda12, lazyListState, function015, lambda13, function22, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                SuspendFunction2<? super PaddingValues, ? super Composer, Unit> function23 = (SuspendFunction2<? super PaddingValues, ? super Composer, Unit>) this.firstCapture;
                SuspendFunction2<? super PaddingValues, ? super Composer, Unit> function24 = (SuspendFunction2<? super PaddingValues, ? super Composer, Unit>) this.fourthCapture;
                ComposableLambda composableLambda = (ComposableLambda) this.thirdCapture;
                SuspendFunction2<? super PaddingValues, ? super Composer, Unit> function25 = (SuspendFunction2<? super PaddingValues, ? super Composer, Unit>) this.secondCapture;
                SuspendFunction2<? super PaddingValues, ? super Composer, Unit> function26 = (SuspendFunction2<? super PaddingValues, ? super Composer, Unit>) this.fifthCapture;
                ((Integer) obj2).intValue();
                // Passes updateChangedFlags(385) rather than 1. The four SuspendFunction2 slots
                // share one type and their generic casts are unchecked, so only the slot each
                // lands in decides its position around composableLambda.
                ContentLayout.layout(function23, function24, composableLambda, function25, function26, (Composer) obj, ComposeHelpers.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 15:
                NavActionCallback navActionCallback2 = (NavActionCallback) this.firstCapture;
                FunctionDispatcher functionDispatcher = (FunctionDispatcher) this.fourthCapture;
                AnalyticsDataHandler analyticsDataHandler = (AnalyticsDataHandler) this.thirdCapture;
                ActionFunctionReference actionFunctionReference = (ActionFunctionReference) this.secondCapture;
                AIImageCustomizeViewModel aIImageCustomizeViewModel = (AIImageCustomizeViewModel) this.fifthCapture;
                ((Integer) obj2).intValue();
                GenAiComposables.ShowGenAiScreen(navActionCallback2, functionDispatcher, analyticsDataHandler, actionFunctionReference, aIImageCustomizeViewModel, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 16:
                AuthClient authClient = (AuthClient) this.firstCapture;
                ContextMenuCallback contextMenuCallback2 = (ContextMenuCallback) this.fourthCapture;
                TemplatesOptions templatesOptions2 = (TemplatesOptions) this.thirdCapture;
                ActionCallback function016 = (ActionCallback) this.secondCapture;
                ActionCallback function017 = (ActionCallback) this.fifthCapture;
                ((Integer) obj2).intValue();
                // Same read order as case 4; the casts require an AuthClient in firstCapture where
                // case 4 requires a DownloadManager.
                TemplatesScreenKt.TemplatesScreen(authClient, contextMenuCallback2, templatesOptions2, function016, function017, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                Modifier2 modifier28 = (Modifier2) this.firstCapture;
                TextToImageMode textToImageMode2 = (TextToImageMode) this.fourthCapture;
                ValueCallback<TextToImageMode> lambda14 = (ValueCallback<TextToImageMode>) this.thirdCapture;
                // Unlike most cases the ActionCallback here is typed by String. The cast is
                // unchecked, so a callback of another type would not fail at this line.
                ActionCallback<String> function018 = (ActionCallback<String>) this.secondCapture;
                TextToImageOptions textToImageOptions2 = (TextToImageOptions) this.fifthCapture;
                ((Integer) obj2).intValue();
                TextToImageScreenKt.TextToImageContent(modifier28, textToImageMode2, lambda14, function018, textToImageOptions2, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                Modifier2 modifier29 = (Modifier2) this.firstCapture;
                MediaPickerState mediaPickerState = (MediaPickerState) this.fourthCapture;
                ValueCallback lambda15 = (ValueCallback) this.thirdCapture;
                ValueCallback lambda16 = (ValueCallback) this.secondCapture;
                MediaPickerOptions mediaPickerOptions = (MediaPickerOptions) this.fifthCapture;
                ((Integer) obj2).intValue();
                i1.c(modifier29, mediaPickerState, lambda15, lambda16, mediaPickerOptions, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                Modifier2 modifier210 = (Modifier2) this.firstCapture;
                AuthState authState = (AuthState) this.fourthCapture;
                ActionCallback function019 = (ActionCallback) this.secondCapture;
                StateStore stateStore = (StateStore) this.thirdCapture;
                SuspendFunction2 function27 = (SuspendFunction2) this.fifthCapture;
                ((Integer) obj2).intValue();
                // Reads first, fourth, second, third, fifth, the order the FunctionBase-ending
                // constructor fills, so contentWithProgress gets the arguments as passed there.
                AuthScreens.contentWithProgress(modifier210, authState, function019, stateStore, function27, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                Modifier2 modifier213 = (Modifier2) this.firstCapture;
                MutableState mutableState = (MutableState) this.fourthCapture;
                ComposableLambda composableLambda2 = (ComposableLambda) this.thirdCapture;
                DialogHostState dialogHostState = (DialogHostState) this.fifthCapture;
                ActionCallback function020 = (ActionCallback) this.secondCapture;
                Composer composer3 = (Composer) obj;
                int flags3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    // Created once, when nothing is stored yet. Unlike the other cached callbacks
                    // in this class it has no change check, so it is reused on every later pass.
                    Object remembered5 = composer3.rememberedValue();
                    if (remembered5 == ComposerEmpty.INSTANCE) {
                        remembered5 = new StateSetter(mutableState, 17);
                        composer3.updateRememberedValue(remembered5);
                    }
                    // Attaches the stored setter as a layout callback on the caller's modifier
                    // through onLayout, before the modifier is materialized.
                    Modifier2 layoutModifier = FloatRef.onLayout(modifier213, (ValueCallback) remembered5);
                    // Box-style measure policy with the default alignment; the true flag is passed
                    // through as given.
                    ColumnMeasurePolicy measurePolicy = BoxLayoutFactory.measurePolicy(Alignment.DEFAULT, true);
                    // The long compound key hash is folded to an int by Long.hashCode, which XORs
                    // its high and low 32 bits; for example, 0x100000002 becomes 3.
                    int hashCode = Long.hashCode(composer3.compoundKeyHash);
                    // Locals and the materialized modifier are computed before the node starts,
                    // and are applied to it afterwards by the setters below.
                    CompositionContext localMap = composer3.currentCompositionLocalMap();
                    Modifier2 materializedModifier = ComposedModifierHelper.materialize(layoutModifier, composer3);
                    ComposeNodeFactory.companion.getClass();
                    LayoutNodeFactory factory = NodeSetters.create;
                    // Emit the layout node, then apply its measure policy, locals, key hash and modifier
                    composer3.startReusableNode();
                    // A new node is created through the factory only while the composer is
                    // inserting; otherwise the existing node is taken with useNode.
                    if (composer3.inserting) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    // These setters run whether the node was created or reused, so a reused node
                    // is given this pass's measure policy, locals, key hash and modifier.
                    ComposeHelpers.set(NodeSetters.setMeasurePolicy, measurePolicy, composer3);
                    ComposeHelpers.set(NodeSetters.setLocals, localMap, composer3);
                    ComposeHelpers.setCompositeKeyHash(composer3, hashCode, NodeSetters.setKeyHash);
                    ComposeHelpers.applyUpdate(composer3, NodeSetters.update);
                    ComposeHelpers.set(NodeSetters.setModifier, materializedModifier, composer3);
                    // The content is composed first and the dialog second, both inside this node
                    // before endNode closes it. The content gets flag 0 and the dialog gets 6.
                    composableLambda2.invoke(composer3, 0);
                    dialogHostState.composeDialog(function020, composer3, 6);
                    composer3.endNode(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                ActionCallback<Unit> function028 = (ActionCallback<Unit>) this.secondCapture;
                ValueCallback<Integer> lambda17 = (ValueCallback<Integer>) this.thirdCapture;
                ActionCallback<Unit> function029 = (ActionCallback<Unit>) this.firstCapture;
                ActionCallback<Unit> function0210 = (ActionCallback<Unit>) this.fourthCapture;
                // The ValueCallback<Integer> in thirdCapture and the ValueCallback<Boolean> in
                // fifthCapture are both declared as plain ValueCallback in the constructor.
                // Swapping them compiles and passes these unchecked casts.
                ValueCallback<Boolean> lambda18 = (ValueCallback<Boolean>) this.fifthCapture;
                ((Integer) obj2).intValue();
                TtsScreenKt.TtsScreen(function028, lambda17, function029, function0210, lambda18, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                Modifier2 modifier211 = (Modifier2) this.firstCapture;
                List<Screen> list6 = (List) this.fourthCapture;
                Screen screen = (Screen) this.secondCapture;
                AspectRatio aspectRatio = (AspectRatio) this.fifthCapture;
                ValueCallback<Screen> lambda19 = (ValueCallback<Screen>) this.thirdCapture;
                ((Integer) obj2).intValue();
                // secondCapture holds the current Screen and fifthCapture the AspectRatio, the
                // reverse of what the slot names might suggest. The casts here decide which is
                // which.
                TemplateUiKt.ScreenPicker(modifier211, list6, screen, aspectRatio, lambda19, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Reached for caseIndex 23 and for any value outside 0 to 22. The casts assume the
            // layout set up by the constructor that fixes 23, so any other out-of-range value
            // fails on the first cast that does not match.
            default:
                Modifier2 modifier212 = (Modifier2) this.firstCapture;
                String str2 = (String) this.fourthCapture;
                Config config2 = (Config) this.thirdCapture;
                PaddingScope paddingScope2 = (PaddingScope) this.fifthCapture;
                ActionCallback actionCallback = (ActionCallback) this.secondCapture;
                ((Integer) obj2).intValue();
                ImageComposable.ImageItem(modifier212, str2, config2, paddingScope2, actionCallback, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
