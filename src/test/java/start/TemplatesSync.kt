package start

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanrovo.lanrovo.SplashActivity
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
    val online = Online(app)
    while ((info == null || info.runAttemptCount == 0 || info.state == WorkInfo.State.RUNNING) && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        online.tell()
        Thread.sleep(20)
        info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncWorkName").get().firstOrNull()
    }
    return info!!
}
