/*
 * Value pairing a duration with a list of screens; equals, hashCode and toString each use both
 * fields.
 */
package app.music2;

import java.util.ArrayList;

public final
class SoundsScreenState
{
 public final double duration;
 public final ArrayList screens;
 
 
 public SoundsScreenState(double p1, ArrayList p2)
 {
  super();
  screens=p2;
  duration=p1;
 }
 
 
 @Override
 public final boolean equals(Object obj)
 {
  if (this == obj)
  {
   return true;
  }

  if (!(obj instanceof SoundsScreenState))
  {
   return false;
  }

  SoundsScreenState p0=
  (SoundsScreenState)obj;

  // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
  if (Double.compare(duration, p0.duration)!=0)
  {
   return false;
  }

  return screens.equals(p0.screens);
 }
 
 
 @Override
 public final int hashCode()
 {
  // The hash is 31 * Double.hashCode(duration) + screens.hashCode().
  int p0=Double.hashCode(duration)*31;
  return screens.hashCode()+p0;
 }
 
 
 @Override
 public final String toString()
 {
  return org.conscrypt.HashesAndStrings.appendAndEnd(new StringBuilder("SoundsScreenState(duration=").append(duration).append(", screens="),
  screens, ')');
 }
 
 
}
