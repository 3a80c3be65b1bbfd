/*
 * Packs one of ten UI bodies into a single two-argument callable. Each constructor fixes kind and
 * fills four untyped slots, and invoke casts the slots back to the types its kind needs before
 * calling the matching composable with the composer it is given. Slot order differs between
 * constructors, so invoke reads the slot a value was stored in, not its parameter position. Kinds
 * 2 and 6 build their layout inline and consult the changed flags, while the others delegate in
 * one call.
 */
package app.navigation5;

import app.templates2.UiUtils;

import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination;

import app.ui9.ImageComposable;

import app.video.templates.ProjectUtils;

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

import app.runtime.o_2;
import app.runtime.p_2;
import app.runtime.u0_2;

public final class ScreenContentLambda implements ai0.e_2 {
    /**
     * Set by the constructor: 0 through 8 have their own branches in invoke, and 9 or any other
     * value runs the default branch.
     */
    public final int kind;
    /**
     * The four slots hold the captured arguments as Object; each branch casts them, so a slot
     * holding the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 2: slots follow parameter order, first to fourth.
     */
    public ScreenContentLambda(TtsViewState viewState, l2_2 navigator, ai0.a_2 onBackClick, ai0.c_2 onAction) {
        this.kind = 2;
        this.first = viewState;
        this.second = navigator;
        this.third = onBackClick;
        this.fourth = onAction;
    }

    /**
     * Kind 3: onTabClick goes into fourth and the rest fill first to third, matching the reads in
     * invoke's case 3.
     */
    public ScreenContentLambda(ai0.c_2 onTabClick, i2.q_2 modifier, String selectedTabId, c2.f_2 tabsContent, int dummy) {
        this.kind = 3;
        this.fourth = onTabClick;
        this.first = modifier;
        this.second = selectedTabId;
        this.third = tabsContent;
    }

    /**
     * Kind 6: the content lambda is stored in fourth and the dialog in third, the reverse of their
     * parameter order.
     */
    public ScreenContentLambda(i2.q_2 modifier, u0_2 showChangePlanDialog, c2.f_2 content, z0.c_2 dialog) {
        this.kind = 6;
        this.first = modifier;
        this.second = showChangePlanDialog;
        this.fourth = content;
        this.third = dialog;
    }

    /**
     * Kind 4: the list goes into first, modifier into second, the ModelItem into third and the
     * HistoryItem into fourth.
     */
    public ScreenContentLambda(i2.q_2 modifier, HistoryItem navigator, ModelItem viewModel, List quaveRioViewModel, int bottomSheetState) {
        this.kind = 4;
        this.second = modifier;
        this.fourth = navigator;
        this.third = viewModel;
        this.first = quaveRioViewModel;
    }

    /**
     * Kind 9, served by invoke's default branch; slots follow parameter order.
     */
    public ScreenContentLambda(i2.q_2 modifier, TemplatesModeBottomSheetState viewModel, ai0.a_2 videoPlayer, ai0.c_2 scope, int onThemeClick) {
        this.kind = 9;
        this.first = modifier;
        this.second = viewModel;
        this.third = videoPlayer;
        this.fourth = scope;
    }

    /**
     * The only constructor that takes kind from the caller, so kinds 0, 5, 7 and 8 can only come
     * from here. The third argument goes into fourth and the fourth into third. Pass list,
     * language, onLanguageClick, onDismiss for kind 0; modifier, player, aspectRatio, item for
     * kind 5; modifier, state, onAction, onBack for kind 7; and navHolder, modifier, destination,
     * appViewModel for kind 8.
     */
    public ScreenContentLambda(Object showPaymentHistoryBottomSheet, Object showSettingBottomSheet, Object restorePurchase, Object itemType, int upgrade, int kind) {
        this.kind = kind;
        this.first = showPaymentHistoryBottomSheet;
        this.second = showSettingBottomSheet;
        this.fourth = restorePurchase;
        this.third = itemType;
    }

    /**
     * Kind 1: viewModel goes into first, onLanguageSelect into second, handleLazyNavigationEvent
     * into third and viewModelProvider into fourth.
     */
    public ScreenContentLambda(SpeakerBottomSheetViewState viewModel, ai0.c_2 viewModelProvider, ai0.a_2 handleLazyNavigationEvent, ai0.a_2 onLanguageSelect, int navigationListener) {
        this.kind = 1;
        this.first = viewModel;
        this.fourth = viewModelProvider;
        this.third = handleLazyNavigationEvent;
        this.second = onLanguageSelect;
    }

    /**
     * changed is read as an Integer only by kinds 2 and 6; the other kinds ignore it and pass
     * constants through p_2.H instead.
     */
    @Override
    public Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.first;
                TtsLanguageModel language = (TtsLanguageModel) this.second;
                ai0.c_2 onLanguageClick = (ai0.c_2) this.fourth;
                ai0.a_2 onDismiss = (ai0.a_2) this.third;
                o_2 composer = (o_2) composerObject;
                LanguageSheetKt.LanguageList(p_2.H(1), onDismiss, onLanguageClick, language, list, composer);
                break;
            }
            case 1: {
                SpeakerBottomSheetViewState viewState = (SpeakerBottomSheetViewState) this.first;
                ai0.c_2 viewModelProvider = (ai0.c_2) this.fourth;
                ai0.a_2 handleLazyNavigationEvent = (ai0.a_2) this.third;
                ai0.a_2 onLanguageSelect = (ai0.a_2) this.second;
                o_2 composer = (o_2) composerObject;
                SpeakerComposables.SpeakerBottomSheet(viewState, viewModelProvider, handleLazyNavigationEvent, onLanguageSelect, composer, p_2.H(1));
                break;
            }
            case 2: {
                TtsViewState value = (TtsViewState) this.first;
                l2_2 compute = (l2_2) this.second;
                ai0.a_2 onBackClick = (ai0.a_2) this.third;
                ai0.c_2 onAction = (ai0.c_2) this.fourth;
                o_2 composer = (o_2) composerObject;
                int changedFlags = (Integer) changed;
                // Bit 0 of changed, and whether its low two bits equal 2, go to composer.S:
                // changed = 2 gives S(0, false) and changed = 3 gives S(1, true). When S returns
                // false, only composer.V() runs and nothing below is emitted.
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    i0.j0_2 code = i0.j2_2.a;
                    i2.q_2 align = a0.x_2.g(code, ((p1.y_2) composer.j(p1.z_2.a)).p, p2.x_2.b);
                    // The same value goes to both F and H, so changing it moves both paddings at
                    // once.
                    final float padding = 16;
                    i2.q_2 padding1 = i0.c_2.F(align, padding, 0.0F, 2);
                    i2.q_2 screenContent = i0.c_2.H(padding1, 0.0F, padding, 0.0F, 8, 5);
                    i2.g_2 start = i2.d_2.T;
                    i0.b0_2 boxMeasurePolicy = i0.z_2.a(i0.m_2.g(12), start, composer, 54);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    u1.i1 state = composer.l();
                    i2.q_2 materialized = i2.a_2.c(screenContent, composer);
                    j3.f_2 factory = j3.g_2.b;
                    // From f0 through the five p_2 calls, this matches case 6 step for step,
                    // including the choice between k(factory) and p0() on composer.S.
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }

                    p_2.E(j3.g_2.f, boxMeasurePolicy, composer);
                    p_2.E(j3.g_2.e, state, composer);
                    p_2.v(composer, compositeKeyHash, j3.g_2.g);
                    p_2.A(composer, j3.g_2.h);
                    p_2.E(j3.g_2.d, materialized, composer);

                    String content = value.text;
                    ProjectUtils creditDto = value.creditState;
                    // hasText, handed to Button, is true only when ji0.n_2.i0 returns false for
                    // the text and the credit state is not a DisabledCreditState; a null
                    // creditState does not count as disabled.
                    boolean hasText = !ji0.n_2.i0(content) && !(creditDto instanceof DisabledCreditState);

                    // The non-short-circuit | makes composer.f run for both compute and
                    // onBackClick every time, even when the first one already reports a change.
                    boolean inputsChanged = composer.f(compute) | composer.f(onBackClick);
                    Object onTtsHistoryClick = composer.N();
                    // A new DeferredActionRunner is stored with m0 when either input changed or
                    // the slot still holds u1.k.a; otherwise the instance returned by N() is
                    // reused.
                    if (inputsChanged || onTtsHistoryClick == u1.k.a) {
                        onTtsHistoryClick = new DeferredActionRunner(compute, 29, onBackClick);
                        composer.m0(onTtsHistoryClick);
                    }

                    ImageComposable.Button(code, null, (ai0.a_2) onTtsHistoryClick, null, hasText, TtsScreenKt.composableLambda, composer, 196614, 10);
                    // Each path opens with its own b0 key and q(false) follows in both cases; only
                    // a non-null creditDto adds the credit section.
                    if (creditDto == null) {
                        composer.b0(-1741516345);
                    } else {
                        composer.b0(-1741516344);
                        CreditScreenKt.creditSection(null, creditDto, onAction, composer, 0);
                    }

                    composer.q(false);
                    composer.q(true);
                } else {
                    composer.V();
                }
                break;
            }
            case 3: {
                ai0.c_2 onTabClick = (ai0.c_2) this.fourth;
                i2.q_2 modifier = (i2.q_2) this.first;
                String selectedTabId = (String) this.second;
                c2.f_2 tabsContent = (c2.f_2) this.third;
                o_2 composer = (o_2) composerObject;
                ImageComposable.Tabs(onTabClick, modifier, selectedTabId, tabsContent, composer, p_2.H(3073));
                break;
            }
            case 4: {
                i2.q_2 modifier = (i2.q_2) this.second;
                HistoryItem historyItem = (HistoryItem) this.fourth;
                ModelItem modelItem = (ModelItem) this.third;
                List list = (List) this.first;
                o_2 composer = (o_2) composerObject;
                UiUtils.showTemplateCard(modifier, historyItem, modelItem, list, composer, p_2.H(1));
                break;
            }
            case 5: {
                i2.q_2 modifier = (i2.q_2) this.first;
                r00.e_2 player = (r00.e_2) this.second;
                AspectRatio aspectRatio = (AspectRatio) this.fourth;
                QuaveRioItemModel item = (QuaveRioItemModel) this.third;
                o_2 composer = (o_2) composerObject;
                AppHelpers.VideoPlayerOverlay(modifier, player, aspectRatio, item, composer, p_2.H(65));
                break;
            }
            case 6: {
                i2.q_2 modifier = (i2.q_2) this.first;
                u0_2 showChangePlanDialog = (u0_2) this.second;
                c2.f_2 content = (c2.f_2) this.fourth;
                z0.c_2 dialog = (z0.c_2) this.third;
                o_2 composer = (o_2) composerObject;
                int changedFlags = (Integer) changed;
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The StateSetter is created once, while the slot still holds u1.k.a, with no
                    // check on its inputs as case 2 has.
                    Object onStateChange = composer.N();
                    u1.e_2 empty = u1.k.a;
                    if (onStateChange == empty) {
                        onStateChange = new StateSetter(showChangePlanDialog, 19);
                        composer.m0(onStateChange);
                    }
                    i2.q_2 boxModifier = h3.b0_2.p(modifier, (ai0.c_2) onStateChange);
                    h3.w0_2 measurePolicy = i0.s_2.d(i2.d_2.g, true);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    u1.i1 state = composer.l();
                    i2.q_2 materialized = i2.a_2.c(boxModifier, composer);
                    j3.f_2 factory = j3.g_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }

                    p_2.E(j3.g_2.f, measurePolicy, composer);
                    p_2.E(j3.g_2.e, state, composer);
                    p_2.v(composer, compositeKeyHash, j3.g_2.g);
                    p_2.A(composer, j3.g_2.h);
                    p_2.E(j3.g_2.d, materialized, composer);
                    // content runs with 0 as its changed value, after the box is set up and before
                    // the dialog.
                    content.invoke(composer, Integer.valueOf(0));
                    // Cached the same way as onStateChange; both wrap the same
                    // showChangePlanDialog.
                    Object onDismiss = composer.N();
                    if (onDismiss == empty) {
                        onDismiss = new StateToggleAction(showChangePlanDialog, 27);
                        composer.m0(onDismiss);
                    }
                    dialog.b((ai0.a_2) onDismiss, composer, 6);
                    composer.q(true);
                } else {
                    composer.V();
                }
                break;
            }
            case 7: {
                i2.q_2 modifier = (i2.q_2) this.first;
                MySubscriptionsScreenState screenState = (MySubscriptionsScreenState) this.second;
                ai0.c_2 onAction = (ai0.c_2) this.fourth;
                ai0.a_2 onBack = (ai0.a_2) this.third;
                o_2 composer = (o_2) composerObject;
                ScreensKt.SubscriptionsContent(modifier, screenState, onAction, onBack, composer, p_2.H(1));
                break;
            }
            case 8: {
                NavHolder navHolder = (NavHolder) this.first;
                i2.q_2 modifier = (i2.q_2) this.second;
                TopLevelDestination destination = (TopLevelDestination) this.fourth;
                LanrovoAppViewModel appViewModel = (LanrovoAppViewModel) this.third;
                o_2 composer = (o_2) composerObject;
                ComposeUiUtils.MainNavigation(navHolder, modifier, destination, appViewModel, composer, p_2.H(1));
                break;
            }
            // Handles kind 9 and any kind without its own case.
            default: {
                i2.q_2 modifier = (i2.q_2) this.first;
                TemplatesModeBottomSheetState sheetState = (TemplatesModeBottomSheetState) this.second;
                ai0.a_2 videoPlayer = (ai0.a_2) this.third;
                ai0.c_2 scope = (ai0.c_2) this.fourth;
                o_2 composer = (o_2) composerObject;
                androidx.datastore.preferences.protobuf.i1.d(modifier, sheetState, videoPlayer, scope, composer, p_2.H(1));
                break;
            }
        }
        // Every branch, including the skipped paths of kinds 2 and 6, ends here with lh0.e0_2.a.
        return lh0.e0_2.a;
    }
}
