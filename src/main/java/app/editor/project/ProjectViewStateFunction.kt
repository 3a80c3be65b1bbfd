/*
 * Builds the project screen's ProjectViewState from project data, the user, stored limits and
 * subscriptions. It implements Function4, so it can be passed wherever a four-argument combining
 * function is expected. Flags come from the user's type and from properties of the subscriptions.
 * Stored limits are converted from megabytes to bytes and from minutes to seconds.
 */
package app.editor.project

import app.projects3.User
import com.lanrovo.core.models.AuthUser
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

class ProjectViewStateFunction : Function4<ProjectData, User, UserProjectMetaData, List<SubscriptionData>, ProjectViewState> {
    override fun invoke(projectData: ProjectData, user: User, userProjectMetaData: UserProjectMetaData, subscriptions: List<SubscriptionData>): ProjectViewState {
        val showUserMenu = user is AuthUser
        // Collaboration is shown only when some subscription's planId is in this fixed set.
        val hasSyncFeature = subscriptions.any { it.planId in arrayOf(4, 6, 7, 23, 29) }
        // A missing font counts as neither small nor large: MAX_VALUE fails the < 80 test, and
        // MIN_VALUE, the smallest positive double, fails > 120; a single size of 60 widens the
        // range to 50..200.
        val anyFontSmallOrLarge = projectData.screens.any { screen ->
            screen.areas.any { area ->
                (area.font?.size ?: Double.MAX_VALUE) < 80 || (area.font?.size ?: Double.MIN_VALUE) > 120
            }
        }
        val adSize = when {
            anyFontSmallOrLarge -> 50f..200f
            else -> 80f..120f
        }
        val shouldShowAds = subscriptions.isNotEmpty()
        val hasVideoResolutionLimit = subscriptions.any { s -> s.hasVideoResolutionLimit }
        // With no subscriptions this is 0.
        val hdLimit = subscriptions.maxOfOrNull { it.hdLimit }?.toInt() ?: 0
        // Megabytes to bytes: 10 becomes 10,485,760; the Long factor keeps the product from
        // overflowing Int.
        val maxFileSizeUpload = userProjectMetaData.uploadMaxFileSize * (1024 * 1024L)
        // Minutes to seconds: 5 becomes 300.0; the product is taken in Int before conversion.
        val durationLimitInMinute = (userProjectMetaData.minuteLimit * 60).toDouble()
        val everyoneCanEditLimitInMinute = (userProjectMetaData.visualizerMinuteLimit * 60).toDouble()
        val expirationDateHintText = when (user) {
            is AuthUser -> ExpirationDateHint(subscriptions.isEmpty())
            else -> NoExpirationDateHint
        }
        val hasSendToPrintUpgradeFeature = subscriptions.any { s -> s.hasSendToPrintUpgrade }
        // True only when hdMax is at least 720, no subscription has a resolution limit, and the
        // highest hdLimit is 0, which includes having no subscriptions.
        val videoPreviewQualityUpgrade = userProjectMetaData.hdMax >= 720 && !hasVideoResolutionLimit && hdLimit == 0
        val questionnaireMinuteLimit = projectData.maxDurationMinutes
        val questionnaireVisualizerMinuteLimit = userProjectMetaData.videoPreviewQuality
        val lowAdsSubSource = subscriptions.maxOfOrNull { it.hdLimit }?.toInt() ?: 0
        val showRemoveWatermarkLowSubscriptionDiscount = subscriptions.any { s -> s.hasVideoResolutionLimit }

        return ProjectViewState(
            showUserMenu = showUserMenu,
            hasSyncTemplateFeature = showUserMenu,
            isVideoVersionConverted = showUserMenu,
            expirationDateHint = expirationDateHintText,
            maxFileSizeupload = maxFileSizeUpload,
            durationLimitInMinute = durationLimitInMinute,
            everyoneCanEditLimitInMinute = everyoneCanEditLimitInMinute,
            shouldShowCollaboration = hasSyncFeature,
            hasSendToPrintUpgradeFeature = hasSendToPrintUpgradeFeature,
            shouldShowAds = shouldShowAds,
            adSize = adSize,
            videoPreviewQualityUpgrade = videoPreviewQualityUpgrade,
            questionnaireMinuteLimit = questionnaireMinuteLimit,
            questionnaireVisualizerMinuteLimit = questionnaireVisualizerMinuteLimit,
            lowAdsSubSource = lowAdsSubSource,
            hasVideoResolutionLimit = showRemoveWatermarkLowSubscriptionDiscount
        )
    }
}
