/*
 * Renders a full-height modal bottom sheet for picking an AI image model, with models gathered
 * into provider groups. showModelSheet owns the sheet state and shows the sheet while visible is
 * true. It hands ModelList callbacks that first animate the sheet out and then notify the caller.
 * ModelList builds and orders the groups once per models list and keeps the set of expanded group
 * keys as state. It emits a ProviderRow header per group, followed by ModelItem rows for each
 * expanded multi-model group.
 */
package app.bottomsheets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ai.generation.AIImageModel
import ai.generation.AIImageModelGroup
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.launch
import modifiers.itemClickable
import theme.accent
import theme.chipBackground
import theme.chipContent
import theme.rowBackground
import theme.rowTitle
import theme.textPrimary

/**
 * Shows a bottom sheet listing the given AI image models grouped by provider.
 *
 * @param models The models to list.
 * @param selectedModel The currently active model (used for the check-mark).
 * @param onModelSelected Callback invoked once the user picks a model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showModelSheet(
    visible: Boolean,
    models: List<AIImageModel>,
    selectedModel: AIImageModel?,
    onModelSelected: (AIImageModel) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // skipPartiallyExpanded makes show() go straight to the fully expanded position, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Keyed on visible, so the show animation restarts each time visible turns true; turning false
    // does nothing here, because the sheet simply leaves composition below.
    LaunchedEffect(visible) {
        if (visible) {
            sheetState.show()
        }
    }
    // The sheet exists only while visible is true, so closing depends on the caller setting
    // visible to false from onModelSelected or onDismissRequest.
    if (visible) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier
                .statusBarsPadding()
                .padding(top = 30.dp),
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background,
            dragHandle = {},
            properties = ModalBottomSheetProperties()
        ) {
            // Both callbacks hide the sheet before telling the caller, via invokeOnCompletion, so
            // visible flips only after the slide-out ends. invokeOnCompletion also fires if the
            // hide coroutine is cancelled.
            ModelList(
                models = models,
                selectedModel = selectedModel,
                onModelSelected = { model ->
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onModelSelected(model) }
                },
                onDismissRequest = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onDismissRequest() }
                }
            )
        }
    }
}

@Composable
fun ModelList(
    models: List<AIImageModel>,
    selectedModel: AIImageModel?,
    onModelSelected: (AIImageModel) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Group models by the provider whose pattern matches their name; models
    // without a matching provider are grouped under their own key.
    val groups = remember(models) {
        // LinkedHashMap keeps keys in first-appearance order, and that order survives the later
        // stable sort for groups with equal order, such as all unmatched groups.
        val byProviderKey = LinkedHashMap<String, MutableList<AIImageModel>>()
        models.forEach { m ->
            val provider = ai.generation.Providers.providers.firstOrNull { it.pattern(m.name) }
            // Models without a matching provider share a group only when their own key is equal.
            val key = provider?.key ?: m.key
            byProviderKey.getOrPut(key) { mutableListOf() }.add(m)
        }
        val result = byProviderKey.map { (key, group) ->
            val provider = ai.generation.Providers.providers.firstOrNull { it.key == key }
            // Models inside a group are listed by their own order value.
            val ordered = group.sortedBy { it.order }
            // Provider groups with several models use the provider label,
            // otherwise the first model's name is shown.
            val label = if (provider != null && ordered.size > 1) {
                provider.label
            } else {
                ordered.first().name
            }
            AIImageModelGroup(
                key = key,
                label = label,
                order = provider?.order ?: Int.MAX_VALUE,
                iconKey = provider?.key,
                models = ordered
            )
        }.sortedBy { it.order }
        result
    }

    // The multi-model group that owns the currently selected model starts expanded.
    val expandedKeys = remember(groups, selectedModel) {
        // Only multi-model groups qualify, since single-model groups have no expanded state.
        // Keying remember on selectedModel means a new selection resets expansion to that model's
        // group and drops manual toggles.
        val key = groups.firstOrNull { g -> g.models.size > 1 && g.models.any { it.id == selectedModel?.id } }?.key
        // Holding the set in mutableStateOf makes each reassignment below recompose the list.
        mutableStateOf<Set<String>>(if (key != null) setOf(key) else emptySet())
    }

    Scaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                IconButton(onClick = onDismissRequest) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
        ) {
            // Group keys come from map keys, so they are unique, as LazyColumn item keys must be.
            groups.forEach { group ->
                val isExpanded = group.key in expandedKeys.value
                item(key = group.key) {
                    // The header passes expanded only for multi-model groups, and selected only
                    // for single-model groups, whose header stands in for the model itself.
                    ProviderRow(
                        group = group,
                        expanded = isExpanded && group.models.size > 1,
                        selected = group.models.size == 1 && group.models.first().id == selectedModel?.id,
                        onClick = {
                            if (group.models.size == 1) {
                                // A single-model header selects that model directly instead of
                                // expanding.
                                onModelSelected(group.models.first())
                            } else {
                                // The sets are immutable, so a new set is assigned; several groups
                                // can be expanded at the same time.
                                expandedKeys.value = if (isExpanded) {
                                    expandedKeys.value - group.key
                                } else {
                                    expandedKeys.value + group.key
                                }
                            }
                        }
                    )
                }
                // Model rows are emitted straight after their header, so they render as its
                // attached body.
                if (isExpanded && group.models.size > 1) {
                    // isLast lets only the final row round the group's bottom corners.
                    itemsIndexed(group.models) { index, model ->
                        ModelItem(
                            model = model,
                            selected = model.id == selectedModel?.id,
                            isLast = index == group.models.lastIndex,
                            onClick = { onModelSelected(model) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows, as a small rounded chip, the formatted string resource with the reference-image limit
 * inserted.
 */
@Composable
fun ReferenceLimitLabel(maxSelectableCount: Int) {
    val shape = RoundedCornerShape(6.dp)
    val message = stringResource(
        id = R.string.image_to_video_references_up_to,
        maxSelectableCount
    )
    Text(
        modifier = Modifier
            .clip(shape)
            .background(MaterialTheme.colorScheme.chipBackground)
            .padding(horizontal = 6.dp, vertical = 3.dp),
        text = message,
        color = MaterialTheme.colorScheme.chipContent,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Draws a group header: an icon, a label, an optional lock badge, an optional reference chip and a
 * fixed trailing slot. The trailing slot holds a chevron for multi-model groups or a check for a
 * selected single-model group.
 */
@Composable
fun ProviderRow(
    group: AIImageModelGroup,
    expanded: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    // An expanded group only rounds its top corners so its models attach below it.
    val shape = if (expanded) {
        // Square bottom corners let the first ModelItem sit flush beneath the header.
        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    } else {
        RoundedCornerShape(12.dp)
    }
    // The chevron turns 180 degrees when expanded and animates back to 0 when collapsed.
    val chevronRotation by animateFloatAsState(if (expanded) 180f else 0f, label = "chevron")

    Row(
        modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(MaterialTheme.colorScheme.rowBackground)
            .itemClickable(onClick = { onClick() })
            .padding(horizontal = 16.dp)
            .heightIn(min = 56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the 12dp spacer together with the 16dp start padding add up to the 52dp
        // indent used by ModelItem.
        ProviderIcon(iconKey = group.iconKey, label = group.label)
        Spacer(modifier = Modifier.width(12.dp))
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = group.label,
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.rowTitle
            )
            // The lock appears only when no model in the group is userEligible; one eligible model
            // among three hides it. The isNotEmpty check is needed because none() returns true for
            // an empty list.
            if (group.models.isNotEmpty() && group.models.none { it.userEligible }) {
                Spacer(modifier = Modifier.width(6.dp))
                Divider()
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The chip is drawn only for a positive count; zero or negative values hide it.
        if (group.referenceImagesCount > 0) {
            ReferenceLimitLabel(maxSelectableCount = group.referenceImagesCount)
            Spacer(modifier = Modifier.width(12.dp))
        }
        // A fixed 20dp slot keeps header widths equal whether it holds a chevron, a check or
        // nothing.
        Box(
            modifier = Modifier.size(20.dp),
            contentAlignment = Alignment.Center
        ) {
            if (group.models.size == 1) {
                if (selected) {
                    SeparatorLine()
                }
            } else {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .rotate(chevronRotation),
                    tint = MaterialTheme.colorScheme.textPrimary
                )
            }
        }
    }
}

@Composable
fun Divider() {
    // Draws a lock icon on a small rounded badge.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.onTertiary, RoundedCornerShape(4.dp))
            .padding(3.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}

@Composable
fun ProviderIcon(
    iconKey: String?,
    label: String
) {
    // Maps known icon keys to bundled drawables; any other key, or null, leads to the letter
    // fallback.
    val res = when (iconKey) {
        "gpt" -> R.drawable.ic_provider_gpt
        "flux" -> R.drawable.ic_provider_flux
        "grok" -> R.drawable.ic_provider_grok
        "nano" -> R.drawable.ic_provider_nano
        "seedream" -> R.drawable.ic_provider_seedream
        "lanrovo" -> R.drawable.ic_provider_lanrovo
        else -> null
    }
    if (res != null) {
        Icon(
            painter = painterResource(id = res),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    } else {
        // Without a provider icon the first letter of the label is shown in a circle.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(MaterialTheme.colorScheme.chipBackground, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label.take(1).uppercase(),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.rowTitle
            )
        }
    }
}

@Composable
fun SeparatorLine() {
    // Draws a check mark in an accent-colored circle that fills the 20dp trailing slot.
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(MaterialTheme.colorScheme.accent, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = MaterialTheme.colorScheme.textPrimary
        )
    }
}

@Composable
fun ModelItem(
    model: AIImageModel,
    selected: Boolean,
    isLast: Boolean,
    onClick: () -> Unit
) {
    // The click callback runs inside a coroutine launched from this row's scope, not directly in
    // the click handler.
    val scope = rememberCoroutineScope()
    // The last model of a group rounds the bottom corners of the group.
    val shape = if (isLast) {
        // Middle rows keep square corners so the stacked rows and the header read as one rounded
        // block.
        RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
    } else {
        RoundedCornerShape(0.dp)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(MaterialTheme.colorScheme.rowBackground)
            .itemClickable(onClick = { scope.launch { onClick() } })
            .padding(start = 52.dp, end = 16.dp)
            .heightIn(min = 48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = model.name,
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )

            // Unlike the header, the lock here reflects only this model's own eligibility.
            if (!model.userEligible) {
                Spacer(modifier = Modifier.width(6.dp))
                Divider()
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        // Each model shows its own reference limit, separate from any group-level count.
        if (model.referenceImagesCount > 0) {
            ReferenceLimitLabel(maxSelectableCount = model.referenceImagesCount)
            Spacer(modifier = Modifier.width(12.dp))
        }

        // The same fixed 20dp slot as the header keeps the chips of the model rows aligned with
        // it.
        Box(
            modifier = Modifier.size(20.dp),
            contentAlignment = Alignment.Center
        ) {
            if (selected) {
                SeparatorLine()
            }
        }
    }
}
