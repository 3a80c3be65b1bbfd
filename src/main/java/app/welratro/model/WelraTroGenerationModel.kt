/*
 * Pairs a generation hash with its avatar project id, which is never null here.
 */
package app.welratro.model

data class WelraTroGenerationModel(
    val hash: String,
    val avatarProjectId: Long,
)
