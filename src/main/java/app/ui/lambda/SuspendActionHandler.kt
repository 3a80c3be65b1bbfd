/*
 * Runs one of sixteen numbered actions, or a default one, chosen by caseIndex, behind a single
 * three-argument entry point. Some actions merge two incoming values into a combined state, and
 * the others run a side effect through the callback or context held in captured. invoke builds a
 * fresh handler for each call, stores the per-call value in arg, and then runs invokeSuspend once,
 * so invokeSuspend reads only arg and captured.
 */
package app.ui.lambda

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast

import app.mivovia.screen.OpenMivoViaCustomizeScreen
import app.media.convert.Completed
import app.media.convert.ConvertingMediasResult
import app.media.convert.Error
import app.media.convert.Progress
import app.editor6.ItemListState
import events.ActionEvent
import filters.FilterSelection
import app.flow2.LoadingState
import app.model.CategoryModelId
import app.model.ListAvailable
import model.SlideDirection
import app.model.TemplateModel
import app.model.TemplateModelId
import app.mivovia.navgraph.NavigateToCustomizeFunction
import preferencekeys.setPreferenceKey
import preferences.PreferenceKey
import preferences.PreferencesData
import app.coroutines.call.PrefsStore
import app.preview2.ProjectViewModel
import progress.combineProgress
import prompt.ReviewPrompt
import restart.RestartRequest
import review.ReviewEventSource
import app.redwood.UpdateEvents
import app.search.SearchResult
import app.media3.SocketMessageData
import app.brarivia.SetSelectedSpeaker
import app.stock.StockData
import app.stock2.LoadState
import genai.styles.OnStyleSelected
import support.MailAction
import support.NoAppFound
import app.support2.OpenMail
import app.templates.ui.OpenSeeAllAction
import toolbox.AdjustItem
import toolbox.AdjustKind

import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.videoeditor.data.ProjectUpdateException

import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * caseIndex picks the branch in invokeSuspend, and captured holds either a callback, a Context, a
 * list, or the first input of a merge.
 */
class SuspendActionHandler(
  val caseIndex: Int,
  var captured: Any?,
  completion: Continuation<Any?>?
) : SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {
  /**
   * Set by invoke on the new handler before invokeSuspend runs, and null on a handler that was
   * only constructed.
   */
  var arg: Any? = null

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // The third argument is the caller's continuation, which becomes the completion of the new
    // handler.
    val c = p3 as Continuation<Any?>
    // Paired cases combine both inputs; the others get their value as the second input and return Unit.
    val paired = when (caseIndex) {
      2, 3, 5, 6, 7, 10, 11, 14, 16 -> true
      else -> false
    }
    // For paired cases p1 becomes arg and p2 becomes captured, so case 2 yields LoadingState(p1,
    // p2); other cases keep this handler's captured value and take p2 as the action.
    val k = if (paired) p2 else captured
    val n = SuspendActionHandler(caseIndex, k, c)
    n.arg = if (paired) p1 else p2
    // None of the branches suspends, so this call already returns the branch's final value.
    val result = n.invokeSuspend(Result.success(Unit))
    return if (paired) result else Unit
  }

  override fun invokeSuspend(result: Result<Any?>): Any? = when (caseIndex) {
    0 -> { val y = arg as OpenMivoViaCustomizeScreen; (captured as NavigateToCustomizeFunction).invoke(y.topic, y.isEnhanceScript, y.videoType); Unit }
    1 -> { (captured as (Any?) -> Any?).invoke((arg as OnStyleSelected).style); Unit }
    2 -> { val y = arg as LoadState; val a = captured as LoadState; LoadingState(y, a) }
    3 -> { val y = arg as Filter; val b = captured as FilterSelection; Pair(y, b) }
    4 -> { val y = arg as OpenSeeAllAction; (captured as (TemplateDetailScreenSource, CategoryModelId) -> Any?).invoke(y.source, CategoryModelId(y.categoryId)); Unit }
    5 -> {
      val y = arg as PrefsStore; val b = captured as PreferencesData
      // Names of keys already present in b, whose values take precedence over the live
      // preferences.
      val str = b.valuesMap().keys.map { it.name }
      // Keeps only entries named in keys, or every entry when keys is null; set values are copied
      // into new sets.
      val map = y.prefs.all.filterKeys { y.keys?.contains(it) ?: true }.mapValues { (_, u) -> if (u is Set<*>) u.toSet() else u }
      val extra = map.filterKeys { it !in str }
      // Extra entries of the listed types are added to a copy of b, and values of any other type
      // are dropped.
      val base = PreferencesData(b.valuesMap().toMutableMap(), false)
      for ((key, v) in extra) when (v) {
        is Boolean, is Float, is Int, is Long, is String -> base.putValue(PreferenceKey(key), v)
        is Set<*> -> base.putValue(setPreferenceKey(key), v)
      }
      // The merged values are wrapped again with the flag set to true.
      PreferencesData(base.valuesMap().toMutableMap(), true)
    }
    6 -> {
      val y = arg as SearchResult
      val list = captured as List<StockData>
      // idx counts from 1 and advances even for entries with no match, so for list [A, B] with
      // only B found, B gets order 2.
      var idx = 0
      val updated = y.stockDataList.toMutableList().apply {
        list.forEach { d ->
          idx++
          val index = indexOfFirst { it.imageId == d.imageId && it.videoId == d.videoId }
          // An entry matches only when both imageId and videoId are equal, and only the first
          // match is updated.
          if (index >= 0) {
            val cur = get(index)
            set(index, cur.copy(effectsTutorialsOrder = idx, isOldEffect = true))
          }
        }
      }
      SearchResult(y.status, updated, y.isSameSearchInfo)
    }
    7 -> {
      val y = arg as SlideDirection
      val ids = captured as List<TemplateModelId>
      if (y is ListAvailable) {
        // Templates whose id is in the list are marked as favorites, and the others are left unmarked.
        val updated: List<TemplateModel> = y.templates
          .map { it.copy(favorite = TemplateModelId(it.modelId) in ids) }
        y.copy(templates = ArrayList(updated))
      } else y
    }
    8 -> {
      val context = captured as Context
      when (val action = arg as MailAction) {
        is OpenMail -> run {
          // An exception from startActivity is caught and reported as a toast instead of
          // propagating.
          val runCatching = runCatching { context.startActivity(action.intent) }
          if (runCatching.exceptionOrNull() != null) Toast.makeText(context, "Nothing to send", Toast.LENGTH_LONG).show()
        }
        NoAppFound -> Toast.makeText(context, "No app found", Toast.LENGTH_LONG).show()
      }
    }
    9 -> when (arg as RestartRequest) {
      RestartRequest -> {
        // Relaunch the app's launch activity in a fresh task, then end the process.
        val context = captured as Context
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val componentName: ComponentName? = launchIntent?.component
        context.startActivity(Intent.makeRestartActivityTask(componentName))
        // The process exits right after the relaunch activity is started.
        Runtime.getRuntime().exit(0)
      }
    }
    10 -> { val y = arg as SocketMessageData; Pair(y, captured as List<*>) }
    11 -> {
      val y = arg as ConvertingMediasResult
      val a = captured as ConvertingMediasResult
      // An exception on either side wins over everything else, and y's takes precedence.
      val throwable = y.exception ?: a.exception
      val items = y.items
      val otherItems = a.items
      when {
        throwable != null -> Error(throwable)
        // A non-null but empty item list from y is an error even if a is still running.
        items != null && items.isEmpty() -> Error(IllegalStateException("No media items converted"))
        // Completed receives a's items first, then y's.
        items != null && otherItems != null -> Completed(otherItems, items)
        else -> {
          // Only sides still without items add their progress; with y finished and a running, only
          // a.progress is combined.
          val progress = listOf(if (items == null) y.progress else null, if (otherItems == null) a.progress else null)
          Progress(combineProgress(progress.filterNotNull()))
        }
      }
    }
    12 -> when (arg as ActionEvent) {
      ActionEvent -> { (captured as () -> Any?).invoke(); Unit }
    }
    13 -> { (captured as (Any?) -> Any?).invoke((arg as SetSelectedSpeaker).speaker); Unit }
    14 -> {
      val y = arg as List<AdjustItem>
      val type = captured as AdjustKind
      // Every value is reset to 0, and only items whose type equals the captured kind are
      // selected.
      val list = y.map { it.copy(value = 0.0f, isSelected = it.type == type) }
      val item = list.firstOrNull { it.isSelected }
      // Yields null when no item has the captured kind.
      if (item != null) ItemListState(list, item.getPercent()) else null
    }
    15 -> {
      val y = arg as Throwable
      // Only ProjectUpdateException errors are posted, and any other throwable is ignored.
      if (y is ProjectUpdateException) (captured as ProjectViewModel).updateErrors.post(y.projectUpdateError)
      Unit
    }
    else -> { val y = arg as ReviewEventSource; UpdateEvents(y, captured as ReviewPrompt) }
  }
}
