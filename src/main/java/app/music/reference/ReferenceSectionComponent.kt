/*
 * Lays out a reference media section as a column, centred horizontally with 10 dp between
 * children. The column holds an optional title above a centred box with the media content. Every
 * value and callback comes from the constructor fields and is passed straight through, so the
 * component holds no state of its own. The media content receives the same images, music, enabled
 * flag and slider value on every composition.
 */
package app.music.reference

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.jalvomex.R

/**
 * Content shown inside a loading container: an optional numbered title
 * followed by the reference media controls.
 */
internal class ReferenceSectionComponent(
    private val modifier: Modifier,
    private val imageIndex: Int?,
    private val images: List<ReferenceImage>,
    private val music: ReferenceMusic,
    private val enabled: Boolean,
    private val sliderValue: Float,
    private val onImageChange: (Int, Uri) -> Unit,
    private val onImageRemove: () -> Unit,
    private val onMusicSelect: (Uri) -> Unit,
) {
    /**
     * Declared as an operator, so callers invoke an instance like a function and pass it a box
     * scope.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The title appears only when imageIndex is non-null. The index itself is the format
            // argument of the string resource, so an index of 2 is formatted into the title text
            // as 2.
            imageIndex?.run {
                Text(
                    text = stringResource(R.string.text_to_image_title_reference_image, this),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // A plain Modifier here adds no size or padding, so the box only centres its content.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                // The callbacks are handed on unchanged, so image changes, removals and music
                // selections go straight to whoever built this component.
                ReferenceMediaContent(
                    images = images,
                    music = music,
                    enabled = enabled,
                    sliderValue = sliderValue,
                    onImageChange = onImageChange,
                    onImageRemove = onImageRemove,
                    onMusicSelect = onMusicSelect
                )
            }
        }
    }
}
