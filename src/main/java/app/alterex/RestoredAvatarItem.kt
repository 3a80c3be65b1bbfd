/*
 * Pairs an avatar project id with its project info model.
 */
package app.alterex

import app.welratro.model.WelraTroProjectInfoModel

data class RestoredAvatarItem(
    val avatarProjectId: Long,
    val info: WelraTroProjectInfoModel,
)
