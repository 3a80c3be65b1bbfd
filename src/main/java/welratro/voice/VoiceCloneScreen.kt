/*
 * Shows the voice-clone section of a screen: a title, then either a dashed "add voice file" button
 * when there is no clone or a row for the existing clone. VoiceCloneContent picks the branch from
 * whether item is null and hands its callbacks down; it does not handle taps itself. In the clone
 * row, a spinner replaces the play button while the clone is processing, so play cannot be tapped
 * until processing ends. Both branches use the shared rowHeight and cornerShape, so switching
 * between them keeps the same 56dp height and 12dp corners.
 */
package welratro.voice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R
import icons.AppIcons
import mediaicons.PauseIcon
import mediaicons.PlayIcon
import modifiers.appClickable
import theme.accent
import theme.bodyText
import theme.cardBackground
import theme.itemBackground
import theme.primaryContent
import theme.secondaryContent
import theme.tertiaryContent
import app.welratro.model.UserVoiceClone

@Composable
fun VoiceCloneContent(
    modifier: Modifier = Modifier,
    item: UserVoiceClone?,
    enabled : Boolean,
    onAddVoiceFileClick: () -> Unit,
    onPlayClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.ai_avatar_voice_clone),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleLarge,
        )

        // This local shadows the modifier parameter, so the caller's modifier applies only to the
        // outer Column and each child starts from a fresh modifier with its own 16dp side and 12dp
        // top padding.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp)
        // A null item is the only thing that selects the add button; any non-null clone,
        // processing or not, gets the item row.
        if(item == null) {
            AddVoiceFileButton(modifier, onAddVoiceFileClick)
        } else {
            VoiceItem(modifier, item, enabled, onPlayClick, onRemoveClick)
        }
    }
}

@Composable
private fun AddVoiceFileButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val contentColor = MaterialTheme.colorScheme.secondaryContent
    // The clip comes before the background, so the rectangular background is cut to the 12dp
    // rounded corners.
    Box(
        modifier = modifier
            .height(rowHeight)
            .clip(cornerShape)
            .background(MaterialTheme.colorScheme.cardBackground, RectangleShape)
            .drawBehind(
                remember<DrawScope.() -> Unit>(contentColor) {
                    {
                        // Dashed outline around the button
                        drawRoundRect(
                            color = contentColor,
                            style = Stroke(
                                width = 1.dp.toPx(),
                                pathEffect = PathEffect.dashPathEffect(
                                    floatArrayOf(4.dp.toPx(), 4.dp.toPx())
                                ),
                            ),
                            cornerRadius = CornerRadius(12.dp.toPx()),
                        )
                    }
                }
            )
            .appClickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = AppIcons.AddFile,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.secondaryContent,
            )
            Text(
                text = stringResource(R.string.ai_avatar_add_voice_file),
                color = MaterialTheme.colorScheme.secondaryContent,
                style = MaterialTheme.typography.bodyText,
            )
        }
    }
}

/**
 * Shows one clone as a bordered row: a play control or spinner, the clone name and a remove icon.
 * enabled chooses only which icon the play control shows, and both taps go straight to the
 * caller's callbacks.
 */
@Composable
private fun VoiceItem(
    modifier: Modifier,
    item: UserVoiceClone,
    enabled : Boolean,
    onPlayClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    // The horizontal padding comes after the border and background, so the outline and fill span
    // the full row and only the children are inset by 12dp.
    Row(
        modifier = modifier
            .height(rowHeight)
            .clip(cornerShape)
            .border(1.dp, MaterialTheme.colorScheme.secondaryContent, cornerShape)
            .background(MaterialTheme.colorScheme.itemBackground, RectangleShape)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While isProcessing is true no play button is built, so onPlayClick cannot fire until the
        // clone finishes processing.
        if(item.isProcessing) {
            CircularProgressIndicator(
                modifier = Modifier.size(28.dp),
                color = MaterialTheme.colorScheme.accent,
                strokeWidth = 2.dp,
            )
        } else {
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.accent, RectangleShape)
                    .appClickable(onClick = onPlayClick),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = if (enabled) PauseIcon else PlayIcon,
                    contentDescription = null,
                    // The play icon is shifted slightly to look centred
                    modifier = Modifier
                        .padding(start = if (enabled) 0.dp else 2.dp)
                        .size(14.dp),
                    tint = MaterialTheme.colorScheme.itemBackground,
                )
            }
        }

        // The weight of 1f gives the name all width left over after the 28dp control, the 20dp
        // remove icon and the two 12dp gaps, which pushes the remove icon to the end; a long name
        // is cut to one line with an ellipsis.
        Text(
            text = item.name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primaryContent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyText,
        )

        Icon(
            imageVector = AppIcons.Remove,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .appClickable(onClick = onRemoveClick),
            tint = MaterialTheme.colorScheme.tertiaryContent,
        )
    }
}

/**
 * Both composables in this file use this height, so the add button and the clone row take the same
 * vertical space.
 */
private val rowHeight = 56.dp
private val cornerShape = RoundedCornerShape(12.dp)
