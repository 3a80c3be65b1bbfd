package app.layout2

import app.welratro.model.WelraTroModel

/**
 * An avatar as the avatar picker shows it (AvatarPickerSheet's items): its id, and its picture for a
 * portrait and for a landscape video.
 */
data class ResourceLabel(val id: Int, val portrait: String, val landscape: String) {
    companion object {
        fun of(avatar: WelraTroModel) = ResourceLabel(avatar.id, avatar.portraitThumbnail, avatar.landscapeThumbnail)
    }
}
