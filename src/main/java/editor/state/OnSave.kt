/*
 * Holds the chosen render quality, typed as Owner, as a DialogController event.
 */
package editor.state

import app.projects3.Owner

data class OnSave(val renderQuality: Owner) : DialogController()
