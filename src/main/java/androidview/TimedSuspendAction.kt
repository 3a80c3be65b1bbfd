/*
 * Runs one of two suspending actions chosen by kind, through a private constructor whose callback
 * and long slots mean different things per kind. Kind 0 reports a post-fling to an interop
 * holder's nested-scroll dispatcher, putting the long value in the first or second argument
 * depending on enabled. Kind 1 uses the long value as a saved item id. A blocking lookup chooses
 * between two write variants, and the negated lookup result is returned.
 */
package androidview

import database.DatabaseCalls
import dao.SavedItemWrite
import entity.SavedItemEntity
import query.IdQuery
import repository.SavedItemsRepository

class TimedSuspendAction private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val callback: Any,
    private val timeoutMillis: Long
) {

    /**
     * enabled plays no part in kind 1 and is fixed to false.
     */
    constructor(repository: SavedItemsRepository, timeoutMillis: Long) : this(
        kind = 1,
        enabled = false,
        callback = repository,
        timeoutMillis = timeoutMillis
    )

    constructor(enabled: Boolean, holder: InteropViewHolder, timeoutMillis: Long) : this(
        kind = 0,
        enabled = enabled,
        callback = holder,
        timeoutMillis = timeoutMillis
    )

    suspend operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                val dispatcher = (callback as InteropViewHolder).nestedScrollDispatcher
                // With timeoutMillis 500, enabled true sends (500, 0) and false sends (0, 500).
                if (enabled) {
                    dispatcher.dispatchPostFling(timeoutMillis, 0L)
                } else {
                    dispatcher.dispatchPostFling(0L, timeoutMillis)
                }
                Unit
            }

            else -> {
                val dao = (callback as SavedItemsRepository).dao
                // Removes the entry when present, otherwise adds it; returns whether it is now present.
                val exists = DatabaseCalls.queryBlocking(
                    dao.db,
                    true,
                    false,
                    IdQuery(timeoutMillis, 9)
                ) as Boolean
                // Write variant 0 runs when the lookup found the id, and variant 1 when it did
                // not; both go through the suspending call.
                if (exists) {
                    DatabaseCalls.querySuspending(
                        dao.db,
                        false,
                        true,
                        SavedItemWrite(dao, SavedItemEntity(timeoutMillis), 0)
                    )
                } else {
                    DatabaseCalls.querySuspending(
                        dao.db,
                        false,
                        true,
                        SavedItemWrite(dao, SavedItemEntity(timeoutMillis), 1)
                    )
                }
                !exists
            }
        }
    }
}
