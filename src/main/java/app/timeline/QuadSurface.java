package app.timeline;

public interface QuadSurface {
   Position getPosition();

   int getWidth();

   int getHeight();

   int getLayerIndex();

   void setRotation(int rotation);

   int getId();

   void setOpacity(int opacity);

   /**
    * Gives four corners of a centred quad, four floats each with w = 1.
    */
   default float[] getQuadVertices(int viewWidth, int viewHeight) {
      float two = 2;
      // The "* two / two" cancels out, so x = width / viewWidth. Example: 540 / 1080 gives corners
      // at ±0.5.
      float x = (float)this.getWidth() / (float)viewWidth * two / two;
      float y = (float)this.getHeight() / (float)viewHeight * two / two;
      x = -x;
      return new float[]{x, y, 0.0F, 1.0F, -x, y, 0.0F, 1.0F, x, -y, 0.0F, 1.0F, -x, -y, 0.0F, 1.0F};
   }
}
