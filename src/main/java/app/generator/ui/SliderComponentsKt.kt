/*
 * Provides the duration picker: a titled row holding a slider and a seconds label, plus the round
 * marker drawn on the slider track. DurationSlider keeps no state of its own. It shows the
 * duration it is given and reports changes through onDurationChanged, so the caller must pass the
 * new value back in for the slider and label to move. The slider body comes from
 * durationSliderContent, which receives 175 along with the haptics, callback, colors, thumb size
 * and marker value. ScaledIndicator is the marker that sliderBoxContent places on the track.
 */
package app.generator.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import app.theme.accent
import app.theme.sectionTitle
import app.theme.textPrimary
import app.theme.textSecondary
import com.lanrovo.jalvomex.R

/**
 * Seven-stop gradient whose first and last stops share one color. ScaledIndicator uses it as the
 * fill while the marker is selected.
 */
val gradientColorStops = Brush.linearGradient(
    0f to Color(0xFFFF6B6B),
    0.17f to Color(0xFFFFD166),
    0.33f to Color(0xFF6EE7B7),
    0.5f to Color(0xFF60A5FA),
    0.67f to Color(0xFFA78BFA),
    0.83f to Color(0xFFF472B6),
    1f to Color(0xFFFF6B6B),
)

/**
 * Duration drives both the slider position and the trailing label. tickValue, when not null,
 * places the marker.
 */
@Composable
fun DurationSlider(
    modifier: Modifier,
    duration: Int,
    tickValue: Int?,
    onDurationChanged: (Int) -> Unit,
) {
    val thumbSize = 26.dp
    val hapticFeedback = LocalHapticFeedback.current
    // The thumb and the filled part of the track use the accent color, and the unfilled part uses
    // a color resource.
    val colors = SliderDefaults.colors(
        thumbColor = MaterialTheme.colorScheme.accent,
        activeTrackColor = MaterialTheme.colorScheme.accent,
        inactiveTrackColor = colorResource(R.color.n500_old),
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.editor_lts_duration),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.typography.sectionTitle,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An unspecified minimum interactive size removes Material's default 48 dp
            // touch-target padding around the slider, so the row height follows the track and
            // thumb.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
                content = durationSliderContent(
                    duration,
                    175,
                    hapticFeedback,
                    onDurationChanged,
                    colors,
                    thumbSize,
                    tickValue,
                ),
            )
            // The minimum width helps keep the slider's length steady as the label's digit count
            // changes, for example from 5s to 175s.
            Text(
                text = "${duration}s",
                modifier = Modifier.widthIn(min = 35.dp),
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}

/**
 * Round marker with an emoji inside. When selected it animates up to 110% and its fill changes
 * from the flat secondary text color to the gradient.
 */
@Composable
fun ScaledIndicator(
    modifier: Modifier,
    isSelected: Boolean,
    size: Dp,
) {
    // Animates between 1 and 1.1 whenever isSelected changes, instead of jumping.
    val animateValue by animateFloatAsState(if (isSelected) 1.1f else 1f)

    // Scaling in graphicsLayer applies at draw time, so the enlarged marker does not change its
    // layout size or move neighbouring content.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(size)
            .graphicsLayer(
                scaleX = animateValue,
                scaleY = animateValue,
            )
            .clip(CircleShape)
            .then(
                if (isSelected) {
                    Modifier.background(gradientColorStops)
                } else {
                    Modifier.background(MaterialTheme.colorScheme.textSecondary)
                }
            )
    ) {
        val density = LocalDensity.current
        // Converts the Dp size to sp through the current density so the emoji follows the circle's
        // size. At a font scale of 1, 26 dp gives 26 sp. An unspecified size gives an unspecified
        // font size.
        val emojiSize = if (size.isSpecified) with(density) { size.toSp() } else TextUnit.Unspecified
        // The font is 0.6 of the circle's size, so 26 sp becomes 15.6 sp. Unspecified times 0.6
        // stays unspecified.
        Text(
            text = "\uD83C\uDF81",
            fontSize = emojiSize * 0.6,
        )
    }
}
