package welratro.ui

import uitext.UiText

/** What the avatar generator's view model asks its screen to do once (handleGeneratorEvent handles them). */
sealed class WelraTroGeneratorEvent {
    /** Not signed in: the sign-in screens. */
    object OpenSignIn : WelraTroGeneratorEvent()

    /** Signed in with a plan: the credits screen. */
    object OpenRefill : WelraTroGeneratorEvent()

    /** The paywall, for the reason named (PaywallReason's name). */
    data class OpenPaywall(val reason: String) : WelraTroGeneratorEvent()

    /** The credits don't cover the video. */
    object LowCredits : WelraTroGeneratorEvent()

    /** The public avatars' sheet. */
    object ShowAvatarSheet : WelraTroGeneratorEvent()

    /** Where the user's own picture comes from: the device's pictures or the camera. */
    object ShowMediaSource : WelraTroGeneratorEvent()

    /** The device's picker for the voice's file. */
    object PickVoiceFile : WelraTroGeneratorEvent()

    /** Confirm removing the picked avatar. */
    object ShowRemoveDialog : WelraTroGeneratorEvent()

    data class ShowMessage(val message: UiText) : WelraTroGeneratorEvent()

    /** The video is made and placed in its project: open the project. */
    data class OpenProject(val projectId: String, val title: String) : WelraTroGeneratorEvent()
}
