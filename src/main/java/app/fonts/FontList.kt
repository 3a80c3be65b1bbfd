/*
 * Pairs a list of fonts with an optional list of styles.
 */
package app.fonts

class FontList(
  val styles: List<Any?>?,
  val fonts: List<Any?>
)
