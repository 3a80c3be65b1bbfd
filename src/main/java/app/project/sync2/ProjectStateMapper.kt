/*
 * Turns project data, user identity, per-user limits and subscriptions into one ProjectMetaData of
 * feature flags and limits. Platform-authenticated users get the media library, user sounds and
 * export. Subscriptions drive the watermark, credit and unlimited flags. The user metadata
 * supplies size and duration caps, converted to bytes and seconds.
 */
package app.project.sync2

import app.media3.UserIdentity
import app.range.SizeRange
import com.lanrovo.lanrovo.auth.model.AuthUser
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

class ProjectStateMapper {
    fun map(
        projectData: ProjectData,
        user: UserIdentity,
        userProjectMetaData: UserProjectMetaData,
        subscriptions: List<SubscriptionData>,
    ): ProjectMetaData {
        val isUserPlatformAuth = user is AuthUser

        // A custom watermark needs a subscription on one of a fixed set of tariff ids.
        val hasTariff = subscriptions.isNotEmpty()
                && subscriptions.any { it.tariffId in listOf(4, 6, 7, 23, 29) }

        val hasSubscription = subscriptions.isNotEmpty()

        // Any area with a font scale outside 80..120 widens the allowed range.
        val useOnlyFontScaleInRange = projectData.screens!!
            .firstNotNullOfOrNull { screen ->
                screen.areas.find {
                    (it.font?.scale ?: Double.MAX_VALUE) < 80
                            || (it.font?.scale ?: Double.MIN_VALUE) > 120
                }
            }?.let {
                // One area with a scale such as 60 or 150 anywhere in the project selects this
                // wider range. Areas without a font never match, because MAX_VALUE is not below 80
                // and MIN_VALUE, the smallest positive double, is not above 120.
                SizeRange(50f, 200f)
            } ?: SizeRange(80f, 120f)

        val hasNoWatermark = subscriptions.isNotEmpty()
                && subscriptions.any { it.noWatermark }

        // Credits come from the subscription with the most credits, and are 0 when there are no
        // subscriptions.
        val userCredits = subscriptions.maxOfOrNull { it.credits }?.toInt() ?: 0

        val videoUnlimited = subscriptions.any { it.videoUnlimited }

        // Applies only at 720 or above, and only when the user has neither unlimited video nor
        // credits.
        val show720WithWatermark = userProjectMetaData.videoPreviewQuality >= 720
                && !videoUnlimited
                && userCredits == 0

        val fontListAvailable = if (isUserPlatformAuth) {
            BooleanState(subscriptions.isEmpty())
        } else {
            DragListener
        }

        // Converts megabytes to bytes, so 10 becomes 10,485,760.
        val uploadMaxFileSize = userProjectMetaData.uploadMaxFileSize * (1024 * 1024L)

        // Converts minutes to seconds, so 5 becomes 300.0.
        val minuteLimit = (userProjectMetaData.minuteLimit * 60).toDouble()

        val visualizerMinuteLimit = (userProjectMetaData.visualizerMinuteLimit * 60).toDouble()

        val maxDuration = projectData.maxDurationMinutes

        val hdMax = userProjectMetaData.hdMax

        return ProjectMetaData(
            mediaLibraryAvailable = isUserPlatformAuth,
            userSoundsAvailable = isUserPlatformAuth,
            exportAvailable = isUserPlatformAuth,
            fontsAvailable = fontListAvailable,
            maximumUploadFileSize = uploadMaxFileSize,
            maximumProjectDuration = minuteLimit,
            maximumMusicDuration = visualizerMinuteLimit,
            hasCustomWatermark = hasTariff,
            hasFreePreviewWithoutWatermark = hasNoWatermark,
            hasSubscription = hasSubscription,
            textRange = useOnlyFontScaleInRange,
            has720WithWatermark = show720WithWatermark,
            maxDurationMinutes = maxDuration,
            hdMax = hdMax,
            creditCount = userCredits,
            hasVideoUnlimited = videoUnlimited
        )
    }
}
