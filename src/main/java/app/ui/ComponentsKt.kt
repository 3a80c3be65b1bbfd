/*
 * Collects reusable Compose building blocks for the app's screens: buttons, text inputs, dialogs,
 * loading and skeleton visuals, animated text, link-aware text, tab rows, navigation wrappers and
 * dividers. Most functions are thin wrappers that fix theme colors, shapes and paddings on
 * Material 3 components and pass the remaining parameters through unchanged. Some build on each
 * other. ClearableTextField and PasswordTextField render through StyledTextInput,
 * LabeledIconButton through PrimaryButton, and AgreementText through LinkText. OutlinedInput takes
 * its default colors from inputFieldColors. UI state here is kept per call site with remember or
 * rememberSaveable.
 */
package app.ui

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItemColors
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.mediautil.disabledButtonContent
import app.mediautil.imageBackground
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.imageLoader
import com.lanrovo.jalvomex.R
import ui.render.LoadingIndicator
import kotlinx.coroutines.delay
import app.async.placeholder
import app.factory.DividerColor
import app.factory.VerticalDividerColor
import app.ui.press.ClickDebouncer
import app.ui.press.DefaultClickDebouncer
import java.text.BreakIterator

/**
 * Lays out a start icon and a centered label inside PrimaryButton. The icon reports its measured
 * pixel width into iconWidth, and the label pads its end by that same width converted to dp. This
 * centers the label across the whole button rather than in the space after the icon. On the first
 * frame the width is still 0 until onSizeChanged fires and recomposes. Example: a 24 px icon at
 * density 2 gives 12 dp of end padding.
 */
@Composable
fun LabeledIconButton(
    modifier: Modifier = Modifier,
    text: String,
    startIcon: ImageVector,
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
    onClick: () -> Unit,
) {
    // Kept in remembered state because the width is known only after layout; writing it recomposes
    // the label with the new padding.
    val iconWidth = remember { mutableIntStateOf(0) }
    PrimaryButton(
        modifier = modifier,
        contentPadding = contentPadding,
        onClick = onClick,
    ) {
        Icon(
            imageVector = startIcon,
            contentDescription = null,
            modifier = Modifier.onSizeChanged { iconWidth.intValue = it.width },
        )
        // Keeps the label centered by reserving the icon's width on the end side
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(end = with(LocalDensity.current) { iconWidth.intValue.toDp() }),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws an empty box with an animated placeholder effect, for use as a loading skeleton;
 * durationMillis is handed to the placeholder modifier. Padding comes before clipping, so
 * contentPadding stays outside the clipped shape. width and height default to Dp.Unspecified,
 * which leaves those constraints untouched, and fillMaxSize then fills whatever the incoming
 * constraints allow. The caller's modifier is appended last with then, so it acts inside all of
 * these.
 */
@Composable
fun SkeletonBox(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    height: Dp = Dp.Unspecified,
    durationMillis: Int = 2000,
    shape: Shape = RoundedCornerShape(8.dp),
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    Box(
        modifier = Modifier
            .padding(contentPadding)
            .clip(shape)
            .placeholder(false, null, durationMillis)
            .width(width)
            .height(height)
            .fillMaxSize()
            .then(modifier)
    )
}

/**
 * Shows or hides content by sliding it vertically over durationMillis with FastOutSlowInEasing.
 * Both offset lambdas return the full content height, so content enters from one whole height
 * below its resting place and leaves the same way, with no fade.
 */
@Composable
fun SlideVisibility(
    modifier: Modifier,
    visible: Boolean,
    durationMillis: Int = 200,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(
            animationSpec = tween(durationMillis, easing = FastOutSlowInEasing),
            initialOffsetY = { it },
        ),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis, easing = FastOutSlowInEasing),
            targetOffsetY = { it },
        ),
        content = content,
    )
}

/**
 * Draws a black clipped box holding a fixed-size canvas with two white circles and a centered
 * white star icon. While isStatic is false, an infinite transition makes the circles pulse in
 * size. Circle one scales from 1.0 to 1.5 over 2000 ms and circle two from 0.7 to 1.7 over 1500
 * ms, both reversing each cycle, so they drift out of step. Each animated value is copied into a
 * remembered float state, and while isStatic is true that state is drawn instead.
 */
@Composable
fun LoadingStars(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    isStatic: Boolean,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(shape)
            .drawBehind { drawRect(Color.Black) }
    ) {
        // Created regardless of isStatic, so the transition keeps the same place in composition
        // whichever branch is taken below.
        val transition = rememberInfiniteTransition("infinite")
        // Last animated values are kept so the stars freeze in place when animation stops
        val staticSizeOne = remember { mutableFloatStateOf(1.0f) }
        val starSizeOne: State<Float> = if (!isStatic) {
            transition.animateFloat(
                initialValue = 1.0f,
                targetValue = 1.5f,
                animationSpec = infiniteRepeatable(tween(2000, easing = LinearEasing), RepeatMode.Reverse),
                label = "starSizeMultiplierOne",
            )
        } else {
            staticSizeOne
        }
        // Keyed on the current value, so the effect relaunches on each new animation frame and
        // copies that frame's size into staticSizeOne.
        LaunchedEffect(starSizeOne.value) {
            staticSizeOne.floatValue = starSizeOne.value
        }
        // Starts at 0.7, the second animation's initial value, so a star first composed as static
        // is drawn at its resting size; staticSizeOne likewise starts at 1.0.
        val staticSizeTwo = remember { mutableFloatStateOf(0.7f) }
        val starSizeTwo: State<Float> = if (!isStatic) {
            transition.animateFloat(
                initialValue = 0.7f,
                targetValue = 1.7f,
                animationSpec = infiniteRepeatable(tween(1500, easing = LinearEasing), RepeatMode.Reverse),
                label = "starSizeMultiplierTwo",
            )
        } else {
            staticSizeTwo
        }
        LaunchedEffect(starSizeTwo.value) {
            staticSizeTwo.floatValue = starSizeTwo.value
        }
        Canvas(
            modifier = Modifier
                .width(StarsCanvasWidth)
                .height(StarsCanvasHeight)
                .padding(StarsCanvasPadding)
        ) {
            // The base radius is an eighth of the canvas's shorter side, and each circle
            // multiplies it by its current size factor. Example: a 64 by 48 px canvas gives a 6 px
            // radius, so circle two ranges from 4.2 px to 10.2 px.
            val radius = size.minDimension / 8f
            // Centers sit at 30 and 40 percent, and at 70 and 60 percent, of the padded canvas,
            // which places the circles on a diagonal on either side of the middle.
            drawCircle(Color.White, radius * starSizeOne.value, Offset(size.width * 0.3f, size.height * 0.4f))
            drawCircle(Color.White, radius * starSizeTwo.value, Offset(size.width * 0.7f, size.height * 0.6f))
        }
        Icon(
            imageVector = Icons.Filled.Star,
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Starts from the Material top app bar defaults and replaces only the container color. In the
 * second copy, the four Color.Unspecified arguments leave the scrolled-container, navigation-icon,
 * title and action-icon colors unchanged, because copy keeps the existing value for any
 * unspecified color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun appTopBarColors(containerColor: Color): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors()
        .copy(containerColor = Color.Transparent)
        .copy(containerColor, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified)

/**
 * Builds the default InputFieldColors for OutlinedInput from the current Material color scheme. It
 * has to run in composition because it reads MaterialTheme. The arguments are positional, so their
 * order must match the InputFieldColors constructor.
 */
@Composable
fun inputFieldColors(): InputFieldColors {
    val colorScheme = MaterialTheme.colorScheme
    return InputFieldColors(
        colorScheme.surfaceBright,
        Color.Transparent,
        colorScheme.error,
        colorScheme.outlineVariant,
        colorScheme.outlineVariant,
        colorScheme.onSurface,
        colorScheme.onSurface,
        colorScheme.onSurfaceVariant,
        colorScheme.onSurfaceVariant,
        colorScheme.primary,
    )
}

/**
 * Shorthand for the theme's onSurfaceVariant color; AppNavigationSuiteScaffold uses it for
 * unselected items and bar content.
 */
@Composable
fun onSurfaceVariantColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

/**
 * Shorthand for the theme's onSurface color; AppNavigationSuiteScaffold uses it for selected
 * items.
 */
@Composable
fun onSurfaceColor(): Color = MaterialTheme.colorScheme.onSurface

/**
 * Wraps StyledTextInput and adds a clear button in the trailing slot. The button appears only
 * while the field has focus and holds text. Focus is read from an interaction source created here
 * and handed to the text field, which reports its focus events into it. Clicking calls
 * onClearClick; emptying the value is up to the caller, since value is held outside this function.
 */
@Composable
fun ClearableTextField(
    modifier: Modifier,
    label: String?,
    value: String,
    errorText: String?,
    onValueChange: (String) -> Unit,
    onClearClick: () -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Remembered so the same source survives recomposition; a fresh source on each pass would not
    // carry the field's focus state.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    StyledTextInput(
        modifier = modifier,
        label = label,
        value = value,
        errorText = errorText,
        trailingIcon = {
            if (isFocused.value && value.isNotEmpty()) {
                IconButton(onClick = onClearClick) {
                    Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                }
            }
        },
        interactionSource = interactionSource,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChange = onValueChange,
    )
}

/**
 * Animates content in when value becomes non-null and out when it becomes null, passing the
 * non-null value to content. The inner check matters during the exit animation. AnimatedVisibility
 * keeps composing its content while it animates out, but value is already null by then, so content
 * is skipped.
 */
@Composable
fun <T> ShowWhenNotNull(
    value: T?,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    AnimatedVisibility(visible = value != null, modifier = modifier) {
        if (value != null) {
            content(value)
        }
    }
}

/**
 * Loads model through Coil's AsyncImage with the image loader from the current context, filling
 * the available size over the theme's image background. The placeholder modifier is driven by
 * isLoaded, which only a successful load sets. The caller's onSuccess is invoked after the flag
 * flips, and onError is forwarded untouched. contentDescription defaults to the model's string
 * form.
 */
@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    model: Any?,
    alpha: Float = 1.0f,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = model.toString(),
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    placeholderColor: Color? = null,
    placeholder: Painter? = null,
) {
    val imageLoader = LocalContext.current.imageLoader
    // Keyed on model, so a new model starts from the not-loaded state instead of inheriting the
    // previous image's flag; after an error the flag stays false.
    val isLoaded = remember(model) { mutableStateOf(false) }
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.imageBackground)
            .placeholder(isLoaded.value, placeholderColor),
        placeholder = placeholder,
        onSuccess = { state ->
            isLoaded.value = true
            onSuccess?.invoke(state)
        },
        onError = onError,
        contentScale = contentScale,
        alpha = alpha,
    )
}

/**
 * Draws content and, while isLoading is true, a box matching the parent's size on top of it. That
 * box is filled with backgroundColor and centers a LoadingIndicator. With an opaque background the
 * overlay hides the content completely while loading.
 */
@Composable
fun LoadingOverlay(
    modifier: Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    isLoading: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        // Content is composed first, so the overlay added after it in the same Box stacks above
        // it.
        content()
        if (isLoading) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(backgroundColor),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator()
            }
        }
    }
}

/**
 * Renders an optional title label above a single-line OutlinedTextField with the app's container
 * and border colors. errorText drives both the supporting text and the error state. A null or
 * empty string shows no message and no error styling; any other string shows the message and sets
 * isError. The interaction source is passed through, so wrappers such as ClearableTextField can
 * observe focus.
 */
@Composable
fun StyledTextInput(
    modifier: Modifier,
    label: String?,
    value: String,
    errorText: String?,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable () -> Unit,
    interactionSource: MutableInteractionSource? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
) {
    Column(modifier = modifier) {
        if (label != null) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.surfaceVariant,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            textStyle = MaterialTheme.typography.headlineSmall,
            trailingIcon = trailingIcon,
            supportingText = {
                if (!errorText.isNullOrEmpty()) {
                    Text(text = errorText)
                }
            },
            isError = !errorText.isNullOrEmpty(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            interactionSource = interactionSource,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.outlineVariant,
                unfocusedContainerColor = MaterialTheme.colorScheme.outlineVariant,
                focusedBorderColor = MaterialTheme.colorScheme.surfaceBright,
                unfocusedBorderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * Reveals text one user-perceived character at a time after startDelayMillis, with a haptic tick
 * per step. The reveal runs in a LaunchedEffect keyed on text, so changing text cancels it and
 * starts over from the start delay. With animate false the whole string appears at once and
 * onFinished runs immediately. Example: "Hi!" with the defaults shows "H" at 2000 ms, "Hi" at 2050
 * ms and "Hi!" at 2100 ms, then calls onFinished at 2150 ms.
 */
@Composable
fun TypewriterText(
    modifier: Modifier = Modifier,
    text: String,
    animate: Boolean = true,
    charDelayMillis: Long = 50L,
    startDelayMillis: Long = 2000L,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle,
    onFinished: () -> Unit = {},
) {
    // A character-boundary iterator steps over grapheme clusters, so substring never cuts an emoji
    // or a letter with combining marks in half.
    val breakIterator = remember(text) { BreakIterator.getCharacterInstance() }
    // Saved across configuration changes and not keyed on text, so the string already shown stays
    // on screen through the start delay until the first step replaces it.
    val displayedText = rememberSaveable { mutableStateOf("") }
    val haptic = LocalHapticFeedback.current
    LaunchedEffect(text) {
        if (!animate) {
            displayedText.value = text
            onFinished()
            return@LaunchedEffect
        }
        delay(startDelayMillis)
        // Reveals the text one grapheme at a time
        breakIterator.setText(text)
        // The first next() returns the end of the first grapheme, and each later call advances one
        // grapheme until DONE. For empty text it returns DONE at once, so onFinished runs right
        // after the start delay.
        var end = breakIterator.next()
        while (end != BreakIterator.DONE) {
            displayedText.value = text.substring(0, end)
            // One haptic tick per revealed grapheme, in step with the text update.
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            delay(charDelayMillis)
            end = breakIterator.next()
        }
        onFinished()
    }
    Text(
        text = displayedText.value,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        style = style,
    )
}

/**
 * Appends three dots to text and cycles how many are visible every 500 ms. The loop runs in a
 * LaunchedEffect keyed on Unit, so it lasts as long as the composable stays in composition and is
 * cancelled when it leaves.
 */
@Composable
fun AnimatedEllipsisText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: Color,
) {
    val visibleDots = remember { mutableIntStateOf(1) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(500)
            // The modulo keeps the count within 1 to 3: 1 becomes 2, 2 becomes 3 and 3 wraps back
            // to 1.
            visibleDots.intValue = visibleDots.intValue % 3 + 1
        }
    }
    val annotatedText = buildAnnotatedString {
        append(text)
        // Hidden dots stay in place as transparent text so the width doesn't change
        for (index in 0 until 3) {
            // Dots whose index is below the count take color. With a count of 2, dots 0 and 1 are
            // drawn and dot 2 is transparent.
            withStyle(SpanStyle(color = if (index < visibleDots.intValue) color else Color.Transparent)) {
                append(".")
            }
        }
    }
    Text(
        text = annotatedText,
        modifier = modifier,
        color = color,
        style = style,
    )
}

/**
 * Shows a modal spinner in a dialog that tapping outside never dismisses. Back press dismisses it
 * only when dismissOnBackPress is true, and then onDismissRequest is called. The window is not
 * held to the platform dialog width and does not fit the system window insets.
 */
@Composable
fun LoadingDialog(
    dismissOnBackPress: Boolean = false,
    onDismissRequest: () -> Unit = {},
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Draws a button filled with brush instead of a solid color. The Material button is made
 * transparent with zero padding. The inner Row then paints the brush in a shape rounded by
 * cornerPercent and applies contentPadding inside it, so the gradient covers the whole padded
 * area. The default 100 rounds the ends fully.
 */
@Composable
fun GradientButton(
    brush: Brush,
    modifier: Modifier,
    cornerPercent: Int = 100,
    onClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = { onClick() },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp),
    ) {
        Row(
            modifier = Modifier
                .background(brush, RoundedCornerShape(cornerPercent))
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/**
 * Renders an AnnotatedString and turns ranges annotated with the tag "url" into links for both
 * taps and accessibility services. A tap is mapped to a character offset through the last
 * TextLayoutResult, which onTextLayout stores before forwarding it to the caller. Before the first
 * layout there is nothing to map, so the tap is ignored. A hit calls onUrlClick with the
 * annotation's URL and then opens it through the platform URI handler. Text with no url annotation
 * gets no pointer or semantics modifier at all.
 */
@Composable
fun LinkText(
    modifier: Modifier,
    text: AnnotatedString,
    color: Color,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    inlineContent: Map<String, InlineTextContent>,
    onTextLayout: (TextLayoutResult) -> Unit,
    style: TextStyle,
    onUrlClick: (String) -> Unit,
) {
    // Scans every string annotation over the whole text; a single url range is enough to enable
    // the link handling below.
    val hasUrl = text.getStringAnnotations(0, text.length).any { it.tag == "url" }
    val uriHandler = LocalUriHandler.current
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Remembered per text for the accessibility actions below, where each entry becomes one custom
    // action.
    val urlAnnotations = remember(text) { text.getStringAnnotations("url", 0, text.lastIndex) }
    var linkModifier: Modifier = Modifier
    if (hasUrl) {
        linkModifier = Modifier
            .pointerInput(text, onUrlClick, uriHandler) {
                detectTapGestures { position ->
                    val offset = layoutResult.value?.getOffsetForPosition(position) ?: return@detectTapGestures
                    // Querying a single offset returns the url annotation covering the tapped
                    // character, if there is one; taps on plain text do nothing.
                    text.getStringAnnotations("url", offset, offset).firstOrNull()?.let { annotation ->
                        onUrlClick(annotation.item)
                        uriHandler.openUri(annotation.item)
                    }
                }
            }
            .semantics(mergeDescendants = false) {
                // Each url range becomes a custom accessibility action labelled with its visible
                // text, so screen-reader users can follow links. Returning true reports the action
                // as handled.
                customActions = urlAnnotations.map { annotation ->
                    CustomAccessibilityAction(text.substring(annotation.start, annotation.end)) {
                        onUrlClick(annotation.item)
                        uriHandler.openUri(annotation.item)
                        true
                    }
                }
            }
    }
    // The link modifier is chained after the caller's modifier, so the caller's size and padding
    // apply outside the tap area.
    Text(
        text = text,
        modifier = modifier.then(linkModifier),
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        style = style,
    )
}

/**
 * Loads the styled agreement string resource and converts its Android spans into an
 * AnnotatedString for LinkText. URL spans get linkStyle plus a "url" string annotation, which
 * LinkText turns into tappable and accessible links. Color spans are remapped through
 * colorMapping. Bold, italic, underline and strikethrough spans become matching SpanStyles. If the
 * resource has no spans, the plain text is shown without links.
 */
@Composable
fun AgreementText(
    modifier: Modifier = Modifier,
    linkStyle: SpanStyle,
    colorMapping: Map<Color, Color> = emptyMap(),
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle,
    onUrlClick: (String) -> Unit,
) {
    // getText, unlike getString, keeps the resource's markup as spans, which the Spanned check
    // below relies on.
    val text = LocalContext.current.resources.getText(R.string.auth_agreeTerms)
    // Converts the resource's Android spans into an AnnotatedString
    val annotatedText = if (text is Spanned) {
        buildAnnotatedString {
            // Only the plain characters are appended; each style is then added by range, and span
            // offsets index this same string, so they line up one to one.
            append(text.toString())
            val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
            val styleSpans = text.getSpans(0, text.length, StyleSpan::class.java)
            val colorSpans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            val underlineSpans = text.getSpans(0, text.length, UnderlineSpan::class.java)
            val strikethroughSpans = text.getSpans(0, text.length, StrikethroughSpan::class.java)
            for (span in urlSpans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                addStyle(linkStyle, start, end)
                addStringAnnotation("url", span.url, start, end)
            }
            // Styles added later win where they set the same attribute, so a color span over a
            // link replaces any color that linkStyle gives it.
            for (span in colorSpans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                // The span's ARGB int becomes a Compose Color that is looked up exactly; colors
                // missing from the map pass through unchanged. Example: mapping opaque black to
                // white recolors only spans whose color is exactly opaque black.
                val spanColor = colorMapping[Color(span.foregroundColor)] ?: Color(span.foregroundColor)
                addStyle(SpanStyle(color = spanColor), start, end)
            }
            for (span in styleSpans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                // The values follow android.graphics.Typeface: 1 is bold, 2 is italic and 3 is
                // bold italic. Any other style, such as 0 for normal, adds nothing.
                when (span.style) {
                    1 -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    2 -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    3 -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
                }
            }
            for (span in underlineSpans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            }
            for (span in strikethroughSpans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
            }
        }
    } else {
        // A plain CharSequence has no spans, so the text carries no url annotations and LinkText
        // adds no link handling.
        AnnotatedString(text.toString())
    }
    LinkText(
        modifier = modifier,
        text = annotatedText,
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style,
        onUrlClick = onUrlClick,
    )
}

/**
 * Wraps StyledTextInput with a trailing eye button that switches between masked and plain display.
 * The visibility flag is saved across configuration changes and starts hidden. Only the display
 * changes; onValueChange still receives the real characters.
 */
@Composable
fun PasswordTextField(
    modifier: Modifier,
    label: String,
    value: String,
    errorText: String? = null,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    // PasswordVisualTransformation replaces each character with a bullet on screen only.
    val visualTransformation =
        if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
    StyledTextInput(
        modifier = modifier,
        label = label,
        value = value,
        errorText = errorText,
        visualTransformation = visualTransformation,
        trailingIcon = {
            IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                Icon(
                    imageVector = if (passwordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = null,
                )
            }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChange = onValueChange,
    )
}

/**
 * Shows a string resource in a rounded surface inside a dialog that ignores both back press and
 * outside taps. It stays visible until the caller stops composing it; onDismissRequest is still
 * handed to the Dialog.
 */
@Composable
fun MessageDialog(
    messageRes: Int,
    onDismissRequest: () -> Unit = {},
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        Surface(shape = RoundedCornerShape(16.dp)) {
            Text(text = stringResource(messageRes), modifier = Modifier.padding(24.dp))
        }
    }
}

/**
 * Sets LocalContentColor for content, so any Icon or Text inside that relies on the default
 * content color picks up color without being passed it.
 */
@Composable
fun ProvideContentColor(
    color: Color,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides color, content = content)
}

/**
 * Fixed TabRow with a transparent container and no divider by default. The default indicator moves
 * a secondary indicator under the tab at selectedTabIndex, so that index must lie within the tab
 * positions.
 */
@Composable
fun AppTabRow(
    selectedTabIndex: Int,
    modifier: Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = TabRowDefaults.primaryContentColor,
    indicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
        TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
    },
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        indicator = indicator,
        divider = divider,
        tabs = tabs,
    )
}

/**
 * Scrollable TabRow with a caller-set container color and no divider by default. edgePadding sets
 * the inset before the first tab and after the last. The default indicator looks up
 * selectedTabIndex in the tab positions, so the index must be within range.
 */
@Composable
fun AppScrollableTabRow(
    edgePadding: Dp,
    selectedTabIndex: Int,
    containerColor: Color,
    contentColor: Color = TabRowDefaults.primaryContentColor,
    tabs: @Composable () -> Unit,
    modifier: Modifier,
    divider: @Composable () -> Unit = {},
    indicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
        TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
    },
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        edgePadding = edgePadding,
        indicator = indicator,
        divider = divider,
        tabs = tabs,
    )
}

/**
 * NavHost whose enter, exit, pop-enter and pop-exit transitions are all 500 ms fades. The four
 * tween specs are remembered, so the transition lambdas reuse the same objects across
 * recompositions.
 */
@Composable
fun AnimatedNavHost(
    modifier: Modifier,
    navController: NavHostController,
    startDestination: String,
    builder: NavGraphBuilder.() -> Unit,
) {
    val enterSpec = remember { tween<Float>(500) }
    val exitSpec = remember { tween<Float>(500) }
    val popEnterSpec = remember { tween<Float>(500) }
    val popExitSpec = remember { tween<Float>(500) }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = { fadeIn(enterSpec) },
        exitTransition = { fadeOut(exitSpec) },
        popEnterTransition = { fadeIn(popEnterSpec) },
        popExitTransition = { fadeOut(popExitSpec) },
        builder = builder,
    )
}

/**
 * Button that routes each click through a ClickDebouncer instead of calling onClick directly, so
 * processClick decides whether the click runs. When disabled, the container keeps the primary
 * color and the content keeps onPrimary, both at half opacity.
 */
@Composable
fun DebouncedButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(vertical = 16.dp),
    onClick: () -> Unit,
    shape: Shape = RoundedCornerShape(8.dp),
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    val debouncer: ClickDebouncer = remember { DefaultClickDebouncer }
    Button(
        onClick = { debouncer.processClick(onClick) },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f),
        ),
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * HorizontalDivider fixed to the app's DividerColor; only the modifier and thickness vary.
 */
@Composable
fun AppHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = DividerColor)
}

/**
 * IconButton around a vector icon. modifier applies to the button and its touch target, while
 * iconModifier applies to the icon drawn inside.
 */
@Composable
fun IconButtonWithImage(
    modifier: Modifier,
    iconModifier: Modifier,
    imageVector: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
    colors: IconButtonColors,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = colors,
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = iconModifier,
        )
    }
}

/**
 * Wraps NavigationSuiteScaffold with app item colors for the bar, rail and drawer layouts.
 * Selected items use onSurface and unselected ones onSurfaceVariant. Bar and rail indicators are
 * transparent, so selection shows through color alone. The colors are built here in composition,
 * where the theme can be read, and handed to the caller's navigationSuiteItems lambda so each item
 * can apply them. layoutType chooses which layout appears.
 */
@Composable
fun AppNavigationSuiteScaffold(
    navigationSuiteItems: NavigationSuiteScope.(NavigationSuiteItemColors) -> Unit,
    modifier: Modifier = Modifier,
    layoutType: NavigationSuiteType,
    content: @Composable () -> Unit,
) {
    val itemColors = NavigationSuiteItemColors(
        navigationBarItemColors = NavigationBarItemDefaults.colors(
            selectedIconColor = onSurfaceColor(),
            unselectedIconColor = onSurfaceVariantColor(),
            selectedTextColor = onSurfaceColor(),
            unselectedTextColor = onSurfaceVariantColor(),
            indicatorColor = Color.Transparent,
        ),
        navigationRailItemColors = NavigationRailItemDefaults.colors(
            selectedIconColor = onSurfaceColor(),
            unselectedIconColor = onSurfaceVariantColor(),
            selectedTextColor = onSurfaceColor(),
            unselectedTextColor = onSurfaceVariantColor(),
            indicatorColor = Color.Transparent,
        ),
        navigationDrawerItemColors = NavigationDrawerItemDefaults.colors(
            selectedIconColor = onSurfaceColor(),
            unselectedIconColor = onSurfaceVariantColor(),
            selectedTextColor = onSurfaceColor(),
            unselectedTextColor = onSurfaceVariantColor(),
        ),
    )
    // Only the bar gets the surface color as its container; the rail's container is transparent.
    val suiteColors = NavigationSuiteDefaults.colors(
        navigationBarContainerColor = MaterialTheme.colorScheme.surface,
        navigationBarContentColor = onSurfaceVariantColor(),
        navigationRailContainerColor = Color.Transparent,
    )
    NavigationSuiteScaffold(
        navigationSuiteItems = { navigationSuiteItems(itemColors) },
        modifier = modifier,
        layoutType = layoutType,
        navigationSuiteColors = suiteColors,
        content = { content() },
    )
}

/**
 * Material Button with the app's secondary container color and onSurface content. When disabled,
 * the container color stays the same and only the content switches to disabledButtonContent, so
 * the disabled state shows in the label and icon alone. cornerPercent is a percentage of the
 * button's shorter side. Example: the default 8 on a 48 dp tall button gives 3.84 dp corners.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(vertical = 16.dp),
    onClick: () -> Unit,
    cornerPercent: Int = 8,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    containerColor: Color = MaterialTheme.colorScheme.secondary,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(cornerPercent),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = MaterialTheme.colorScheme.onSurface,
            disabledContainerColor = containerColor,
            disabledContentColor = MaterialTheme.colorScheme.disabledButtonContent,
        ),
        border = border,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Text field built on BasicTextField that picks every color itself from InputFieldColors. Focus is
 * tracked through a remembered interaction source. The border uses the error color whenever
 * isError is set, focused or not, and otherwise follows focus. Container, text and placeholder
 * colors follow focus only. The decoration box places the optional leading icon, the text area
 * with its placeholder and the trailing icon in one padded, bordered row. Because it works on
 * TextFieldValue, cursor and selection travel with the text.
 */
@Composable
fun OutlinedInput(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isError: Boolean = false,
    placeholder: @Composable () -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable () -> Unit,
    textStyle: TextStyle,
    shape: Shape = RoundedCornerShape(8.dp),
    colors: InputFieldColors = inputFieldColors(),
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Error takes precedence over focus: a focused field with isError true still gets
    // errorBorderColor.
    val borderColor = if (isError) {
        colors.errorBorderColor
    } else if (isFocused.value) {
        colors.focusedBorderColor
    } else {
        colors.unfocusedBorderColor
    }
    val containerColor = if (isFocused.value) colors.focusedContainerColor else colors.unfocusedContainerColor
    // Merged into textStyle below, where it replaces any color the caller's style carries.
    val textColor = if (isFocused.value) colors.focusedTextColor else colors.unfocusedTextColor
    val placeholderColor =
        if (isFocused.value) colors.focusedPlaceholderColor else colors.unfocusedPlaceholderColor
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .background(containerColor, shape)
                    .border(1.dp, borderColor, shape)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leadingIcon?.invoke()
                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder shows only while the text is empty and is drawn beneath the
                    // inner field in the same Box, so the cursor appears over it.
                    if (value.text.isEmpty()) {
                        // Placeholder content that uses the default content color takes
                        // placeholderColor from this provider, without the caller passing a color.
                        CompositionLocalProvider(LocalContentColor provides placeholderColor) {
                            placeholder()
                        }
                    }
                    innerTextField()
                }
                trailingIcon()
            }
        },
    )
}

/**
 * IconToggleButton whose checked content uses surfaceTint. A disabled toggle still shows whether
 * it is checked. Its container becomes onBackground at 12 percent opacity when checked and stays
 * transparent when unchecked.
 */
@Composable
fun SelectableIconToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    IconToggleButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = IconButtonDefaults.iconToggleButtonColors(
            disabledContainerColor = if (checked) {
                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.12f)
            } else {
                Color.Transparent
            },
            checkedContentColor = MaterialTheme.colorScheme.surfaceTint,
        ),
    ) {
        content()
    }
}

/**
 * VerticalDivider fixed to VerticalDividerColor; only the modifier and thickness vary.
 */
@Composable
fun AppVerticalDivider(
    modifier: Modifier,
    thickness: Dp = DividerDefaults.Thickness,
) {
    VerticalDivider(modifier = modifier, thickness = thickness, color = VerticalDividerColor)
}
