/*
 * Renders a rounded card for bonus credits with a looping area from the supplied ExoPlayer, a
 * title, a message with the credits phrase in bold, and one button. The BonusCredits state selects
 * the text: Unclaimed shows a claim button and Claimed shows a dismiss button. visibleState is
 * shared with the caller as a loading flag. Tapping claim sets it to true, which makes the column
 * transparent, disables the button and overlays a loading indicator. Nothing here sets it back, so
 * clearing it is up to the caller.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.player2.PlayerContent
import app.ui.BonusCredits
import app.ui.buttons.PrimaryButton
import app.ui.progress.LoadingIndicator
import app.util.bodyRegular
import app.util.surfaceBackground
import app.util.textPrimary
import app.util.textSecondary
import app.util.titleBold
import com.google.android.gms.internal.measurement.h4
import com.lanrovo.jalvomex.R

@Composable
fun BonusCreditsContent(
    credits: BonusCredits,
    onClaim: () -> Unit,
    onDismiss: () -> Unit,
    visibleState: MutableState<Boolean>,
    player: ExoPlayer,
) {
    // The Box inside the Surface lets the loading indicator sit over the column instead of below
    // it.
    Surface(
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surfaceBackground,
    ) {
        Box {
            // Alpha 0 hides the content but keeps its layout size, so the card does not shrink
            // while the indicator is shown.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .alpha(if (visibleState.value) 0f else 1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The player is a 200dp square with 16dp rounded corners and cropped scaling, and
                // the empty trailing lambda adds no extra content.
                PlayerContent(
                    Modifier
                        .size(200.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    player,
                    MaterialTheme.colorScheme.surfaceBackground,
                    ContentScale.Crop,
                ) {}
                // Only the Claimed title is formatted with credits.amount; the Unclaimed title
                // takes no argument.
                val title = when (credits) {
                    is BonusCredits.Unclaimed -> stringResource(R.string.bonus_credits_unclaimed_title)
                    is BonusCredits.Claimed -> stringResource(
                        R.string.bonus_credits_claimed_title,
                        credits.amount
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleBold,
                )
                // Both values start uninitialized, and each branch of the exhaustive when below
                // assigns both, so they are definitely set before use.
                val msgTemplate: String
                val boldStr: String
                when (credits) {
                    is BonusCredits.Unclaimed -> {
                        val value = credits.amount
                        msgTemplate = stringResource(R.string.bonus_credits_unclaimed_message, value)
                        // The bold phrase is formatted from the same value as the message, so it
                        // can appear inside it word for word for the highlight search.
                        boldStr = stringResource(R.string.bonus_credits_bold, value)
                    }

                    is BonusCredits.Claimed -> {
                        // The Claimed message is formatted from h4.r applied to credits.balance,
                        // not from the claimed amount.
                        val value = h4.r(credits.balance)
                        msgTemplate = stringResource(R.string.bonus_credits_claimed_message, value)
                        boldStr = stringResource(R.string.bonus_credits_bold, value)
                    }
                }
                // The color is read outside remember because the remember block cannot read
                // MaterialTheme, and it is also a key so a theme change rebuilds the text.
                val boldColor = MaterialTheme.colorScheme.textPrimary
                // highlights the credits part of the message
                val annotated = remember(msgTemplate, boldStr, boldColor) {
                    buildAnnotatedString {
                        append(msgTemplate)
                        // Only the first match is styled. With "You got 50 credits" and "50
                        // credits", start is 8 and the span ends at 18. If the phrase is missing,
                        // indexOf returns -1 and the text stays plain.
                        val start = msgTemplate.indexOf(boldStr)
                        if (start >= 0) {
                            addStyle(
                                SpanStyle(color = boldColor, fontWeight = FontWeight.Bold),
                                start,
                                start + boldStr.length
                            )
                        }
                    }
                }
                // The base color is textSecondary, and the span above overrides only the bold
                // phrase with textPrimary.
                Text(
                    text = annotated,
                    modifier = Modifier.padding(top = 15.dp),
                    color = MaterialTheme.colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyRegular,
                )
                // Empty contentPadding centers the label in the fixed 48dp height, and the click
                // lambda is remembered against its four inputs so it is rebuilt only when one of
                // them changes.
                PrimaryButton(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth()
                        .height(48.dp),
                    contentPadding = PaddingValues(),
                    onClick = remember(credits, visibleState, onClaim, onDismiss) {
                        {
                            when (credits) {
                                is BonusCredits.Unclaimed -> {
                                    // The loading flag is set before onClaim runs, so the next
                                    // recomposition hides the content and disables this button.
                                    visibleState.value = true
                                    onClaim()
                                }

                                is BonusCredits.Claimed -> onDismiss()
                            }
                        }
                    },
                    enabled = !visibleState.value,
                ) {
                    // The label follows the same state split as the click handler: claim for
                    // Unclaimed, dismiss for Claimed.
                    Text(
                        stringResource(
                            if (credits is BonusCredits.Unclaimed) R.string.bonus_credits_claim
                            else R.string.bonus_credits_dismiss
                        )
                    )
                }
            }
            // The indicator is declared after the column in the Box, so it draws on top and is
            // centered in the card.
            if (visibleState.value) {
                LoadingIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
