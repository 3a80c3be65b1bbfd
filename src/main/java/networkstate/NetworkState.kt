/*
 * Describes the load state of a paged list as a status code and an optional message, with shared
 * LOADING, LOADING_MORE, EMPTY and ERROR instances. equals and hashCode use only status and msg.
 */
package networkstate

class NetworkState(val status: Int, val msg: String?) {

    /**
     * Not part of equals. Setting it on one of the shared companion instances affects every user
     * of that instance.
     */
    var retryAction: (() -> Unit)? = null

    companion object {
        val LOADING: NetworkState = NetworkState(Status.LOADING, null)
        val LOADING_MORE: NetworkState = NetworkState(Status.LOADING_MORE, null)

        val EMPTY: NetworkState = NetworkState(Status.EMPTY, null)
        val ERROR: NetworkState = NetworkState(Status.ERROR, null)
    }

    interface Status {
        companion object {
            const val LOADING = 0x01
            const val LOADING_MORE = 0x02
            const val EMPTY = 0x03
            const val ERROR = 0x04
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkState) return false
        return status == other.status && msg == other.msg
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkState(status=${org.conscrypt.HashesAndStrings.intToString(status)}, msg=$msg)"
    }
}
