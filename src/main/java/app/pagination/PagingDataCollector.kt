package app.pagination

import app.di10.o_2

internal class PagingDataCollector<KEY : Any, ITEM : Any>(
    private val holder: PagedDataHolder<KEY, ITEM>,
) {
    // Keeps the latest emitted data in the holder's reference.
    suspend fun collectValues() {
        // Suspends until the data flow completes; each emission replaces the previous value, so
        // only the newest is kept.
        holder.flows.data.collect {
            holder.ref.set(it)
        }
    }

    /**
     * Suspends until the data flow completes.
     */
    suspend fun collectAllValues() = o_2.x(holder.flows.data)
}
