/*
 * Holds image, music and video reference lists plus an optional ReferenceLists stash, which may be
 * null; it has no behaviour.
 */
package app.editor.references

import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.obmelio.ReferenceVideo

data class TrimmedReferenceMedia(
    val referenceImages: List<ReferenceImage>,
    val referenceMusic: List<ReferenceMusic>,
    val referenceVideos: List<ReferenceVideo>,
    val stash: ReferenceLists?,
)
