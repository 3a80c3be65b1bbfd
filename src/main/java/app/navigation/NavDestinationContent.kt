/*
 * Runs one of about twenty unrelated bodies, chosen by routeIndex, behind a single four-argument
 * lambda: navigation destination content, a typeface cache lookup, an icon draw call, list and
 * grid item bodies, a template navigation callback and an SQLite cursor factory. The payload given
 * at construction, and each of p1 to p4, is cast to the type the chosen branch expects, so an
 * index paired with the wrong payload throws ClassCastException. Several destination branches keep
 * a callback in the composer's remembered value and rebuild it only when the payload instance
 * changed or nothing was stored yet. SettingsRouteEntry builds indices 0 and 18 with itself as
 * payload.
 */
package app.navigation

import account.AccountDestination
import app.account.AccountNavigationBuilder
import accountcontent.AccountContent
import accountoptions.AccountOptionsScreens
import accountoverview.AccountOverviewScreens
import app.actions.ActionReference
import app.dispatch.DispatchingThunk
import app.welratro.WelraTroActionReference
import app.quavivik.ViewModelActionRef
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import animation.AnimatedScope
import authnav.AuthAwareNavigator
import authprompt.AuthPromptScreens
import cache.CacheContextI
import cache.CacheLoaderImpl
import cache.CacheNode
import cache.CacheOptions
import cache.CacheRequest
import cache.CacheSuccess
import cachecontext.CacheContext
import cacheentry.CacheEntry
import changeenvironment.ChangeEnvironmentScreens
import changelanguage.ChangeLanguageScreens
import color.PackedColor
import com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListNavigation
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import com.lanrovo.feature.shared.webview.myfiles.navigation.MyFilesWebViewRoute
import com.lanrovo.feature.shared.webview.simplewebview.SimpleWebViewRoute
import composelambda.TrackedLambdas
import density.ComposeDensity
import dispatch.ActionDispatcherStub
import draw.ArrowIconDrawable
import functions.ContentLambda
import functions.NoArgFunction
import functions.SingleArgFunction
import app.purchase.ui.GenAiScreens
import graphics.DrawSource
import hostoptions.HostOptions
import quaverio.QuaveRioScreens
import lambdas.LambdaDispatcher
import layout.FillModifiers
import app.ui.layout.SizeModifiers
import lazygrid.GridItemScope
import lazylist.LambdaDispatcherScope
import modifier.ModifierBase
import myfiles.MyFilesState
import myfilesscreen.MyFilesWebViewScreens
import navgraph.RouteEntry
import app.dispatch.ComposeNavHelper
import app.profile.ProfileEditComposables
import app.melnovex.nav.MelnoVexListRegistration
import screen.ScreenKt
import routes.RouteDecoder
import runtime.ComposeRecorder
import app.coroutine2.Composables
import shared.SharedScreens
import signin.SignInReference
import simplewebview.SimpleWebViewScreens
import sqlite.TableHolder
import sqlprogram.BindableProgram
import sqlquery.QueryProgram
import surfaces.Surfaces
import templates.MediaCardState
import templates.PositionEvent
import templates.TemplateId
import app.redwood.host.RedwoodTemplatesHost
import templatesource.SourceHolder
import usage.UsageRoute
import usagescreen.UsageScreens
import app.voicerecorder.VoiceRecorderAction
import app.window.ImageCropCallback

/**
 * Lambda shared by several destinations and callbacks. The routeIndex selects the body that runs.
 */
class NavDestinationContent(
    @JvmField val routeIndex: Int,
    @JvmField val payload: Any?
) : ContentLambda {
  /**
   * Returns the resolved Typeface for index 5 and a new SQLiteCursor for index 16; every other
   * index yields Unit.
   */
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
  ): Any? {
    // Indices 0 to 19 have their own branch; any other value, negative ones included, falls
    // through to the simple web view branch at the end.
    when (routeIndex) {
      0 -> {
        val r = payload as SettingsRouteEntry
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        // p4 is only type-checked here, so a non-Int value still throws even though the branch
        // never uses it.
        p4 as Int
        // changedInstance reports whether r differs from the instance seen here last time; if so,
        // or if the slot still holds the Composables.empty sentinel, a new DispatchingThunk is
        // built and stored so later calls reuse it.
        val key = composer.changedInstance(r)
        var lambda = composer.rememberedValue()
        if (key || lambda === Composables.empty) {
          lambda = DispatchingThunk(8, r)
          composer.updateRememberedValue(lambda)
        }
        ChangeLanguageScreens.ChangeLanguageScreen(null, lambda as NoArgFunction, composer, 0)
      }
      1 -> {
        val r = payload as AccountNavigationBuilder
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        AccountOverviewScreens.AccountOverviewScreen(r, null, composer, 0)
      }
      2 -> {
        val r = payload as AccountNavigationBuilder
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        ProfileEditComposables.ProfileEditScreen(r, null, composer, 0)
      }
      3 -> {
        val r = payload as AccountNavigationBuilder
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        AccountOptionsScreens.AccountOptionsScreen(r, null, composer, 0)
      }
      4 -> {
        val r = payload as AuthAwareNavigator
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        // screenContent and config are read again on every call; only the two callbacks below are
        // kept across calls.
        val g = r.dependencies
        val d = g.screenContent()
        val x = g.config()
        val key = composer.changedInstance(r)
        var popBack = composer.rememberedValue()
        val a = Composables.empty
        if (key || popBack === a) {
          // A bound reference to r's popBackStack is cached, so AuthPromptScreen gets the same
          // callback object until r changes.
          val ref = ViewModelActionRef(0, r, AuthAwareNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 18)
          composer.updateRememberedValue(ref)
          popBack = ref
        }
        val a1 = popBack as NoArgFunction
        // Each rememberedValue read is paired with its own update, so the pop-back and sign-in
        // callbacks are stored separately and are read in this order.
        val key1 = composer.changedInstance(r)
        var signIn = composer.rememberedValue()
        if (key1 || signIn === a) {
          val ref = ActionReference(0, r, AuthAwareNavigator::class.java, "openSignIn", "openSignIn()V", 0, 10)
          composer.updateRememberedValue(ref)
          signIn = ref
        }
        AuthPromptScreens.AuthPromptScreen(null, d, x, a1, signIn as NoArgFunction, composer, 0)
      }
      5 -> {
        val r = payload as CacheContext
        val iContext = p1 as CacheContextI?
        val rr = p2 as CacheRequest?
        val n = p3 as CacheNode
        val o = p4 as CacheOptions
        val h = r.loader
        val a = n.value
        val a1 = o.value
        // resolve receives the context, the request, the node's value and the options' value; a
        // CacheSuccess supplies the typeface directly, and any other result is combined with
        // r.lastEntry.
        val e0 = (h as CacheLoaderImpl).resolve(iContext, rr, a, a1)
        val typeface: Typeface
        if (e0 !is CacheSuccess) {
          val e = r.lastEntry
          // The new entry replaces r.lastEntry before its value is read, so the next non-success
          // result is paired with this entry; a value that isn't a Typeface throws
          // ClassCastException.
          val o5 = CacheEntry(e0, e).also { r.lastEntry = it }.value
          typeface = o5 as Typeface
        } else {
          val g = (e0 as CacheSuccess).value
          typeface = g as Typeface
        }
        return typeface
      }
      6 -> {
        val r = payload as ArrowIconDrawable
        val h = p1 as ComposeDensity
        val b = p2 as PackedColor
        val composer = p3 as ComposeRecorder
        val intValue = p4 as Int
        // Record which arguments changed so the call can be skipped when none did.
        val int2: Int
        // When neither bit of 6 is set in the incoming flags, the density's packed value is
        // checked: changed adds 4, unchanged adds 2. Otherwise the caller's bits are kept.
        // Example: intValue 0 with a changed density gives int2 = 4.
        if ((intValue and 6) == 0) {
          int2 = (if (composer.changedLong(h.packed)) 4 else 2) or intValue
        } else {
          int2 = intValue
        }
        val int4: Int
        // The colour is handled the same way in the bits of 48: changed adds 32, unchanged adds
        // 16. Continuing the example with an unchanged colour gives int4 = 4 or 16 = 20.
        if ((intValue and 48) == 0) {
          int4 = int2 or (if (composer.changedLong(b.value)) 32 else 16)
        } else {
          int4 = int2
        }
        // shouldExecute gets bit 1 of int4 and whether int4 and 147 differs from 146. For 20 these
        // are 0 and true, because 20 and 147 = 16.
        if (composer.shouldExecute(int4 and 1, (int4 and 147) != 146)) {
          // Width and height are unpacked from the same packed density value. The flags are
          // shifted left three bits and masked with 896, so 20 becomes 160 and then 128.
          com.facebook.imagepipeline.nativecode.c_2.b(ComposeDensity.width(h.packed), ComposeDensity.height(h.packed), b.value, r, composer, (int4 shl 3) and 896)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      7 -> {
        val r = payload as DispatchingThunk
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        ComposeNavHelper.ActionScreen(r, composer, 0)
      }
      8 -> {
        val r = payload as MediaCardState
        val j = p1 as LambdaDispatcherScope
        p2 as Int
        val composer = p3 as ComposeRecorder
        val intValue = p4 as Int
        // p2, the item index, is cast but not used, so every item gets the same height,
        // r.itemHeight.
        if (composer.shouldExecute(intValue and 1, (intValue and 129) != 128)) {
          Surfaces.PaddedSurface(SizeModifiers.height(SizeModifiers.withAlignment(ModifierBase.empty, 3), r.itemHeight), 0.0f, 0.0f, 0, null, null, composer, 0, 62)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      9 -> {
        val r = payload as SourceHolder
        val source = p1 as TemplateDetailScreenSource
        val s = p2 as String
        val h = p3 as TemplateId
        // b may be null. The TemplateId is unwrapped to h.id before it is passed on with the
        // payload, source and string.
        val b = p4 as PositionEvent?
        TemplatesListNavigation.navigateToTemplatesList(r, source, s, h.id, b)
      }
      10 -> {
        val r = payload as RedwoodTemplatesHost
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        val g = r.source
        // The host's source content must itself be a NavDestinationContent, which is handed to
        // TemplatesHostScreen as its content.
        val y = g.content as NavDestinationContent
        val key = composer.changedInstance(r)
        var popBack = composer.rememberedValue()
        val a = Composables.empty
        if (key || popBack === a) {
          val ref = WelraTroActionReference(0, r, RedwoodTemplatesHost::class.java, "popBackStack", "popBackStack()Z", 8, 11)
          composer.updateRememberedValue(ref)
          popBack = ref
        }
        val a1 = popBack as NoArgFunction
        val d = g.options as HostOptions
        val d1 = g.drawSource as DrawSource
        val key1 = composer.changedInstance(r)
        var signIn = composer.rememberedValue()
        if (key1 || signIn === a) {
          val ref = SignInReference(0, r, RedwoodTemplatesHost::class.java, "openSignIn", "openSignIn()V", 0, 6)
          composer.updateRememberedValue(ref)
          signIn = ref
        }
        ComposeNavHelper.TemplatesHostScreen(y, d, a1, d1, signIn as NoArgFunction, null, composer, 0)
      }
      11 -> {
        val r = payload as AccountDestination
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        var lambda = composer.rememberedValue()
        // This branch checks only for the sentinel and not changedInstance, so the
        // LambdaDispatcher(7) made on first use is kept even if r changes. r reaches the scaffold
        // only through AccountContent(4, r).
        if (lambda === Composables.empty) {
          lambda = LambdaDispatcher(7)
          composer.updateRememberedValue(lambda)
        }
        SharedScreens.AccountScaffold(lambda as SingleArgFunction, TrackedLambdas.create(1835566263, AccountContent(4, r), composer), composer, 54)
      }
      12 -> {
        val r = payload as MelnoVexListRegistration
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        val key = composer.changedInstance(r)
        var popBack = composer.rememberedValue()
        if (key || popBack === Composables.empty) {
          val ref = WelraTroActionReference(0, r, MelnoVexListRegistration::class.java, "popBackStack", "popBackStack()Z", 8, 27)
          composer.updateRememberedValue(ref)
          popBack = ref
        }
        // The pop-back reference bound to r is reused until r is a different instance.
        ScreenKt.MelnoVexScreen(null, popBack as NoArgFunction, composer, 0)
      }
      13 -> {
        val r = payload as List<*>
        val e = p1 as GridItemScope
        val intValue = p2 as Int
        val composer = p3 as ComposeRecorder
        val intValue2 = p4 as Int
        val int2: Int
        // When the bits of 48 are clear, the item index decides: changed adds 32, unchanged adds
        // 16. Example: intValue2 = 0 and an unchanged index give int2 = 16, and 16 and 145 = 16,
        // not 144, so the surface is drawn.
        if ((intValue2 and 48) == 0) {
          int2 = intValue2 or (if (composer.changedInt(intValue)) 32 else 16)
        } else {
          int2 = intValue2
        }
        if (composer.shouldExecute(int2 and 1, (int2 and 145) != 144)) {
          // r[intValue] must be a Number, and its float value becomes the full-width item's
          // height. An index outside r throws IndexOutOfBoundsException.
          Surfaces.PaddedSurface(SizeModifiers.height(FillModifiers.fillWidth, (r[intValue] as Number).toFloat()), 0.0f, 0.0f, 0, null, null, composer, 0, 62)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      14 -> {
        val r = payload as WelraTroActionReference
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        GenAiScreens.GenAiScreen(r, null, null, composer, 0)
      }
      15 -> {
        val r = payload as VoiceRecorderAction
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        // Route arguments are decoded from the navigation entry into QuaveRioRoute before the
        // screen is built.
        QuaveRioScreens.QuaveRioScreen(RouteDecoder.decode(navigation, QuaveRioRoute::class) as QuaveRioRoute, r, composer, 0)
      }
      16 -> {
        val r = payload as ImageCropCallback
        val database = p1 as SQLiteDatabase?
        val driver = p2 as SQLiteCursorDriver?
        val s = p3 as String?
        val query = p4 as SQLiteQuery?
        // Bind the recorded arguments, by their type codes, before the cursor is opened.
        val d: BindableProgram = QueryProgram(query!!)
        // statement must be a TableHolder, and its binding arrays are read at the same position i
        // as bindingTypes.
        val r1 = r.statement as TableHolder
        val length = r1.bindingTypes.size
        // The loop starts at 1, so slot 0 of bindingTypes is never bound, and a length of 0 or 1
        // binds nothing. The type codes pick the binder: 1 long, 2 double, 3 string, 4 blob and 5
        // null. Any other code leaves that slot unbound.
        for (i in 1 until length) {
          val i1 = r1.bindingTypes[i]
          if (i1 != 1) {
            if (i1 != 2) {
              if (i1 != 3) {
                if (i1 != 4) {
                  if (i1 == 5) {
                    d.bindNull(i)
                  }
                } else {
                  val bs = r1.blobBindings[i]
                  // A null blob at a slot typed 4, or a null string at a slot typed 3, throws
                  // NullPointerException through !!.
                  d.bindBlob(i, bs!!)
                }
              } else {
                val s1 = r1.stringBindings[i]
                d.bindString(i, s1!!)
              }
            } else {
              d.bindDouble(r1.doubleBindings[i], i)
            }
          } else {
            d.bindLong(i, r1.longBindings[i])
          }
        }
        // The cursor wraps the same query object that was just bound, together with the driver and
        // string from p2 and p3.
        return SQLiteCursor(driver, s, query)
      }
      17 -> {
        val r = payload as UsageRoute
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        val key = composer.changedInstance(r)
        var popBack = composer.rememberedValue()
        if (key || popBack === Composables.empty) {
          // The pop-back callback is a VoiceRecorderAction bound to r's popBackStack and is
          // rebuilt only when r changes.
          val ref = VoiceRecorderAction(0, r, UsageRoute::class.java, "popBackStack", "popBackStack()Z", 8, 25)
          composer.updateRememberedValue(ref)
          popBack = ref
        }
        UsageScreens.UsageScreen(popBack as NoArgFunction, null, composer, 0)
      }
      18 -> {
        val r = payload as SettingsRouteEntry
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        val key = composer.changedInstance(r)
        var lambda = composer.rememberedValue()
        if (key || lambda === Composables.empty) {
          // The same caching as branch 0 is used, with ActionDispatcherStub(12, r) as the
          // environment screen's callback.
          lambda = ActionDispatcherStub(12, r)
          composer.updateRememberedValue(lambda)
        }
        ChangeEnvironmentScreens.ChangeEnvironmentScreen(lambda as NoArgFunction, null, composer, 0)
      }
      19 -> {
        val r = payload as MyFilesState
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        // Only myFilesType is taken from the decoded route.
        MyFilesWebViewScreens.MyFilesWebViewScreen((RouteDecoder.decode(navigation, MyFilesWebViewRoute::class) as MyFilesWebViewRoute).myFilesType, r, composer, 0)
      }
      else -> {
        val r = payload as NoArgFunction
        val scope = p1 as AnimatedScope
        val navigation = p2 as RouteEntry
        val composer = p3 as ComposeRecorder
        p4 as Int
        // The payload is passed unchanged as the screen's callback, while title and url come from
        // the decoded route.
        val route = RouteDecoder.decode(navigation, SimpleWebViewRoute::class) as SimpleWebViewRoute
        SimpleWebViewScreens.SimpleWebViewScreen(route.title, route.url, r, composer, 0)
      }
    }
    // Branches that don't return early end here with Unit.
    return Unit
  }
}
