package aiavatarentry

/**
 * Where the avatar generator was opened from (WelraTroGeneratorViewModel.entryPoint): the home
 * screen, a scene of the template editor, or the video editor. The screen shows the credits except
 * in the video editor, and names the generation's source by it.
 */
sealed class AvatarEntryPoint(val source: String)

object HomeEntryPoint : AvatarEntryPoint("home")

object SceneEntryPoint : AvatarEntryPoint("scene")

object VideoEditorEntryPoint : AvatarEntryPoint("video_editor")
