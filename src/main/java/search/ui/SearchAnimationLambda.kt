/*
 * Draws the search screen's animated decorations from two observed values, with an integer picked
 * at construction choosing what each call does. Types 0 and 1 set a graphics layer's horizontal
 * and vertical scale from the two values. Type 2 paints a ring with an optional filled dot. Any
 * other type paints a fixed set of four-pointed stars whose sizes follow the two values. The state
 * values are read inside invoke, not at construction, so each call uses whatever they hold at that
 * moment, and the caller must pass the receiver that matches the type because every branch casts
 * its argument.
 */
package search.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.common.ColorDefaults
import app.ui9.Star
import app.ui.theme.IndicatorStrokeWidth
import app.ui.tokens.IndicatorTokens

/**
 * The values held in item and peekView must be Numbers for every type but 2, where item must hold
 * a Color and peekView a Dp; any other content makes the casts below throw ClassCastException.
 */
class SearchAnimationLambda(
    private val item: State<*>,
    private val peekView: State<*>,
    private val type: Int,
) : Function1<Any, Unit> {
    /**
     * Only one branch runs per call, and the same type is used for the object's whole life since
     * it is a constructor value.
     */
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                // A receiver that is not a GraphicsLayerScope throws ClassCastException here; with
                // item at 0.5 and peekView at 1 the content is drawn at half width and full
                // height.
                p1 as GraphicsLayerScope
                with(p1) {
                    scaleX = (item.value as Number).toFloat()
                    scaleY = (peekView.value as Number).toFloat()
                }
            }

            // Same effect as type 0: x scale comes from item and y scale from peekView.
            1 -> {
                p1 as GraphicsLayerScope
                with(p1) {
                    scaleX = (item.value as Number).toFloat()
                    scaleY = (peekView.value as Number).toFloat()
                }
            }

            2 -> {
                p1 as DrawScope
                with(p1) {
                    // The stroke width is converted from Dp to pixels with this scope's density,
                    // so the ring keeps the same visual thickness across screens.
                    val strokeWidth = IndicatorStrokeWidth.toPx()
                    val color = item.value as Color
                    // Each radius loses half a stroke because a stroke is centred on the circle's
                    // edge; for a 20px indicator and a 2px stroke the ring radius is 9px, so its
                    // outer edge lands at 10px, inside the bounds.
                    val halfStroke = strokeWidth / 2
                    // outer ring
                    drawCircle(
                        color,
                        radius = (IndicatorTokens.Size / 2).toPx() - halfStroke,
                        style = Stroke(width = strokeWidth),
                    )
                    // inner dot, only while it has a size
                    if ((peekView.value as Dp) > 0.dp) {
                        // The dot reuses the ring colour, and its radius is peekView in pixels
                        // minus the same half stroke; the check above skips it while peekView is
                        // zero or negative.
                        drawCircle(
                            item.value as Color,
                            radius = (peekView.value as Dp).toPx() - halfStroke,
                            style = Fill,
                        )
                    }
                }
            }

            else -> {
                // Every type other than 0, 1 or 2 ends up here, so the selector has no upper
                // bound.
                p1 as DrawScope
                with(p1) {
                    // The list is rebuilt on each call because positions depend on the current
                    // draw size; x and y mix fractions of that size with fixed pixel offsets, so
                    // some stars keep a fixed distance from an edge whatever the canvas size.
                    val listOfStars =
                        listOf(
                            Star(
                                size = 30f,
                                topLeft = Offset(size.width * 0.1f, size.height * 0.98f),
                                color = ColorDefaults.defaultColorList,
                            ),
                            Star(
                                size = 20f,
                                topLeft = Offset(size.width * 0.7f, size.height),
                                color = ColorDefaults.defaultColorList,
                            ),
                            Star(
                                size = 20f,
                                topLeft =
                                    Offset(
                                        60f,
                                        60f,
                                    ),
                                color = ColorDefaults.defaultColorList,
                            ),
                            Star(
                                size = 20f,
                                topLeft = Offset(size.width * 0.8f, 60f),
                                color = ColorDefaults.defaultColorList,
                            ),
                            Star(
                                size = 30f,
                                topLeft = Offset(4f, size.height * 0.50f),
                                color = ColorDefaults.defaultColorList,
                            ),
                            Star(
                                size = 20f,
                                topLeft = Offset(60f, size.height - 60f),
                                color = ColorDefaults.defaultColorList,
                            ),
                            Star(
                                size = 20f,
                                topLeft = Offset(size.width * 0.2f, size.height * 0.6f),
                                color = ColorDefaults.defaultColorList,
                            ),
                            Star(
                                size = 20f,
                                topLeft = Offset(size.width * 0.8f, 60f),
                                color = ColorDefaults.defaultColorList,
                            ),
                            Star(
                                size = 30f,
                                topLeft = Offset(size.width * 0.92f, size.height - 20f),
                                color = ColorDefaults.defaultColorList,
                            ),
                            Star(
                                size = 40f,
                                topLeft = Offset(size.width * 0.8f, size.height * 0.6f),
                                color = ColorDefaults.defaultColorList,
                            ),
                            Star(
                                size = 10f,
                                topLeft =
                                    Offset(
                                        size.width - 40f,
                                        size.height * 0.50f - 30f,
                                    ),
                                color = ColorDefaults.defaultColorList,
                            ),
                        )

                    // Even indexes scale with item and odd indexes with peekView, so the stars
                    // fall into two alternating groups that follow different values; a size-30
                    // star at index 0 with item at 0.5 draws 15px across.
                    listOfStars.forEachIndexed { index, star ->
                        val scaleSize =
                            if (index % 2 == 0) {
                                (item.value as Number).toFloat()
                            } else {
                                (peekView.value as Number).toFloat()
                            }
                        // Draw the star with the specified parameters and size
                        val size = star.size * scaleSize
                        // Each star gets a new Path whose four curves run from tip to tip using
                        // the star's own point as the control point, which pulls the sides inward;
                        // the shape is centred on topLeft, so for size 15 at (100,100) the tips
                        // sit at (100,92.5), (107.5,100), (100,107.5) and (92.5,100).
                        val starSize = Path()
                        with(starSize) {
                            moveTo(star.topLeft.x, star.topLeft.y - (size * 0.5f))
                            quadraticTo(star.topLeft.x, star.topLeft.y, star.topLeft.x + (size / 2), star.topLeft.y)
                            quadraticTo(star.topLeft.x, star.topLeft.y, star.topLeft.x, star.topLeft.y + (size / 2))
                            quadraticTo(star.topLeft.x, star.topLeft.y, star.topLeft.x - (size / 2), star.topLeft.y)
                            quadraticTo(star.topLeft.x, star.topLeft.y, star.topLeft.x, star.topLeft.y - (size / 2))
                        }
                        // The last curve ends at the starting tip, so the fill covers the whole
                        // closed star shape.
                        drawPath(starSize, star.color, style = Fill)
                    }
                }
            }
        }
    }
}
