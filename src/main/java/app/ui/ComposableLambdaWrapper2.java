package app.ui;

import aj.RouteParams;
import app.navigation.actions.NavigationSuiteScreenState;
import app.dispatch2.DispatchingLambda;
import app.quavivik.ViewModelActionRef;
import app.ui.wrappers.StateSetterDispatcher;
import bh.RecorderScreenKt;
import com.lanrovo.core.models.TTSVoiceDto;
import com.lanrovo.feature.texttoimage.model.TextToImageMode;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;
import app.editor.dialogs.SequentialAction;
import app.texttoimage2.ImageGenerationState;
import app.templates.ui.TemplatesScreenKt;
import ej.RouteArgs;
import app.welratro.WelraTroActionReference;
import app.ui.core.ComposeUtils;
import app.home.lifecycle.LifecycleEvent;
import app.ai.state.CommentEvent;
import app.ui.compose4.TypefaceLoader;
import app.speaker.SpeakerHost;
import app.speaker.SpeakerScreenKt;
import app.tts.TtsScreenKt;
import app.jobs2.CourseViewModel;
import java.util.List;
import kv.AuthState;
import n40.Analytics;
import app.voice.ui.VoiceToolsKt;
import app.layout2.c8_2;
import app.layout2.z7_2;
import creditsdialog.GalbeNexDialogKt;
import creditsdialog.GalbeNexDialogState;
import app.model.AspectRatio;
import q30.SpeakerBottomSheetKt;
import app.dispatch6.RecorderViewModel;
import app.templates.ui.TemplatesDetailScreenKt;
import app.speaker.SelectedSpeakerItemState;
import app.speaker.SpeakerBottomSheetState;
import rx.ToneItem;
import speakers.SpeakerUiKt;
import app.texttoimage.flow.TextToImageViewModel;
import auth.screens.AuthScreens;
import app.action2.DragCallback;
import app.dispatch10.HistoryScreen;
import v90.ImageStyleState;
import v90.TextToImageScreenKt;
import templates.TemplatesDetailViewModel;
import app.util5.AppUtils2;
import texttoimage.imagepreview.PreviewImageScreenState;
import texttoimage.imagepreview.PreviewImageViewModel;
import app.navigation3.NavigationSuiteUi;
import app.session3.SessionConfig;
import zb0.MediaSelectionOption;
import zj.OptionTracker;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.compose.unmangled.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.SizeKt;
import app.compose.unmangled.Updater;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.BorderStroke;
import app.compose.unmangled.BorderStrokeKt;
import androidx.compose.material3.ColorScheme;
import app.compose.unmangled.ColorSchemes;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * One class serves many composable calls. id picks the switch case in invoke, and each case casts
 * the five stored values to the types its call expects. The id and the order the values were
 * stored in must match that case. A mismatch is not caught here; it shows up as a
 * ClassCastException only when invoke runs.
 */
public final class ComposableLambdaWrapper2 implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final Object $value0;
    public final Object $value1;
    public final Object $value2;
    public final Object $value3;
    public final Object $value4;

    /**
     * Stores the values in argument order without checks and takes id as given.
     */
    public ComposableLambdaWrapper2(Object value0, Object value1, Object value2, Object value3, Object value4, int id) {
        this.id = id;
        this.$value0 = value0;
        this.$value1 = value1;
        this.$value2 = value2;
        this.$value3 = value3;
        this.$value4 = value4;
    }

    /**
     * Uses the same field order as the first constructor. The flags argument is not kept.
     */
    public ComposableLambdaWrapper2(Object value0, Object value1, Object value2, Object value3, Object value4, int flags, int id) {
        this.id = id;
        this.$value0 = value0;
        this.$value1 = value1;
        this.$value2 = value2;
        this.$value3 = value3;
        this.$value4 = value4;
    }

    /**
     * The fourth argument goes to $value4 and the fifth to $value3. Cases 1, 3 and 12 read $value4
     * as their first action and $value3 as their second, so swapping these arguments swaps the two
     * actions.
     */
    public ComposableLambdaWrapper2(Object value0, Object value1, Object value2, kotlin.jvm.functions.Function0 value4, kotlin.jvm.functions.Function0 value3, int flags, int id) {
        this.id = id;
        this.$value0 = value0;
        this.$value1 = value1;
        this.$value2 = value2;
        this.$value4 = value4;
        this.$value3 = value3;
    }

    /**
     * The third argument goes to $value4, and the fourth and fifth go to $value2 and $value3.
     * Cases 7, 14 and 15 pass $value4 ahead of $value2 to match this order.
     */
    public ComposableLambdaWrapper2(Object value0, Object value1, kotlin.jvm.functions.Function0 value4, Object value2, kotlin.Function value3, int flags, int id) {
        this.id = id;
        this.$value0 = value0;
        this.$value1 = value1;
        this.$value4 = value4;
        this.$value2 = value2;
        this.$value3 = value3;
    }

    /**
     * id is always 10. action lands in $value4, which case 10 pairs with each of first, second and
     * third.
     */
    public ComposableLambdaWrapper2(GalbeNexDialogState state, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third) {
        this.id = 10;
        this.$value0 = state;
        this.$value4 = action;
        this.$value1 = first;
        this.$value2 = second;
        this.$value3 = third;
    }

    /**
     * id is always 4. The first argument lands in $value4, and case 4 passes it to TtsScreen
     * first, ahead of $value0 to $value3.
     */
    public ComposableLambdaWrapper2(kotlin.jvm.functions.Function0 value4, kotlin.jvm.functions.Function1 value0, kotlin.jvm.functions.Function0 value1, kotlin.jvm.functions.Function0 value2, kotlin.jvm.functions.Function1 value3, int flags) {
        this.id = 4;
        this.$value4 = value4;
        this.$value0 = value0;
        this.$value1 = value1;
        this.$value2 = value2;
        this.$value3 = value3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the composer and obj2 an Integer. In cases that only call getClass on obj2, its
        // value is unused, but a null obj2 still throws NullPointerException there. Cases 10, 16
        // and 18 read its bits and return on their own. All other cases break to the shared
        // return, so every path returns fj0.f0_2.a.
        switch (this.id) {
            case 0: {
                Modifier modifier = (Modifier) this.$value0;
                String text = (String) this.$value1;
                ImageVector style = (ImageVector) this.$value2;
                PaddingValues padding = (PaddingValues) this.$value3;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComponentsKt.LabeledIconButton(modifier, text, style, padding, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                RouteArgs routeArgs = (RouteArgs) this.$value0;
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.$value1;
                RouteParams routeParams = (RouteParams) this.$value2;
                kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.$value4;
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.$value3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeUtils.TemplatesRoute(routeArgs, content, routeParams, first, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 2: {
                CourseViewModel viewModel = (CourseViewModel) this.$value0;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$value1;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.$value2;
                kotlin.jvm.functions.Function4 itemContent = (kotlin.jvm.functions.Function4) this.$value3;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TemplatesScreenKt.TemplatesScreen(viewModel, callback, content, itemContent, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 3: {
                SpeakerHost speakerHost = (SpeakerHost) this.$value0;
                LifecycleEvent lifecycleEvent = (LifecycleEvent) this.$value1;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$value2;
                kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.$value4;
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.$value3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SpeakerScreenKt.SpeakerScreen(speakerHost, lifecycleEvent, callback, first, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 4: {
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.$value4;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$value0;
                kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.$value1;
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.$value2;
                kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) this.$value3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TtsScreenKt.TtsScreen(action, callback, first, second, callback2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 5: {
                Modifier modifier = (Modifier) this.$value0;
                MediaSelectionOption option = (MediaSelectionOption) this.$value1;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$value2;
                kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) this.$value3;
                CommentEvent commentEvent = (CommentEvent) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AppUtils2.AiHistoryContent(modifier, option, callback, callback2, commentEvent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 6: {
                Modifier modifier = (Modifier) this.$value0;
                List list = (List) this.$value1;
                ToneItem toneItem = (ToneItem) this.$value2;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$value3;
                kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                VoiceToolsKt.toneSelector(modifier, list, toneItem, callback, callback2, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            }
            case 7: {
                Modifier modifier = (Modifier) this.$value0;
                RecorderViewModel viewModel = (RecorderViewModel) this.$value1;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.$value4;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.$value2;
                kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) this.$value3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RecorderScreenKt.RecorderScreen(modifier, viewModel, action, content, action2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 8: {
                Modifier modifier = (Modifier) this.$value0;
                List list = (List) this.$value1;
                Screen screen = (Screen) this.$value2;
                AspectRatio aspectRatio = (AspectRatio) this.$value3;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.e_2.d(modifier, list, screen, aspectRatio, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 9: {
                kotlin.jvm.functions.Function2 first = (kotlin.jvm.functions.Function2) this.$value0;
                kotlin.jvm.functions.Function2 second = (kotlin.jvm.functions.Function2) this.$value1;
                ComposableLambda content = (ComposableLambda) this.$value2;
                kotlin.jvm.functions.Function2 third = (kotlin.jvm.functions.Function2) this.$value3;
                kotlin.jvm.functions.Function2 fourth = (kotlin.jvm.functions.Function2) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                p1.z1_2.b(first, second, content, third, fourth, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            }
            case 10: {
                GalbeNexDialogState galbeNexDialogState = (GalbeNexDialogState) this.$value0;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.$value4;
                kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.$value1;
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.$value2;
                kotlin.jvm.functions.Function0 third = (kotlin.jvm.functions.Function0) this.$value3;
                Composer composer2 = (Composer) obj;
                // The two arguments built from changedFlags are bit 0 and whether the low two bits
                // differ from 2. For example, 2 gives (0, false), 3 gives (1, true) and 0 gives
                // (0, true).
                int changedFlags = (Integer) obj2;
                // Skip when the composer reports nothing changed
                if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Each of the three callbacks is rebuilt only when g returns true for
                    // function0 or its partner, or when O returns the u1.k.a marker. Otherwise the
                    // object from O is reused, so dialogContent keeps receiving the same
                    // instances.
                    boolean changed = composer2.changed(function0) | composer2.changed(first);
                    Object function02 = composer2.rememberedValue();
                    Object emptySlot = Composer.Companion.getEmpty();
                    if (changed || function02 == emptySlot) {
                        // The last argument differs per callback: 1 goes with first, 2 with second
                        // and 3 with third.
                        function02 = new SequentialAction(function0, first, 1);
                        composer2.updateRememberedValue(function02);
                    }
                    kotlin.jvm.functions.Function0 onFirst = (kotlin.jvm.functions.Function0) function02;
                    boolean changed2 = composer2.changed(function0) | composer2.changed(second);
                    Object function03 = composer2.rememberedValue();
                    if (changed2 || function03 == emptySlot) {
                        function03 = new SequentialAction(function0, second, 2);
                        composer2.updateRememberedValue(function03);
                    }
                    kotlin.jvm.functions.Function0 onSecond = (kotlin.jvm.functions.Function0) function03;
                    boolean changed3 = composer2.changed(function0) | composer2.changed(third);
                    Object function04 = composer2.rememberedValue();
                    if (changed3 || function04 == emptySlot) {
                        function04 = new SequentialAction(function0, third, 3);
                        composer2.updateRememberedValue(function04);
                    }
                    // The last argument here is 0, unlike the H(1) the other cases pass.
                    GalbeNexDialogKt.dialogContent(galbeNexDialogState, onFirst, onSecond, (kotlin.jvm.functions.Function0) function04, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                Modifier modifier = (Modifier) this.$value0;
                SpeakerBottomSheetState sheetState = (SpeakerBottomSheetState) this.$value1;
                TTSVoiceDto dto = (TTSVoiceDto) this.$value2;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$value3;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SpeakerBottomSheetKt.SpeakerBottomSheet(modifier, sheetState, dto, callback, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 12: {
                TemplatesDetailViewModel viewModel = (TemplatesDetailViewModel) this.$value0;
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.$value1;
                RouteParams routeParams = (RouteParams) this.$value2;
                kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.$value4;
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.$value3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TemplatesDetailScreenKt.TemplatesDetailScreen(viewModel, content, routeParams, first, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 13: {
                Modifier modifier = (Modifier) this.$value0;
                i0.a2_2 padding = (i0.a2_2) this.$value1;
                List list = (List) this.$value2;
                SelectedSpeakerItemState selectedState = (SelectedSpeakerItemState) this.$value3;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SpeakerUiKt.PelvoMex(modifier, padding, list, selectedState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 14: {
                Modifier modifier = (Modifier) this.$value0;
                DragCallback dragCallback = (DragCallback) this.$value1;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.$value4;
                AuthState authState = (AuthState) this.$value2;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.$value3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AuthScreens.authContent(modifier, dragCallback, action, authState, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 15: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$value0;
                n0.u_2 item = (n0.u_2) this.$value1;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.$value4;
                kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) this.$value2;
                f2.d_2 target = (f2.d_2) this.$value3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HistoryScreen.HistoryEntry(callback, item, action, callback2, target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 16: {
                PreviewImageScreenState previewImageScreenState = (PreviewImageScreenState) this.$value0;
                c8_2 resultHolder = (c8_2) this.$value1;
                OptionTracker optionTracker = (OptionTracker) this.$value2;
                d.k launcher = (d.k) this.$value3;
                PreviewImageViewModel viewModel = (PreviewImageViewModel) this.$value4;
                Composer composer3 = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // Starts true, and only the check below can turn it off.
                boolean enabled = true;
                // Uses the same bit test on changedFlags as case 10.
                if (composer3.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Modifier buttonModifier = PaddingKt.padding(WindowInsetsPadding_androidKt.navigationBarsPadding(Modifier.Companion), 16).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
                    BorderStroke border = BorderStrokeKt.BorderStroke(1, ColorSchemes.onPrimary(((ColorScheme) MaterialTheme.INSTANCE.getColorScheme(composer3, 0))));
                    // Disabled while downloading or while a value is held
                    if (previewImageScreenState.inDownloading || (z7_2) resultHolder.b.getValue() != null) {
                        enabled = false;
                    }
                    // DispatchingLambda is rebuilt when g or i returns true for any of its three
                    // inputs, or when O returns the marker. In every other case the stored
                    // instance is kept.
                    boolean changed4 = composer3.changed(optionTracker) | composer3.changedInstance(launcher) | composer3.changedInstance(viewModel);
                    Object rememberedValue = composer3.rememberedValue();
                    if (changed4 || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DispatchingLambda(optionTracker, launcher, viewModel, 21);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    ComponentsKt.AnimatedButton(buttonModifier, null, (kotlin.jvm.functions.Function0) rememberedValue, 0, enabled, border, 0L, TextToImageScreenKt.emptyLambda, composer3, 12582912, 74);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                ViewModelActionRef actionRef = (ViewModelActionRef) this.$value0;
                TextToImageViewModel textToImageViewModel = (TextToImageViewModel) this.$value1;
                TextToImageMode mode = (TextToImageMode) this.$value2;
                ImageGenerationState generationState = (ImageGenerationState) this.$value3;
                PreviewImageViewModel previewImageViewModel = (PreviewImageViewModel) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TextToImageScreenKt.TextToImageScreen(actionRef, textToImageViewModel, mode, generationState, previewImageViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 18: {
                Modifier modifier2 = (Modifier) this.$value0;
                MutableState mutableState = (MutableState) this.$value1;
                ComposableLambda content = (ComposableLambda) this.$value2;
                z0.c_2 overlay = (z0.c_2) this.$value3;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.$value4;
                Composer composer4 = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer4.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Object rememberedValue2 = composer4.rememberedValue();
                    // Built only when O returns the marker and never on later calls. It therefore
                    // keeps the mutableState it first received, even if $value1 later holds a
                    // different one.
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new StateSetterDispatcher(mutableState, 20);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    Modifier withContent = h3.b0_2.p(modifier2, (kotlin.jvm.functions.Function1) rememberedValue2);
                    MeasurePolicy cachedMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    // Long.hashCode XORs the high and low 32 bits of T. For example, 0x1_00000002
                    // gives 3.
                    int keyHash = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope = composer4.getCurrentCompositionLocalMap();
                    Modifier applyModifiers = ComposedModifierKt.materialize(composer4, withContent);
                    j3.h_2.q.getClass();
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    composer4.startReusableNode();
                    // Create the layout node on insertion, reuse it otherwise
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeConstructor);
                    } else {
                        composer4.useNode();
                    }
                    Updater.set(composer4, cachedMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer4, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.set(composer4, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.reconcile(composer4, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.set(composer4, applyModifiers, ComposeUiNode.Companion.getSetModifier());
                    content.invoke(composer4, Integer.valueOf(0));
                    overlay.b(action, composer4, 6);
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                ImageStyleState imageStyleState = (ImageStyleState) this.$value0;
                c2.d_2 content = (c2.d_2) this.$value1;
                Analytics analytics = (Analytics) this.$value2;
                WelraTroActionReference actionReference = (WelraTroActionReference) this.$value3;
                SessionConfig sessionConfig = (SessionConfig) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TypefaceLoader.ImageStyleScreen(imageStyleState, content, analytics, actionReference, sessionConfig, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            // Every id not listed above, including 20 and negative values, lands here, so $value0
            // must hold a NavigationSuiteScreenState.
            default: {
                NavigationSuiteScreenState screenState = (NavigationSuiteScreenState) this.$value0;
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.$value1;
                o0.b_2 slot = (o0.b_2) this.$value2;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$value3;
                kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) this.$value4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NavigationSuiteUi.NavigationSuiteContent(screenState, scope, slot, callback, callback2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
