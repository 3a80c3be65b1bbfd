package app.navigation5;

import app.templates2.UiUtils;

import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination;

import app.ui9.ImageComposable;

import app.ads.ProjectUtils;

import creditstates.DisabledCreditState;

import app.compose.lambda.CreditScreenKt;

import app.ai.AspectRatio;
import app.ai.HistoryItem;
import app.ai.QuaveRioItemModel;
import app.ai.ModelItem;

import java.util.List;

import k3.l2_2;

import tts.models.TtsLanguageModel;

import app.actions2.LanrovoAppViewModel;

import app.imaging.ComposeUiUtils;

import app.navigation.NavHolder;

import app.coroutines3.DeferredActionRunner;

import app.screens.ScreensKt;

import app.ui.composables.StateSetter;

import speaker2.SpeakerBottomSheetViewState;
import speaker2.SpeakerComposables;

import app.subscription.MySubscriptionsScreenState;

import app.support.AppHelpers;

import app.templates7.TemplatesModeBottomSheetState;

import app.mivovia.ui.StateToggleAction;

import app.editor.player.TtsViewState;

import app.tts.ui.TtsScreenKt;
import androidx.compose.ui.Alignment;
import app.compose.unmangled.Arrangements;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.compose.unmangled.PaddingKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.SizeKt;
import app.compose.unmangled.Updater;
import app.compose.unmangled.BackgroundKt;
import androidx.compose.material3.ColorScheme;
import app.compose.unmangled.ColorSchemes;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.layout.MeasurePolicy;


/**
 * Holds a kind and up to four captured values, and invoke chooses the content by kind. Each
 * constructor writes its values to fixed slots. The matching case must read those same slots with
 * the same casts, or a ClassCastException follows.
 */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScreenContentLambda(TtsViewState viewState, l2_2 navigator, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function1 onAction) {
        this.kind = 2;
        this.first = viewState;
        this.second = navigator;
        this.third = onBackClick;
        this.fourth = onAction;
    }

    /**
     * onTabClick goes into fourth and modifier into first, and case 3 reads them back from there.
     */
    public ScreenContentLambda(kotlin.jvm.functions.Function1 onTabClick, Modifier modifier, String selectedTabId, ComposableLambda tabsContent, int dummy) {
        this.kind = 3;
        this.fourth = onTabClick;
        this.first = modifier;
        this.second = selectedTabId;
        this.third = tabsContent;
    }

    /**
     * content is stored in fourth and dialog in third, the reverse of the parameter order. Case 6
     * depends on this.
     */
    public ScreenContentLambda(Modifier modifier, MutableState showChangePlanDialog, ComposableLambda content, z0.c_2 dialog) {
        this.kind = 6;
        this.first = modifier;
        this.second = showChangePlanDialog;
        this.fourth = content;
        this.third = dialog;
    }

    /**
     * The list goes into first and the modifier into second, and case 4 reads them back the same
     * way.
     */
    public ScreenContentLambda(Modifier modifier, HistoryItem navigator, ModelItem viewModel, List quaveRioViewModel, int bottomSheetState) {
        this.kind = 4;
        this.second = modifier;
        this.fourth = navigator;
        this.third = viewModel;
        this.first = quaveRioViewModel;
    }

    public ScreenContentLambda(Modifier modifier, TemplatesModeBottomSheetState viewModel, kotlin.jvm.functions.Function0 videoPlayer, kotlin.jvm.functions.Function1 scope, int onThemeClick) {
        this.kind = 9;
        this.first = modifier;
        this.second = viewModel;
        this.third = videoPlayer;
        this.fourth = scope;
    }

    /**
     * This is the only constructor that can produce kinds 0, 5, 7 and 8. The third argument lands
     * in fourth and the fourth in third.
     */
    public ScreenContentLambda(Object showPaymentHistoryBottomSheet, Object showSettingBottomSheet, Object restorePurchase, Object itemType, int upgrade, int kind) {
        this.kind = kind;
        this.first = showPaymentHistoryBottomSheet;
        this.second = showSettingBottomSheet;
        this.fourth = restorePurchase;
        this.third = itemType;
    }

    /**
     * viewModelProvider is kept in fourth and onLanguageSelect in second, and case 1 reads them
     * from there.
     */
    public ScreenContentLambda(SpeakerBottomSheetViewState viewModel, kotlin.jvm.functions.Function1 viewModelProvider, kotlin.jvm.functions.Function0 handleLazyNavigationEvent, kotlin.jvm.functions.Function0 onLanguageSelect, int navigationListener) {
        this.kind = 1;
        this.first = viewModel;
        this.fourth = viewModelProvider;
        this.third = handleLazyNavigationEvent;
        this.second = onLanguageSelect;
    }

    /**
     * Always returns lh0.e0_2.a. For kinds 2 and 6, changed must be a non-null Integer, or
     * unboxing throws.
     */
    @Override
    public Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.first;
                TtsLanguageModel language = (TtsLanguageModel) this.second;
                kotlin.jvm.functions.Function1 onLanguageClick = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.third;
                Composer composer = (Composer) composerObject;
                LanguageSheetKt.LanguageList(RecomposeScopeImplKt.updateChangedFlags(1), onDismiss, onLanguageClick, language, list, composer);
                break;
            }
            case 1: {
                SpeakerBottomSheetViewState viewState = (SpeakerBottomSheetViewState) this.first;
                kotlin.jvm.functions.Function1 viewModelProvider = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function0 handleLazyNavigationEvent = (kotlin.jvm.functions.Function0) this.third;
                kotlin.jvm.functions.Function0 onLanguageSelect = (kotlin.jvm.functions.Function0) this.second;
                Composer composer = (Composer) composerObject;
                SpeakerComposables.SpeakerBottomSheet(viewState, viewModelProvider, handleLazyNavigationEvent, onLanguageSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 2: {
                TtsViewState value = (TtsViewState) this.first;
                l2_2 compute = (l2_2) this.second;
                kotlin.jvm.functions.Function0 onBackClick = (kotlin.jvm.functions.Function0) this.third;
                kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) this.fourth;
                Composer composer = (Composer) composerObject;
                int changedFlags = (Integer) changed;
                // When S returns false, only V runs and none of the layout calls below happen.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    i0.j0_2 code = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    Modifier align = BackgroundKt.background(code, ColorSchemes.surface(((ColorScheme) MaterialTheme.INSTANCE.getColorScheme(composer, 0))), RectangleShapeKt.getRectangleShape());
                    final float padding = 16;
                    Modifier padding1 = PaddingKt.padding(align, padding, 0.0F, 2);
                    Modifier screenContent = PaddingKt.padding(padding1, 0.0F, padding, 0.0F, 8, 5);
                    Alignment.Horizontal start = Alignment.Companion.getCenterHorizontally();
                    i0.b0_2 boxMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(12), start, composer, 54);
                    // These three values are read before f0 and passed to the calls after it. Case
                    // 6 repeats the same order.
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap state = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materialize(composer, screenContent);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    Updater.set(composer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer, state, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.set(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());

                    String content = value.text;
                    ProjectUtils creditDto = value.creditState;
                    // Both conditions must hold. A null credit state is not a DisabledCreditState,
                    // so on its own it does not make hasText false.
                    boolean hasText = !ji0.n_2.i0(content) && !(creditDto instanceof DisabledCreditState);

                    // The single | makes f run for both inputs on every pass. With || the second
                    // check would be skipped whenever the first reports a change.
                    boolean inputsChanged = composer.changed(compute) | composer.changed(onBackClick);
                    Object onTtsHistoryClick = composer.rememberedValue();
                    // A new runner is built only when an input changed or N returned the u1.k.a
                    // marker. Otherwise the value N returned is reused.
                    if (inputsChanged || onTtsHistoryClick == Composer.Companion.getEmpty()) {
                        onTtsHistoryClick = new DeferredActionRunner(compute, 29, onBackClick);
                        composer.updateRememberedValue(onTtsHistoryClick);
                    }

                    ImageComposable.Button(code, null, (kotlin.jvm.functions.Function0) onTtsHistoryClick, null, hasText, TtsScreenKt.composableLambda, composer, 196614, 10);
                    // Each branch passes its own key to b0, so keep the keys distinct. The credit
                    // section appears only for a non-null credit state.
                    if (creditDto == null) {
                        composer.startReplaceGroup(-1741516345);
                    } else {
                        composer.startReplaceGroup(-1741516344);
                        CreditScreenKt.creditSection(null, creditDto, onAction, composer, 0);
                    }

                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                kotlin.jvm.functions.Function1 onTabClick = (kotlin.jvm.functions.Function1) this.fourth;
                Modifier modifier = (Modifier) this.first;
                String selectedTabId = (String) this.second;
                ComposableLambda tabsContent = (ComposableLambda) this.third;
                Composer composer = (Composer) composerObject;
                ImageComposable.Tabs(onTabClick, modifier, selectedTabId, tabsContent, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            }
            case 4: {
                Modifier modifier = (Modifier) this.second;
                HistoryItem historyItem = (HistoryItem) this.fourth;
                ModelItem modelItem = (ModelItem) this.third;
                List list = (List) this.first;
                Composer composer = (Composer) composerObject;
                UiUtils.showTemplateCard(modifier, historyItem, modelItem, list, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 5: {
                Modifier modifier = (Modifier) this.first;
                r00.e_2 player = (r00.e_2) this.second;
                AspectRatio aspectRatio = (AspectRatio) this.fourth;
                QuaveRioItemModel item = (QuaveRioItemModel) this.third;
                Composer composer = (Composer) composerObject;
                AppHelpers.VideoPlayerOverlay(modifier, player, aspectRatio, item, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                break;
            }
            case 6: {
                Modifier modifier = (Modifier) this.first;
                MutableState showChangePlanDialog = (MutableState) this.second;
                ComposableLambda content = (ComposableLambda) this.fourth;
                z0.c_2 dialog = (z0.c_2) this.third;
                Composer composer = (Composer) composerObject;
                int changedFlags = (Integer) changed;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // This is built once, when N returns the u1.k.a marker. Unlike case 2, no
                    // input is compared, so a different showChangePlanDialog on a later pass keeps
                    // the first setter.
                    Object onStateChange = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (onStateChange == empty) {
                        onStateChange = new StateSetter(showChangePlanDialog, 19);
                        composer.updateRememberedValue(onStateChange);
                    }
                    Modifier boxModifier = h3.b0_2.p(modifier, (kotlin.jvm.functions.Function1) onStateChange);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap state = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materialize(composer, boxModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer, state, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.set(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // content is invoked before dialog.b; keep that order.
                    content.invoke(composer, Integer.valueOf(0));
                    // The same once-only rule as onStateChange applies here.
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == empty) {
                        onDismiss = new StateToggleAction(showChangePlanDialog, 27);
                        composer.updateRememberedValue(onDismiss);
                    }
                    dialog.b((kotlin.jvm.functions.Function0) onDismiss, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 7: {
                Modifier modifier = (Modifier) this.first;
                MySubscriptionsScreenState screenState = (MySubscriptionsScreenState) this.second;
                kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) this.third;
                Composer composer = (Composer) composerObject;
                ScreensKt.SubscriptionsContent(modifier, screenState, onAction, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 8: {
                NavHolder navHolder = (NavHolder) this.first;
                Modifier modifier = (Modifier) this.second;
                TopLevelDestination destination = (TopLevelDestination) this.fourth;
                LanrovoAppViewModel appViewModel = (LanrovoAppViewModel) this.third;
                Composer composer = (Composer) composerObject;
                ComposeUiUtils.MainNavigation(navHolder, modifier, destination, appViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            // Covers kind 9 and any kind without its own case.
            default: {
                Modifier modifier = (Modifier) this.first;
                TemplatesModeBottomSheetState sheetState = (TemplatesModeBottomSheetState) this.second;
                kotlin.jvm.functions.Function0 videoPlayer = (kotlin.jvm.functions.Function0) this.third;
                kotlin.jvm.functions.Function1 scope = (kotlin.jvm.functions.Function1) this.fourth;
                Composer composer = (Composer) composerObject;
                androidx.datastore.preferences.protobuf.i1.d(modifier, sheetState, videoPlayer, scope, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
