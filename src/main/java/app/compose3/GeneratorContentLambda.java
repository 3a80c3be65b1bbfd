/*
 * Adapts several screen-level composable calls to one two-argument invoke. Each constructor stores
 * its captured values in seven shared Object slots and fixes caseId. Invoke then switches on
 * caseId, casts the slots back to the types that branch expects, and passes the first argument on
 * as the composer. Cases 0 and 5 read the flags argument themselves: they either build a
 * navigation host, whose callback lambda is cached through the composer, or call V instead. The
 * other cases forward to a single function with p_2.H(1) as their last argument, and every branch
 * returns e0_2.a.
 */
package app.compose3;

import app.functions.ActionCallback;
import app.functions.SuspendFunction2;
import app.functions.ValueCallback;

import app.backpress.BackPressedDispatcher;
import app.editor.player.TtsViewState;
import app.genai.generator.GenerationMode;
import app.generator.ui.GenerationDialogsKt;
import app.history.HistoryComposables;
import app.media.selection.MediaPickerState;
import app.media6.MyAIMediaScreenState;
import app.model2.TextToImageState;
import app.myvideos.DownloadViewModel;
import app.navigation.api.AuthNavigation;
import app.redwood.params.EditorAction;
import app.scene.ScreenComposables;
import app.tts.ui.TtsScreenKt;
import app.ui.modifier.Modifier2;
import app.ui6.DispatchingLambda;
import app.ui6.NavigationLambda;
import app.ui9.ImageComposable;
import ai.video.AppHelpers;

import android.content.Context;

import solnevik.ProjectsState;

import com.google.android.gms.internal.play_billing.n1_2;
import com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorBaseRoute;
import com.lanrovo.feature.quaverio.model.QuaveRioMode;
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorBaseRoute;
import com.lanrovo.feature.texttoimage.model.TextToImageMode;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;
import com.lanrovo.jalvomex.R;

import java.util.List;

import lh0.e0_2;

import ui.layout.v_2;

import app.navigation.NavController2;

import app.koin.definitions.z_2;

import app.runtime.k;
import app.runtime.o_2;
import app.runtime.p_2;

import app.resources.StringResources;

public final class GeneratorContentLambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke. The typed constructors fix it at 0, 2, 3, 5 or 6, while the
     * generic constructor takes it from its last argument. The generic constructor is therefore
     * the only way to reach case 1, case 4 or the default branch, which any value outside 0 to 6
     * selects.
     */
    public final int caseId;

    // Captured values, named by their position in the generic constructor.
    public final Object fifth;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object sixth;

    public final Object seventh;

    /**
     * Fills the slots in parameter order, so callers must pass values in the order their case
     * casts them; for case 4 that is modifier, screen state, z_2, picker state, two callbacks,
     * then the action.
     */
    public GeneratorContentLambda(Object obj, Object obj2, Object obj3, Object obj4, ValueCallback valueCallback, ValueCallback valueCallback2, Object obj6, int i, int i2) {
        this.caseId = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = valueCallback;
        this.sixth = valueCallback2;
        this.seventh = obj6;
    }

    public GeneratorContentLambda(ValueCallback valueCallback, v_2 lazyListState, ActionCallback actionCallback, ValueCallback valueCallback2, DispatchingLambda navigationLambda, ValueCallback valueCallback3, ValueCallback valueCallback4, int i) {
        this.caseId = 3;
        this.fifth = valueCallback;
        this.first = lazyListState;
        this.second = actionCallback;
        this.third = valueCallback2;
        this.fourth = navigationLambda;
        this.sixth = valueCallback3;
        this.seventh = valueCallback4;
    }

    /**
     * The callback goes into fifth and the dispatcher into fourth, the reverse of parameter order,
     * and case 0 reads them from exactly those slots.
     */
    public GeneratorContentLambda(Modifier2 modifier2, NavController2 navController2, QuaveRioMode quaveRioMode, ValueCallback valueCallback, BackPressedDispatcher backPressedDispatcher, AuthNavigation authNavigation, Context context) {
        this.caseId = 0;
        this.first = modifier2;
        this.second = navController2;
        this.third = quaveRioMode;
        this.fifth = valueCallback;
        this.fourth = backPressedDispatcher;
        this.sixth = authNavigation;
        this.seventh = context;
    }

    public GeneratorContentLambda(ProjectsState projectsState, ActionCallback actionCallback, ActionCallback actionCallback2, ValueCallback valueCallback, DownloadViewModel downloadViewModel, ValueCallback valueCallback2, ValueCallback valueCallback3, int i) {
        this.caseId = 2;
        this.first = projectsState;
        this.second = actionCallback;
        this.third = actionCallback2;
        this.fifth = valueCallback;
        this.fourth = downloadViewModel;
        this.sixth = valueCallback2;
        this.seventh = valueCallback3;
    }

    /**
     * The TextToImageState is the last parameter but lands in fifth, where case 5 reads
     * isGenerating from it.
     */
    public GeneratorContentLambda(Modifier2 modifier2, NavController2 navController2, TextToImageMode textToImageMode, BackPressedDispatcher backPressedDispatcher, AuthNavigation authNavigation, Context context, TextToImageState textToImageState) {
        this.caseId = 5;
        this.first = modifier2;
        this.second = navController2;
        this.third = textToImageMode;
        this.fourth = backPressedDispatcher;
        this.sixth = authNavigation;
        this.seventh = context;
        this.fifth = textToImageState;
    }

    public GeneratorContentLambda(Modifier2 modifier2, TtsViewState ttsViewState, ValueCallback valueCallback, ValueCallback valueCallback2, ValueCallback valueCallback3, ValueCallback valueCallback4, ValueCallback valueCallback5, int i) {
        this.caseId = 6;
        this.first = modifier2;
        this.second = ttsViewState;
        this.fifth = valueCallback;
        this.third = valueCallback2;
        this.fourth = valueCallback3;
        this.sixth = valueCallback4;
        this.seventh = valueCallback5;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                o_2 composer = (o_2) obj;
                int flags = ((Integer) obj2).intValue();
                // The second argument is true unless the low two flag bits equal 2: flags 2 gives
                // false, while 0, 1 and 3 give true. When S returns false, the branch only calls
                // V.
                if (composer.S(1 & flags, (flags & 3) != 2)) {
                    QuaveRioGeneratorBaseRoute quaveRioGeneratorBaseRoute = QuaveRioGeneratorBaseRoute.INSTANCE;
                    NavController2 navController2 = (NavController2) this.second;
                    // The non-short-circuit | runs all six checks on every pass, in a fixed order,
                    // even after one returns true; the modifier in first is not among them.
                    boolean changed = composer.h(navController2) | composer.f(this.third) | composer.f(this.fifth) | composer.h((BackPressedDispatcher) this.fourth) | composer.h((AuthNavigation) this.sixth) | composer.h((Context) this.seventh);
                    Object remembered = composer.N();
                    // A new QuaveRioLambda is built and stored with m0 when any check reported
                    // true or N returned k.a. Otherwise the stored one is reused, so changing any
                    // of the six inputs yields a lambda that holds the new values.
                    if (changed || remembered == k.a) {
                        remembered = new QuaveRioLambda(navController2, (QuaveRioMode) this.third, (ValueCallback) this.fifth, (BackPressedDispatcher) this.fourth, (AuthNavigation) this.sixth, (Context) this.seventh);
                        composer.m0(remembered);
                    }
                    ImageComposable.navigationHost((Modifier2) this.first, navController2, quaveRioGeneratorBaseRoute, (ValueCallback) remembered, composer, 0, 0);
                } else {
                    composer.V();
                }
                return e0_2.a;
            case 1:
                // Like every forwarding branch, this one ignores obj2. It is reachable only
                // through the generic constructor, whose slot order must match
                // GenerationTypeList's arguments.
                GenerationDialogsKt.GenerationTypeList((Modifier2) this.first, (List) this.second, (List) this.third, (GenerationMode) this.fourth, (ValueCallback) this.fifth, (ValueCallback) this.sixth, (ActionCallback) this.seventh, (o_2) obj, p_2.H(1));
                return e0_2.a;
            case 2:
                // Reads fifth before fourth to mirror the projects constructor, which put the
                // callback in fifth and the DownloadViewModel in fourth.
                AppHelpers.ProjectsOverlays((ProjectsState) this.first, (ActionCallback) this.second, (ActionCallback) this.third, (ValueCallback) this.fifth, (DownloadViewModel) this.fourth, (ValueCallback) this.sixth, (ValueCallback) this.seventh, (o_2) obj, p_2.H(1));
                return e0_2.a;
            case 3:
                HistoryComposables.historyScreenWithModify((ValueCallback) this.fifth, (v_2) this.first, (ActionCallback) this.second, (ValueCallback) this.third, (DispatchingLambda) this.fourth, (ValueCallback) this.sixth, (ValueCallback) this.seventh, (o_2) obj, p_2.H(1));
                return e0_2.a;
            case 4:
                com.bumptech.glide.e_2.b((Modifier2) this.first, (MyAIMediaScreenState) this.second, (z_2) this.third, (MediaPickerState) this.fourth, (ValueCallback) this.fifth, (ValueCallback) this.sixth, (ActionCallback) this.seventh, (o_2) obj, p_2.H(1));
                return e0_2.a;
            case 5:
                o_2 composer2 = (o_2) obj;
                int textFlags = ((Integer) obj2).intValue();
                if (composer2.S(textFlags & 1, (textFlags & 3) != 2)) {
                    TextToImageGeneratorBaseRoute textToImageGeneratorBaseRoute = TextToImageGeneratorBaseRoute.INSTANCE;
                    NavController2 navController = (NavController2) this.second;
                    // Unlike case 0, only five inputs are checked and fifth is left out; the
                    // TextToImageState there is not captured by the NavigationLambda and is read
                    // directly on each pass.
                    boolean textChanged = composer2.h(navController) | composer2.f((TextToImageMode) this.third) | composer2.h((BackPressedDispatcher) this.fourth) | composer2.h((AuthNavigation) this.sixth) | composer2.h((Context) this.seventh);
                    Object textRemembered = composer2.N();
                    if (textChanged || textRemembered == k.a) {
                        textRemembered = new NavigationLambda(navController, (TextToImageMode) this.third, (BackPressedDispatcher) this.fourth, (AuthNavigation) this.sixth, (Context) this.seventh);
                        composer2.m0(textRemembered);
                    }
                    ImageComposable.navigationHost((Modifier2) this.first, navController, textToImageGeneratorBaseRoute, (ValueCallback) textRemembered, composer2, 0, 0);
                    // Runs after the host on every pass. It passes the state's isGenerating value,
                    // n1_2.m of the mode, and the text_to_image_generating_title string read
                    // through the composer.
                    com.bumptech.glide.d_2.b(((TextToImageState) this.fifth).isGenerating, n1_2.m((TextToImageMode) this.third), StringResources.getString(R.string.text_to_image_generating_title, composer2), null, composer2, 0);
                } else {
                    composer2.V();
                }
                return e0_2.a;
            case 6:
                TtsScreenKt.TtsControls((Modifier2) this.first, (TtsViewState) this.second, (ValueCallback) this.fifth, (ValueCallback) this.third, (ValueCallback) this.fourth, (ValueCallback) this.sixth, (ValueCallback) this.seventh, (o_2) obj, p_2.H(1));
                return e0_2.a;
            default:
                // Handles any caseId not matched above, which only the generic constructor can
                // set; slots first to seventh map in order onto SceneScreensContent's arguments.
                ScreenComposables.SceneScreensContent((String) this.first, (List) this.second, (Screen) this.third, (ActionCallback) this.fourth, (ValueCallback) this.fifth, (ValueCallback) this.sixth, (EditorAction) this.seventh, (o_2) obj, p_2.H(1));
                return e0_2.a;
        }
    }
}
