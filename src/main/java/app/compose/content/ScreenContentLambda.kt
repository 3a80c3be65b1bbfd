/*
 * Implements one two-argument function object whose behaviour is fixed at construction by kind,
 * with target supplying the data the chosen branch works on. Kinds 0 and 3 take plain editor
 * values and forward them as events to a view model. Every other kind treats arg1 as an o_2 and
 * arg2 as an Int. Kinds 1, 4, 5 and 6 return a string, and the rest return Unit after drawing text
 * or content. Nothing is shared between calls beyond the two constructor values, so one instance
 * can be invoked repeatedly.
 */
package app.compose.content

import android.app.Activity
import android.app.RemoteAction
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.ViewParent
import android.view.Window
import android.view.textclassifier.TextClassification
import app.compose4.g_2
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.lanrovo.compose.MainComposeUIFragment
import com.lanrovo.jalvomex.R
import app.subscription.SubscriptionStatus
import app.navigation.NavHolder
import app.genai.credits.RedwoodGeneratingState
import app.brush.k
import app.templates2.UiUtils
import app.model.AspectRatio
import k3.m0_2
import mi0.y_2
import app.theme2.ThemeDefaults
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.qa_2
import app.compose.screens.ComposeSceneLambda
import app.media6.LabelItem
import app.editor4.ScreenPropertyAction
import s2.f_2
import app.runtime.o_2
import app.runtime.p_2
import app.runtime.q2_2
import app.di.definitions2.f0_2
import app.network.AppSettings
import events.AuthState
import events.OpenUrl
import events.SignUpSuccess
import events.TemplateEditorState
import speaker.SpeakerLabel
import mivovia.ui2.MivoViaComposables
import app.player5.g0_2
import y60.TextHolder
import upload.ScreenCommand
import java.util.Locale

/**
 * Shared two-argument lambda body; [kind] selects which body runs for the captured [target].
 */
class ScreenContentLambda(
    val kind: Int,
    val target: Any?,
) : (Any?, Any?) -> Any? {

    // The middle argument is ignored.
    constructor(target: Any?, marker: Int, kind: Int) : this(kind, target)

    /**
     * Each branch casts target and both arguments to the types that kind expects, so a mismatched
     * call fails with ClassCastException. Any kind outside 0 to 13 falls through to the last
     * branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> {
                // arg1 is an Int count and arg2 a String URL; both are packed into an OpenUrl
                // effect on the editor state.
                val viewModel = target as TemplateEditorState
                val count = arg1 as Int
                val url = arg2 as String
                viewModel.emitEffect(OpenUrl(count, url))
                Unit
            }
            1 -> {
                // The state is typed as AuthState but is cast again to SignUpSuccess below, so any
                // other subtype throws. Its email is the only format argument for the success
                // string, which is returned between the b0 and q(false) calls.
                val state = target as AuthState
                val composer = arg1 as o_2
                arg2 as Int
                composer.b0(1247909155)
                val message = wn.a_2.t(
                    R.string.auth_sign_up_success_massage,
                    arrayOf<Any?>((state as SignUpSuccess).email),
                    composer
                )
                composer.q(false)
                message
            }
            2 -> {
                val item = target as LabelItem
                val composer = arg1 as o_2
                val composerKey = arg2 as Int
                // Bit 0 of the key is passed as the first argument, and whether the low two bits
                // differ from 2 as the second. For key 2 that gives 0 and false, for key 3 it
                // gives 1 and true. When S returns false, V is called instead of drawing.
                if (composer.S(composerKey and 1, (composerKey and 3) != 2)) {
                    val text = wn.a_2.s(item.labelRes, composer)
                    val typography = composer.j(hb_2.a) as gb_2
                    val style = typography.j
                    // The label resource is resolved to text and drawn with the typography's j
                    // style, using the same fixed argument list as kinds 9, 10 and 12.
                    qa_2.b(text, null, 0L, null, 0L, null, null, 0L, null, k(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046)
                } else {
                    composer.V()
                }
                Unit
            }
            3 -> {
                val screen = target as RedwoodScreenEditFragment
                val positionInList = arg1 as Int
                val uuid = arg2 as Long?
                val viewModel = screen.viewModel
                // A null uuid dispatches nothing. Otherwise the list position travels with it in a
                // ScreenPropertyAction.
                if (uuid != null) {
                    viewModel.dispatchAction(ScreenPropertyAction(uuid, positionInList, 2))
                }
                Unit
            }
            4 -> {
                val actionEntry = target as v0.d_2
                val composer = arg1 as o_2
                arg2 as Int
                composer.b0(666084174)
                // The returned value is the entry's b field, read between the b0 and q(false)
                // calls.
                val label = actionEntry.b
                composer.q(false)
                label
            }
            5 -> {
                val classification = target as TextClassification
                val composer = arg1 as o_2
                arg2 as Int
                composer.b0(950061013)
                // The classification label is a CharSequence and is converted to a String before
                // it is returned.
                val label: CharSequence? = classification.label
                val labelText = label.toString()
                composer.q(false)
                labelText
            }
            6 -> {
                val remoteAction = target as RemoteAction
                val composer = arg1 as o_2
                arg2 as Int
                composer.b0(-1376593684)
                // RemoteAction titles are CharSequence, so toString turns them into the String
                // this branch returns.
                val titleText = remoteAction.title.toString()
                composer.q(false)
                titleText
            }
            7 -> {
                val aspectRatio = target as AspectRatio
                val composer = arg1 as o_2
                val composerKey = arg2 as Int
                if (composer.S(composerKey and 1, (composerKey and 3) != 2)) {
                    // The aspect ratio's title is drawn with the style UiUtils.textStyle derives
                    // from the typography. Unlike kinds 2, 9, 10 and 12, the k(3) argument is null
                    // here.
                    qa_2.b(aspectRatio.title, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, UiUtils.textStyle(composer.j(hb_2.a) as gb_2), composer, 0, 0, 131070)
                } else {
                    composer.V()
                }
                Unit
            }
            8 -> {
                val generatingState = target as RedwoodGeneratingState
                val composer = arg1 as o_2
                arg2 as Int
                // The generating state and composer go straight to the VideoPlayer composable,
                // with p_2.H(1) as the final argument.
                MivoViaComposables.VideoPlayer(generatingState, composer, p_2.H(1))
                Unit
            }
            9 -> {
                val textHolder = target as TextHolder
                val composer = arg1 as o_2
                val composerKey = arg2 as Int
                if (composer.S(composerKey and 1, (composerKey and 3) != 2)) {
                    val text = wn.a_2.s(textHolder.textRes, composer)
                    // Matches kind 10 except for where the resource id comes from. Both use the
                    // typography's g style.
                    val style = (composer.j(hb_2.a) as gb_2).g
                    qa_2.b(text, null, 0L, null, 0L, null, null, 0L, null, k(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046)
                } else {
                    composer.V()
                }
                Unit
            }
            10 -> {
                val speakerLabel = target as SpeakerLabel
                val composer = arg1 as o_2
                val composerKey = arg2 as Int
                if (composer.S(composerKey and 1, (composerKey and 3) != 2)) {
                    val text = wn.a_2.s(speakerLabel.labelRes, composer)
                    val style = (composer.j(hb_2.a) as gb_2).g
                    qa_2.b(text, null, 0L, null, 0L, null, null, 0L, null, k(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046)
                } else {
                    composer.V()
                }
                Unit
            }
            11 -> {
                val gifLayer = target as g0_2
                val composer = arg1 as o_2
                arg2 as Int
                // The g0_2 target renders itself through its a method with the composer.
                gifLayer.a(p_2.H(1), composer)
                Unit
            }
            12 -> {
                val screenCommand = target as ScreenCommand
                val composer = arg1 as o_2
                val composerKey = arg2 as Int
                if (composer.S(composerKey and 1, (composerKey and 3) != 2)) {
                    // Locale.ROOT keeps the lowercasing independent of the device language. The
                    // lowered title is then passed through f0_2.c together with b4.c_2.a.o().b().
                    val lowered = wn.a_2.s(screenCommand.titleRes, composer).lowercase(Locale.ROOT)
                    val text = f0_2.c(lowered, b4.c_2.a.o().b())
                    val typography = composer.j(hb_2.a) as gb_2
                    val style = typography.f
                    qa_2.b(text, null, 0L, null, 0L, null, null, 0L, null, k(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046)
                } else {
                    composer.V()
                }
                Unit
            }
            13 -> {
                val fragment = target as MainComposeUIFragment
                val composer = arg1 as o_2
                val composerKey = arg2 as Int
                if (composer.S(composerKey and 1, (composerKey and 3) != 2)) {
                    // The window is resolved first from the local view's parent when that parent
                    // is an l4.x_2. Only when that yields null does the context walk below run.
                    composer.c0(-715745933)
                    composer.c0(1009281237)
                    val localView: q2_2 = m0_2.f
                    val parent: ViewParent? = (composer.j(localView) as View).parent
                    val windowProvider = parent as? l4.x_2
                    var window: Window? = windowProvider?.getWindow_2()
                    if (window == null) {
                        // Walk the context chain up to the hosting activity.
                        var context: Context = (composer.j(localView) as View).context
                        // Each ContextWrapper is unwrapped to its base context. The loop stops at
                        // the first Activity, or at a context that is neither, in which case
                        // window stays null.
                        while (true) {
                            if (context is Activity) {
                                window = context.window
                            } else if (context is ContextWrapper) {
                                context = context.baseContext
                                continue
                            }
                            break
                        }
                    }
                    composer.q(false)
                    val view = composer.j(m0_2.f) as View
                    composer.c0(-1044852491)
                    // The ak.a_2 built from view and window is kept in the slot read by N. It is
                    // rebuilt and stored with m0 only when either input changed or the slot still
                    // holds the u1.k.a sentinel.
                    val controllerChanged = composer.f(view) or composer.f(window)
                    var current = composer.N()
                    val empty = u1.k.a
                    if (controllerChanged || current == empty) {
                        current = ak.a_2(view, window)
                        composer.m0(current)
                    }
                    val systemUiController = current as ak.a_2
                    composer.q(false)
                    composer.q(false)
                    val backgroundColor = p2.r_2.g
                    // Dark icons are chosen when p2.x_2.t of the background colour exceeds 0.5.
                    // The same flag drives both the status bar and the navigation bar.
                    val darkIcons = p2.x_2.t(backgroundColor) > 0.5f
                    val colorTransform = ak.c_2.b
                    val barWindow = systemUiController.b
                    val insetsController = systemUiController.c
                    if (insetsController != null) {
                        (insetsController.r as com.facebook.imagepipeline.nativecode.c_2).C(darkIcons)
                    }
                    if (barWindow != null) {
                        // With dark icons, the colour goes through colorTransform when there is no
                        // insets controller or its w() returns false. In every other case the
                        // background colour is used unchanged.
                        barWindow.statusBarColor = p2.x_2.A(
                            if (darkIcons && (insetsController == null || !(insetsController.r as com.facebook.imagepipeline.nativecode.c_2).w())) {
                                (colorTransform.invoke(p2.r_2(backgroundColor)) as p2.r_2).a
                            } else {
                                backgroundColor
                            }
                        )
                    }
                    if (insetsController != null) {
                        (insetsController.r as com.facebook.imagepipeline.nativecode.c_2).B(darkIcons)
                    }
                    // f_2.y is applied to the window only on API 29 and above.
                    if (Build.VERSION.SDK_INT >= 29 && barWindow != null) {
                        f_2.y(barWindow)
                    }
                    if (barWindow != null) {
                        // Follows the same rule as the status bar, but consults v() instead of
                        // w().
                        barWindow.navigationBarColor = p2.x_2.A(
                            if (darkIcons && (insetsController == null || !(insetsController.r as com.facebook.imagepipeline.nativecode.c_2).v())) {
                                (colorTransform.invoke(p2.r_2(backgroundColor)) as p2.r_2).a
                            } else {
                                backgroundColor
                            }
                        )
                    }
                    // Reading the lazy's value initialises the settings on first access. The value
                    // must be an AppSettings.
                    val appSettings = (fragment.synchronizedLazy as Lazy<*>).value as AppSettings
                    current = composer.N()
                    // The coroutine scope is created by p_2.o once, while the slot still holds the
                    // sentinel. Later recompositions reuse the stored scope.
                    if (current == empty) {
                        current = p_2.o(composer)
                        composer.m0(current)
                    }
                    val coroutineScope = current as y_2
                    val navController = f50.a_2.v(arrayOf<o9.p0_2>(), composer)
                    // A new NavHolder is built only when the nav controller, scope or settings
                    // changed, or when the slot is empty. Otherwise the remembered holder is kept.
                    val holderChanged = composer.f(navController) or composer.f(coroutineScope) or composer.f(appSettings)
                    current = composer.N()
                    if (holderChanged || current == empty) {
                        current = NavHolder(navController, coroutineScope, appSettings)
                        composer.m0(current)
                    }
                    val navigationHolder = current as NavHolder
                    // The theme wraps a content lambda that carries the navigation holder and the
                    // fragment into ComposeSceneLambda.
                    ThemeDefaults.ThemeContent(
                        g_2.d(-1830051446, ComposeSceneLambda(navigationHolder, 21, fragment), composer),
                        composer,
                        6
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            else -> {
                // Reached for every kind above 13 or below 0. The target must be a
                // SubscriptionStatus, whose label is drawn with the typography's g style.
                val subscriptionStatus = target as SubscriptionStatus
                val composer = arg1 as o_2
                val composerKey = arg2 as Int
                if (composer.S(composerKey and 1, (composerKey and 3) != 2)) {
                    qa_2.b(wn.a_2.s(subscriptionStatus.labelRes, composer), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(hb_2.a) as gb_2).g, composer, 0, 0, 131070)
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
