/*
 * Value holder pairing a voiceover media source with a music media source; equals, hashCode and
 * toString are each derived from both fields.
 */
package app.music2;

import player.source.MediaSource;

public final
class ExoPlayerState
{
 public final MediaSource voiceoverSource, musicMediaSource;
 
 
 public ExoPlayerState(MediaSource p1, MediaSource p2)
 {
  super();
  voiceoverSource=p1;
  musicMediaSource=p2;
 }
 
 
 @Override
 public final boolean equals(Object obj)
 {
  if (this == obj)
  {
   return true;
  }

  if (!(obj instanceof ExoPlayerState))
  {
   return false;
  }

  ExoPlayerState p0 =(ExoPlayerState) obj;

  // Both fields are dereferenced directly, so a null source throws NullPointerException here and
  // in hashCode.
  if (!voiceoverSource.equals(p0.voiceoverSource))
  {
   return false;
  }

  return musicMediaSource.equals(p0.musicMediaSource);
 }
 
 
 @Override
 public final int hashCode()
 {
  // Computed as 31 * voiceover hash + music hash, following the same field order as equals.
  return musicMediaSource.hashCode()+(voiceoverSource.hashCode()*
  31);
 }
 
 
 @Override
 public final String toString()
 {
  StringBuilder i=
  new StringBuilder("ExoPlayerState(voiceoverSource=");
  
  i.append(voiceoverSource);
  i.append(", musicMediaSource=");
  
  i.append(musicMediaSource);
  i.append(')');
  return i.toString();
 }
 
 
}
