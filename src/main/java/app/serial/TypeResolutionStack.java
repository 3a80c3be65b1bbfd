/*
 * Tracks nested type resolutions for a CacheStore. callStack holds the frames of the current
 * lookup chain, and entries holds frames whose key and value are written to the shared cacheMap
 * once the outermost frame pops successfully. annotate appends a trail of "for <type> <name>"
 * lines to an error, but only on its first call.
 */
package app.serial;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final
class TypeResolutionStack
{
 public boolean closed;
 public final CacheStore cache;
 public final ArrayList entries;
 public final ArrayDeque callStack;
 
 
 public TypeResolutionStack(CacheStore p1)
 {
  super();
  cache=p1;
  entries=new ArrayList();
  callStack=new ArrayDeque();
 }
 
 
 public final IllegalArgumentException annotate(IllegalArgumentException e)
 {
  // Only the first call adds context; later calls return the exception unchanged, so outer frames
  // do not append the trail again.
  if (closed)
  {
   return e;
  }

  closed=true;
  ArrayDeque arrayDeque =
  callStack;
  IllegalArgumentException illegalArgumentException;
  // A single unnamed frame adds no useful context, so the original exception is returned as is.
  if (arrayDeque.size() == 1 && (
  (StackFrame)arrayDeque.getFirst()).name == null)
  {
   illegalArgumentException = e;
  }
  else
  {
   StringBuilder builder =new StringBuilder(e.getMessage());
   // Descending order lists the newest frame first; pushing A and then B produces "for B" before
   // "for A".
   Iterator itI =arrayDeque.descendingIterator();
   while (itI.hasNext())
   {
    StackFrame stack=(StackFrame)itI.next();
	 
    builder.append("\nfor ");
    Type type=stack.type;
    String name=stack.name;
    builder.append(type);
	 
    if (name != null)
    {
     builder.append(' ');
     builder.append(name);
    }
   }

   illegalArgumentException=
   new IllegalArgumentException(builder.toString(), e);
  }

  return illegalArgumentException;
 }
 
 
 public final void pop(boolean success)
 {
  // removeLast throws NoSuchElementException on an empty stack, so each pop must match an earlier
  // push.
  callStack.removeLast();
  
  if (!callStack.isEmpty())
  {
   return;
  }

  // Once the outermost frame is gone, localStack is cleared even when resolution failed; only the
  // cache write depends on success.
  cache.localStack.remove();
  
  if (!success)
  {
   return;
  }

  // Holding the cacheMap lock keeps each put and the possible restore below from interleaving with
  // other code that locks the same map.
  synchronized (cache.cacheMap)
  {
   int size=entries.size();
   for (int i=0; i<size; ++i)
   {
    StackFrame stack=(StackFrame)entries.get(i);
	 
    CacheEntry entry =
    (CacheEntry)cache.cacheMap.put(stack.key, stack.value);
	 
    // an entry already cached wins over the new one
    if (entry != null)
    {
     // The frame adopts the existing entry, so its value matches the instance that stays in the
     // cache.
     stack.value=entry;
     cache.cacheMap.put(stack.key, entry);
    }
   }
  }
 }
 
 
}
