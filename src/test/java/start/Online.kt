package start

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The device is online, as a phone with a network is: Robolectric's default network lacks the
 * internet capability, so a network constraint (the background sync's, WorkManager's) is never
 * met. The active network gets it, and [tell] tells each network callback registered since (a
 * constraint's tracker) that the network is there.
 */
class Online(context: Context) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private val network = connectivity.activeNetwork!!
    private val capabilities = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    private val told = HashSet<ConnectivityManager.NetworkCallback>()

    init {
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    }

    fun tell() {
        for (callback in shadowOf(connectivity).networkCallbacks) {
            if (told.add(callback)) {
                callback.onAvailable(network)
                callback.onCapabilitiesChanged(network, capabilities)
            }
        }
    }
}
