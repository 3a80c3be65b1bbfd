/*
 * Puts many unrelated bodies behind one four-argument callback, chosen by kind, with each body
 * casting the captured object and the positional arguments to the types it needs. Most bodies are
 * composable screen hosts: they read the composer from the third argument and, for route screens,
 * a back-stack entry from the second. They keep a navigation callback in the composer's next slot,
 * rebuilding it only when the captured object changed or the slot is still empty, and then call a
 * screen function. Other kinds do non-UI work: resolving a typeface, binding arguments and
 * building an SQLiteCursor, or navigating to a templates list. Arguments are unchecked, so a
 * mismatched type throws ClassCastException.
 */
package app.navgraph

import account.AccountActions
import accountscreen.AccountScreens
import actionrefs.ActionReference
import actionscreen.ActionScreens
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import auth.AuthNavigator
import backnav.BackNavigator
import backscreen.BackScreens
import changelanguage.ChangeLanguageScreens
import app.changepassword.ChangePasswordScreens
import colors.PackedColor
import com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListNavigation
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import com.lanrovo.feature.shared.webview.myfiles.navigation.MyFilesWebViewRoute
import com.lanrovo.feature.shared.webview.simplewebview.SimpleWebViewRoute
import com.lanrovo.feature.texttoimage.screen.navigation.TextToImageRout
import composelambda.ComposableLambdas
import core.Completed
import database.PendingQuery
import editname.EditNameScreens
import fonts.FontFamilySpec
import fonts.FontLoaderImpl
import fonts.FontStyleSpec
import fonts.FontSynthesisSpec
import fonts.FontWeightSpec
import fonts.ResolvedFont
import functions.Action0
import functions.Action1
import functions.Action4
import geometry.PackedSize
import imagenav.ImageNavigator
import quaverio.QuaveRioScreens
import lambdas.IndexedLambda
import layout.BaseModifier
import layout.LayoutModifiers
import mainnav.MainNavigator
import material.HostState
import modifier.ModifierRoot
import myfiles.MyFilesNavigator
import navcore.BackStackEntry
import navhelpers.NavHelpers
import navhost.NavHostHolder
import navlambdas.NavigatorLambda
import navrefs.BoundReference
import placeholders.Placeholders
import preview.PreviewModel
import routedscreen.RoutedScreens
import runtime.ComposeContext
import app.runtime.ComposerEmpty
import screenactions.ScreenActions
import screenrefs.ScreenReference
import shared.MethodReference
import shared.SharedAction
import app.database3.SqlProgram
import sqliteframework.QueryProgram
import sqlitequery.BoundQuery
import stacknav.StackNavigator
import stackscreen.StackScreens
import streams.ValueStream
import templates.TemplateCategory
import templates.TemplateFilter
import templates.TemplateGridSpec
import texttoimage.TextToImageScreens
import textstyle.TextPaintStyle
import typefaces.TypefaceEntry
import webview.SimpleWebViewScreens

/**
 * Four-argument callback shared by several screens and factories; [kind] selects the body
 * and [capture] holds the object that body works on.
 */
class RouteContent(@JvmField val kind: Int, @JvmField val capture: Any?) : Action4 {

    /**
     * The meaning of each argument depends on kind: o3 is the composer for composable bodies but a
     * TemplateCategory for kind 10 and a FontStyleSpec for kind 2. Kinds 2, 15, 18, 19 and 20
     * return from inside their branch.
     */
    override fun invoke(o: Any?, o1: Any?, o3: Any?, o4: Any?): Any? {
        when (kind) {
            0 -> {
                val contributor = capture as NavGraphContributor
                val composer = o3 as ComposeContext
                // The first time through, the slot holds ComposerEmpty.VALUE, so SharedAction(9)
                // is stored once; there is no change check, so later calls reuse it.
                var value = composer.nextSlot()
                if (value === ComposerEmpty.VALUE) {
                    value = SharedAction(9)
                    composer.updateValue(value)
                }
                z3_2.c(
                    value as Action1,
                    ComposableLambdas.remember(1835566263, NavScreenContent(0, contributor), composer),
                    composer,
                    54
                )
            }
            // Reads two slots in a fixed order, the back action first and then the sign-in action.
            // Each is rebuilt when the navigator changed or its slot is empty.
            1 -> {
                val navigator = capture as AuthNavigator
                val composer = o3 as ComposeContext
                val dependencies = navigator.dependencies
                val callbacks = dependencies.callbacks()
                // Callbacks and config come from the navigator's dependencies on every invocation;
                // they are not cached in slots.
                val config = dependencies.config()
                val navigatorChanged = composer.changedObject(navigator)
                var onBack = composer.nextSlot()
                val empty = ComposerEmpty.VALUE
                if (navigatorChanged || onBack === empty) {
                    // Stores a bound reference to the navigator's popBackStack. The "()Z"
                    // descriptor marks its Boolean return, which is then used as an Action0.
                    val reference = BoundReference(0, navigator, AuthNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 7)
                    composer.updateValue(reference)
                    onBack = reference
                }
                val backAction = onBack as Action0
                // changedObject is called again before the second slot read instead of reusing the
                // first result.
                val navigatorChangedAgain = composer.changedObject(navigator)
                var onSignIn = composer.nextSlot()
                if (navigatorChangedAgain || onSignIn === empty) {
                    val reference = MethodReference(0, navigator, AuthNavigator::class.java, "openSignIn", "openSignIn()V", 0, 5)
                    composer.updateValue(reference)
                    onSignIn = reference
                }
                AccountScreens.AccountScreen(null, callbacks, config, backAction, onSignIn as Action0, composer, 0)
            }
            // Resolves a typeface from family (o), weight (o1), style (o3) and synthesis (o4)
            // through the style's loader. A ResolvedFont gives its value directly. Any other
            // result is wrapped in a TypefaceEntry linked to the current cache head and becomes
            // the new head.
            2 -> {
                val style = capture as TextPaintStyle
                val family = o as FontFamilySpec?
                val weight = o1 as FontWeightSpec?
                val fontStyle = o3 as FontStyleSpec
                val synthesis = o4 as FontSynthesisSpec
                val loader = style.fontLoader
                val styleValue = fontStyle.value
                val synthesisValue = synthesis.value
                val result = (loader as FontLoaderImpl).resolve(family, weight, styleValue, synthesisValue)
                val typeface: Typeface
                if (result !is ResolvedFont) {
                    // Remember the pending lookup, chained to the previous one.
                    val previous = style.typefaceCache
                    val entry = TypefaceEntry(result, previous)
                    style.typefaceCache = entry
                    typeface = entry.value as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                return typeface
            }
            // Passes the captured reference straight to RoutedScreen; no slot is used.
            3 -> {
                val reference = capture as BoundReference
                val composer = o3 as ComposeContext
                RoutedScreens.RoutedScreen(reference, null, null, composer, 0)
            }
            // Uses the same cache-or-rebuild pattern as kind 1, here for BackNavigator's
            // popBackStack only.
            4 -> {
                val navigator = capture as BackNavigator
                val composer = o3 as ComposeContext
                val navigatorChanged = composer.changedObject(navigator)
                var value = composer.nextSlot()
                if (navigatorChanged || value === ComposerEmpty.VALUE) {
                    val reference = BoundReference(0, navigator, BackNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 17)
                    composer.updateValue(reference)
                    value = reference
                }
                BackScreens.BackScreen(null, value as Action0, composer, 0)
            }
            5 -> {
                val reference = capture as ScreenReference
                // The route object is recovered from the back-stack entry by NavHelpers.routeOf
                // and cast to the concrete route class; kinds 9, 11 and 17 do the same.
                val entry = o1 as BackStackEntry
                val composer = o3 as ComposeContext
                QuaveRioScreens.QuaveRioScreen(
                    NavHelpers.routeOf(entry, QuaveRioRoute::class) as QuaveRioRoute,
                    reference,
                    composer,
                    0
                )
            }
            6 -> {
                val actions = capture as ScreenActions
                val composer = o3 as ComposeContext
                ActionScreens.ActionScreen(actions, composer, 0)
            }
            // Uses the same single-slot back-action pattern as kind 4, with the result passed as
            // StackScreen's first argument.
            7 -> {
                val navigator = capture as StackNavigator
                val composer = o3 as ComposeContext
                val navigatorChanged = composer.changedObject(navigator)
                var value = composer.nextSlot()
                if (navigatorChanged || value === ComposerEmpty.VALUE) {
                    val reference = BoundReference(0, navigator, StackNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 29)
                    composer.updateValue(reference)
                    value = reference
                }
                StackScreens.StackScreen(value as Action0, null, composer, 0)
            }
            8 -> {
                val navigator = capture as ImageNavigator
                val composer = o3 as ComposeContext
                val navigatorChanged = composer.changedObject(navigator)
                var value = composer.nextSlot()
                if (navigatorChanged || value === ComposerEmpty.VALUE) {
                    // Unlike the other kinds, this caches an IndexedLambda rather than a method
                    // reference; it is still rebuilt when the navigator changes.
                    value = IndexedLambda(26, navigator)
                    composer.updateValue(value)
                }
                com.bumptech.glide.e_2.a(value as Action0, null, composer, 0)
            }
            9 -> {
                // Only myFilesType is taken from the route and passed along with the navigator.
                val navigator = capture as MyFilesNavigator
                val entry = o1 as BackStackEntry
                val composer = o3 as ComposeContext
                com.facebook.imagepipeline.nativecode.c_2.d(
                    (NavHelpers.routeOf(entry, MyFilesWebViewRoute::class) as MyFilesWebViewRoute).myFilesType,
                    navigator,
                    composer,
                    0
                )
            }
            // This body is not composable: it navigates right away. Only the category's id is
            // forwarded, and filter may be null.
            10 -> {
                val host = capture as NavHostHolder
                val source = o as TemplateDetailScreenSource
                val parentScopeName = o1 as String
                val category = o3 as TemplateCategory
                val filter = o4 as TemplateFilter?
                TemplatesListNavigation.navigateToTemplatesList(host, source, parentScopeName, category.id, filter)
            }
            // Title and url come from the route, and the captured Action0 serves as the back
            // handler.
            11 -> {
                val onBack = capture as Action0
                val entry = o1 as BackStackEntry
                val composer = o3 as ComposeContext
                val route = NavHelpers.routeOf(entry, SimpleWebViewRoute::class) as SimpleWebViewRoute
                SimpleWebViewScreens.SimpleWebViewScreen(route.title, route.url, onBack, composer, 0)
            }
            // Kinds 12, 13 and 14 each render an account screen from the same AccountActions
            // shape, built per route in NavGraphContributor.
            12 -> {
                val actions = capture as AccountActions
                val composer = o3 as ComposeContext
                ChangePasswordScreens.ChangePasswordScreen(actions, null, composer, 0)
            }
            13 -> {
                val actions = capture as AccountActions
                val composer = o3 as ComposeContext
                EditNameScreens.EditNameScreen(actions, null, composer, 0)
            }
            14 -> {
                val actions = capture as AccountActions
                val composer = o3 as ComposeContext
                n1_2.b(actions, null, composer, 0)
            }
            15 -> {
                // The arguments line up with SQLiteDatabase.CursorFactory.newCursor (database,
                // driver, editTable, query); the first argument is not read here.
                val pending = capture as PendingQuery
                val driver = o1 as SQLiteCursorDriver?
                val editTable = o3 as String?
                val query = o4 as SQLiteQuery
                // Bindings go onto the query through this program before the cursor is built on
                // that same query.
                val program: SqlProgram = QueryProgram(query)
                val bound = pending.query as BoundQuery
                val length = bound.bindingTypes.size
                // Binding positions start at 1.
                for (i in 1 until length) {
                    when (bound.bindingTypes[i]) {
                        1 -> program.bindLong(i, bound.longBindings[i])
                        2 -> program.bindDouble(bound.doubleBindings[i], i)
                        // Strings and blobs are asserted non-null, so a null at a string or blob
                        // position throws NullPointerException.
                        3 -> program.bindString(i, bound.stringBindings[i]!!)
                        4 -> program.bindBlob(i, bound.blobBindings[i]!!)
                        5 -> program.bindNull(i)
                    }
                }
                return SQLiteCursor(driver, editTable, query)
            }
            // Caches NavigatorLambda(20, contributor) as the language screen's back action and
            // rebuilds it when the contributor changes.
            16 -> {
                val contributor = capture as NavGraphContributor
                val composer = o3 as ComposeContext
                val contributorChanged = composer.changedObject(contributor)
                var value = composer.nextSlot()
                if (contributorChanged || value === ComposerEmpty.VALUE) {
                    value = NavigatorLambda(20, contributor)
                    composer.updateValue(value)
                }
                ChangeLanguageScreens.ChangeLanguageScreen(null, value as Action0, composer, 0)
            }
            17 -> {
                val reference = capture as ScreenReference
                val entry = o1 as BackStackEntry
                val composer = o3 as ComposeContext
                // The screen mode comes from the TextToImageRout decoded from the entry.
                TextToImageScreens.TextToImageScreen(
                    (NavHelpers.routeOf(entry, TextToImageRout::class) as TextToImageRout).mode,
                    reference,
                    composer,
                    0
                )
            }
            // Draws a placeholder sized from sizes[index], as one item of an indexed list. An
            // index outside the list throws.
            18 -> {
                val sizes = capture as List<*>
                val index = o1 as Int
                val composer = o3 as ComposeContext
                var changed = o4 as Int
                // When bits 0x30 of the incoming mask are clear, the index is checked: 32 if it
                // changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changedInt(index)) 32 else 16
                }
                // The second argument is false only when the masked bits equal 144 (0x90). For
                // example, incoming 0x80 with an unchanged index gives 0x80 or 16 = 0x90, so it is
                // false. With a changed index it gives 0xA0, so it is true.
                if (composer.shouldRender(changed and 1, (changed and 0x91) != 144)) {
                    Placeholders.Placeholder(
                        LayoutModifiers.sized(BaseModifier.INSTANCE, (sizes[index] as Number).toFloat()),
                        0.0f, 0.0f, 0, null, null, composer, 0, 62
                    )
                } else {
                    // skipGroup runs only when shouldRender returns false.
                    composer.skipGroup()
                }
                return Completed.INSTANCE
            }
            19 -> {
                // Does no per-argument change check. The second argument to shouldRender is false
                // only when bit 0x80 is set and bit 0 is clear.
                val spec = capture as TemplateGridSpec
                val composer = o3 as ComposeContext
                val changed = o4 as Int
                if (composer.shouldRender(changed and 1, (changed and 0x81) != 128)) {
                    Placeholders.Placeholder(
                        LayoutModifiers.sized(LayoutModifiers.adjusted(ModifierRoot.INSTANCE, 3), spec.itemSize),
                        0.0f, 0.0f, 0, null, null, composer, 0, 62
                    )
                } else {
                    composer.skipGroup()
                }
                return Completed.INSTANCE
            }
            // Draws a preview for a packed size and color. The size's change state goes into bits
            // 2 and 4, and the color's into 16 and 32.
            20 -> {
                val model = capture as PreviewModel
                val size = o as PackedSize
                val color = o1 as PackedColor
                val composer = o3 as ComposeContext
                val changedIn = o4 as Int
                var changed: Int
                if ((changedIn and 6) == 0) {
                    changed = (if (composer.changedLong(size.packed)) 4 else 2) or changedIn
                } else {
                    changed = changedIn
                }
                if ((changedIn and 0x30) == 0) {
                    changed = changed or if (composer.changedLong(color.value)) 32 else 16
                }
                // For example, incoming 0x80 with size and color both unchanged gives 0x80 or 2 or
                // 16 = 0x92 (146), so the second argument is false. With the color changed it
                // gives 0xA2, which makes it true.
                if (composer.shouldRender(changed and 1, (changed and 0x93) != 146)) {
                    com.bumptech.glide.c_2.a(
                        PackedSize.first(size.packed),
                        PackedSize.second(size.packed),
                        color.value,
                        model,
                        composer,
                        (changed shl 3) and 0x380
                    )
                } else {
                    composer.skipGroup()
                }
                return Completed.INSTANCE
            }
            else -> {
                // Handles kind 21 and any unlisted value, including negative ones. The host's
                // content must itself be a RouteContent.
                val navigator = capture as MainNavigator
                val composer = o3 as ComposeContext
                val host = navigator.host
                val content = host.content as RouteContent
                val navigatorChanged = composer.changedObject(navigator)
                // As in kind 1, two slots are read in order, the back reference and then the
                // sign-in reference, each rebuilt when the navigator changed or its slot is empty.
                var onBack = composer.nextSlot()
                val empty = ComposerEmpty.VALUE
                if (navigatorChanged || onBack === empty) {
                    val reference = ScreenReference(0, navigator, MainNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 3)
                    composer.updateValue(reference)
                    onBack = reference
                }
                val backAction = onBack as Action0
                // The stream and host state are cast from the host on each call and are not
                // cached.
                val stream = host.stream as ValueStream
                val hostState = host.hostState as HostState
                val navigatorChangedAgain = composer.changedObject(navigator)
                var onSignIn = composer.nextSlot()
                if (navigatorChangedAgain || onSignIn === empty) {
                    val reference = ActionReference(0, navigator, MainNavigator::class.java, "openSignIn", "openSignIn()V", 0, 22)
                    composer.updateValue(reference)
                    onSignIn = reference
                }
                NavHelpers.ScreenContent(content, stream, backAction, hostState, onSignIn as Action0, null, composer, 0)
            }
        }
        // Composable bodies and kind 10 reach here and return Completed.INSTANCE.
        return Completed.INSTANCE
    }
}
