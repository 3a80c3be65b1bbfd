/*
 * Pairs a NetworkStatus with an optional message, plus shared message-less constants.
 */
package app.network2

data class NetworkState(val status: NetworkStatus, val msg: String? = null) {
    companion object {

        val SUCCESS = NetworkState(NetworkStatus.SUCCESS)
        val RUNNING = NetworkState(NetworkStatus.RUNNING)
    }
}
