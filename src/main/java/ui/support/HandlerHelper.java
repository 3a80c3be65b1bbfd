/*
 * Static state only: three atomic counters, a concurrent map and a lazily created handler, to
 * which two tasks are posted as soon as the class is first initialized. One method adjusts a
 * component's value by a delta and notifies its listener.
 */
package ui.support;

import android.os.Handler;

import app.project.AiContextType;
import app.project.ProjectMapper;

import app.util.LazyValueFactory;
import app.util5.AppHelpers;

import com.google.android.gms.internal.measurement.h4_2;

import fj0.p_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class HandlerHelper {
   public static final AtomicInteger idCounter = new AtomicInteger(0);
   public static final AtomicInteger sequenceCounter = new AtomicInteger(0);
   public static final AtomicInteger tokenCounter = new AtomicInteger(0);
   public static final ConcurrentHashMap pendingCache = new ConcurrentHashMap();
   public static final p_2 mainHandler = AppHelpers.createSynchronizedLazy(new LazyValueFactory(20));
   public static final ItemCard firstTask = new ItemCard(0);
   public static final ItemCard secondTask = new ItemCard(1);

   static {
      ((Handler) mainHandler.getValue()).post(firstTask);
      ((Handler) mainHandler.getValue()).post(secondTask);
   }

   // Applies delta to the component's value within bounds derived from maxValue and notifies its listener on change.
   public static void clampAndApply(AiContextType filterContext, int delta) {
      int maxValue = filterContext.maxValue;
      ProjectMapper mComponent = filterContext.component;
      // minType is half of maxValue, truncated, but never below 1; for example, maxValue 7 gives
      // 3.5 and then 3, and maxValue 1 gives 0.5, so 1.0 is used.
      int minType = (int)(((float)maxValue * 0.5F >= 1.0F) ? (float)maxValue * 0.5F : 1.0F);
      int newType = h4_2.h(mComponent.value + delta, minType, maxValue);
      // The listener fires only when the computed value differs from the current one, and it
      // receives the value stored after the second call with 1 and limit.
      if (newType != mComponent.value) {
         mComponent.value = h4_2.h(newType, 1, mComponent.limit);
         ValueChangeListener callback = mComponent.getListener();
         if (callback != null) {
            callback.onValueChanged(mComponent.value);
         }
      }
   }
}
