package app.generator.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Slider track: a full-width box holding the track, the thumb circle and the optional tick marker.
@OptIn(ExperimentalMaterial3Api::class)
fun sliderContentLambda(thumbSize: Dp, colors: SliderColors, tickValue: Int?): @Composable (SliderState) -> Unit =
    { sliderState ->
        val range = sliderState.valueRange
        val valueSpan = range.endInclusive - range.start
        val currentValuePercentage = (sliderState.value - range.start) / valueSpan

        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
            content = sliderBoxContent(
                currentValuePercentage,
                thumbSize,
                sliderState,
                colors,
                tickValue,
                range,
                valueSpan,
            ),
        )
    }
