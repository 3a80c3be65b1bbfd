/*
 * A layered surface whose pixel size becomes a quad centred on the view.
 */
package app.timeline

interface QuadSurface {
   val position: Position

   var width: Int

   var height: Int

   val layerIndex: Int

   val id: Int

   /**
    * Gives four x,y,z,w corners; width 540 in a 1080 view puts x at ±0.5.
    */
   fun getQuadVertices(viewWidth: Int, viewHeight: Int): FloatArray {
      val two = 2f
      var x = this.width.toFloat() / viewWidth.toFloat() * two / two
      val y = this.height.toFloat() / viewHeight.toFloat() * two / two
      x = -x
      return floatArrayOf(x, y, 0.0f, 1.0f, -x, y, 0.0f, 1.0f, x, -y, 0.0f, 1.0f, -x, -y, 0.0f, 1.0f)
   }
}
