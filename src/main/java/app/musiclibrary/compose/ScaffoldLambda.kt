/*
 * Supplies two scaffold body lambdas that each take padding, a composer and an integer change
 * mask. Kind 0, built by the first constructor, hands a modifier derived from the padding to
 * ScreensKt.ImageGenerationContent, along with the image generation state and the callbacks. Kind
 * 1, built by the second constructor, sets up a column node holding the speaker tab row and then a
 * box node holding a pager and a bottom bar. The eight fields take different meanings depending on
 * which constructor ran. Both kinds apply the same mask test before they emit anything.
 */
package app.musiclibrary.compose

import androidx.compose.foundation.layout.PaddingValues
import app.actions.BottomActionsLambda
import app.bottombar.BottomBarKt
import app.imagegen.state.TextToImageGeneratorState
import app.pager.CoroutineLauncher
import app.pages.PagerPageLambda
import app.screens.ScreensKt
import speaker2.SpeakerBottomSheetViewState
import app.speaker.SpeakerTabsKt
import com.google.android.gms.internal.ads.i90
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope

/** Scaffold content bodies; [type] selects which one runs. */
class ScaffoldLambda : Function3<Any?, Any?, Any?, Any> {
  /**
   * This is 0 for the image generation body and 1 for the tabs body, and invoke runs the tabs body
   * for any value other than 0.
   */
  val type: Int
  /**
   * The field names only fit kind 0. Under kind 1 this field holds the tab entries, navGraph holds
   * the pager state, activity the coroutine scope, content the sheet view state and onEnlarge the
   * bottom state.
   */
  val animatedVisibilityRegistry: Any
  val navController: Function1<Any?, Any?>
  val navGraph: Any
  val activity: Any
  val content: Any
  val onImageClick: Function0<Any?>
  val onEnlarge: Any

  constructor(
      animatedVisibilityRegistry: TextToImageGeneratorState,
      navController: Function1<Any?, Any?>,
      navGraph: Function1<Any?, Any?>,
      activity: Function1<Any?, Any?>,
      content: Function1<Any?, Any?>,
      onImageClick: Function0<Any?>,
      onEnlarge: Function1<Any?, Any?>,
  ) {
    type = 0
    this.animatedVisibilityRegistry = animatedVisibilityRegistry
    this.navController = navController
    this.navGraph = navGraph
    this.activity = activity
    this.content = content
    this.onImageClick = onImageClick
    this.onEnlarge = onEnlarge
  }

  constructor(
      tabs: EnumEntries<*>,
      pagerState: o0.c_2,
      coroutineScope: CoroutineScope,
      viewState: SpeakerBottomSheetViewState,
      navController: Function1<Any?, Any?>,
      bottomState: h4.c_2,
      onImageClick: Function0<Any?>,
  ) {
    type = 1
    animatedVisibilityRegistry = tabs
    navGraph = pagerState
    activity = coroutineScope
    content = viewState
    this.navController = navController
    onEnlarge = bottomState
    this.onImageClick = onImageClick
  }

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    when (type) {
      0 -> {
        val state = animatedVisibilityRegistry as TextToImageGeneratorState
        val innerPadding = p1 as PaddingValues
        val composer = p2 as u1.o_2
        var changed = p3 as Int
        // If bits 0x2 and 0x4 of the mask are both clear, one of them is set: 4 when composer.f
        // returns true for the padding, 2 otherwise.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.f(innerPadding)) 4 else 2)
        }
        // The second argument is false only when the mask ANDed with 0x13 equals 18. For example,
        // 18 and 50 give false, while 19 and 20 give true.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
          ScreensKt.ImageGenerationContent(
              i0.c_2.v(
                  i0.c_2.p(
                      i0.c_2.C(i2.n_2.g, innerPadding),
                      innerPadding,
                  ),
              ),
              state,
              this.navController,
              this.navGraph as Function1<Any?, Any?>,
              this.activity as Function1<Any?, Any?>,
              this.content as Function1<Any?, Any?>,
              this.onImageClick,
              this.onEnlarge as Function1<Any?, Any?>,
              composer,
              0,
          )
        } else {
          // Taken when composer.S returns false, so ImageGenerationContent is not called on this
          // pass.
          composer.V()
        }
        return Unit
      }
      else -> {
        val tabs = animatedVisibilityRegistry as EnumEntries<*>
        val pagerState = navGraph as o0.z_2
        val coroutineScope = activity as CoroutineScope
        val viewState = content as SpeakerBottomSheetViewState
        val bottomState = onEnlarge as h4.c_2
        val paddingValues = p1 as PaddingValues
        val composer = p2 as u1.o_2
        var changed = p3 as Int
        // Same mask handling as kind 0, applied to this padding.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.f(paddingValues)) 4 else 2)
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
          val modifierCompanion = i2.n_2.g
          val columnModifier = i0.c_2.C(modifierCompanion, paddingValues)
          val columnPolicy = i0.z_2.a(i0.m_2.c, i2.d_2.S, composer, 0)
          val columnKeyHash = composer.T.hashCode()
          val columnLocals = composer.l()
          val materializedColumn = i2.a_2.c(columnModifier, composer)
          val constructor = j3.g_2.b
          // The node setup order is f0, then k with the constructor if composer.S is true or p0 if
          // not, then the policy, locals, key hash, applyOnDeactivated and modifier steps. The box
          // below repeats this order.
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          val setMeasurePolicy = j3.g_2.f
          u1.p_2.E(setMeasurePolicy, columnPolicy, composer)
          val setLocals = j3.g_2.e
          u1.p_2.E(setLocals, columnLocals, composer)
          val setKeyHash = j3.g_2.g
          u1.p_2.v(composer, columnKeyHash, setKeyHash)
          val applyOnDeactivated = j3.g_2.h
          u1.p_2.A(composer, applyOnDeactivated)
          val setModifier = j3.g_2.d
          u1.p_2.E(setModifier, materializedColumn, composer)

          // The page index comes from pagerState.d.y, cast to u1.a1_2 and read through n().
          val currentPage = (pagerState.d.y as u1.a1_2).n()
          // The non-short-circuit or makes both composer.h and composer.f run on every pass.
          val invalid = composer.h(coroutineScope) or composer.f(pagerState)
          var onTabClick = composer.N()
          val empty = u1.k.a
          // The click handler is rebuilt and stored with m0 only when a check reports a change or
          // nothing was stored yet (the u1.k.a value). Otherwise the handler read back from
          // composer.N is reused.
          if (invalid || onTabClick === empty) {
            onTabClick = CoroutineLauncher(3, coroutineScope, pagerState)
            composer.m0(onTabClick)
          }
          SpeakerTabsKt.SpeakerTabRow(
              currentPage, 0, onTabClick as Function1<Any?, Any?>, null, tabs, composer)

          val boxModifier = i0.c_2.H(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13)
          val boxPolicy = i0.s_2.d(i2.d_2.g, false)
          val boxKeyHash = composer.T.hashCode()
          val boxLocals = composer.l()
          val materializedBox = i2.a_2.c(boxModifier, composer)
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          u1.p_2.E(setMeasurePolicy, boxPolicy, composer)
          u1.p_2.E(setLocals, boxLocals, composer)
          // Here the key hash and applyOnDeactivated steps go through one i90.s call, where the
          // column used u1.p_2.v and u1.p_2.A.
          i90.s(boxKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
          u1.p_2.E(setModifier, materializedBox, composer)

          // Built from h4.f_2(0) and stored only when nothing was stored yet. The same holder then
          // goes to both PagerPageLambda and BottomActionsLambda.
          var pageState = composer.N()
          if (pageState === empty) {
            pageState = u1.p_2.y(h4.f_2(0))
            composer.m0(pageState)
          }
          val pageStateHolder = pageState as u1.u0_2
          kd.a_2.b(
              pagerState, null, null, null, 0, 0.0f, null, null, false, null, null, null, null,
              c2.g_2.d(
                  1769712408,
                  PagerPageLambda(tabs, viewState, this.navController, pageStateHolder, 7),
                  composer,
              ),
              composer, 0, 16382)
          val centerHorizontally = i2.d_2.N
          // The second argument is true whenever the sheet's initialValue differs from its
          // currentValue.
          BottomBarKt.BottomBar(
              i0.w_2.a.a(modifierCompanion, centerHorizontally),
              viewState.initialValue != viewState.currentValue,
              0,
              c2.g_2.d(
                  -793761634,
                  BottomActionsLambda(bottomState, this.onImageClick, pageStateHolder, 1),
                  composer,
              ),
              composer,
              3072,
          )
          // One q(true) call is made for each of the two f0 calls above: the box first, then the
          // column.
          composer.q(true)
          composer.q(true)
        } else {
          composer.V()
        }
        return Unit
      }
    }
  }
}
