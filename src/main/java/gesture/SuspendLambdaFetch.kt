package gesture

import app.state.MutableState

// Collects the source flow with a collector that fills a new list.
internal suspend fun SuspendLambdaFetch(source: ItemSource, state: MutableState<Any?>, mode: Int) {
    // A fresh list on every call, so separate fetches never share collected items.
    val list = ArrayList<Any?>()
    source.items().collect(ListCollector(list, state, mode))
}
