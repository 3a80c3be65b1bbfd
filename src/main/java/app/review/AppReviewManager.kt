package app.review

import android.content.Context

import androidx.core.content.edit

import com.lanrovo.videocore.review.AppReviewRequest
import com.lanrovo.videocore.review.AppReviewRequirements

import com.lanrovo.videocore.review.AppReviewRequirement
import com.squareup.moshi.Moshi

import timber.log.Timber

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.dropWhile

/**
 * This class is responsible for managing app review requests.
 * It stores the requirements fulfilled by the user and checks if the user is eligible for a review request.
 */
class AppReviewManager(
    val context: Context,
    val scope: CoroutineScope,
    moshi: Moshi
) {
    /**
     * Nothing in this class reads or writes cropBounds; it starts as null.
     */
    var cropBounds: Job? = null

    // Preferences for storing app review data.
    val appReviewPrefs = context.getSharedPreferences(
        "app_review_data_store",
        Context.MODE_PRIVATE,
    )

    // Serializers for app review data.
    val requirementsSerializer =
        moshi.adapter(AppReviewRequirements::class.java)
    val requestSerializer = moshi.adapter(AppReviewRequest::class.java)

    /**
     * Starts as ReviewState.None. This class only ever changes it to Requested, in
     * requestReviewIfEligible.
     */
    val requirementsState = MutableStateFlow(ReviewState.None)

    /**
     * The predicate is false only for ReviewState.None.
     */
    val requirementsBuffer =
        requirementsState.asStateFlow().dropWhile { it != ReviewState.None }

    init {
        // Initialize the fulfilled requirements if they are not already set.
        Timber.d("Fulfilled requirements: ${getFulfilledRequirements()}")
        // Stores an empty requirements object on first run, so the later `!!` reads in
        // fulfillRequirement and requestReviewIfEligible always find stored JSON.
        if (getFulfilledRequirements() == null) {
            val requirements = AppReviewRequirements()
            // commit = true writes synchronously, so the value is on disk before the logging below
            // reads it back.
            appReviewPrefs.edit(commit = true) {
                putString("appReviewManager_fulfilledRequirements", requirementsSerializer.toJson(requirements))
            }
        }
        Timber.d("Latest request: ${getLatestRequest()}")
        Timber.d("Fulfilled requirements: ${getFulfilledRequirements()}")
        // The default of 7 must match the default read in requestReviewIfEligible.
        Timber.d("Skip Request timeout: ${appReviewPrefs.getLong("appReviewManager_skipRequestTimeout", 7)}")
        Timber.d("App launch count: ${appReviewPrefs.getLong("appReviewManager_appLaunchCount", 0)}")
    }

    /**
     * Fulfills a specific requirement.
     * @param requirement the requirement to fulfill
     */
    fun fulfillRequirement(requirement: AppReviewRequirement) {
        // If the requirement is HasPreviewed and HasRendered is not fulfilled yet, return.
        if (requirement == AppReviewRequirement.HasPreviewed &&
            getFulfilledRequirements()?.requirements?.contains(AppReviewRequirement.HasRendered) != true
        ) return

        getFulfilledRequirements()?.requirements?.add(requirement)
        // Each getFulfilledRequirements() call decodes a fresh object. Only this set, passed
        // through copy below, reaches the saved JSON.
        val fulfilledRequirements = getFulfilledRequirements()!!.requirements
        fulfilledRequirements.add(requirement)
        val updatedRequirements = getFulfilledRequirements()!!
            .copy(requirements = fulfilledRequirements)

        appReviewPrefs.edit(commit = true) {
            putString(
                "appReviewManager_fulfilledRequirements",
                requirementsSerializer.toJson(updatedRequirements)
            )
        }
        // Every fulfilled requirement re-checks eligibility right away.
        requestReviewIfEligible()
    }

    /**
     * Returns fulfilled requirements.
     */
    fun getFulfilledRequirements(): AppReviewRequirements? {
        val json = appReviewPrefs.getString("appReviewManager_fulfilledRequirements", null) ?: return null
        return requirementsSerializer.fromJson(json)
    }

    /**
     * Returns the latest request info.
     */
    fun getLatestRequest(): AppReviewRequest? {
        val json = appReviewPrefs.getString("appReviewManager_latestRequest", null) ?: return null
        return requestSerializer.fromJson(json)
    }

    /**
     * Requests a review when all requirements are fulfilled and the timeouts since the latest request have passed.
     */
    fun requestReviewIfEligible() {
        // Requesting only sets the in-memory state. This method never writes a latest request to
        // preferences.
        val requestReview = { requirementsState.value = ReviewState.Requested }
        // A review needs every ReviewRequirement constant fulfilled. A newly added constant blocks
        // all users until it is fulfilled too.
        val values = AppReviewRequirement.values().toMutableSet()
        // Relies on init having stored a requirements object.
        val fulfilledRequirements = getFulfilledRequirements()!!.requirements
        val unfulfilledRequirements = values - fulfilledRequirements
        if (unfulfilledRequirements.isNotEmpty()) {
            Timber.d("Requirements: $unfulfilledRequirements")
            return
        }

        if (getLatestRequest() == null) {
            // If there is no latest request, we should request the review app.
            requestReview()
            Timber.d("Latest request is null.")
            return
        }

        val latestRequest = getLatestRequest()!!
        val startDate = latestRequest.requestDateTimeStamp
        if (latestRequest.result == null) {
            // The timeout grows 7 → 30 → 60 days. At 60 no branch matches, so it stays 60.
            val daysToSkip = appReviewPrefs.getLong("appReviewManager_skipRequestTimeout", 7)

            Timber.d("Latest request result is null")

            // If the skip timeout has passed since the latest request, the timeout grows
            // and the review is requested again.
            if (appReviewPrefs.getLong("appReviewManager_skipRequestTimeout", 7).let(TimeUnit.DAYS::toMillis) + startDate < Date().time) {
                when (daysToSkip) {
                    7L -> {
                        Timber.d("Days to skip 7")
                        appReviewPrefs.edit(commit = true) {
                            putLong("appReviewManager_skipRequestTimeout", 30)
                        }
                    }

                    30L -> {
                        Timber.d("Days to skip 30")
                        appReviewPrefs.edit(commit = true) {
                            putLong("appReviewManager_skipRequestTimeout", 60)
                        }
                    }
                }
                requestReview()
                return
            }
        } else {
            // If the latest request has a result, the app version has changed and it's more than
            // 60 days since the latest request, we should request the review app.
            val openVimeoVersion = latestRequest.appVersionCode
            // If the package lookup throws, appVersion stays 0, so any stored nonzero versionCode
            // counts as a different version.
            var appVersion = 0
            try {
                appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
            }
            val isOtherVersion = openVimeoVersion != appVersion

            // Both conditions are required: a different versionCode and more than 60 days
            // (5,184,000,000 ms) since the latest request.
            if (isOtherVersion && TimeUnit.DAYS.toMillis(60).plus(startDate) < Date().time) {
                requestReview()
            }
        }
    }
}
