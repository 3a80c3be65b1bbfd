/*
 * Runs the app's startup work as suspend lambdas: each instance is bound to a view model and a
 * case index, and invoke dispatches to one task. Case 1 chains the others: it runs the version
 * check and then the supported-types refresh in order on the data store's default context, and it
 * launches the maintenance check on the view model's scope without waiting for it. The checks are
 * throttled by timestamps kept in AppPreferences, and a timestamp is written only after a usable
 * response, so a failed request is retried on the next run. Results reach the UI through the view
 * model's state holders.
 */
package app.redwood

import android.os.Build
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.core.models.MediaSupportData
import com.squareup.moshi.adapter
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import prefs.AppPreferences
import timber.log.Timber
import app.compose.toMediaItems
import app.media4.getAll
import app.media4.insertAll
import sync.SyncTask

// Startup work of MainViewModel; caseIndex selects which task runs.
class StartupChecks(
    private val viewModel: MainViewModel,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any index outside 0–4, negative ones included, falls to the maintenance check.
        when (caseIndex) {
            0 -> case0(scope)
            1 -> case1(scope)
            2 -> case2(scope)
            3 -> case3(scope)
            4 -> case4(scope)
            else -> case5(scope)
        }
    }

    // case 0: collect the repository state
    private suspend fun case0(scope: CoroutineScope) {
        // collectLatest suspends while the flow stays active, so this case does not return on its
        // own; when a new user value arrives while SyncTask is still handling the previous one,
        // that handling is cancelled.
        viewModel.subscriptionRepository.userFlow.collectLatest(SyncTask(viewModel, null, 2))
    }

    // case 1: version check every 2 days; maintenance check every day; then supported types
    private suspend fun case1(scope: CoroutineScope) {
        val dispatchers = viewModel.dataStore

        // A missing key reads as 0, the epoch, so on a first run the day count is far above 2 and
        // the check runs.
        val lastVersionCheck = Instant.ofEpochMilli(AppPreferences.preferences.getLong(viewModel.lastVersionRequestKey, 0L))
        // DAYS.between counts whole 24-hour periods, e.g. 47 hours since the last check gives 1,
        // so the version check is skipped until 48 hours have passed.
        if (ChronoUnit.DAYS.between(lastVersionCheck, Instant.ofEpochMilli(System.currentTimeMillis())) >= 2L) {
            // withContext suspends until the version check ends, so it finishes before the
            // supported-types refresh at the end of this method starts.
            withContext(dispatchers.defaultContext, StartupChecks(viewModel, 2))
        }
        val lastMaintenanceCheck = Instant.ofEpochMilli(AppPreferences.preferences.getLong(viewModel.lastMaintenanceRequestKey, 0L))
        if (ChronoUnit.DAYS.between(lastMaintenanceCheck, Instant.ofEpochMilli(System.currentTimeMillis())) >= 1L) {
            // launch does not wait: the maintenance request runs on the view model's scope in
            // parallel with the step after it.
            viewModel.scope.launch(block = StartupChecks(viewModel, 5))
        }
        withContext(dispatchers.defaultContext, StartupChecks(viewModel, 4))
    }

    // case 2: version check API call
    private suspend fun case2(scope: CoroutineScope) {

        val model = "${Build.MANUFACTURER}_${Build.MODEL}"
        val apiVersion = Build.VERSION.SDK_INT.toString()

        // A thrown exception ends the check without writing the timestamp, so it is retried on the
        // next start.
        val appVersionResponse = try {
            viewModel.billingRepository.fetchVersions(apiVersion, model)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        if (!appVersionResponse.isSuccessful) return
        // A non-success status or a body without data also returns before the timestamp is stored.
        val versionData = appVersionResponse.body()?.data ?: return

        val editor = AppPreferences.preferences.edit()
        editor.putLong(viewModel.lastVersionRequestKey, System.currentTimeMillis())
        // commit writes the timestamp synchronously before the comparison, so the check counts as
        // done even if a comparison below throws.
        editor.commit()

        val updateLevel = try {
            when {
                // The minimum version is tested first, so an app below both limits gets Force, not
                // Suggest; a comparison that throws falls back to None.
                viewModel.compareVersions(versionData.minimumVersion) < 0 -> UpdateType.Force
                viewModel.compareVersions(versionData.latestVersion) < 0 -> UpdateType.Suggest
                else -> UpdateType.None
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UpdateType.None
        }

        // The chosen update level is published through maintenanceState.
        viewModel.maintenanceState.update {
            updateLevel
        }
    }

    // case 3: refresh the repository
    private suspend fun case3(scope: CoroutineScope) {
        viewModel.subscriptionRepository.refreshUser()
    }

    // case 4: refresh supported types, seeding defaults when none are stored
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun case4(scope: CoroutineScope) {
        val dao = viewModel.supportedMimeDao
        // Defaults are seeded only when the table is empty, so a usable list exists before the
        // first network answer and stored rows are never overwritten by them.
        if (dao.getAll().isEmpty()) {
            val defaults = viewModel.networkSource.adapter<MediaSupportData>()
                .fromJson("{\n    \"image\": [\n        \"image/svg+xml\",\n        \"image/jpeg\",\n        \"image/jpg\",\n        \"image/png\",\n        \"image/gif\",\n        \"image/heic\",\n        \"image/heif\",\n        \"image/webp\"\n    ],\n    \"video\": [\n        \"video/mp4\",\n        \"video/mpeg\",\n        \"video/quicktime\",\n        \"video/3gpp\",\n        \"video/MP2T\",\n        \"video/x-flv\",\n        \"video/x-msvideo\",\n        \"video/ogg\",\n        \"application/x-troff-msvideo\",\n        \"video/avi\",\n        \"video/msvideo\",\n        \"video/x-msvideo\"\n    ],\n    \"audio\": [\n        \"audio/mpeg\",\n        \"audio/aac\",\n        \"audio/x-aac\",\n        \"audio/wav\",\n        \"audio/x-wav\",\n        \"audio/vnd.wave\",\n        \"audio/mp3\",\n        \"audio/mp4\",\n        \"audio/x-m4a\",\n        \"audio/webm\",\n        \"audio/flac\",\n        \"audio/x-flac\"\n    ],\n    \"font\": [\n        \"font/ttf\",\n        \"font/otf\"\n    ]\n    }")!!
            dao.insertAll(toMediaItems(defaults))
        }

        // A thrown request returns early, leaving the seeded or earlier rows as they are.
        val response = try {
            viewModel.userRepository.getMediaSupport(ServiceUrls.mediaApi() + "/supported-types")
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            if (response.isSuccessful) {
                // A success with no body or no data inserts an empty list; a non-success status
                // inserts nothing.
                val mediaTypes = response.body()?.data?.let { toMediaItems(it) } ?: emptyList()
                dao.insertAll(mediaTypes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // case 5: maintenance check
    private suspend fun case5(scope: CoroutineScope) {

        val state = viewModel.pendingRequest
        Timber.d("Sending maintenance request")

        val response = try {
            viewModel.billingRepository.getMaintenanceMessage("video", "android", Locale.getDefault().language)
        } catch (e: Exception) {
            // When the request throws, the timestamp is not stored, so the next startup retries,
            // and the state gets no message.
            e.printStackTrace()
            val status = MaintenanceStatus.SUCCESS
            state.value = Maintenance(status = status)
            return
        }

        // Only a successful status stores the timestamp, so a failed check repeats on the next
        // start while the state is still updated below.
        if (response.isSuccessful) {
            val editor = AppPreferences.preferences.edit()
            editor.putLong(viewModel.lastMaintenanceRequestKey, System.currentTimeMillis())
            editor.commit()
        }

        // Retrofit's body() is null for a non-2xx response, so the state then gets a null message,
        // which shows no dialog.
        val message = response.body()?.data?.text

        state.value = Maintenance(message)
    }

}
