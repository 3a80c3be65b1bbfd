package app.emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanrovo.jalvomex.R

/**
 * An empty page (missing from the tree; written from its caller, the AI history signed out): its
 * picture, its title and a button to the generator ([onAction]).
 */
@Composable
fun EmptyState(onAction: () -> Unit, imageRes: Int, titleRes: Int, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painterResource(imageRes), null)
        Text(stringResource(titleRes))
        Button(onAction) { Text(stringResource(R.string.text_to_image_tab_generate)) }
    }
}
