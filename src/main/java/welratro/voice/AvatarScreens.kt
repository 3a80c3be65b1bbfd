/*
 * Shows an avatar section that offers either two start tiles (add your own, browse public avatars)
 * or a single preview of the current avatar. AvatarPickerContent picks the image source and the
 * layout, then hands off to AddAvatarItem, PublicAvatarsItem or AvatarImage. AvatarImage sizes its
 * frame from a fixed size or from the ratio reported by the loaded image, and overlays a progress
 * state and a corner button built by AvatarPlaceholderIcon. Every tile shares ItemSize, ItemShape
 * and OverlayColor so they line up at the same height and corner radius.
 */
package welratro.voice

import app.welratro.model.WelraTroModel
import app.welratro.model.AvatarSize
import app.welratro.model.UserAvatarImage
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import modifiers.appClickable
import com.lanrovo.jalvomex.R
import icons.AppIcons
import images.AppAsyncImage
import theme.accentContent
import theme.cardBackground
import theme.itemLabel
import theme.overlayBackground
import theme.primaryContent
import theme.progressColor

/**
 * Tile height in dp, kept as a Float and turned into dp at each use, so every tile is 200dp tall.
 */
val ItemSize = 200f
val ItemShape = RoundedCornerShape(12.dp)
/**
 * Black at 35% alpha, used both to dim an image that is still processing and to darken the public
 * avatars background so its label stays legible.
 */
val OverlayColor = Color.Black.copy(alpha = 0.35f)

@Composable
fun AvatarPickerContent(
    modifier: Modifier = Modifier,
    model: WelraTroModel?,
    userImage: UserAvatarImage?,
    size: AvatarSize,
    onAddAvatarClick: () -> Unit,
    onPublicAvatarsClick: () -> Unit,
    onRemoveAvatarClick: () -> Unit
) {
    // A user image URI wins over the model thumbnail. If userImage exists but has no URI, the
    // model's portrait or landscape thumbnail matches the requested size. With neither available,
    // image is null.
    val image = when {
        userImage?.uri != null -> userImage.uri

        model != null -> when (size) {
            AvatarSize.PORTRAIT -> model.portraitThumbnail
            AvatarSize.LANDSCAPE -> model.landscapeThumbnail
        }
        
        else -> null
    }

    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.ai_avatar_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleLarge
        )

        // The start tiles appear only when both model and userImage are null. With a userImage
        // that has no URI and no model, the preview branch still runs with a null image.
        if (model == null && userImage == null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each tile takes weight 1f, so both split the row width equally after the 12dp
                // gap.
                AddAvatarItem(
                    modifier = Modifier.weight(1f),
                    onClick = onAddAvatarClick
                )

                PublicAvatarsItem(
                    modifier = Modifier.weight(1f),
                    onClick = onPublicAvatarsClick
                )
            }
        } else {
            // The processing flag of the user image drives the loading overlay. The corner button
            // of the preview is wired to the remove callback.
            AvatarImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                model = image,
                size = size,
                isSelected = userImage?.isProcessing == true,
                isUserAvatar = userImage != null,
                onClick = onRemoveAvatarClick
            )
        }
    }
}

@Composable
fun AvatarImage(
    modifier: Modifier,
    model: Any?,
    size: AvatarSize,
    isSelected: Boolean,
    isUserAvatar: Boolean,
    onClick: () -> Unit
) {
    // Aspect ratio reported by the loaded user image; reset whenever the image changes
    val imageRatio = remember(model) { mutableFloatStateOf(0f) }

    Box(
        modifier = modifier
            .height(ItemSize.dp)
            .clip(ItemShape)
            .background(MaterialTheme.colorScheme.cardBackground),
        contentAlignment = Alignment.Center
    ) {
        // User avatars take the ratio from the loaded image. Other avatars use the fixed ratio of
        // their AvatarSize.
        val ratio = if (isUserAvatar) imageRatio.floatValue else size.aspectRatio
        // Full width is used while no usable ratio exists, and always for non-user landscape
        // avatars. Example: a user image reporting 0.75 gives a 150dp-wide frame inside the 200dp
        // height. Before loading, the ratio is 0, so the frame fills the width. This guard also
        // keeps aspectRatio from receiving a non-positive value, which Compose rejects.
        val fillWidth = ratio <= 0f || (!isUserAvatar && size == AvatarSize.LANDSCAPE)

        // The inner box is clipped again so a narrower, ratio-sized frame keeps rounded corners
        // while centered inside the card.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier.aspectRatio(ratio))
                .clip(ItemShape),
            contentAlignment = Alignment.Center
        ) {
            AppAsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = model,
                contentScale = ContentScale.Crop,
                contentDescription = null,
                onImageLoaded = { loadedRatio ->
                    if (isUserAvatar) {
                        // The loaded ratio is stored only for user avatars, so other avatars keep
                        // their fixed layout. Changing the model resets the stored value through
                        // the remember key.
                        imageRatio.floatValue = loadedRatio
                    }
                }
            )

            // Drawn after the image so the dimming layer and spinner sit on top of it.
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(OverlayColor)
                )
                CircularProgressIndicator(color = MaterialTheme.colorScheme.progressColor)
            }
        }

        // Placed last in the outer box so it stays above the image in the top-right corner. Only
        // this button reacts to clicks; the card itself does not.
        AvatarPlaceholderIcon(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp),
            onClick = onClick
        )
    }
}

@Composable
fun AddAvatarItem(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The theme color is read here in composition because the drawBehind lambda runs in the draw
    // phase and cannot read composable values.
    val borderColor = MaterialTheme.colorScheme.accentContent

    Box(
        modifier = modifier
            .height(ItemSize.dp)
            .clip(ItemShape)
            .drawBehind {
                // A 1dp dashed outline with 8dp dashes and 8dp gaps. Its 12dp corner radius
                // matches ItemShape, so the dashes follow the clipped corners.
                drawRoundRect(
                    color = borderColor,
                    style = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(8.dp.toPx(), 8.dp.toPx()))
                    ),
                    cornerRadius = CornerRadius(12.dp.toPx())
                )
            }
            .appClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = AppIcons.Add,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primaryContent
            )

            Text(
                text = stringResource(R.string.ai_avatar_add_avatar),
                color = MaterialTheme.colorScheme.accentContent,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.itemLabel
            )
        }
    }
}

@Composable
fun PublicAvatarsItem(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .height(ItemSize.dp)
            .clip(ItemShape)
            .background(MaterialTheme.colorScheme.cardBackground)
            .appClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Layer order matters: background image first, then the dimming layer, then the icon and
        // label drawn last so they remain readable.
        Image(
            painter = painterResource(R.drawable.bg_public_avatars),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(OverlayColor)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = AppIcons.PublicAvatars,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primaryContent
            )

            Text(
                text = stringResource(R.string.ai_avatar_public_avatars),
                color = MaterialTheme.colorScheme.primaryContent,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.itemLabel
            )
        }
    }
}

@Composable
fun AvatarPlaceholderIcon(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.overlayBackground.copy(alpha = 0.6f))
            .appClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = AppIcons.Remove,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.primaryContent
        )
    }
}
