/*
 * Adapts many different composable screen and component calls to one two-argument invoke, so a
 * single class can stand in for many lambdas. A constructor captures up to five arguments in
 * $value0 to $value4, plus an id. Later, invoke switches on that id, casts each slot back to the
 * type its branch expects, and forwards the values along with the composer taken from the first
 * invoke argument. Most branches only forward. Ids 10, 16 and 18 instead read the Integer second
 * argument and build their content inline, keeping helper lambdas in the composer between passes.
 */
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
import app.state.actions.TemplatesScreenKt;
import ej.RouteArgs;
import app.welratro.WelraTroActionReference;
import app.ui.core.ComposeUtils;
import app.home.lifecycle.LifecycleEvent;
import app.ai.state.CommentEvent;
import app.ui.layout.k2_2;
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
import px.AspectRatio;
import q30.SpeakerBottomSheetKt;
import app.dispatch6.RecorderViewModel;
import app.templates.ui.TemplatesDetailScreenKt;
import app.speaker2.SelectedSpeakerItemState;
import app.speaker2.SpeakerBottomSheetState;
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

/**
 * The type held in each $value slot depends entirely on id, so a caller must pair an id with
 * arguments in the slot order its case reads. A mismatch shows up only as a ClassCastException
 * when invoke runs.
 */
public final class ComposableLambdaWrapper2 implements uj0.e_2 {
    /**
     * Selects the branch in invoke. Any id outside 0 to 19, negative ones included, reaches the
     * default branch, which renders NavigationSuiteContent.
     */
    public final int id;
    /**
     * The captured arguments are typed Object so that one class can hold any branch's values; each
     * case shows the type it expects in each slot.
     */
    public final Object $value0;
    public final Object $value1;
    public final Object $value2;
    public final Object $value3;
    public final Object $value4;

    /**
     * Fills the slots in argument order, so value0 becomes $value0, value1 becomes $value1, and so
     * on, with id given last.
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
     * Uses the same slot mapping as the six-argument constructor, with id still the last argument.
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
     * The two uj0.a_2 parameters are declared as value4 then value3, so the fourth argument lands
     * in $value4 and the fifth in $value3. This lines up with cases 1, 3 and 12, which read
     * $value4 as first and $value3 as second.
     */
    public ComposableLambdaWrapper2(Object value0, Object value1, Object value2, uj0.a_2 value4, uj0.a_2 value3, int flags, int id) {
        this.id = id;
        this.$value0 = value0;
        this.$value1 = value1;
        this.$value2 = value2;
        this.$value4 = value4;
        this.$value3 = value3;
    }

    /**
     * Argument order differs from slot order here: the third argument goes to $value4, the fourth
     * to $value2 and the fifth to $value3.
     */
    public ComposableLambdaWrapper2(Object value0, Object value1, uj0.a_2 value4, Object value2, fj0.f_2 value3, int flags, int id) {
        this.id = id;
        this.$value0 = value0;
        this.$value1 = value1;
        this.$value4 = value4;
        this.$value2 = value2;
        this.$value3 = value3;
    }

    /**
     * Fixes id to 10, the dialog branch. The action argument is stored in $value4, and invoke
     * pairs it with each of first, second and third in turn.
     */
    public ComposableLambdaWrapper2(GalbeNexDialogState state, uj0.a_2 action, uj0.a_2 first, uj0.a_2 second, uj0.a_2 third) {
        this.id = 10;
        this.$value0 = state;
        this.$value4 = action;
        this.$value1 = first;
        this.$value2 = second;
        this.$value3 = third;
    }

    /**
     * Fixes id to 4. The first argument goes to $value4, which case 4 passes as the first
     * parameter of TtsScreen; the remaining arguments fill $value0 to $value3 in order.
     */
    public ComposableLambdaWrapper2(uj0.a_2 value4, uj0.c_2 value0, uj0.a_2 value1, uj0.a_2 value2, uj0.c_2 value3, int flags) {
        this.id = 4;
        this.$value4 = value4;
        this.$value0 = value0;
        this.$value1 = value1;
        this.$value2 = value2;
        this.$value3 = value3;
    }

    /**
     * obj must be the composer (u1.o_2) and obj2 an Integer. In the forwarding branches, calling
     * getClass on the cast Integer throws if obj2 is null, and its value is otherwise ignored.
     * Branches 10, 16 and 18 read that value as flags instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                i2.q_2 modifier = (i2.q_2) this.$value0;
                String text = (String) this.$value1;
                w2.e_2 style = (w2.e_2) this.$value2;
                i0.w1_2 padding = (i0.w1_2) this.$value3;
                uj0.a_2 onClick = (uj0.a_2) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                // Forwards the slots in order 0 to 4, followed by the composer and u1.p_2.H(1).
                // Every forwarding branch passes that same trailing value except 6 and 9.
                ComponentsKt.LabeledIconButton(modifier, text, style, padding, onClick, composer, u1.p_2.H(1));
                break;
            }
            case 1: {
                RouteArgs routeArgs = (RouteArgs) this.$value0;
                uj0.f_2 content = (uj0.f_2) this.$value1;
                RouteParams routeParams = (RouteParams) this.$value2;
                // $value4 is read before $value3 here, so the action in the fourth slot is passed
                // ahead of the one in the third.
                uj0.a_2 first = (uj0.a_2) this.$value4;
                uj0.a_2 second = (uj0.a_2) this.$value3;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                ComposeUtils.TemplatesRoute(routeArgs, content, routeParams, first, second, composer, u1.p_2.H(1));
                break;
            }
            case 2: {
                CourseViewModel viewModel = (CourseViewModel) this.$value0;
                uj0.c_2 callback = (uj0.c_2) this.$value1;
                uj0.e_2 content = (uj0.e_2) this.$value2;
                uj0.g_2 itemContent = (uj0.g_2) this.$value3;
                uj0.a_2 action = (uj0.a_2) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                TemplatesScreenKt.TemplatesScreen(viewModel, callback, content, itemContent, action, composer, u1.p_2.H(1));
                break;
            }
            case 3: {
                SpeakerHost speakerHost = (SpeakerHost) this.$value0;
                LifecycleEvent lifecycleEvent = (LifecycleEvent) this.$value1;
                uj0.c_2 callback = (uj0.c_2) this.$value2;
                // As in case 1, $value4 is passed ahead of $value3.
                uj0.a_2 first = (uj0.a_2) this.$value4;
                uj0.a_2 second = (uj0.a_2) this.$value3;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                SpeakerScreenKt.SpeakerScreen(speakerHost, lifecycleEvent, callback, first, second, composer, u1.p_2.H(1));
                break;
            }
            case 4: {
                // $value4 comes first to match the id-4 constructor, which stores its first
                // argument there.
                uj0.a_2 action = (uj0.a_2) this.$value4;
                uj0.c_2 callback = (uj0.c_2) this.$value0;
                uj0.a_2 first = (uj0.a_2) this.$value1;
                uj0.a_2 second = (uj0.a_2) this.$value2;
                uj0.c_2 callback2 = (uj0.c_2) this.$value3;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                TtsScreenKt.TtsScreen(action, callback, first, second, callback2, composer, u1.p_2.H(1));
                break;
            }
            case 5: {
                i2.q_2 modifier = (i2.q_2) this.$value0;
                MediaSelectionOption option = (MediaSelectionOption) this.$value1;
                uj0.c_2 callback = (uj0.c_2) this.$value2;
                uj0.c_2 callback2 = (uj0.c_2) this.$value3;
                CommentEvent commentEvent = (CommentEvent) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                AppUtils2.AiHistoryContent(modifier, option, callback, callback2, commentEvent, composer, u1.p_2.H(1));
                break;
            }
            case 6: {
                i2.q_2 modifier = (i2.q_2) this.$value0;
                List list = (List) this.$value1;
                ToneItem toneItem = (ToneItem) this.$value2;
                uj0.c_2 callback = (uj0.c_2) this.$value3;
                uj0.c_2 callback2 = (uj0.c_2) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                // Passes u1.p_2.H(7) rather than H(1) as the trailing argument.
                VoiceToolsKt.toneSelector(modifier, list, toneItem, callback, callback2, composer, u1.p_2.H(7));
                break;
            }
            case 7: {
                i2.q_2 modifier = (i2.q_2) this.$value0;
                RecorderViewModel viewModel = (RecorderViewModel) this.$value1;
                // The slots are passed in the order 0, 1, 4, 2, 3.
                uj0.a_2 action = (uj0.a_2) this.$value4;
                uj0.e_2 content = (uj0.e_2) this.$value2;
                uj0.a_2 action2 = (uj0.a_2) this.$value3;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                RecorderScreenKt.RecorderScreen(modifier, viewModel, action, content, action2, composer, u1.p_2.H(1));
                break;
            }
            case 8: {
                i2.q_2 modifier = (i2.q_2) this.$value0;
                List list = (List) this.$value1;
                Screen screen = (Screen) this.$value2;
                AspectRatio aspectRatio = (AspectRatio) this.$value3;
                uj0.c_2 callback = (uj0.c_2) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.e_2.d(modifier, list, screen, aspectRatio, callback, composer, u1.p_2.H(1));
                break;
            }
            case 9: {
                uj0.e_2 first = (uj0.e_2) this.$value0;
                uj0.e_2 second = (uj0.e_2) this.$value1;
                c2.e_2 content = (c2.e_2) this.$value2;
                uj0.e_2 third = (uj0.e_2) this.$value3;
                uj0.e_2 fourth = (uj0.e_2) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                // Uses u1.p_2.H(385) as the trailing argument instead of the H(1) used by most
                // branches.
                p1.z1_2.b(first, second, content, third, fourth, composer, u1.p_2.H(385));
                break;
            }
            case 10: {
                GalbeNexDialogState galbeNexDialogState = (GalbeNexDialogState) this.$value0;
                uj0.a_2 function0 = (uj0.a_2) this.$value4;
                uj0.a_2 first = (uj0.a_2) this.$value1;
                uj0.a_2 second = (uj0.a_2) this.$value2;
                uj0.a_2 third = (uj0.a_2) this.$value3;
                u1.o_2 composer2 = (u1.o_2) obj;
                // Unlike the forwarding branches, this one reads the Integer. For example, 3 gives
                // T the arguments 1 and true, while 2 gives 0 and false.
                int changedFlags = (Integer) obj2;
                // Skip when the composer reports nothing changed
                if (composer2.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // A SequentialAction pairing function0 with first (tag 1) is rebuilt only when
                    // composer2.g returns true for either lambda, or when O() yields the empty
                    // marker u1.k.a. Otherwise the instance stored by n0 on an earlier pass is
                    // reused.
                    boolean changed = composer2.g(function0) | composer2.g(first);
                    Object function02 = composer2.O();
                    u1.e_2 emptySlot = u1.k.a;
                    if (changed || function02 == emptySlot) {
                        function02 = new SequentialAction(function0, first, 1);
                        composer2.n0(function02);
                    }
                    uj0.a_2 onFirst = (uj0.a_2) function02;
                    // The same rebuild-or-reuse step repeats for second (tag 2) and third (tag 3).
                    // The three O() reads and n0 stores run in the same order on every pass.
                    boolean changed2 = composer2.g(function0) | composer2.g(second);
                    Object function03 = composer2.O();
                    if (changed2 || function03 == emptySlot) {
                        function03 = new SequentialAction(function0, second, 2);
                        composer2.n0(function03);
                    }
                    uj0.a_2 onSecond = (uj0.a_2) function03;
                    boolean changed3 = composer2.g(function0) | composer2.g(third);
                    Object function04 = composer2.O();
                    if (changed3 || function04 == emptySlot) {
                        function04 = new SequentialAction(function0, third, 3);
                        composer2.n0(function04);
                    }
                    // The final argument 0 takes the place of the H(1) that the forwarding
                    // branches pass.
                    GalbeNexDialogKt.dialogContent(galbeNexDialogState, onFirst, onSecond, (uj0.a_2) function04, composer2, 0);
                } else {
                    // On this path no SequentialAction is created or stored.
                    composer2.W();
                }
                return fj0.f0_2.a;
            }
            case 11: {
                i2.q_2 modifier = (i2.q_2) this.$value0;
                SpeakerBottomSheetState sheetState = (SpeakerBottomSheetState) this.$value1;
                TTSVoiceDto dto = (TTSVoiceDto) this.$value2;
                uj0.c_2 callback = (uj0.c_2) this.$value3;
                uj0.a_2 action = (uj0.a_2) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                SpeakerBottomSheetKt.SpeakerBottomSheet(modifier, sheetState, dto, callback, action, composer, u1.p_2.H(1));
                break;
            }
            case 12: {
                TemplatesDetailViewModel viewModel = (TemplatesDetailViewModel) this.$value0;
                uj0.f_2 content = (uj0.f_2) this.$value1;
                RouteParams routeParams = (RouteParams) this.$value2;
                uj0.a_2 first = (uj0.a_2) this.$value4;
                uj0.a_2 second = (uj0.a_2) this.$value3;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                TemplatesDetailScreenKt.TemplatesDetailScreen(viewModel, content, routeParams, first, second, composer, u1.p_2.H(1));
                break;
            }
            case 13: {
                i2.q_2 modifier = (i2.q_2) this.$value0;
                i0.a2_2 padding = (i0.a2_2) this.$value1;
                List list = (List) this.$value2;
                SelectedSpeakerItemState selectedState = (SelectedSpeakerItemState) this.$value3;
                uj0.c_2 callback = (uj0.c_2) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                SpeakerUiKt.PelvoMex(modifier, padding, list, selectedState, callback, composer, u1.p_2.H(1));
                break;
            }
            case 14: {
                i2.q_2 modifier = (i2.q_2) this.$value0;
                DragCallback dragCallback = (DragCallback) this.$value1;
                // The slots are passed in the order 0, 1, 4, 2, 3.
                uj0.a_2 action = (uj0.a_2) this.$value4;
                AuthState authState = (AuthState) this.$value2;
                uj0.e_2 content = (uj0.e_2) this.$value3;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                AuthScreens.authContent(modifier, dragCallback, action, authState, content, composer, u1.p_2.H(1));
                break;
            }
            case 15: {
                uj0.c_2 callback = (uj0.c_2) this.$value0;
                n0.u_2 item = (n0.u_2) this.$value1;
                // The slots are passed in the order 0, 1, 4, 2, 3, the same as in case 14.
                uj0.a_2 action = (uj0.a_2) this.$value4;
                uj0.c_2 callback2 = (uj0.c_2) this.$value2;
                f2.d_2 target = (f2.d_2) this.$value3;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                HistoryScreen.HistoryEntry(callback, item, action, callback2, target, composer, u1.p_2.H(1));
                break;
            }
            case 16: {
                PreviewImageScreenState previewImageScreenState = (PreviewImageScreenState) this.$value0;
                c8_2 resultHolder = (c8_2) this.$value1;
                OptionTracker optionTracker = (OptionTracker) this.$value2;
                d.k launcher = (d.k) this.$value3;
                PreviewImageViewModel viewModel = (PreviewImageViewModel) this.$value4;
                u1.o_2 composer3 = (u1.o_2) obj;
                int changedFlags = (Integer) obj2;
                // enabled starts true and is only ever cleared below. For example, with
                // inDownloading false but resultHolder.b holding a non-null z7_2, the button is
                // still disabled.
                boolean enabled = true;
                if (composer3.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The modifier and the border of width 1 are rebuilt on every pass; the border
                    // also uses the .b value read through composer3.k(p1.w_2.a). Only the click
                    // lambda is kept between passes.
                    i2.q_2 buttonModifier = i0.c_2.D(i0.c_2.y(i2.n_2.g), 16).x(k2_2.a);
                    a0.i0_2 border = a0.x_2.a(1, ((p1.v_2) composer3.k(p1.w_2.a)).b);
                    // Disabled while downloading or while a value is held
                    if (previewImageScreenState.inDownloading || (z7_2) resultHolder.b.getValue() != null) {
                        enabled = false;
                    }
                    // The DispatchingLambda over optionTracker, launcher and viewModel (tag 21) is
                    // rebuilt when any of the three checks returns true or the slot holds u1.k.a,
                    // and is reused otherwise.
                    boolean changed4 = composer3.g(optionTracker) | composer3.i(launcher) | composer3.i(viewModel);
                    Object rememberedValue = composer3.O();
                    if (changed4 || rememberedValue == u1.k.a) {
                        rememberedValue = new DispatchingLambda(optionTracker, launcher, viewModel, 21);
                        composer3.n0(rememberedValue);
                    }
                    ComponentsKt.AnimatedButton(buttonModifier, null, (uj0.a_2) rememberedValue, 0, enabled, border, 0L, TextToImageScreenKt.emptyLambda, composer3, 12582912, 74);
                } else {
                    composer3.W();
                }
                return fj0.f0_2.a;
            }
            case 17: {
                ViewModelActionRef actionRef = (ViewModelActionRef) this.$value0;
                TextToImageViewModel textToImageViewModel = (TextToImageViewModel) this.$value1;
                TextToImageMode mode = (TextToImageMode) this.$value2;
                ImageGenerationState generationState = (ImageGenerationState) this.$value3;
                PreviewImageViewModel previewImageViewModel = (PreviewImageViewModel) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                TextToImageScreenKt.TextToImageScreen(actionRef, textToImageViewModel, mode, generationState, previewImageViewModel, composer, u1.p_2.H(1));
                break;
            }
            case 18: {
                i2.q_2 modifier2 = (i2.q_2) this.$value0;
                u1.u0_2 mutableState = (u1.u0_2) this.$value1;
                c2.e_2 content = (c2.e_2) this.$value2;
                z0.c_2 overlay = (z0.c_2) this.$value3;
                uj0.a_2 action = (uj0.a_2) this.$value4;
                u1.o_2 composer4 = (u1.o_2) obj;
                int changedFlags = (Integer) obj2;
                if (composer4.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Unlike cases 10 and 16, there is no argument check here. The
                    // StateSetterDispatcher around mutableState (tag 20) is built only while the
                    // slot holds u1.k.a, so a later call with a different mutableState keeps the
                    // dispatcher built first.
                    Object rememberedValue2 = composer4.O();
                    if (rememberedValue2 == u1.k.a) {
                        rememberedValue2 = new StateSetterDispatcher(mutableState, 20);
                        composer4.n0(rememberedValue2);
                    }
                    // The dispatcher is attached to modifier2 through h3.b0_2.p before the
                    // combined modifier is applied by i2.a_2.c.
                    i2.q_2 withContent = h3.b0_2.p(modifier2, (uj0.c_2) rememberedValue2);
                    h3.v0_2 cachedMeasurePolicy = i0.s_2.d(i2.d_2.g, true);
                    // keyHash, the local scope and the applied modifiers are all read before g0 is
                    // called, then written by the u1.p_2 calls that follow the create-or-reuse
                    // step.
                    int keyHash = Long.hashCode(composer4.T);
                    u1.i1 currentCompositionLocalScope = composer4.m();
                    i2.q_2 applyModifiers = i2.a_2.c(withContent, composer4);
                    j3.h_2.q.getClass();
                    j3.f_2 nodeConstructor = j3.g_2.b;
                    composer4.g0();
                    // Create the layout node on insertion, reuse it otherwise
                    if (composer4.S) {
                        composer4.l(nodeConstructor);
                    } else {
                        composer4.q0();
                    }
                    // These five writes use the j3.g_2 keys f, e, g, h and d. They run after the
                    // create-or-reuse step and before any child content is emitted.
                    u1.p_2.E(cachedMeasurePolicy, composer4, j3.g_2.f);
                    u1.p_2.E(currentCompositionLocalScope, composer4, j3.g_2.e);
                    u1.p_2.v(composer4, keyHash, j3.g_2.g);
                    u1.p_2.A(composer4, j3.g_2.h);
                    u1.p_2.E(applyModifiers, composer4, j3.g_2.d);
                    // content runs with 0 as its Integer argument, then overlay runs with action.
                    // r(true) is the last call in the branch, after both children.
                    content.invoke(composer4, Integer.valueOf(0));
                    overlay.b(action, composer4, 6);
                    composer4.r(true);
                } else {
                    composer4.W();
                }
                return fj0.f0_2.a;
            }
            case 19: {
                ImageStyleState imageStyleState = (ImageStyleState) this.$value0;
                c2.d_2 content = (c2.d_2) this.$value1;
                Analytics analytics = (Analytics) this.$value2;
                WelraTroActionReference actionReference = (WelraTroActionReference) this.$value3;
                SessionConfig sessionConfig = (SessionConfig) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                TypefaceLoader.ImageStyleScreen(imageStyleState, content, analytics, actionReference, sessionConfig, composer, u1.p_2.H(1));
                break;
            }
            default: {
                // Reached for any id not listed above; it forwards to NavigationSuiteContent.
                NavigationSuiteScreenState screenState = (NavigationSuiteScreenState) this.$value0;
                lk0.y_2 scope = (lk0.y_2) this.$value1;
                o0.b_2 slot = (o0.b_2) this.$value2;
                uj0.c_2 callback = (uj0.c_2) this.$value3;
                uj0.c_2 callback2 = (uj0.c_2) this.$value4;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                NavigationSuiteUi.NavigationSuiteContent(screenState, scope, slot, callback, callback2, composer, u1.p_2.H(1));
                break;
            }
        }
        // Every forwarding case breaks to here, while cases 10, 16 and 18 return the same
        // fj0.f0_2.a directly.
        return fj0.f0_2.a;
    }
}
