package app.timeline

import java.util.concurrent.atomic.AtomicInteger

/** Hands out the ids of new timeline items; ids are unique while the app runs. */
object TimeItemFactory {
    private val lastId = AtomicInteger()

    fun nextId(): Int = lastId.incrementAndGet()
}
