/*
 * Generation-failure event carrying the job hash and an optional avatar project id.
 */
package app.welratro.model

data class WelraTroGenerationFailed(
    override val hash: String,
    override val avatarProjectId: Long?
) : InfoMessage {

    override fun toString(): String = "Failed(hash=$hash, avatarProjectId=$avatarProjectId)"
}
