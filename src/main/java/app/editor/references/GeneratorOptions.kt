package app.editor.references

import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.obmelio.ReferenceVideo

/*
 * The generator state's own kinds (missing from the tree; written from the state and its actions,
 * which name them).
 */

/** The generator's tabs. */
enum class ReferenceTabs { GENERATE, HISTORY }

/** How the pictures given go with the prompt: as reference media, or as the clip's first and last frames. */
enum class QuaveRioSelectOption { Media, StartEndFrame }

/** What the lip-synced voice is made of: speech from text, or an audio file. */
enum class ZenreVelMode { Speech, Audio }

/** The references put aside when a model that takes fewer is chosen, given back for one that takes them. */
data class ReferenceLists(
    val referenceImages: List<ReferenceImage>,
    val referenceMusic: List<ReferenceMusic>,
    val referenceVideos: List<ReferenceVideo>,
)
