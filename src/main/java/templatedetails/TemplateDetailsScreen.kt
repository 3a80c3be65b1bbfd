/*
 * Renders the detail page for one template: a video preview under a gradient, the title, labels
 * for scenes, exports and duration, an optional rating row, a create button and an optional
 * favorite toggle. TemplateDetailsScreen gets a view model keyed to the template, collects its
 * state and routes its one-shot effects either to caller callbacks or to a saved flag that shows
 * the rating dialog. It then hands that state and view-model method references to
 * TemplateDetailsContent, which holds no state and only lays out what it is given. The mode sheet
 * is driven by state.modeBottomSheetState and reports dismissal and selection back to the view
 * model.
 */
package templatedetails

import android.icu.number.Notation
import android.icu.number.NumberFormatter
import android.icu.number.Precision
import android.icu.text.CompactDecimalFormat
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import buttons.FavoriteIcon
import buttons.IconToggle
import buttons.PrimaryButton
import chips.InfoLabel
import app.model.DurationModel
import com.lanrovo.jalvomex.R
import app.effects.HandleSideEffect as ObserveEvents
import mvi.collectStateValue as collectValue
import icons.DurationIcon
import icons.ExportsIcon
import icons.ScenesIcon
import labels.CreateButtonLabel
import app.model.TemplateModel as Template
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import preview.PreviewGradient
import preview.TemplateRatingRow
import preview.TemplateVideoPlayer
import rating.RatingDialog
import rating.RatingDialogData
import mode.TemplatesMode
import app.paywall.analytics.PaywallAnalyticsData
import ui.CreateProject
import ui.OpenSignIn
import ui.ShowRatingDialog
import ui.TemplatesDetailScreenPageState as TemplateDetailsUiState
import ui.TemplatesDetailScreenPageViewModel as TemplateDetailsViewModel
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The default view model is keyed by the template id and built with the template as its parameter,
 * so each template gets its own instance instead of sharing one.
 */
@Composable
fun TemplateDetailsScreen(
    template: Template,
    templatesMode: TemplatesMode,
    createTemplateProject: (Template, DurationModel?, PaywallAnalyticsData) -> Unit,
    player: ExoPlayer?,
    isActive: Boolean,
    toggleFavorite: (Template) -> Unit,
    openSignInPage: () -> Unit,
    viewModel: TemplateDetailsViewModel = koinViewModel(
        key = template.id.toString(),
        parameters = { parametersOf(template) },
    ),
) {
    val state = collectValue(viewModel.state)
    // Saved across recreation, so an open rating dialog reopens after rotation. It is set only by
    // the ShowRatingDialog effect and cleared only by the dialog's dismiss lambda.
    var showRatingDialog by rememberSaveable { mutableStateOf(false) }

    // CreateProject passes this screen's template together with the duration and analytics carried
    // by the effect.
    ObserveEvents(viewModel.effectFlow) { effect ->
        when (effect) {
            OpenSignIn -> openSignInPage()
            is CreateProject -> createTemplateProject(template, effect.selectedDuration, effect.analyticsData)
            ShowRatingDialog -> showRatingDialog = true
        }
    }

    if (showRatingDialog) {
        val rating = state.rating?.averageRating
        // With no average rating the flag stays true but nothing is drawn, so the dialog appears
        // once state later carries a rating.
        if (rating != null) {
            // The first lambda clears the flag; the second forwards the submitted value to the
            // view model.
            RatingDialog(
                RatingDialogData(template.title, rating.toDouble()),
                { showRatingDialog = false },
                { viewModel.onRatingSubmitted(it) },
            )
        }
    }

    // Dismissal goes to onDurationPickerDismissed and a picked item to onItemSelected, so the view
    // model owns whether the sheet is open.
    com.bumptech.glide.TemplatesModeSheet(
        null,
        state.modeBottomSheetState,
        { viewModel.onDurationPickerDismissed() },
        viewModel::onItemSelected,
    )

    TemplateDetailsContent(
        state = state,
        templatesMode = templatesMode,
        player = player,
        template = template,
        onCreateProjectClick = viewModel::createProjectClick,
        toggleFavorite = toggleFavorite,
        onRateClick = viewModel::showRatingDialogClick,
        isActive = isActive,
    )
}

/**
 * Children of the Box stack in order: player, gradient, text column, then the favorite toggle last
 * so it is drawn on top.
 */
@Composable
fun TemplateDetailsContent(
    modifier: Modifier = Modifier,
    state: TemplateDetailsUiState,
    templatesMode: TemplatesMode,
    player: ExoPlayer?,
    template: Template,
    onCreateProjectClick: () -> Unit,
    toggleFavorite: (Template) -> Unit,
    onRateClick: () -> Unit,
    isActive: Boolean,
) {
    Box(modifier = modifier) {
        TemplateVideoPlayer(Modifier.fillMaxWidth(), player, isActive, state.preview)
        PreviewGradient(null)
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = template.title,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineLarge,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val scenes = template.numberOfScreens
                if (scenes != null) {
                    // A scene count of zero hides the label, the same as a null count.
                    val count = scenes.toInt()
                    if (count != 0) {
                        InfoLabel(Modifier, count.toString(), ScenesIcon, maxLines = 1)
                    }
                }

                val exports = template.rendCount
                if (exports != null) {
                    // The integer count is used only for the plus-sign threshold; formatting uses
                    // the raw exports value.
                    val count = exports.toInt()
                    // Compact short notation without fraction digits
                    val formatted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        NumberFormatter.with()
                            .notation(Notation.compactShort())
                            .precision(Precision.maxFraction(0))
                            .roundingMode(RoundingMode.HALF_DOWN)
                            .locale(Locale.getDefault())
                            .format(exports)
                            .toString()
                    } else {
                        val format = CompactDecimalFormat.getInstance(
                            Locale.getDefault(),
                            CompactDecimalFormat.CompactStyle.SHORT,
                        )
                        format.maximumFractionDigits = 0
                        // The setter takes a BigDecimal rounding constant, and the HALF_DOWN enum
                        // ordinal equals that constant.
                        format.roundingMode = RoundingMode.HALF_DOWN.ordinal
                        format.format(exports).toString()
                    }
                    // Example in an English locale: 1500 compacts to 1.5K, half-down rounds it to
                    // 1K, and since 1500 > 1000 the label reads 1K+ followed by the exports
                    // string; exactly 1000 gives 1K with no plus.
                    InfoLabel(
                        Modifier,
                        (if (count > 1000) "$formatted+" else formatted) + " " +
                            stringResource(R.string.templates_exports),
                        ExportsIcon,
                        maxLines = 1,
                    )
                }

                // maxDuration wins whenever it is non-null and is shown in whole minutes.
                // Otherwise a positive duration is shown in seconds. A
                // null or non-positive duration falls back to the flexible label.
                val durationText = template.maxDurationMinutes?.let {
                    // For example, maxDurationMinutes 3 fills the up-to-minutes string with 3,
                    // while a null max and a duration of 15 gives 15 followed by the seconds
                    // string.
                    stringResource(R.string.up_to_min, it)
                } ?: template.duration?.toLong()?.takeIf { it > 0L }?.let {
                    "$it ${stringResource(R.string.editor_lts_second)}"
                } ?: stringResource(R.string.filters_flexible)
                InfoLabel(Modifier, durationText, DurationIcon, maxLines = 1)
            }
            // The rating row, and with it the rate action, is left out for presets, which have no
            // ratings.
            if (!template.isPreset) {
                TemplateRatingRow(null, state.rating, onRateClick)
            }
            // navigationBarsPadding keeps the button above the system navigation bar.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(top = 8.dp, bottom = 10.dp),
                onClick = onCreateProjectClick,
            ) {
                // The label text depends on both the template and the current templates mode.
                CreateButtonLabel(template, templatesMode)
            }
        }
        // A null favorite flag hides the toggle; the shown value comes from the template passed
        // in, not from view-model state.
        val isFavorite = template.favorite
        if (isFavorite != null) {
            // Aligned to the top end with status bar padding so it clears the system status bar
            // over the video.
            IconToggle(
                isFavorite,
                { toggleFavorite(template) },
                Modifier.align(Alignment.TopEnd).statusBarsPadding(),
                false,
            ) {
                FavoriteIcon()
            }
        }
    }
}
