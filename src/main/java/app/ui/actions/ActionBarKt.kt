/*
 * Draws a horizontal action bar from the caller's modifier: a themed background, 16 dp of inner
 * padding, a primary button and a count badge. The button's content comes from a composable lambda
 * stored on the object, so the same instance is reused on every call.
 */
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import buttons.CountBadge
import content.ComposableContent
import app.compose5.c_2
import app.ui6.z_2
import selection.Selection
import slots.ComposableSlot
import theme.backgroundColor

object ActionBarKt {
    /**
     * The lambda is created once with a fixed key and held for the life of the object.
     * Recompositions of ActionBar then hand the button an unchanged content value.
     */
    val primaryCache: ComposableLambda = composableLambdaInstance(-538044026, false, ComposableContent(20))

    val secondaryCache: ComposableLambda = composableLambdaInstance(-1257433599, false, ComposableSlot(16))

    @Composable
    fun ActionBar(
        modifier: Modifier,
        selection: Selection?,
        count: Int?,
        onClick: () -> Unit
    ) {
        // The color is taken from the current theme value on each composition. Background is
        // applied before padding, so the color fills the padded area as well.
        val color = backgroundColor(z_2.a.current)
        // The bar starts from the caller's modifier argument.
        Row(
            modifier = c_2.y(modifier.background(color, RectangleShape)).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button is enabled only while a selection exists.
            ActionButton(onClick = onClick, enabled = selection != null, content = primaryCache)
            // The badge follows the button with 10 dp between them. The count is passed unchanged,
            // null included.
            CountBadge(count, null)
        }
    }
}
