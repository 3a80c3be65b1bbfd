/*
 * Draws a centred placeholder column for tabs that have nothing to show. The signed-out and empty
 * variants resolve their string resources and pass them to one shared layout, which adds the body
 * text only when one is given.
 */
package placeholder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R

/** A tab's content for a signed-out user: its image, its title and the sign-in button. */
@Composable
fun SignInPlaceholder(modifier: Modifier, onSignInClick: () -> Unit, @DrawableRes image: Int, @StringRes title: Int) {
    // Passes null as the body text and uses the sign-in title string as the button label.
    Placeholder(modifier, image, stringResource(title), null, stringResource(R.string.auth_signIn_title), onSignInClick)
}

/** A tab's content while it has nothing to list: its image, title, text and the button that leads on. */
@Composable
fun EmptyPlaceholder(
    modifier: Modifier,
    onClick: () -> Unit,
    @DrawableRes image: Int,
    @StringRes title: Int,
    @StringRes text: Int,
    @StringRes button: Int,
) {
    Placeholder(modifier, image, stringResource(title), stringResource(text), stringResource(button), onClick)
}

/**
 * Lays out the image, title, optional text and button in a padded column, centred both ways with
 * 12dp between items.
 */
@Composable
private fun Placeholder(modifier: Modifier, image: Int, title: String, text: String?, button: String, onClick: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has no content description, so accessibility services do not announce it.
        Image(painterResource(image), contentDescription = null, modifier = Modifier.size(120.dp))
        Text(title, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        // This line is skipped when text is null, so the signed-out variant shows only the title
        // and the button.
        if (text != null) Text(text, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        Button(onClick = onClick) { Text(button) }
    }
}
