package start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanrovo.lanrovo.SplashActivity
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The launcher's start and the background sync it asks for, on an online device, until its first
 * attempt has ended: the templates' database then holds the backend's categories and templates.
 */
fun runStartSync(): WorkInfo {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    // Remote Config's callbacks come on the main thread while the sync runs on its own.
    val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60)
    var info: WorkInfo? = null
    // The device is online: the sync's network constraint is met.
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val network = connectivity.activeNetwork!!
    val online = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    shadowOf(connectivity).setNetworkCapabilities(network, online)
    val told = HashSet<ConnectivityManager.NetworkCallback>()
    while ((info == null || info.runAttemptCount == 0 || info.state == WorkInfo.State.RUNNING) && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        for (callback in shadowOf(connectivity).networkCallbacks) {
            if (told.add(callback)) {
                callback.onAvailable(network)
                callback.onCapabilitiesChanged(network, online)
            }
        }
        Thread.sleep(20)
        info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncWorkName").get().firstOrNull()
    }
    return info!!
}
