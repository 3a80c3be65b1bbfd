/*
 * Composable pieces of one screen. The credit section shows a loading indicator or an action card,
 * depending on the credit state. The speed and tone sections each show a title above a horizontal
 * row that scrolls to the current selection whenever that selection changes. The tone section also
 * shows an instructions field capped at 900 characters, and that field is rebuilt whenever the
 * selected tone's id changes. Clicks and text edits go straight to caller lambdas, and no data is
 * stored here apart from the row scroll positions and one remembered flag.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.adapters.CallbackAdapter
import app.ui.modifier.inputFieldModifier
import balance.CreditState
import com.lanrovo.jalvomex.R
import credit.CreditActionState
import credit.CreditStateNone
import loading.LoadingIndicator
import theme.chipStyle
import tone.Tone

@Composable
fun creditActionCard(action: CreditActionState, onActionClick: (CreditActionState) -> Unit) {

    // The context is read here because asString takes a context argument; when it returns null, an
    // empty string is shown.
    val context = LocalContext.current
    Text(
        text = action.text.asString(context) ?: "",
        style = MaterialTheme.typography.j,
        color = MaterialTheme.colorScheme.s
    )

    // The underlined clickable label appears only when the action has an icon, and its text comes
    // from that icon's label resource. Tapping it hands the whole action, not just the icon, back
    // to the caller.
    action.icon?.let {
        val actionModifier = Modifier
            .padding(top = 4.dp)
            .clickable { onActionClick(action) }
        val text = stringResource(it.label)
        Text(
            text = text,
            modifier = actionModifier,
            style = MaterialTheme.typography.j,
            color = MaterialTheme.colorScheme.a,
            textDecoration = TextDecoration.Underline
        )
    }

}

@Composable
fun creditSection(modifier: Modifier, creditState: CreditState, onActionClick: (CreditActionState) -> Unit) {

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {


        // The when is used as a statement, so a state matching neither branch leaves the column
        // empty.
        when (creditState) {
            CreditStateNone -> {
                // Credits are still loading
                LoadingIndicator()
            }

            is CreditActionState -> {
                // Show action button
                creditActionCard(creditState, onActionClick)
            }
        }

    }


}

@Composable
fun speedSection(selectedSpeedIndex: Float, speedLevels: List<Any>, isSignedIn: Boolean, onClickItem: (Any) -> Unit) {

    val listState = rememberLazyListState()
    // The flag survives recompositions and is only written inside the effect below.
    val shouldShowIapDialog =  remember { mutableStateOf(false) }

    // Bring the selected speed into view whenever the selection changes
    LaunchedEffect(selectedSpeedIndex) {
        // indexOf compares each element with equals and returns -1 when nothing matches, and then
        // the scroll is skipped. For example, 1.5f in [1.0f, 1.5f, 2.0f] gives index 1.
        val index = speedLevels.indexOf(selectedSpeedIndex)
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
        // animateScrollToItem suspends until the animation ends, so the flag is set only after the
        // scroll finishes. It becomes true on each selection change while the user is not signed
        // in.
        shouldShowIapDialog.value = !isSignedIn
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val speedTool = stringResource(R.string.speed_tool)
        Text(text = speedTool, style = MaterialTheme.typography.g, color = MaterialTheme.colorScheme.s)
    }

    // The content builder is rebuilt only when the list, the selection or the click lambda
    // changes. A caller that passes a fresh lambda on every recomposition causes a rebuild each
    // time.
    val content = remember(speedLevels, selectedSpeedIndex, onClickItem) {
        LazyRowContent(LazyRowContent.Type.SPEED, speedLevels, selectedSpeedIndex, onClickItem)
    }

    LazyRow(
        modifier = Modifier.padding(top = 12.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )

}





@Composable
fun characterCountField(
    text: String,
    maxCharacters: Int,
    onTextChanged: (String) -> Unit
) {
    // The count comes from the caller's text, so it matches what the field displays.
    val characterCount = text.length

    Column(Modifier.fillMaxWidth()) {
        TextField(
            value = text,
            onValueChange = {newValue ->
                if (newValue.length <= maxCharacters) {
                    onTextChanged(newValue)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(120.dp)
                .inputFieldModifier(),
            textStyle = MaterialTheme.typography.f,
            placeholder = { InstructionsPlaceholder() },
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.f,
                unfocusedContainerColor = MaterialTheme.colorScheme.f,
                cursorColor = MaterialTheme.colorScheme.b,
                focusedIndicatorColor = MaterialTheme.colorScheme.D,
                unfocusedIndicatorColor = MaterialTheme.colorScheme.f
            )
        )
        Row(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
            Text(
                text = "$characterCount / $maxCharacters",
                style = MaterialTheme.typography.i,
                color = MaterialTheme.colorScheme.s,
            )
        }
    }
}

@Composable
fun infoRow(tone: Tone, onClick: () -> Unit) {
    // clickable is the first modifier in the chain, so the whole padded, rounded chip is the touch
    // target.
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .background(MaterialTheme.colorScheme.f, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {

        val toneName = tone.name
        Text(text = toneName, style = MaterialTheme.typography.chipStyle(), color = MaterialTheme.colorScheme.b)
    }
}


@Composable
fun toneSection(
    modifier: Modifier,
    toneList: List<Tone>,
    selectedTone: Tone,
    onClickItem: (Tone) -> Unit,
    onChangedInstruction: (String) -> Unit,
) {

    val listState = rememberLazyListState()

    // Bring the selected tone into view whenever the selection changes
    LaunchedEffect(selectedTone) {
        // As in the speed section, a tone not in the list gives -1, and the row stays where it is.
        val index = toneList.indexOf(selectedTone)
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            val toneText = stringResource(R.string.tone)
            Text(text = toneText, style = MaterialTheme.typography.g, color = MaterialTheme.colorScheme.s)
        }

        // The adapter is rebuilt only when the tone list or the click lambda changes.
        val content =
            remember(toneList, onClickItem) {
                CallbackAdapter(CallbackAdapter.Type.TONE, onClickItem, toneList)
            }

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = content
        )

        // Keying on the tone id throws away the field's remembered state, such as focus and
        // cursor, when another tone is selected. The field then starts fresh with that tone's
        // instructions.
        key(selectedTone.id) {
            characterCountField(
                text = selectedTone.instructions,
                maxCharacters = 900,
                onTextChanged = onChangedInstruction
            )
        }



    }




}
