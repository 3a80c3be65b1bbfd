/*
 * Carries the final exception as a MediaItem built with Int.MAX_VALUE.
 */
package app.cache.store

class FailedResult(val finalException: Throwable) : MediaItem(Int.MAX_VALUE)
