/*
 * Carries what the next screen needs: topic text, enhance flag, image count and music.
 */
package app.tordevan

import com.lanrovo.core.model.obmelio.ReferenceMusic

data class OpenNextScreen(
    val inputTopic: String,
    val isEnhanceScript: Boolean,
    val mediaCount: Int,
    val referenceMusic: ReferenceMusic?
) : MediaSelectionBase()
