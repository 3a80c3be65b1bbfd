/*
 * Effect pairing an image reference with its source project's id.
 */
package app.avatar.generator

import app.pending.ImageRef

data class PendingGeneration(
    val pendingData: ImageRef,
    val sourceProjectId: Long
) : Effect()
