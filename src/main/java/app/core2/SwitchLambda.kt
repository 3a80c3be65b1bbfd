/*
 * Dispatches on id to one of 21 behaviours: registering a child, observer or lifecycle observer
 * and returning a DisposeCallback, resolving a font request to a typeface, updating a font result
 * cache, switching the app language, and writing entities or workspec columns through a
 * DbConnection. The receiver and argument are fixed when the object is built, and p0 is supplied
 * on each invoke. For the database branches p0 is the connection, and for the font branches it is
 * a callback or an outcome. Every branch casts its inputs unchecked, so a receiver, argument or p0
 * of the wrong type makes invoke throw ClassCastException.
 */
package app.core2

import android.content.Context
import android.database.SQLException
import android.graphics.Typeface
import android.os.LocaleList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.ads.mn1
import com.google.android.gms.internal.measurement.c5_2
import dataio.DataSerializer
import dbinsert.InsertAdapter
import dbupsert.UpsertAdapter
import dbutil.DbUtils
import effects.DisposeCallback
import font.AsyncFontLoader
import font.CachedTypeface
import font.DefaultFamily
import font.FontEntry
import font.FontListFamily
import font.FontRequest
import font.FontResolver
import font.FontWeightValue
import font.GenericFamily
import font.LoadedFamily
import font.PendingTypeface
import font.PlatformTypefaces
import font.ReadyTypeface
import font.TypefaceCacheKey
import font.TypefaceOutcome
import fontcache.RequestCache
import java.util.Locale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import langdata.AppLanguage
import language.LanguageSelected
import language.LanguageUiState
import language.LanguageViewModel
import locale.LocaleHelper
import localecompat.LocaleListWrapper
import maps.KeyValueMap
import observer.CallbackObserver
import observer.LifecycleHandler
import signal.RestartSignal
import sqlite.DbConnection
import storage.Entry
import storage.EntryDao
import storage.Event
import storage.EventDao
import storage.Item
import storage.ItemDao
import storage.Note
import storage.NoteDao
import storage.Record
import storage.RecordDao
import storage.Setting
import storage.SettingDao
import storage.Tag
import storage.TagDao
import sync.ArchiveDao
import sync.BatchDao
import sync.SyncDao
import sync.UpdateAdapter
import syncmodel.ArchiveRecord
import tasks.LaunchLambda
import toggle.ToggleController
import uidelegate.AppDelegate
import work.WorkData
import work.WorkState
import workconv.StateConverter

/**
 * The id is matched again on every invoke, so one instance always runs the same branch with the
 * same receiver and argument.
 */
class SwitchLambda(val receiver: Any?, val id: Int, val argument: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Ids 0 to 19 have their own branches, and any other id, negative ones included, falls
        // through to the BatchDao bulk insert at the end.
        return when (id) {
            0 -> DisposeCallback(receiver, 23, argument)
            1 -> {
                val controller = receiver as TransitionController
                val child = argument as ChildTransition
                // The child is added when the lambda is invoked, not when it is built, so building
                // a SwitchLambda with id 1 has no effect until invoke runs.
                controller.children.add(child)
                DisposeCallback(controller, 24, child)
            }
            2 -> {
                val resolver = receiver as FontResolver
                val request = argument as FontRequest
                val onAsyncCompletion = p0 as (Any?) -> Any?
                val listAdapter = resolver.listAdapter
                val fontLoader = resolver.fontLoader
                val defaultTypeface = resolver.defaultTypeface
                val family = request.fontFamily
                // The result stays null unless the family is a FontListFamily, and the platform
                // lookup further down handles that null case.
                var result: Any? = null
                if (family is FontListFamily) {
                    var fonts = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // Exact weight first, otherwise the nearest weight on the preferred side
                    var matched = fonts.filter { it.weight == weight && it.style == style }
                    // With no exact weight and style match, the candidates shrink to fonts of the
                    // requested style if there are any, and otherwise every font is kept, so a
                    // style mismatch never leaves the list empty.
                    if (matched.isEmpty()) {
                        val sameStyle = fonts.filter { it.style == style }
                        if (sameStyle.isNotEmpty()) {
                            fonts = sameStyle
                        }
                        val target = weight.value
                        // A weight below LOWER_BOUND prefers the nearest lighter font and takes
                        // the nearest heavier one only when nothing lighter exists.
                        if (weight.compareTo(FontWeightValue.LOWER_BOUND) < 0) {
                            val (lower, higher) = nearestWeights(fonts, target) { true }
                            val chosen = lower ?: higher
                            // If neither side was found, chosen is null, no font weight equals it,
                            // and matched stays empty, which sends the request to the default
                            // typeface.
                            matched = fonts.filter { it.weight == chosen }
                        } else {
                            val upper = FontWeightValue.UPPER_BOUND
                            // A weight above UPPER_BOUND mirrors the light case, preferring the
                            // nearest heavier font and falling back to a lighter one.
                            if (weight.compareTo(upper) > 0) {
                                val (lower, higher) = nearestWeights(fonts, target) { true }
                                val chosen = higher ?: lower
                                matched = fonts.filter { it.weight == chosen }
                            } else {
                                // In the middle range only weights up to UPPER_BOUND count, and a
                                // heavier one is preferred: with accepted fonts at 300 and 700 and
                                // a target of 500, lower is 300, higher is 700, and 700 is chosen.
                                val (lower, higher) = nearestWeights(fonts, target) { it.value <= upper.value }
                                val chosen = higher ?: lower
                                matched = fonts.filter { it.weight == chosen }
                                // When no font at or below UPPER_BOUND exists, the search repeats
                                // over weights at or above it, again preferring the heavier side.
                                if (matched.isEmpty()) {
                                    val heavierBound = FontWeightValue.UPPER_BOUND
                                    val (lowerRest, higherRest) = nearestWeights(fonts, target) { it.value >= heavierBound.value }
                                    val chosenRest = higherRest ?: lowerRest
                                    matched = fonts.filter { it.weight == chosenRest }
                                }
                            }
                        }
                    }
                    val cache = listAdapter.cache
                    val loaded: Pair<List<FontEntry>?, Any?>
                    if (matched.isNotEmpty()) {
                        // Only the first match is used, so when several fonts share the chosen
                        // weight and style, their order in the family list decides the result.
                        val font = matched[0]
                        // Both caches are read under the same lock used for writes, and an entry
                        // in cache.results takes precedence over cache.permanent.
                        val cached = synchronized(cache.lock) {
                            val key = TypefaceCacheKey(font)
                            (cache.results as mn1).j(key) as CachedTypeface?
                                ?: (cache.permanent as KeyValueMap).get(key) as CachedTypeface?
                        }
                        val typeface: Any?
                        if (cached != null) {
                            typeface = cached.value
                        } else {
                            typeface = try {
                                fontLoader.loadBlocking(font)
                            } catch (e: Exception) {
                                defaultTypeface.invoke(request)
                            }
                            val key = TypefaceCacheKey(font)
                            // Failed loads are remembered permanently, successful ones in the result cache
                            synchronized(cache.lock) {
                                if (typeface == null) {
                                    (cache.permanent as KeyValueMap).set(key, CachedTypeface(null))
                                } else {
                                    (cache.results as mn1).q(key, CachedTypeface(typeface))
                                }
                            }
                        }
                        // A null typeface, either cached or freshly loaded, falls back to the
                        // default typeface for the request.
                        val value = typeface ?: defaultTypeface.invoke(request)
                        loaded = Pair(null, c5_2.s(request.synthesis, value, font, request.weight, request.style))
                    } else {
                        // When no font in the family matched, the default typeface is the result,
                        // and nothing is written to the cache.
                        loaded = Pair(null, defaultTypeface.invoke(request))
                    }
                    val pending = loaded.first
                    val initial = loaded.second
                    if (pending == null) {
                        result = ReadyTypeface(initial, true)
                    } else {
                        val loader = AsyncFontLoader(pending, initial, request, listAdapter.cache, onAsyncCompletion, fontLoader)
                        listAdapter.scope.launch(start = CoroutineStart.UNDISPATCHED, block = LaunchLambda(loader, null, 13))
                        result = PendingTypeface(loader)
                    }
                }
                // Every family other than FontListFamily reaches this point, because the list
                // branch always sets result.
                if (result == null) {
                    val platformTypefaces = resolver.platformLookup.adapter as PlatformTypefaces
                    val requestedFamily = request.fontFamily
                    val requestedStyle = request.style
                    val requestedWeight = request.weight
                    val typeface: Typeface? = when {
                        // A null family is treated the same as DefaultFamily, and any family
                        // outside the three handled kinds throws IllegalStateException.
                        requestedFamily == null || requestedFamily is DefaultFamily ->
                            platformTypefaces.createDefault(requestedStyle, requestedWeight)
                        requestedFamily is GenericFamily ->
                            platformTypefaces.createNamed(requestedFamily, requestedWeight, requestedStyle)
                        requestedFamily is LoadedFamily ->
                            requestedFamily.typefaceHolder.typeface as Typeface
                        else -> throw IllegalStateException("Could not load font")
                    }
                    result = ReadyTypeface(typeface, true)
                }
                result
            }
            3 -> {
                val cache = receiver as RequestCache
                val request = argument as FontRequest
                val outcome = p0 as TypefaceOutcome
                // Cacheable outcomes are stored under the request, and non-cacheable ones are not
                // stored, all under the cache lock so reads from the resolve branch never see a
                // half-written state.
                synchronized(cache.lock) {
                    if (outcome.isCacheable()) {
                        (cache.results as mn1).q(request, outcome)
                    } else {
                        (cache.results as mn1).r(request)
                    }
                }
                Unit
            }
            4 -> {
                val viewModel = receiver as LanguageViewModel
                val context = argument as Context
                val language = p0 as AppLanguage
                // This is an identity comparison, so picking the language that is already selected
                // does nothing, and no restart, analytics event or UI event is sent.
                if (language !== (viewModel.uiState.value as LanguageUiState).selected) {
                    val locale = language.locale
                    // The app locales are set first and then the JVM default locale, so code
                    // reading Locale.getDefault before the restart already sees the new language.
                    AppDelegate.setAppLocales(LocaleListWrapper.wrap(LocaleList(locale)))
                    Locale.setDefault(locale)
                    // Mode 0 is Context.MODE_PRIVATE, and apply writes the language code
                    // asynchronously, so the restart can be triggered before the write reaches
                    // disk.
                    val sharedPreferences = context.getSharedPreferences(LocaleHelper::class.java.name, 0)
                    val editor = sharedPreferences.edit()
                    editor.putString("Locale.Helper.Selected.Language", locale.language)
                    editor.apply()
                    (viewModel.restartSignal as RestartSignal).trigger()
                    viewModel.analytics.logEvent("change_language", null)
                    viewModel.sendEvent(LanguageSelected(language))
                }
                Unit
            }
            5 -> {
                val owner = receiver as LifecycleOwner
                val handler = argument as LifecycleHandler
                // The wrapped handler is observed from the moment it is added, and the returned
                // DisposeCallback keeps both the owner and the observer.
                val observer = CallbackObserver(handler, 1)
                owner.lifecycle.addObserver(observer)
                DisposeCallback(owner, 25, observer)
            }
            6 -> {
                // Branches 6 to 10, 12, 14 and 19 share one pattern: insert one entity through the
                // DAO's insertAdapter on the connection passed as p0, and return Unit.
                val dao = receiver as RecordDao
                val record = argument as Record
                val connection = p0 as DbConnection
                dao.insertAdapter.insert(connection, record)
                Unit
            }
            7 -> {
                val dao = receiver as NoteDao
                val note = argument as Note
                val connection = p0 as DbConnection
                dao.insertAdapter.insert(connection, note)
                Unit
            }
            8 -> {
                val dao = receiver as EventDao
                val event = argument as Event
                val connection = p0 as DbConnection
                dao.insertAdapter.insert(connection, event)
                Unit
            }
            9 -> {
                val dao = receiver as ItemDao
                val item = argument as Item
                val connection = p0 as DbConnection
                dao.insertAdapter.insert(connection, item)
                Unit
            }
            10 -> {
                val dao = receiver as TagDao
                val tag = argument as Tag
                val connection = p0 as DbConnection
                dao.insertAdapter.insert(connection, tag)
                Unit
            }
            11 -> {
                val state = receiver as WorkState
                val workId = argument as String
                val connection = p0 as DbConnection
                // SQLite parameters are 1-based, so index 1 is the state and index 2 is the id,
                // and the statement is closed in finally even if binding or step throws.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    statement.bindLong(1, StateConverter.toInt(state).toLong())
                    statement.bindText(2, workId)
                    statement.step()
                    // This branch returns the value of DbUtils.changedRows instead of Unit, unlike
                    // the other write branches.
                    DbUtils.changedRows(connection)
                } finally {
                    statement.close()
                }
            }
            12 -> {
                val dao = receiver as EntryDao
                val entry = argument as Entry
                val connection = p0 as DbConnection
                dao.insertAdapter.insert(connection, entry)
                Unit
            }
            13 -> {
                val data = receiver as WorkData
                val workId = argument as String
                val connection = p0 as DbConnection
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // The work data is stored as a serialized blob, and an id with no matching row
                    // leaves the table unchanged.
                    statement.bindBlob(1, DataSerializer.toByteArray(data))
                    statement.bindText(2, workId)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            14 -> {
                val dao = receiver as SettingDao
                val setting = argument as Setting
                val connection = p0 as DbConnection
                dao.insertAdapter.insert(connection, setting)
                Unit
            }
            15 -> {
                val controller = receiver as ToggleController
                val onChanged = argument as (Any?) -> Any?
                val enabled = p0 as Boolean
                // The new state is published before onChanged runs, so a callback that reads
                // controller.state sees the updated value.
                val newState = controller.buildState()
                controller.state.value = newState
                onChanged(enabled)
                Unit
            }
            16 -> {
                val lifecycle = receiver as Lifecycle
                val observer = argument as LifecycleObserver
                lifecycle.addObserver(observer)
                // This is the same registration as branch 5, but with a caller-supplied observer
                // on a bare Lifecycle rather than a wrapped handler.
                DisposeCallback(lifecycle, 26, observer)
            }
            17 -> {
                val dao = receiver as SyncDao
                val entities = argument as ArrayList<*>
                val connection = p0 as DbConnection
                val upsertAdapter = dao.upsertAdapter
                // Entities are upserted one at a time in list order, and an exception that escapes
                // for one entity stops the loop, leaving later entities unprocessed.
                for (index in 0 until entities.size) {
                    val entity = entities[index]
                    try {
                        (upsertAdapter.insertAdapter as InsertAdapter).insert(connection, entity)
                    } catch (e: SQLException) {
                        // Falls back to an update when the insert fails
                        UpsertAdapter.checkInsertFailure(e)
                        (upsertAdapter.updateAdapter as UpdateAdapter).update(connection, entity)
                    }
                }
                Unit
            }
            18 -> {
                val dao = receiver as ArchiveDao
                val records = argument as List<*>
                val connection = p0 as DbConnection
                // Branch 18 writes a whole list through listAdapter.insertAll, and branch 19
                // writes a single record through insertAdapter.
                dao.listAdapter.insertAll(connection, records)
                Unit
            }
            19 -> {
                val dao = receiver as ArchiveDao
                val record = argument as ArchiveRecord
                val connection = p0 as DbConnection
                dao.insertAdapter.insert(connection, record)
                Unit
            }
            else -> {
                // This branch receives every id not listed above, not just 20.
                val dao = receiver as BatchDao
                val records = argument as List<*>
                val connection = p0 as DbConnection
                dao.insertAdapter.insertAll(connection, records)
                Unit
            }
        }
    }

    /** Nearest accepted weights below and above [target]; an exact match fills both. */
    private fun nearestWeights(
        fonts: List<FontEntry>,
        target: Int,
        accept: (FontWeightValue) -> Boolean
    ): Pair<FontWeightValue?, FontWeightValue?> {
        // For fonts at 300, 400 and 600 with a target of 500, lower ends as 400 and higher as 600,
        // while a target of 400 stops at the exact match, so both become 400.
        var lower: FontWeightValue? = null
        var higher: FontWeightValue? = null
        for (font in fonts) {
            val weight = font.weight
            // Rejected weights are skipped entirely, so with a restrictive accept both results can
            // stay null even when fonts exist.
            if (!accept(weight)) {
                continue
            }
            val value = weight.value
            if (value < target) {
                // Below the target the heaviest weight is kept, and above it the lightest, so each
                // side converges on the closest value whatever the list order.
                if (lower == null || value > lower.value) {
                    lower = weight
                }
            } else if (value <= target) {
                lower = weight
                higher = weight
                break
            } else {
                if (higher == null || value < higher.value) {
                    higher = weight
                }
            }
        }
        return Pair(lower, higher)
    }
}
