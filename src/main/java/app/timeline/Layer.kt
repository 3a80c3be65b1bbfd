/*
 * A timed item drawn as a quad, with opacity, motion and a changeable layer index.
 */
package app.timeline

interface Layer : TimedItem, QuadSurface {
   override var start: Long

   override var end: Long

   fun withLayerIndex(layerIndex: Int): Layer

   val dimensions: OverlayMotion

   var opacity: Float

   override val layerIndex: Int

   override val id: Int
}
