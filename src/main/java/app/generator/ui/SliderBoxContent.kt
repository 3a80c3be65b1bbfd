/*
 * Builds what is drawn inside the slider's BoxWithConstraints. That is a 9 dp track with no stop
 * indicator or tick marks, a round accent-colored thumb and, when a marker value is given, a
 * ScaledIndicator at that value. Each position is the box's maxWidth times a 0..1 fraction, moved
 * left by half the thumb size. Because the box aligns content to CenterStart, this centers each
 * circle on its point.
 */
package app.generator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.accent

@OptIn(ExperimentalMaterial3Api::class)
fun sliderBoxContent(
    currentValuePercentage: Float,
    thumbSize: Dp,
    sliderState: SliderState,
    colors: SliderColors,
    currentValue: Int?,
    range: ClosedFloatingPointRange<Float>,
    valueSpan: Float,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val thumbRadiusOffset = thumbSize / 2

    // Position of the thumb circle (current value)
    val currentValueOffset = maxWidth * currentValuePercentage - thumbRadiusOffset

    SliderDefaults.Track(
        sliderState = sliderState,
        modifier = Modifier.height(9.dp),
        colors = colors,
        drawStopIndicator = {},
        drawTick = TrackDrawer,
        thumbTrackGapSize = 0.dp,
    )

    Box(
        modifier = Modifier
            .size(thumbSize)
            .offset(x = currentValueOffset)
            .background(MaterialTheme.colorScheme.accent, CircleShape)
    )

    if (currentValue != null) {
        // Turns the marker value into the same 0..1 fraction the thumb uses. For example, a 0..100
        // range has a span of 100, so a value of 25 gives 0.25.
        val tickPercentage = (currentValue - range.start) / valueSpan
        // Selection is an exact float comparison, so the marker is highlighted only when the thumb
        // sits exactly on the marker value.
        ScaledIndicator(
            modifier = Modifier.offset(x = maxWidth * tickPercentage - thumbRadiusOffset),
            isSelected = tickPercentage == currentValuePercentage,
            size = thumbSize,
        )
    }
}
