@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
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
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Scaffold content bodies; [type] selects which one runs. */
class ScaffoldLambda : Function3<Any?, Any?, Any?, Any> {
  val type: Int
  val animatedVisibilityRegistry: Any
  val navController: Function1<Any?, Any?>
  val navGraph: Any
  val activity: Any
  val content: Any
  val onImageClick: Function0<Any?>
  val onEnlarge: Any

  /**
   * Type 0 keeps each argument in the field of the same name; invoke casts them back to the types
   * taken here.
   */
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

  /**
   * Type 1 puts other values in the same fields: tabs in animatedVisibilityRegistry, pager state
   * in navGraph, scope in activity, view state in content and bottom state in onEnlarge. Field
   * names do not describe these values.
   */
  constructor(
      tabs: EnumEntries<*>,
      pagerState: o0.c_2,
      coroutineScope: CoroutineScope,
      viewState: SpeakerBottomSheetViewState,
      navController: Function1<Any?, Any?>,
      bottomState: Density,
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
        val composer = p2 as Composer
        var changed = p3 as Int
        // If the bits under mask 6 are clear, they are filled in from composer.f(innerPadding): 4
        // when it returns true, 2 when it returns false.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // The second argument is false only when (changed and 0x13) equals 18, for example changed
        // = 18 or 50. When composer.S returns false, V() runs instead of the body.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          ScreensKt.ImageGenerationContent(
              Modifier.padding(innerPadding).consumeWindowInsets(innerPadding).statusBarsPadding(),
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
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val tabs = animatedVisibilityRegistry as EnumEntries<*>
        val pagerState = navGraph as o0.z_2
        val coroutineScope = activity as CoroutineScope
        val viewState = content as SpeakerBottomSheetViewState
        val bottomState = onEnlarge as Density
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        // Same flag handling as type 0, applied to paddingValues.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          val modifierCompanion = Modifier
          val columnModifier = modifierCompanion.padding(paddingValues)
          // Column node: compute the policy, key hash, locals and modifier first, then start the
          // node and apply them through the setters below. The box node repeats the same setters
          // in the same order.
          val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val columnKeyHash = composer.compositeKeyHashCode.hashCode()
          val columnLocals = composer.currentCompositionLocalMap
          val materializedColumn = composer.materialize(columnModifier)
          val constructor = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.SetResolvedCompositionLocals
          Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
          val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
          Updater<ComposeUiNode>(composer).reconcile(applyOnDeactivated)
          val setModifier = ComposeUiNode.SetModifier
          Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)

          val currentPage = (pagerState.d.y as MutableIntState).n()
          // The cached tab click handler is rebuilt when the scope or pager state changes, or when
          // the slot is empty. Otherwise SpeakerTabRow gets the same instance as on the last pass.
          val invalid = composer.changedInstance(coroutineScope) or composer.changed(pagerState)
          var onTabClick = composer.rememberedValue()
          val empty = Composer.Empty
          if (invalid || onTabClick === empty) {
            onTabClick = CoroutineLauncher(3, coroutineScope, pagerState)
            composer.updateRememberedValue(onTabClick)
          }
          SpeakerTabsKt.SpeakerTabRow(
              currentPage, 0, onTabClick as Function1<Any?, Any?>, null, tabs, composer)

          val boxModifier = modifierCompanion.padding(top = 4.0f.dp)
          val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
          val boxKeyHash = composer.compositeKeyHashCode.hashCode()
          val boxLocals = composer.currentCompositionLocalMap
          val materializedBox = composer.materialize(boxModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
          i90.s(boxKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
          Updater<ComposeUiNode>(composer).set(materializedBox, setModifier)

          // The page holder is created once with h4.f_2(0) and then read back from the slot. The
          // pager pages and the bottom actions share this one holder.
          var pageState = composer.rememberedValue()
          if (pageState === empty) {
            pageState = mutableStateOf(Dp(0))
            composer.updateRememberedValue(pageState)
          }
          val pageStateHolder = pageState as MutableState<Any?>
          kd.a_2.b(
              pagerState, null, null, null, 0, 0.0f, null, null, false, null, null, null, null,
              composableLambda(composer, 1769712408, true, PagerPageLambda(tabs, viewState, this.navController, pageStateHolder, 7)),
              composer, 0, 16382)
          val centerHorizontally = Alignment.BottomCenter
          // The second argument is true while the sheet's current value differs from its initial
          // value.
          BottomBarKt.BottomBar(
              BoxScopeInstance.align(modifierCompanion, centerHorizontally),
              viewState.initialValue != viewState.currentValue,
              0,
              composableLambda(composer, -793761634, true, BottomActionsLambda(bottomState, this.onImageClick, pageStateHolder, 1)),
              composer,
              3072,
          )
          // Closes the box node, then the column node, one call for each f0 above. Dropping either
          // leaves a node open.
          composer.endNode()
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
