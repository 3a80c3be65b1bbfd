/*
 * Runs a family of three-argument suspend functions from one class. invoke builds a fresh instance
 * for the same caseIndex, copies the values it needs into input and captured, and calls
 * invokeSuspend straight away with a successful Unit result. invokeSuspend passes that result to
 * AppSession.throwIfFailure and then computes the case's value: forwarding events to captured
 * callbacks, merging preference snapshots, combining template, export, loading or filter state, or
 * acting on a Context. The two constructors match two wiring styles: one carries a captured object
 * from the creating instance, the other takes both data values from p1 and p2.
 */
package app.state.actions

import mivovia.customize.OpenMivoViaCustomizeScreen
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.mivovia.navigation.NavigateToMivoViaCustomize
import app.combinators.AppSession
import app.editor.state.PreviewViewModel
import app.projects3.SocketMessageData
import app.prefs.PreferencesHolder
import app.review.PurchaseEvent
import app.toolbox.AdjustItem
import app.toolbox.AdjustType
import browse.BackPressed
import changes.ChangeEvent
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.videoeditor.data.ProjectUpdateException
import detail.JobEvent
import duration.DurationState
import filteritems.FilterItem
import filters.FilterState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToInt
import loading.Loading
import loadstate.LoadState
import app.debug.Action
import mail.NoAppFound
import app.debug.OpenMail
import mediaexport.ExportError
import mediaexport.ExportInput
import mediaexport.ExportReady
import app.export2.Progress
import prefkeys.createNamedTag
import prefstore.PrefKey
import prefstore.PrefsSnapshot
import restart.RestartApp
import subscription.DefinitionFactory
import app.redwood.ui.UpdateEvents
import templatelist.PositionEvent
import templatelist.RenderState
import templatelist.TemplateId
import templatelist.TemplatesLoaded
import ui.edit.AudioEffectsResult

// Several suspend lambdas merged into one class; caseIndex selects the body that runs.
class ActionContinuation : SuspendLambda, Function3<Any?, Any?, Any?, Any?>
{
	/**
	 * Used by cases whose data comes entirely from the arguments; the caller fills captured and
	 * input after construction.
	 */
	constructor(arity: Int, caseIndex: Int, completion: Continuation<Any?>?) :
		super(arity, completion)
	{
		this.caseIndex = caseIndex
	}
	/**
	 * Fixes the arity at 3 and hands down the object captured by the instance whose invoke runs,
	 * so the new instance sees the same callback or Context.
	 */
	constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
		super(3, completion)
	{
		this.caseIndex = caseIndex
		this.captured = captured
	}
	/**
	 * p3 is the caller's continuation. Cases 0, 2, 3, 6, 8, 11 and 13 return Unit whatever
	 * invokeSuspend yields, while the remaining cases return invokeSuspend's value.
	 */
	override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		return when (caseIndex) {
			0 -> {
				val c = ActionContinuation(
					captured as kotlin.jvm.functions.Function2<TemplateDetailScreenSource, PositionEvent, Unit>,
					p3 as kotlin.coroutines.Continuation<Any?>?,
					0
				)
				// In the captured-object cases p1 is not read; only the event in p2 is stored.
				c.input = p2
				// Calling invokeSuspend directly makes its value the result of invoke.
				c.invokeSuspend(Result.success(Unit))
				Unit
			}
			1 -> {
				val c = ActionContinuation(
					3,
					1,
					p3 as kotlin.coroutines.Continuation<Any?>?
				)
				c.input = p1
				c.captured = p2
				c.invokeSuspend(Result.success(Unit))
			}
			2 -> {
				val c = ActionContinuation(
					captured as Function1<Any?, Unit>,
					p3 as kotlin.coroutines.Continuation<Any?>?,
					2
				)
				c.input = p2
				c.invokeSuspend(Result.success(Unit))
				Unit
			}
			3 -> {
				val c = ActionContinuation(
					captured as NavigateToMivoViaCustomize,
					p3 as kotlin.coroutines.Continuation<Any?>?,
					3
				)
				c.input = p2
				c.invokeSuspend(Result.success(Unit))
				Unit
			}
			4 -> {
				val c = ActionContinuation(
					3,
					4,
					p3 as kotlin.coroutines.Continuation<Any?>?
				)
				c.input = p1
				c.captured = p2
				c.invokeSuspend(Result.success(Unit))
			}
			5 -> {
				val c = ActionContinuation(
					3,
					5,
					p3 as kotlin.coroutines.Continuation<Any?>?
				)
				c.input = p1
				c.captured = p2
				c.invokeSuspend(Result.success(Unit))
			}
			6 -> {
				val c = ActionContinuation(
					captured as PreviewViewModel,
					p3 as kotlin.coroutines.Continuation<Any?>?,
					6
				)
				c.input = p2
				c.invokeSuspend(Result.success(Unit))
				Unit
			}
			7 -> {
				val c = ActionContinuation(
					3,
					7,
					p3 as kotlin.coroutines.Continuation<Any?>?
				)
				c.input = p1
				c.captured = p2
				c.invokeSuspend(Result.success(Unit))
			}
			8 -> {
				val c = ActionContinuation(
					captured as Function0<Unit>,
					p3 as kotlin.coroutines.Continuation<Any?>?,
					8
				)
				c.input = p2
				c.invokeSuspend(Result.success(Unit))
				Unit
			}
			9 -> {
				val c = ActionContinuation(
					3,
					9,
					p3 as kotlin.coroutines.Continuation<Any?>?
				)
				c.input = p1
				c.captured = p2
				c.invokeSuspend(Result.success(Unit))
			}
			10 -> {
				val c = ActionContinuation(
					3,
					10,
					p3 as kotlin.coroutines.Continuation<Any?>?
				)
				c.input = p1
				c.captured = p2
				c.invokeSuspend(Result.success(Unit))
			}
			11 -> {
				val c = ActionContinuation(
					captured as android.content.Context,
					p3 as kotlin.coroutines.Continuation<Any?>?,
					11
				)
				c.input = p2
				c.invokeSuspend(Result.success(Unit))
				Unit
			}
			12 -> {
				val c = ActionContinuation(
					3,
					12,
					p3 as kotlin.coroutines.Continuation<Any?>?
				)
				c.input = p1
				c.captured = p2
				c.invokeSuspend(Result.success(Unit))
			}
			13 -> {
				val c = ActionContinuation(
					captured as android.content.Context,
					p3 as kotlin.coroutines.Continuation<Any?>?,
					13
				)
				c.input = p2
				c.invokeSuspend(Result.success(Unit))
				Unit
			}
			14 -> {
				val c = ActionContinuation(
					3,
					14,
					p3 as kotlin.coroutines.Continuation<Any?>?
				)
				c.input = p1
				c.captured = p2
				c.invokeSuspend(Result.success(Unit))
			}
			else -> {
				val c = ActionContinuation(
					3,
					15,
					p3 as kotlin.coroutines.Continuation<Any?>?
				)
				c.input = p1
				c.captured = p2
				c.invokeSuspend(Result.success(Unit))
			}
		}
	}
	/**
	 * Fixed at construction; it picks both the wiring in invoke and the body in invokeSuspend.
	 */
	val caseIndex: Int
	var captured: Any? = null
	var input: Any? = null
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		return when (caseIndex) {
			0 -> {
				val e = input as JobEvent
				AppSession.throwIfFailure(result)
				val f = captured as kotlin.jvm.functions.Function2<TemplateDetailScreenSource, PositionEvent, Unit>
				val g = e.source
				val h = e.position
				f.invoke(g, PositionEvent(h))
				Unit
			}
			1 -> {
				AppSession.throwIfFailure(result)
				val holder = input as PreferencesHolder
				val snapshot = captured as PrefsSnapshot
				val entries = holder.prefs.all
				// A null key list admits every entry; otherwise only listed keys are kept.
				val filtered = entries.filter { (key, _) ->
					val allowed = holder.keys
					allowed?.contains(key) ?: true
				}
				val fresh = snapshot.asMap()
				val persistedNames = fresh.keys.map { it.name }
				// toMutableMap copies the snapshot's map, so adding entries to updated leaves
				// snapshot itself unchanged.
				val existing = snapshot.asMap().toMutableMap()
				val updatedMap = filtered.mapValues { (_, value) ->
					if (value is Set<*>) value.toSet() else value
				}
				// Only keys that the snapshot does not yet hold are added, so values already in
				// the snapshot win. Example: allowed keys {a, b}, prefs {a=1, b="x", c=true},
				// snapshot holds a: the filter drops c, and only b is added.
				val newEntries = updatedMap.filterKeys { it !in persistedNames }
				val updated = PrefsSnapshot(existing, false)
				// Values of any type other than Int, Long, Float, Boolean, String or Set fall
				// through the when and are dropped.
				newEntries.forEach { (key, value) ->
					when (value) {
						is Int -> updated.put(PrefKey(key), value)
						is Long -> updated.put(PrefKey(key), value)
						is Float -> updated.put(PrefKey(key), value)
						is Boolean -> updated.put(PrefKey(key), value)
						is String -> updated.put(PrefKey(key), value)
						is Set<*> -> {
							@Suppress("UNCHECKED_CAST")
							updated.put(key.createNamedTag(), value as Set<String>)
						}
					}
				}
				// The intermediate snapshot is built with false and the returned copy with true.
				PrefsSnapshot(updated.asMap().toMutableMap(), true)
			}
			2 -> {
				val e = input as ChangeEvent
				AppSession.throwIfFailure(result)
				val f = captured as Function1<Any?, Unit>
				val g = e.value
				f.invoke(g)
				Unit
			}
			3 -> {
				val e = input as OpenMivoViaCustomizeScreen
				AppSession.throwIfFailure(result)
				val f = captured as NavigateToMivoViaCustomize
				val g = e.templateId
				val h = e.categoryId
				val i = e.source
				f.invoke(g, h, i)
				Unit
			}
			4 -> {
				val e = input as RenderState
				val selectedIds = captured as List<TemplateId>
				AppSession.throwIfFailure(result)
				// Items whose id is not selected are removed rather than left unselected. Example:
				// ids 1, 2, 3 with selection [TemplateId(2)] give a list holding only item 2,
				// marked selected. Any other RenderState passes through unchanged.
				if (e is TemplatesLoaded) {
					val items = e.items
						.filter { item -> selectedIds.contains(TemplateId(item.id)) }
						.map { item -> item.copy(isSelected = true) }
					e.copy(items = items)
				} else {
					e
				}
			}
			5 -> {
				val e = input as List<AdjustItem>
				val type = captured as AdjustType
				AppSession.throwIfFailure(result)
				// Every item's value is reset to 0f, and only items of the captured type are
				// marked selected.
				val list = e.map {
					it.copy(
						value = 0f,
						isSelected = it.type == type,
					)
				}
				// Returns null when no item has the captured type; otherwise the first selected
				// item supplies selectedPercentage.
				list.firstOrNull { sel -> sel.isSelected }?.let { sel ->
					AudioEffectsResult(
						items = list,
						selectedPercentage = sel.percentage(),
					)
				}
			}
			6 -> {
				val e = input as Throwable
				AppSession.throwIfFailure(result)
				// Other throwables are ignored; only the reason of a ProjectUpdateException is
				// sent to playerState.
				if (e is ProjectUpdateException)
				{
					(captured as PreviewViewModel).playerState.send(e.reason)
				}
				Unit
			}
			7 -> {
				val e = input as DefinitionFactory
				val m = captured as PurchaseEvent
				AppSession.throwIfFailure(result)
				return UpdateEvents(
					appData = e,
					purchaseEvent = m)
			}
			8 -> {
				val e = input as BackPressed
				AppSession.throwIfFailure(result)
				when (e) {
					BackPressed -> {
						val f = captured as kotlin.jvm.functions.Function0<Unit>
						f.invoke()
					}
				}
				Unit
			}
			9 -> {
				val e = input as SocketMessageData
				val transformations = captured as List<*>
				AppSession.throwIfFailure(result)
				Pair(e, transformations)
			}
			10 -> {
				val e = input as ExportInput
				val o = captured as ExportInput
				AppSession.throwIfFailure(result)
				val p = e.error
				val q = e.items
				val otherError = o.error
				val otherItems = o.items
				// Branch order sets priority: this input's error, then the other's error, then an
				// empty item list here, then both lists present. ExportReady takes the other
				// input's items first.
				when {
					p != null -> ExportError(p)
					otherError != null -> ExportError(otherError)
					q?.isEmpty() == true -> ExportError(IllegalStateException("No media items converted"))
					q != null && otherItems != null -> ExportReady(otherItems, q)
					else -> Progress(
						listOfNotNull(e.progress.takeIf { q == null }, o.progress.takeIf { otherItems == null })
							.average()
							.roundToInt(),
					)
				}
			}
			11 -> {
				val e = input as Action
				val f = captured as Context
				AppSession.throwIfFailure(result)
				when (e) {
					NoAppFound -> Toast.makeText(f, "No app found", Toast.LENGTH_LONG).show()
					is OpenMail -> runCatching {
						f.startActivity(e.intent)
					}.onFailure {
						Toast.makeText(f, "Nothing to send", Toast.LENGTH_LONG).show()
					}
				}
				Unit
			}
			12 -> {
				val e = input as LoadState
				val m = captured as LoadState
				AppSession.throwIfFailure(result)
				// The input becomes the template state and the captured state becomes the center
				// state.
				Loading(template = e, center = m)
			}
			13 -> {
				val e = input as RestartApp
				AppSession.throwIfFailure(result)
				when (e) {
					RestartApp -> {
						val f = captured as Context
						// A null launch intent gives a null component to makeRestartActivityTask.
						val intent = f.packageManager.getLaunchIntentForPackage(f.packageName)
						f.startActivity(Intent.makeRestartActivityTask(intent?.component))
						// Ends the process with status 0 right after starting the restart task.
						Runtime.getRuntime().exit(0)
					}
				}
				Unit
			}
			14 -> {
				val e = input as Filter
				val r = captured as DurationState
				AppSession.throwIfFailure(result)
				// Pairs the filter with the captured duration state unchanged.
				return Pair(e, r)
			}
			else -> {
				val e = input as FilterState
				val selected = captured as List<FilterItem>
				AppSession.throwIfFailure(result)
				// Works on a copy of the items so the incoming state's list is not modified.
				val f = e.items.toMutableList()
				// Matches on name and categoryId; selected items without a match are skipped.
				// Position is the 1-based index in the selection. Example: selection [B, A] gives
				// B position 1 and A position 2, while unselected items keep their fields.
				selected.forEachIndexed { index, item ->
					val id = f.indexOfFirst { found ->
						found.name == item.name && found.categoryId == item.categoryId
					}
					if (id >= 0) {
						f[id] = f[id].copy(isAdded = true, position = index + 1)
					}
				}
				FilterState(e.config, f, e.isLoading)
			}
		}
	}
}
