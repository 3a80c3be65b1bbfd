package app.review

import android.content.Context

import androidx.core.content.edit

import com.lanrovo.videocore.review.AppReviewRequest
import com.lanrovo.videocore.review.AppReviewRequirements

import flows.BufferedFlow

import gn0.d_2

import com.squareup.moshi.Moshi
import ii0.g0_2

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Reflection

import lk0.p1_2
import lk0.y_2

import app.stock.b1_2
import app.stock.o_2

/**
 * This class is responsible for managing app review requests.
 * It stores the requirements fulfilled by the user and checks if the user is eligible for a review request.
 */
class AppReviewManager(
    val context: Context,
    val scope: y_2,
    moshi: Moshi
) {
    /**
     * Nothing in this class reads or writes cropBounds; it starts as null.
     */
    var cropBounds: p1_2? = null

    // Preferences for storing app review data.
    val appReviewPrefs = context.getSharedPreferences(
        "app_review_data_store",
        Context.MODE_PRIVATE,
    )

    // Serializers for app review data.
    val requirementsSerializer =
        g0_2.a(moshi, Reflection.c(AppReviewRequirements::class.java))
    val requestSerializer = g0_2.a(moshi, Reflection.c(AppReviewRequest::class.java))

    /**
     * Starts as ReviewState.None. This class only ever changes it to Requested, in
     * requestReviewIfEligible.
     */
    val requirementsState = o_2.c(ReviewState.None)

    /**
     * The predicate is false only for ReviewState.None.
     */
    val requirementsBuffer =
        BufferedFlow(b1_2(requirementsState), 20) { it != ReviewState.None }

    init {
        // Initialize the fulfilled requirements if they are not already set.
        d_2.a.b("Fulfilled requirements: ${getFulfilledRequirements()}")
        // Stores an empty requirements object on first run, so the later `!!` reads in
        // fulfillRequirement and requestReviewIfEligible always find stored JSON.
        if (getFulfilledRequirements() == null) {
            val requirements = AppReviewRequirements()
            // commit = true writes synchronously, so the value is on disk before the logging below
            // reads it back.
            appReviewPrefs.edit(commit = true) {
                putString("appReviewManager_fulfilledRequirements", requirementsSerializer.e().f(requirements))
            }
        }
        d_2.a.b("Latest request: ${getLatestRequest()}")
        d_2.a.b("Fulfilled requirements: ${getFulfilledRequirements()}")
        // The default of 7 must match the default read in requestReviewIfEligible.
        d_2.a.b("Skip Request timeout: ${appReviewPrefs.getLong("appReviewManager_skipRequestTimeout", 7)}")
        d_2.a.b("App launch count: ${appReviewPrefs.getLong("appReviewManager_appLaunchCount", 0)}")
    }

    /**
     * Fulfills a specific requirement.
     * @param requirement the requirement to fulfill
     */
    fun fulfillRequirement(requirement: ReviewRequirement) {
        // If the requirement is HasPreviewed and HasRendered is not fulfilled yet, return.
        if (requirement == ReviewRequirement.HasPreviewed &&
            getFulfilledRequirements()?.fulfilledRequirements?.contains(ReviewRequirement.HasRendered) != true
        ) return

        getFulfilledRequirements()?.fulfilledRequirements?.add(requirement)
        // Each getFulfilledRequirements() call decodes a fresh object. Only this set, passed
        // through copy below, reaches the saved JSON.
        val fulfilledRequirements = getFulfilledRequirements()!!.fulfilledRequirements
        fulfilledRequirements.add(requirement)
        val updatedRequirements = getFulfilledRequirements()!!
            .copy(fulfilledRequirements = fulfilledRequirements)

        appReviewPrefs.edit(commit = true) {
            putString(
                "appReviewManager_fulfilledRequirements",
                requirementsSerializer.e().f(updatedRequirements)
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
        return requirementsSerializer.e().b(json)
    }

    /**
     * Returns the latest request info.
     */
    fun getLatestRequest(): AppReviewRequest? {
        val json = appReviewPrefs.getString("appReviewManager_latestRequest", null) ?: return null
        return requestSerializer.e().b(json)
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
        val values = ReviewRequirement.values().toMutableSet()
        // Relies on init having stored a requirements object.
        val fulfilledRequirements = getFulfilledRequirements()!!.fulfilledRequirements
        val unfulfilledRequirements = values - fulfilledRequirements
        if (unfulfilledRequirements.isNotEmpty()) {
            d_2.a.b("Requirements: $unfulfilledRequirements")
            return
        }

        if (getLatestRequest() == null) {
            // If there is no latest request, we should request the review app.
            requestReview()
            d_2.a.b("Latest request is null.")
            return
        }

        val latestRequest = getLatestRequest()!!
        val startDate = latestRequest.timestamp
        if (latestRequest.result == null) {
            // The timeout grows 7 → 30 → 60 days. At 60 no branch matches, so it stays 60.
            val daysToSkip = appReviewPrefs.getLong("appReviewManager_skipRequestTimeout", 7)

            d_2.a.b("Latest request result is null")

            // If the skip timeout has passed since the latest request, the timeout grows
            // and the review is requested again.
            if (appReviewPrefs.getLong("appReviewManager_skipRequestTimeout", 7).let(TimeUnit.DAYS::toMillis) + startDate < Date().time) {
                when (daysToSkip) {
                    7L -> {
                        d_2.a.b("Days to skip 7")
                        appReviewPrefs.edit(commit = true) {
                            putLong("appReviewManager_skipRequestTimeout", 30)
                        }
                    }

                    30L -> {
                        d_2.a.b("Days to skip 30")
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
            val openVimeoVersion = latestRequest.versionCode
            // If the package lookup throws, appVersion stays 0, so any stored nonzero versionCode
            // counts as a different version.
            var appVersion = 0
            try {
                appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
            }
            val isShared = openVimeoVersion != appVersion

            // Both conditions are required: a different versionCode and more than 60 days
            // (5,184,000,000 ms) since the latest request.
            if (isShared && TimeUnit.DAYS.toMillis(60).plus(startDate) < Date().time) {
                requestReview()
            }
        }
    }
}
