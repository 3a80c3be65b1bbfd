/*
 * Draws the default-visibility page from the view model's state flow: a top bar, then one row per
 * option with a radio button and its title, and a full-screen progress while a change is loading.
 * Tapping the row and tapping its radio button both send the same option to onOptionClicked.
 * Nothing here changes the state directly: the check and the loader follow whatever state the view
 * model emits next.
 */
package visibility

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.Navigator
import app.ui.components.CircularProgress
import app.ui.headers.TopBar
import com.lanrovo.jalvomex.R
import org.koin.androidx.compose.koinViewModel

/**
 * The default-visibility page (the account page's profile-visibility row): the options, the one the
 * account holds checked; a tapped option is sent to the account.
 */
@Composable
fun DefaultVisibilityScreen(navigator: Navigator, viewModel: VisibilityViewModel = koinViewModel()) {
    // collectAsState makes the screen recompose on each new state, and value reads the current
    // one.
    val state = viewModel.state.collectAsState().value
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TopBar(title = stringResource(R.string.profile_visibility), navigator = navigator, actions = {})
            state.items.forEach { option ->
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.onOptionClicked(option) }.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An option shows as checked when it equals the state's checkedItem. If no
                    // option matches, no button is checked.
                    RadioButton(selected = option == state.checkedItem, onClick = { viewModel.onOptionClicked(option) })
                    Text(stringResource(option.title), Modifier.padding(start = 12.dp))
                }
            }
        }
        // This is drawn after the Column inside the Box, so the progress lies over the list and
        // top bar while isLoading is true.
        if (state.isLoading) CircularProgress(Modifier.fillMaxSize())
    }
}
