/*
 * Preview action that holds a single ImageRequest and has no logic.
 */
package ai.reference.tasks

import app.player.ImageRequest

data class PrepareMedia(val mediaItem: ImageRequest) : PreviewVideoAction()
