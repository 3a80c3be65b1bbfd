/*
 * Acts as a flow collector whose emit behavior is chosen by the integer g, while y, J and r hold
 * the objects that mode casts them to. In most modes r is the downstream collector that receives
 * the result. The secondary constructors fix g and place their arguments in the field order each
 * mode expects. Modes range from keyed de-duplication and skip-while filtering to list mapping,
 * polling, timeline loading and paged stock search. The stock search keeps its page, items and
 * last query on the StockSearch object between calls, and any g outside 0 to 10 takes that branch.
 */
package ok0

import mivovia.mapping.MivoViaModelMapper
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import load.LoadFailure
import load.LoadProgress
import load.LoadResult
import load.LoadSuccess
import loading.TimelineLoader
import loadstate.LoadingDone
import loadstate.LoadingFailed
import loadstate.LoadingProgress
import options.MappingOptions
import polling.StatusPoller
import stockdata.StockItem
import stocksearch.StockQuery
import stocksearch.StockSearch
import stocksearch.StockSearchState
import stocksearch.StockSearchStatus
import storage.SaveTimelineBlock
import app.timeline.TimelineManager

/**
 * The fields are untyped, so a wrong constructor argument only fails with a ClassCastException
 * once a value is emitted in the mode that casts it.
 */
class g_2(
    @JvmField val y: Any?,
    @JvmField val J: Any?,
    @JvmField val r: Any?,
    @JvmField val g: Int,
) : FlowCollector<Any?> {

    constructor(y: Ref.BooleanRef, r: FlowCollector<*>, predicate: suspend (Any?) -> Boolean) : this(y, predicate, r, 1)

    constructor(y: Ref.IntRef, r: FlowCollector<*>, marker: Any?) : this(y, marker, r, 2)

    constructor(downstream: FlowCollector<*>, first: Any?, second: Any?, kind: Int) : this(first, second, downstream, kind)

    /**
     * Mode 5 derives J and r from the context and downstream, so callers pass only those two.
     */
    constructor(downstream: FlowCollector<*>, context: CoroutineContext) : this(
        context,
        qk0.b_2.m(context),
        o1.g_2(downstream, null, 19),
        5
    )

    @Suppress("UNCHECKED_CAST")
    suspend fun a(event: LoadResult) {
        val manager = y as TimelineManager
        val downstream = r as FlowCollector<Any?>
        when (event) {
            is LoadProgress -> downstream.emit(LoadingProgress(event.percent))
            is LoadSuccess -> {
                // Progress is forced to 100 even if the loader never reported it.
                downstream.emit(LoadingProgress(100))
                // Items are appended to the existing timeline before the manager is updated with
                // event.info.
                for (item in event.items) {
                    manager.timeline.add(item)
                }
                manager.update(event.info)
                val repository = (J as TimelineLoader).repository
                val timeline = manager.timeline
                // withContext suspends until the save finishes on the IO dispatcher, so
                // LoadingDone is emitted only after saving; an exception from the save propagates
                // and skips LoadingDone.
                withContext(
                    repository.dispatchers.io,
                    SaveTimelineBlock(timeline, repository, null) as suspend CoroutineScope.() -> Any?
                )
                downstream.emit(LoadingDone(manager.timeline.content))
            }
            is LoadFailure -> downstream.emit(LoadingFailed)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (g) {
            0 -> {
                // passes a value on only when its key differs from the previous one
                val previousKey = J as Ref.ObjectRef<Any?>
                val flow = y as h_2
                val key = flow.r(value)
                val previous = previousKey.element
                // The sentinel lets the first value through without calling the comparison, and
                // only keys are stored, so keys 1, 1, 2 emit the first and third values.
                if (previous === pk0.b_2.b || !flow.y(previous, key)) {
                    previousKey.element = key
                    (r as FlowCollector<Any?>).emit(value)
                }
            }
            1 -> {
                // skips values while the predicate holds, then passes everything on
                val matched = y as Ref.BooleanRef
                // Once a value fails the predicate the flag stays set and the predicate is never
                // called again.
                if (matched.element) {
                    (r as FlowCollector<Any?>).emit(value)
                } else if (!(J as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    (r as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                val downstream = r as FlowCollector<Any?>
                val consumed = y as Ref.IntRef
                // The counter is incremented before the check; once it reaches at least 1 the
                // value goes to o_2.d with J instead of being emitted here.
                if (++consumed.element >= 1) {
                    o_2.d(downstream, value, J)
                    return
                }
                downstream.emit(value)
            }
            3 -> {
                val interaction = value as g0.j_2
                val interactions = y as ArrayList<g0.j_2>
                // Types h_2, d_2 and n_2 are added, while i_2, e_2, o_2 and m_2 remove the element
                // their a refers to; any other type leaves the list unchanged.
                when (interaction) {
                    is g0.h_2 -> interactions.add(interaction)
                    is g0.i_2 -> interactions.remove(interaction.a)
                    is g0.d_2 -> interactions.add(interaction)
                    is g0.e_2 -> interactions.remove(interaction.a)
                    is g0.n_2 -> interactions.add(interaction)
                    is g0.o_2 -> interactions.remove(interaction.a)
                    is g0.m_2 -> interactions.remove(interaction.a)
                }
                // A coroutine is launched for every interaction, even when the list did not
                // change, with the newest remaining entry or null when the list is empty.
                val lastInteraction = interactions.lastOrNull()
                (J as CoroutineScope).launch(
                    block = o1.g_2(r as p1.b1_2, lastInteraction, null, 7) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                val event = value as c.b_2
                val current = y as u1.u0_2<Any?>
                // y keeps the first event seen, while J is overwritten by every event.
                if (current.value == null) {
                    current.value = event
                }
                (J as u1.u0_2<Any?>).value = event
                // r receives 1 minus this result, so a result of 0.25 passes 0.75.
                val eased = s1.k.a.a(event.c)
                (r as y.c_2).e(1 - eased)
            }
            5 -> {
                pk0.b_2.c(y as CoroutineContext, value, J, r as o1.g_2)
            }
            6 -> {
                val event = value as c.b_2
                // Events are ignored unless the list in y holds more than one element.
                if (((y as u1.u0_2<Any?>).value as List<*>).size > 1) {
                    (J as u1.u0_2<Any?>).value = true
                    (r as u1.z0_2).o(event.c)
                }
            }
            7 -> {
                val downstream = r as FlowCollector<Any?>
                val mapper = y as MivoViaModelMapper
                // Each emitted list is mapped with the fixed options in J.
                val result = mapper.mapToMivoViaModels(value as List<*>, J as MappingOptions)
                downstream.emit(result)
            }
            8 -> {
                a(value as LoadResult)
            }
            9 -> {
                val downstream = r as FlowCollector<Any?>
                val poller = y as StatusPoller
                // The incoming value is ignored; every emission triggers a fetch for the string in
                // J.
                val result = poller.fetch(J as String)
                downstream.emit(result)
            }
            10 -> {
                val booleanValue = value as Boolean
                val q = J as y.q1_2
                (y as u1.k1_2<Any?>).value = if (booleanValue) {
                    ((r as u1.u0_2<Any?>).value as (Any?, Any?) -> Boolean).invoke(q.a.t(), q.d.value)
                } else {
                    false
                }
            }
            else -> {
                val query = J as StockQuery
                val search = y as StockSearch
                val repository = search.repository
                val downstream = r as FlowCollector<Any?>
                if (StockSearch.isSameQuery(search, query)) {
                    // a repeated query is only paged further when the last page held at least 20 results
                    if (search.lastQuery?.resultCount!! < 20) {
                        return
                    }
                }
                // LOADING carries the items gathered so far, and its flag is true when the query
                // repeats.
                downstream.emit(
                    StockSearchState(StockSearchStatus.LOADING, search.items, StockSearch.isSameQuery(search, query))
                )
                val sameQuery = StockSearch.isSameQuery(search, query)
                val text = query.text
                // A repeated query keeps its items and advances the page, while a new query resets
                // to page 1 with an empty list; after a full first page, the same query again
                // fetches page 2.
                if (sameQuery) {
                    search.page++
                } else {
                    search.lastQuery = query
                    search.page = 1
                    search.items = ArrayList()
                }
                val list: ArrayList<StockItem>
                // Ordinal 0 searches images and 1 searches videos.
                when (search.mediaType.ordinal) {
                    0 -> {
                        // A null result returns with no LOADED state, and the page already
                        // advanced stays advanced; for a new query the last query is cleared so
                        // the same query loads again.
                        val images = repository.searchImages(text, search.page, query.filter.value) ?: run {
                            if (search.page == 1) search.lastQuery = null
                            return
                        }
                        list = ArrayList()
                        for (data in images) {
                            val qualities = data.qualities
                            list.add(
                                StockItem(
                                    imageId = data.id,
                                    title = data.title,
                                    previewUrl = qualities.preview,
                                    url = qualities.original,
                                    author = data.author,
                                    width = data.width,
                                    height = data.height,
                                )
                            )
                        }
                    }
                    1 -> {
                        val videos = repository.searchVideos(search.page, text) ?: run {
                            if (search.page == 1) search.lastQuery = null
                            return
                        }
                        list = ArrayList()
                        for (data in videos) {
                            list.add(
                                StockItem(
                                    videoId = data.id,
                                    title = data.title,
                                    duration = data.duration,
                                    previewUrl = data.thumbnail,
                                    url = data.file.url,
                                )
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The size of this page is what the next repeated query compares with 20.
                search.lastQuery?.resultCount = list.size
                for (item in list) {
                    // An item is skipped when one with the same imageId and videoId pair exists,
                    // so a repeated page adds nothing; the linear scan costs items times page
                    // size.
                    val existing = search.items.firstOrNull {
                        it.imageId == item.imageId && it.videoId == item.videoId
                    }
                    if (existing == null) {
                        search.items.add(item)
                    }
                }
                // LOADED carries the whole accumulated list, not just this page.
                downstream.emit(StockSearchState(StockSearchStatus.LOADED, search.items, false))
            }
        }
    }
}
