/*
 * Lays out the progress screen inside a ConstraintLayout. A top-start box holds an optional close
 * button, and a bottom text carries the subtitle with an optional link. A centered column sits
 * between them, stretched from the box's bottom to the subtitle's top. The column shows a square
 * video player, an optional status message and a percentage from the progress state. The subtitle
 * is built once per change of its inputs as an annotated string.
 * ProgressOverlays.addLinkAnnotation splits it into link ranges that all call the same click
 * handler.
 */
package app.player.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.media3.exoplayer.ExoPlayer
import app.player2.PlayerContent
import app.tasks6.ProgressState
import app.ui.components.AppAnnotatedText
import app.ui.components.AppIcon
import app.ui.components.AppText
import app.ui.icons.CloseIcon
import app.ui.modifier.appClickable
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.theme.body
import app.ui.theme.caption
import app.ui.theme.headline
import app.ui.theme.secondaryTextColor
import app.ui.theme.textColor

@Composable
fun ConstraintLayoutScope.ProgressContent(
    subTitle: String,
    linkText: String?,
    onLinkClick: (() -> Unit)?,
    showClose: Boolean,
    closeAction: () -> Unit,
    exoPlayer: ExoPlayer,
    progressState: ProgressState,
    context: Context
) {
    // contentRef depends on both other refs, so the column's height is set by where the close box
    // and subtitle sit.
    val (closeRef, contentRef, subTitleRef) = createRefs()
    val linkColor = LocalAppColors.current.accent
    val textColor = LocalAppColors.current.textColor
    // The keys include the callback, so passing a new lambda on each recomposition rebuilds the
    // string each time.
    val subTitleText = remember(subTitle, linkText, linkColor, textColor, onLinkClick) {
        buildAnnotatedString {
            append(subTitle)
            if (!linkText.isNullOrEmpty()) {
                // Only the first occurrence of linkText is used. If it is absent, the subtitle
                // stays plain text with no links.
                val linkStart = subTitle.indexOf(linkText).takeIf { it >= 0 }
                if (linkStart != null) {
                    val linkEnd = linkText.length + linkStart
                    // With subTitle "Read our terms here" and linkText "terms", linkStart is 9 and
                    // linkEnd is 14. The ranges are 0 to 9 in text color, 9 to 14 in accent, and
                    // 14 to 19 in text color. All three are underlined and clickable, so only the
                    // color marks the link.
                    ProgressOverlays.addLinkAnnotation(this, linkText, textColor, 0, linkStart, onLinkClick)
                    ProgressOverlays.addLinkAnnotation(this, linkText, linkColor, linkStart, linkEnd, onLinkClick)
                    ProgressOverlays.addLinkAnnotation(this, linkText, textColor, linkEnd, subTitle.length, onLinkClick)
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .constrainAs(closeRef, ConstraintLambda.START_CONSTRAINTS)
            .padding(19.dp)
            .size(16.dp)
    ) {
        // The box keeps its size when the icon is hidden, so the column's top anchor does not
        // move.
        if (showClose) {
            AppIcon(
                imageVector = CloseIcon,
                contentDescription = "close",
                modifier = Modifier.appClickable(onClick = closeAction),
                tint = LocalAppColors.current.content
            )
        }
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .constrainAs(contentRef) {
                top.linkTo(closeRef.bottom)
                bottom.linkTo(subTitleRef.top)
                // The column's height becomes exactly the space between the close box and the
                // subtitle.
                height = Dimension.fillToConstraints
            }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // aspectRatio(1f) keeps the video square at the column's width.
        PlayerContent(
            modifier = Modifier.aspectRatio(1f),
            player = exoPlayer,
            backgroundColor = LocalAppColors.current.background
        )
        // A null message is left out, and the spacing then applies only between the video and the
        // percentage.
        val message = progressState.message?.asString(context)
        if (message != null) {
            AppText(
                text = message,
                color = LocalAppColors.current.secondaryTextColor(),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
        }
        // toInt drops any fractional part, so 42.9 displays as 42%.
        AppText(
            text = "${progressState.progress.toInt()}%",
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.secondaryTextColor(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.headline
        )
    }

    // The subtitle (with its link) is only shown together with the close button.
    AppAnnotatedText(
        text = if (showClose) subTitleText else AnnotatedString(""),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .constrainAs(subTitleRef, ConstraintLambda.PARENT_CONSTRAINTS)
            .navigationBarsPadding()
            .padding(bottom = 40.dp),
        color = LocalAppColors.current.textColor,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.caption()
    )
}
