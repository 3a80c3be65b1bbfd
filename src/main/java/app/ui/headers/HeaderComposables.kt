/*
 * Wraps ActionBar in four composables that each show a title and differ in what else they supply.
 * One adds an elevation, one adds a caller-built actions row, and one adds a navigation icon built
 * from a click callback, with styling, color and padding defaults. The last renders its title
 * through ComposeLambda together with an avatar and two click callbacks.
 */
package app.ui.headers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.ComposeLambda
import app.provider.defaultActionStyle
import app.ui.ActionBar
import app.ui.DefaultActionBarElevation
import app.ui.compose2.ComposeLambdaDispatch
import app.ui.composables.ScreenLambda
import app.ui.wrappers.LabelLambda
import com.lanrovo.core.models.Avatar
import app.ui.layout.w2_2
import app.layout2.ra_2
import app.layout2.sa_2
import app.color.s_2

@Composable
fun showTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    elevation: Dp = DefaultActionBarElevation
) {
    // The title is passed as a lambda, so ActionBar composes the label itself.
    ActionBar(modifier = modifier, title = { LabelLambda(title) }, elevation = elevation)
}

@Composable
fun showHeader(modifier: Modifier, title: String, actions: @Composable RowScope.() -> Unit) {
    ActionBar(modifier = modifier, title = { LabelLambda(title) }, content = actions)
}

/**
 * The title may be null and is handed to ScreenLambda unchanged; content defaults to empty, so no
 * actions row is drawn unless one is given.
 */
@Composable
fun showActionBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    onAction: () -> Unit,
    style: w2.e_2 = defaultActionStyle,
    colors: ra_2 = sa_2.b().a(s_2.g),
    padding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    titlePadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    actionPadding: PaddingValues = PaddingValues(horizontal = 8.dp),
    definition: w2_2 = sa_2.a(),
    content: @Composable RowScope.() -> Unit ={}
){
    // Padding applies to the navigation icon and titlePadding to the title, both zero by default;
    // actionPadding defaults to 8 dp horizontally.
    ActionBar(
        modifier = modifier,
        title = { ScreenLambda(title, padding = titlePadding)},
        navigationIcon = {
            ComposeLambdaDispatch(padding,onAction,style)
        },
        content = content,
        colors = colors,
        definition = definition,
        actionPadding = actionPadding
    )
}

@Composable
fun showAvatarHeader(modifier: Modifier = Modifier,title:String?,avatar:Avatar?, upgradeToProClick:()->Unit,userAvatarButtonClick:()->Unit){
    // The modifier is passed as ActionBar's first positional argument, and every other ActionBar
    // parameter keeps its default.
    ActionBar(modifier,
        title = { ComposeLambda(title,upgradeToProClick,userAvatarButtonClick,avatar) }
    )

}
