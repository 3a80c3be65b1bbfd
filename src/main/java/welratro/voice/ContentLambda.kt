/*
 * Builds one of two Compose column bodies, chosen by an integer that is fixed when the object is
 * constructed, and wires the same two callbacks into whichever layout is picked. In the picker
 * layout the callbacks drive two icon rows. In the notice layout they drive the buttons of two
 * info cards, so onMediaClick becomes the upgrade action and onCameraClick the schedule action.
 * Strings are resolved through stringResource each time the lambda composes.
 */
package welratro.voice

import com.lanrovo.jalvomex.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.cards.InfoCard
import theme.divider
import theme.footnote
import theme.headline
import theme.textPrimary
import theme.textSecondary

/**
 * Column contents sharing two click callbacks: [kind] 0 is the media/camera picker sheet,
 * any other value the high-demand notice card.
 */
class ContentLambda(
    private val onMediaClick: () -> Unit,
    private val onCameraClick: () -> Unit,
    private val kind: Int,
) {
    /**
     * The when is evaluated once, during construction. Each branch yields a lambda literal, which
     * is why it has double braces: the outer pair is the branch block and the inner pair is the
     * composable lambda. For example, kind 0 gives the picker, while 1 or -5 both fall to the
     * notice.
     */
    val content: @Composable ColumnScope.() -> Unit = when (kind) {
        0 -> {
            {
                // navigationBarsPadding keeps the camera row, the lower of the two, above the
                // system navigation bar inset, with 8dp of extra vertical space.
                Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(vertical = 8.dp)) {
                    IconActionRow(
                        icon = Icons.Filled.Image,
                        label = stringResource(R.string.media_files),
                        onClick = onMediaClick,
                    )
                    // The divider color comes from the theme's colorScheme extension, not a fixed
                    // color, so it follows the active theme.
                    HorizontalDivider(color = MaterialTheme.colorScheme.divider)
                    // This row gets the second callback, so a tap here calls onCameraClick.
                    IconActionRow(
                        icon = Icons.Filled.CameraAlt,
                        label = stringResource(R.string.editor_useCamera),
                        onClick = onCameraClick,
                    )
                }
            }
        }
        else -> {
            {
                // The outer column places 16dp between the heading block and each of the two
                // cards.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Centering the heading needs both this CenterHorizontally alignment and, on
                    // each Text, fillMaxWidth with TextAlign.Center, so that wrapped lines are
                    // centered too.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.gen_ai_high_demand_title),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.textPrimary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headline,
                        )
                        Text(
                            text = stringResource(R.string.gen_ai_high_demand_description),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.textSecondary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.footnote,
                        )
                    }
                    // The button reuses onMediaClick, so the callback that opens media files in
                    // kind 0 is the upgrade action here. Callers must pass the behavior that fits
                    // the kind they choose.
                    InfoCard(
                        badge = stringResource(R.string.gen_ai_high_demand_upgrade_badge),
                        title = stringResource(R.string.gen_ai_high_demand_upgrade_title),
                        items = listOf(
                            stringResource(R.string.gen_ai_high_demand_perk_busy_hours),
                            stringResource(R.string.gen_ai_high_demand_perk_full_length),
                            stringResource(R.string.gen_ai_high_demand_perk_priority),
                        ),
                        action = {
                            Button(onClick = onMediaClick, modifier = Modifier.fillMaxWidth()) {
                                Text(text = stringResource(R.string.gen_ai_high_demand_upgrade_cta))
                            }
                        },
                    )
                    // This card's button calls onCameraClick, so in this layout that callback
                    // starts scheduling rather than the camera.
                    InfoCard(
                        badge = stringResource(R.string.gen_ai_lane_offpeak),
                        title = stringResource(R.string.gen_ai_high_demand_schedule_title),
                        items = listOf(
                            stringResource(R.string.gen_ai_high_demand_fact_ready),
                            stringResource(R.string.gen_ai_high_demand_fact_email),
                            stringResource(R.string.gen_ai_high_demand_fact_my_projects),
                        ),
                        action = {
                            Button(onClick = onCameraClick, modifier = Modifier.fillMaxWidth()) {
                                Text(text = stringResource(R.string.gen_ai_schedule))
                            }
                        },
                    )
                }
            }
        }
    }
}
