/*
 * Keeps an insertion-ordered set of the available networks and sends the connectivity state to the
 * listener as a Boolean: true on each onAvailable, and on onLost, whether any network is still in
 * the set.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import channel.ResultChannel
import channel.ResultProducer

class NetworkStateCallback(val listener: ResultChannel) :
    ConnectivityManager.NetworkCallback() {

    /**
     * As a set, it holds each network once, so a single onLost removes a network however often
     * onAvailable reported it.
     */
    val networks = LinkedHashSet<Network>()

    override fun onAvailable(network: Network) {
        networks.add(network)
        (listener as ResultProducer).send(true)
    }

    override fun onLost(network: Network) {
        networks.remove(network)
        (listener as ResultProducer).send(networks.isNotEmpty())
    }
}
