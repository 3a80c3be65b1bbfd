/*
 * Generation-finished event carrying the job hash, optional project id and produced media items,
 * all printed by toString.
 */
package app.welratro.model

data class WelraTroGenerationFinished(
    override val hash: String,
    override val avatarProjectId: Long?,
    val mediaItems: ArrayList<WelraTroMediaItemModel>
) : InfoMessage {

    override fun toString(): String =
        "Finished(hash=$hash, avatarProjectId=$avatarProjectId, mediaItems=$mediaItems)"
}
