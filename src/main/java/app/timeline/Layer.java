package app.timeline;

/**
 * A timed item that is also drawn as a quad surface, with opacity and scale.
 */
public interface Layer extends TimedItem, QuadSurface {
   @Override
   long getStart();

   @Override
   long getEnd();

   Layer withLayerIndex(int layerIndex);

   OverlayMotion getDimensions();

   float getOpacity();

   void setScale(float scale);

   @Override
   int getLayerIndex();
}
