/*
 * Wraps a Throwable as a `FetchResult`. Equality and hash delegate to the exception, so two
 * results are equal only when their exceptions are equal.
 */
package app.progress

class ErrorResult(val exception : Throwable) : FetchResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Error(exception=$exception)"
    }
}
