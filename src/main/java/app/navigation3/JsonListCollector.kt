package app.navigation3

import app.data.JsonListStore
import kotlinx.coroutines.flow.FlowCollector

// Parses each emitted JSON string into a list; an empty string counts as an empty array.
internal class JsonListCollector(
    private val downstream: FlowCollector<List<*>>,
    private val store: JsonListStore,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A null parse result is passed on as an empty list. Any other non-list result fails the
        // cast.
        val list = store.adapter.fromJson(if (value.isEmpty()) "[]" else value) as List<*>?
        downstream.emit(list ?: emptyList<Any?>())
    }
}
