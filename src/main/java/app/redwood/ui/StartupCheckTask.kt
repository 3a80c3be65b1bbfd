/*
 * Runs one startup step picked by caseIndex, so each instance is a suspend lambda that can be
 * launched or passed to withContext. Step 2 drives the others. It runs the version check (3) on
 * the IO dispatcher. It then launches the maintenance check (6) on its own when the stored
 * timestamp is at least a day old, and after that syncs media types (5) on IO. Steps 0 and 1
 * collect repository and settings flows, and 4 refreshes the maintenance repository. Results reach
 * the UI through state flows held by owner, and shared preferences keep the timestamps that
 * throttle the checks.
 */
package app.redwood.ui

import android.os.Build
import app.collect.SettingsCollector
import app.compose2.CoroutineLauncher
import app.counter.Logger2
import app.editor.SuspendTask
import app.json.JsonAdapters
import app.mapping.MediaSupportMapper
import app.query.MediaTypeQuery
import app.settings.SettingsHolder
import app.util3.CoreHelpers
import app.util4.AppHelpers
import app.util6.AppUtils
import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.core.models.MediaSupportData
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Built-in media types, stored when the local table is still empty
private const val DEFAULT_MEDIA_SUPPORT_JSON = "{\n    \"image\": [\n        \"image/svg+xml\",\n        \"image/jpeg\",\n        \"image/jpg\",\n        \"image/png\",\n        \"image/gif\",\n        \"image/heic\",\n        \"image/heif\",\n        \"image/webp\"\n    ],\n    \"video\": [\n        \"video/mp4\",\n        \"video/mpeg\",\n        \"video/quicktime\",\n        \"video/3gpp\",\n        \"video/MP2T\",\n        \"video/x-flv\",\n        \"video/x-msvideo\",\n        \"video/ogg\",\n        \"application/x-troff-msvideo\",\n        \"video/avi\",\n        \"video/msvideo\",\n        \"video/x-msvideo\"\n    ],\n    \"audio\": [\n        \"audio/mpeg\",\n        \"audio/aac\",\n        \"audio/x-aac\",\n        \"audio/wav\",\n        \"audio/x-wav\",\n        \"audio/vnd.wave\",\n        \"audio/mp3\",\n        \"audio/mp4\",\n        \"audio/x-m4a\",\n        \"audio/webm\",\n        \"audio/flac\",\n        \"audio/x-flac\"\n    ],\n    \"font\": [\n        \"font/ttf\",\n        \"font/otf\"\n    ]\n    }"

class StartupCheckTask(
    private val owner: MaintenanceViewModel,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any index outside 0 to 5, negative ones included, falls through to the maintenance
        // check.
        when (caseIndex) {
            0 -> case0()
            1 -> case1()
            2 -> case2()
            3 -> case3()
            4 -> case4()
            5 -> case5()
            else -> case6()
        }
    }

    // case 0 – collect the maintenance repository's state flow
    private suspend fun case0() {
        // collectLatest cancels work on an older state when a newer one arrives, and this call
        // does not return until the flow completes.
        owner.maintenanceRepository.state.collectLatest(
            SuspendTask(owner, null, 26)
        )
    }

    // case 1 – observe the settings flow
    private suspend fun case1() {
        // The cast throws ClassCastException if settingsRepository is not a SettingsHolder.
        val holder = owner.settingsRepository as SettingsHolder
        holder.changes.collect(SettingsCollector(15, owner))
    }

    // case 2 – startup orchestration (version check, maintenance check, media types)
    private suspend fun case2() {
        val dispatchers = owner.dispatcherProvider

        // withContext suspends until the version check is done, so it always finishes before the
        // maintenance decision and the media sync begin.
        withContext(dispatchers.io, StartupCheckTask(owner, 3))

        // Time of the last successful maintenance check
        val lastTimestamp = CoreHelpers.preferences.getLong(owner.settingsKey, 0L)
        // A missing key yields 0, the epoch, so a first launch always counts as overdue.
        val lastInstant = Instant.ofEpochMilli(lastTimestamp)
        val now = Instant.ofEpochMilli(System.currentTimeMillis())

        // DAYS.between counts whole 24-hour periods: a check 23 hours ago gives 0 and is skipped,
        // while one 25 hours ago gives 1 and runs.
        val daysBetween = ChronoUnit.DAYS.between(lastInstant, now)
        if (daysBetween >= 1L) {
            // Last check is at least a day old → run the maintenance check (case 6)
            owner.coroutineScope.launch(block = StartupCheckTask(owner, 6))
        }

        // This starts without waiting for the launched maintenance check, so the two may overlap.
        withContext(dispatchers.io, StartupCheckTask(owner, 5))
    }

    // case 3 – network call to check the app version and publish the update recommendation
    private suspend fun case3() {
        val android = Build.MANUFACTURER + "_" + Build.MODEL
        val sdkInt = Build.VERSION.SDK_INT.toString()

        // Any exception is printed and ends the step without touching maintenanceState, so the
        // previous recommendation stays.
        val v = try {
            owner.userApiService.checkVersion(sdkInt, android)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Guard: response must be successful and carry data
        if (v.isSuccessful.not()) return
        // A null body or null data also leaves the state unchanged.
        val body = v.body() ?: return
        val data = body.data ?: return

        val recommendation: DefinitionFactory = try {
            when {
                // minVersion is checked first, so when both comparisons are negative Force wins
                // over Suggest.
                owner.compareVersions(data.minVersion) < 0 -> DefinitionFactory.Force
                owner.compareVersions(data.latestVersion) < 0 -> DefinitionFactory.Suggest
                else -> DefinitionFactory.None
            }
        } catch (e: Exception) {
            // An exception from either comparison gives no recommendation instead of aborting the
            // update.
            e.printStackTrace()
            DefinitionFactory.None
        }

        // "Suggest" is shown at most once every two days
        val finalRecommendation = if (recommendation == DefinitionFactory.Suggest) {
            // A missing key reads as 0, so Suggest stands. If it was last shown one day ago the
            // gap is 1, which is below 2, so it becomes None.
            val lastSuggestShownAt = Instant.ofEpochMilli(CoreHelpers.preferences.getLong(owner.suggestKey, 0L))
            val now = Instant.ofEpochMilli(System.currentTimeMillis())
            if (ChronoUnit.DAYS.between(lastSuggestShownAt, now) < 2L)
                DefinitionFactory.None
            else
                DefinitionFactory.Suggest
        } else {
            recommendation
        }

        // Force and None pass through unchanged. The lambda ignores the old value and simply
        // replaces it.
        owner.maintenanceState.update { finalRecommendation }
    }

    // case 4 – refresh the maintenance repository
    private suspend fun case4() {
        owner.maintenanceRepository.refresh()
    }

    // case 5 – fetch supported media types and store them
    private suspend fun case5() {
        val converter = owner.mediaTypeConverter

        val storedTypes: List<*> = AppHelpers.runInDatabase(
            converter.database,
            true,
            false,
            MediaTypeQuery(25, converter)
        )
        // Defaults are parsed and written only when the stored table is empty, and the !! throws
        // if the built-in JSON parses to null.
        if (storedTypes.isEmpty()) {
            val defaults = JsonAdapters.forClass(owner.jsonParser, MediaSupportData::class)
                .fromJson(DEFAULT_MEDIA_SUPPORT_JSON)!!
            val defaultEntries = MediaSupportMapper.toEntries(defaults)
            AppHelpers.runInDatabase(
                converter.database,
                false,
                true,
                CoroutineLauncher(converter, 20, defaultEntries)
            )
        }

        try {
            // The remote list is fetched even right after seeding, so a successful response is
            // written after the defaults.
            val response = owner.mediaSupportApi.getSupportedTypes(
                "${AppUtils.getApiBaseUrl()}/supported-types"
            )
            // A non-success status keeps whatever is stored, defaults included.
            if (response.isSuccessful.not()) return

            val mediaSupportData = response.body()?.data

            // A successful response with a null body or null data still writes an empty list.
            val entries = mediaSupportData?.let { MediaSupportMapper.toEntries(it) } ?: emptyList()

            AppHelpers.runInDatabase(
                converter.database,
                false,
                true,
                CoroutineLauncher(converter, 20, entries)
            )
        } catch (e: Exception) {
            // Network, parsing and database errors are printed and swallowed, so the step ends
            // normally.
            e.printStackTrace()
        }
    }

    // case 6 – maintenance check
    private suspend fun case6() {
        val msState = owner.paymentFailState
        Logger2.debug("Sending maintenance request")

        val response = try {
            val locale = b_2.m(b_2.k(owner.context))
            owner.userApiService.getMaintenance(
                "video", "android", locale
            )
        } catch (e: Exception) {
            // On failure the state gets SUCCESS with no URL, and no timestamp is stored, so the
            // next startup checks again.
            e.printStackTrace()
            msState.value = Maintenance(
                updateUrl = null,
                maintenanceStatus = MaintenanceStatus.SUCCESS
            )
            return
        }

        // If successful, persist the current timestamp
        if (response.isSuccessful) {
            // commit writes at once, and only a successful status stores the time that lets case 2
            // skip checks for the next day.
            CoreHelpers.preferences.edit().apply {
                putLong(owner.settingsKey, System.currentTimeMillis())
            }.commit()
        }

        val updateUrl = response.body()?.data?.updateUrl
        // RECEIVED is set whatever the status, so an unsuccessful or empty response just leaves
        // updateUrl null.
        msState.value = Maintenance(
            updateUrl = updateUrl,
            maintenanceStatus = MaintenanceStatus.RECEIVED
        )
    }

}
