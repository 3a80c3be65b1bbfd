/*
 * UiState carrying a list of visualizer items and a limit value, with value equality over both
 * fields.
 */
package app.music2;

import java.util.ArrayList;

public final
class VisualizerData
extends UiState
{
 public final ArrayList items;
 public final double visualizerLimit;
 
 public VisualizerData(double p1, ArrayList p2)
 {
  super();
  items=p2;
  visualizerLimit=p1;
 }
 
 
 @Override
 public final boolean equals(Object obj)
 {
  if (this == obj)
  {
   return true;
  }

  if (!(obj instanceof VisualizerData))
  {
   return false;
  }

  VisualizerData p0=
  (VisualizerData)obj;

  if (!items.equals(p0.items))
  {
   return false;
  }

  // Double.compare makes NaN limits equal and keeps 0.0 distinct from -0.0.
  return Double.compare(visualizerLimit, p0.visualizerLimit)==0;
 }
 
 
 @Override
 public final int hashCode()
 {
  // The hash is 31 * items hash + Double.hashCode(limit).
  int p0=items.hashCode()*31;
  return Double.hashCode(visualizerLimit)+p0;
 }
 
 
 @Override
 public final String toString()
 {
  // The text form is labelled Data(...), not VisualizerData(...).
  return org.conscrypt.HashesAndStrings.appendDoubleAndEnd(new StringBuilder("Data(items=").append(items).append(", visualizerLimit="),
  visualizerLimit, ')');
 }
 
 
}
