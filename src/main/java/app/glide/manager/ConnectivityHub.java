/*
 * Each instance serves one of several unrelated roles, chosen by its constructor and recorded in
 * kind, and payload, delegate and enabled mean something different in each role. Kind 0, built by
 * getInstance, is the process-wide network monitor. Its payload is the listener set that
 * ConnectivityTracker edits under this object's lock, delegate holds the callback holder, and
 * enabled records whether the callback is registered. Kind 5 follows a text drag: onStart can
 * record the start range in delegate, seekInternal clears enabled once the selection leaves that
 * range, and onDragDone finishes the drag only while enabled is still true. Kind 7 picks instance
 * factories in getConstructor, and p and s handle results and failures for kinds 3 and 6.
 */
package app.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.ads.AdClickHandler;
import app.binding.BoundService;
import app.common.DefaultFactory;
import app.entry.EnumSwitchEntry;
import app.enums.EnumMapConstructor;
import app.enums.EnumSetConstructor;
import app.errors.FailingConstructor;
import app.factory.StringMapFactory;
import app.failure.ErrorMessageConstructor;
import app.flags.FlagHub;
import app.fullscreen.OnFullscreenModeListener;
import app.input.PointerSource;
import app.logging.Log2;
import app.media.MediaItem;
import app.network.NetworkCallbackHolder;
import app.pointer.PointerBatch;
import app.range.TextRange;
import app.reflect.InstanceFactory;
import app.editor2.MultiTypeWrapper;
import app.reflect.TypeHelper;
import app.reflection.ReflectionHelper;
import app.selection.SelectionAdjustment;
import app.ui.state.ServiceProvider;
import app.sku.SkuVariant;
import app.supplier.CachedSupplier;
import app.support.ReflectionSupport;
import app.text.SelectionAdjustments;
import app.text.SelectionObserver;
import app.text.TextSelectionManager;
import app.token.TypeToken;
import app.touch.SelectionUtils;
import app.touch.TouchChange;
import app.ui2.SelectionMode;
import app.util.TypedHelper;
import app.voice.KeyedMapFactory;

import com.google.android.gms.internal.ads.ah_2;
import com.google.android.gms.internal.ads.bn0_2;
import com.google.android.gms.internal.ads.h9;
import com.google.android.gms.internal.ads.ie_2;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.sp_2;
import com.google.android.gms.internal.ads.uc_2;
import com.google.android.gms.internal.ads.up_2;
import com.google.android.gms.internal.ads.v11;
import com.google.android.gms.internal.ads.ym0;

import focus.FocusRequester;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import net.renvatec.MultiAdapter;

// The kind chosen by the constructor decides which of the roles below an instance serves.
public final class ConnectivityHub implements v11, SelectionObserver {
 /**
  * Set once by getInstance under the class lock. It is volatile so the unlocked first check sees a
  * fully built instance.
  */
 public static volatile ConnectivityHub instance;
 /**
  * Role tag. The typed constructors set 1, 3, 4, 5, 6 or 7, and the Context constructor stores its
  * argument. p, s and toString switch on it.
  */
 public final int kind;
 /**
  * Holds the listener set for kind 0, a bare lock object for kind 2, the selection manager for
  * kind 5 and the filter list for kind 7. releaseService synchronizes on it.
  */
 public final Object payload;
 /**
  * Changes with the role: the network callback holder, the service that releaseService releases,
  * the creator map, or the TextRange recorded when a drag starts.
  */
 public Object delegate;
 /**
  * Kind 0 uses it as the callback-registered flag, kind 5 as "the drag is still at its start
  * range", and kind 7 as permission to allocate without a constructor.
  */
 public boolean enabled;

 /**
  * Reads delegate, enabled and payload from the source in that order, then calls B on it.
  */
 public ConnectivityHub(h9 source) {
  this.kind = 1;
  this.delegate = source.y();
  this.enabled = source.z();
  this.payload = source.A();
  source.B();
 }

 public ConnectivityHub(bn0_2 callback, ym0 payload, boolean enabled) {
  this.kind = 3;
  this.delegate = callback;
  this.payload = payload;
  this.enabled = enabled;
 }

 public ConnectivityHub(AdClickHandler handler, up_2 delegate, boolean valid) {
  this.kind = 6;
  this.delegate = delegate;
  this.enabled = valid;
  this.payload = handler;
 }

 public ConnectivityHub(HashMap creators, boolean valid, ArrayList arrayList) {
  this.kind = 7;
  this.delegate = creators;
  this.enabled = valid;
  this.payload = arrayList;
 }

 /**
  * Pointer role: isKeyFrame reads the batch kept in payload, and enabled stays false.
  */
 public ConnectivityHub(PointerSource source, PointerBatch batch) {
  this.kind = 4;
  this.delegate = source;
  this.payload = batch;
 }

 /**
  * Selection role starts with enabled true and delegate null. onStart replaces both when its last
  * argument is at least 2.
  */
 public ConnectivityHub(TextSelectionManager manager) {
  this.kind = 5;
  this.payload = manager;
  this.enabled = true;
 }

 /**
  * Any n other than 2 builds the network-monitor state: an empty listener set, plus a callback
  * holder whose notifier points back at this instance. n == 2 only creates the object that
  * releaseService locks on.
  */
 public ConnectivityHub(Context context, int n) {
  this.kind = n;
  switch (n) {
   default:
    this.payload = new HashSet<>();
    CachedSupplier managerSupplier = new CachedSupplier(new SendManager(context, 0));
    NetworkChangeNotifier notifier = new NetworkChangeNotifier(this);
    this.delegate = new NetworkCallbackHolder(managerSupplier, notifier);
    break;
   case 2:
    this.payload = new Object();
    break;
  }
 }

 /**
  * Interfaces are tested first because Class.getModifiers also reports ABSTRACT for them;
  * otherwise a List would get the abstract-class message. Concrete classes return null.
  */
 public static String instantiationError(Class object) {
  int modifiers = object.getModifiers();
  if(Modifier.isInterface(modifiers)) {
   String s = "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ";
   return s.concat(object.getName());
  }
  if(Modifier.isAbstract(modifiers)) {
   String s5 = "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ";
   return s5.concat(object.getName());
  }
  return null;
 }

 /**
  * Uses double-checked locking: the second null check inside the lock stops two racing threads
  * from both constructing. Passing the application context keeps the singleton from holding an
  * Activity, and the 0 selects the network-monitor branch of the constructor.
  */
 public static ConnectivityHub getInstance(Context context) {
  if(ConnectivityHub.instance == null) {
   synchronized(ConnectivityHub.class) {
    if(ConnectivityHub.instance == null) {
     ConnectivityHub.instance = new ConnectivityHub(context.getApplicationContext(), 0);
    }
   }
  }
  return ConnectivityHub.instance;
 }

 /**
  * Rejects the call when the manager is disabled, the text is empty or no layout exists yet.
  * Otherwise it seeks with no adjustment and leaves dragStart, handles and focus untouched.
  */
 @Override
 public boolean onExtendDrag(long position) {
  TextSelectionManager manager = (TextSelectionManager)this.payload;
  if(!manager.isEnabled()) {
   return false;
  }
  if(manager.currentValue().content.text.length() == 0) {
   return false;
  }
  if(manager.layoutState == null || manager.layoutState.layoutResult() == null) {
   return false;
  }
  this.seekInternal(manager.currentValue(), position, false, SelectionAdjustments.NONE);
  return true;
 }

 /**
  * Applies the same three guards as onExtendDrag, then starts a gesture: it requests focus when a
  * requester is set, records the start point and shows the handles before the first seek.
  */
 @Override
 public boolean onStart(long seekPositionMs, SelectionAdjustment fallbackRule, int ensureAudioState) {
  TextSelectionManager manager = (TextSelectionManager)this.payload;
  if(!manager.isEnabled()) {
   return false;
  }
  if(manager.currentValue().content.text.length() == 0) {
   return false;
  }
  if(manager.layoutState == null || manager.layoutState.layoutResult() == null) {
   return false;
  }
  if(manager.focusRequester != null) {
   FocusRequester.requestFocus(manager.focusRequester);
  }
  // dragStart is recorded and lastOffset reset to -1 before the first seek of the gesture.
  manager.dragStart = seekPositionMs;
  manager.lastOffset = -1;
  manager.setShowHandles(true);
  // This is the only seek in the class that passes true, and it applies the caller's adjustment.
  long actualPositionMs = this.seekInternal(manager.currentValue(), manager.dragStart, true, fallbackRule);
  // The range is recorded only after the seek. Later seeks clear enabled as soon as a result
  // differs from it, so onDragDone finishes only a drag that ended on its start range.
  if(ensureAudioState >= 2) {
   this.enabled = true;
   this.delegate = new TextRange(actualPositionMs);
  }
  return true;
 }

 /**
  * Does nothing once a seek has moved the selection off the range that onStart recorded.
  */
 @Override
 public void onDragDone() {
  if(this.enabled) {
   TextSelectionManager.finishDrag(((TextSelectionManager)this.payload), ((TextRange)this.delegate));
  }
 }

 /**
  * Has the same guards as onExtendDrag but forwards the caller's adjustment to the seek.
  */
 @Override
 public boolean onDrag(long position, SelectionAdjustment fallbackRule) {
  TextSelectionManager manager = (TextSelectionManager)this.payload;
  if(!manager.isEnabled()) {
   return false;
  }
  if(manager.currentValue().content.text.length() == 0) {
   return false;
  }
  if(manager.layoutState == null || manager.layoutState.layoutResult() == null) {
   return false;
  }
  this.seekInternal(manager.currentValue(), position, false, fallbackRule);
  return true;
 }

 /**
  * Checks the layout before the enabled flag and does not reject empty text. Before seeking it
  * resets lastOffset to -1 and requests focus.
  */
 @Override
 public boolean onExtend(long position) {
  TextSelectionManager manager = (TextSelectionManager)this.payload;
  if(manager.layoutState == null) {
   return false;
  }
  if(manager.layoutState.layoutResult() == null) {
   return false;
  }
  if(!manager.isEnabled()) {
   return false;
  }
  manager.lastOffset = -1;
  if(manager.focusRequester != null) {
   FocusRequester.requestFocus(manager.focusRequester);
  }
  this.seekInternal(manager.currentValue(), position, false, SelectionAdjustments.NONE);
  return true;
 }

 /**
  * Returns the pressed flag of the first change in the batch whose id matches position. No match,
  * including an empty batch, gives false.
  */
 public boolean isKeyFrame(long position) {
  List keyframes = (List)((PointerBatch)this.payload).changes;
  Object result = null;
  for(Object candidate: keyframes) {
   if(SelectionUtils.matches(((TouchChange)candidate).id, position)) {
    result = candidate;
    break;
   }
  }
  TouchChange change = (TouchChange)result;
  if(change != null) {
   return change.pressed;
  }
  return false;
 }

 @Override
 public String toString() {
  // Only the creator-map role prints its map; every other kind uses the Object form.
  switch(this.kind) {
   case 7: {
    return ((HashMap)this.delegate).toString();
   }
   default: {
    return super.toString();
   }
  }
 }

 /**
  * Lookup order: a creator registered for the type, then one registered for the raw type, then
  * EnumSet/EnumMap, then a no-args constructor, then default collection and map factories, then an
  * error for interfaces and abstract classes, then allocation without a constructor if enabled.
  */
 public InstanceFactory getConstructor(TypeToken typeToken) {
  Type type = typeToken.type;
  Class rawType = typeToken.rawType;
  // The exact type is looked up before the raw class, so a creator registered for List<String>
  // wins over one registered for the raw List.
  if(((HashMap)this.delegate).get(type) != null) {
   return (InstanceFactory)((HashMap)this.delegate).get(type);
  }
  if(((HashMap)this.delegate).get(rawType) != null) {
   return (InstanceFactory)((HashMap)this.delegate).get(rawType);
  }
  // EnumSet also matches its subclasses through isAssignableFrom, while EnumMap must be that exact
  // class.
  boolean assignableFrom = EnumSet.class.isAssignableFrom(rawType);
  InstanceFactory enumFactory = null;
  if(assignableFrom) {
   enumFactory = new EnumSetConstructor(type);
  }
  else if(rawType == EnumMap.class) {
   enumFactory = new EnumMapConstructor(type);
  }
  if(enumFactory != null) {
   return enumFactory;
  }
  TypeHelper.checkFilters(((ArrayList)this.payload));
  // Abstract classes and interfaces skip the constructor lookup. A missing no-args constructor
  // only leaves constructorFactory null, so the collection checks run next.
  boolean abstract1 = Modifier.isAbstract(rawType.getModifiers());
  InstanceFactory constructorFactory = null;
  if(!abstract1) {
   Constructor declaredConstructor = null;
   try {
    declaredConstructor = rawType.getDeclaredConstructor();
   }
   catch(NoSuchMethodException ignored) {
   }
   if(declaredConstructor != null) {
    ReflectionSupport support = ReflectionHelper.SUPPORT;
    String error;
    try {
     // If the constructor cannot be made accessible, nothing is thrown here; the method returns a
     // factory that holds the message and the exception text.
     declaredConstructor.setAccessible(true);
     error = null;
    }
    catch(Exception e) {
     error = "Failed making constructor '" + ReflectionHelper.describeConstructor(declaredConstructor)
       + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
       + e.getMessage();
    }
    if(error != null) {
     constructorFactory = new ErrorMessageConstructor(error, 5);
    }
    else {
     constructorFactory = new MultiTypeWrapper(1, declaredConstructor);
    }
   }
  }
  if(constructorFactory != null) {
   return constructorFactory;
  }
  InstanceFactory collectionFactory = null;
  // Subtypes are tested before their supertypes. A NavigableSet is also a Set, and a
  // ConcurrentNavigableMap is both a ConcurrentMap and a SortedMap, so each reaches its most
  // specific branch.
  if(Collection.class.isAssignableFrom(rawType)) {
   if(SortedSet.class.isAssignableFrom(rawType)) {
    collectionFactory = new ServiceProvider(19);
   }
   else if(Set.class.isAssignableFrom(rawType)) {
    collectionFactory = new MultiAdapter(19);
   }
   else if(Queue.class.isAssignableFrom(rawType)) {
    collectionFactory = new SkuVariant(19);
   }
   else {
    collectionFactory = new DefaultFactory(19);
   }
  }
  else if(Map.class.isAssignableFrom(rawType)) {
   if(ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
    collectionFactory = new EnumSwitchEntry(19);
   }
   else if(ConcurrentMap.class.isAssignableFrom(rawType)) {
    collectionFactory = new TypedHelper(20);
   }
   else if(SortedMap.class.isAssignableFrom(rawType)) {
    collectionFactory = new OnFullscreenModeListener(20);
   }
   else {
    // Maps whose key type is not a String get their own factory.
    if(type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeHelper.getRawType(TypeHelper.canonicalize(((ParameterizedType)type).getActualTypeArguments()[0])))) {
     collectionFactory = new KeyedMapFactory(20);
    }
    else {
     // Raw Map types and Map<String, V> land here.
     collectionFactory = new StringMapFactory(20);
    }
   }
  }
  if(collectionFactory != null) {
   return collectionFactory;
  }
  // Only reached for types that are neither collections nor maps and have no usable no-args
  // constructor. Interfaces and abstract classes get an error factory here.
  String instantiationError = ConnectivityHub.instantiationError(rawType);
  if(instantiationError != null) {
   return new ErrorMessageConstructor(instantiationError, 4);
  }
  if(this.enabled) {
   return new MultiTypeWrapper(0, rawType);
  }
  return new FailingConstructor(("Unable to create instance of " + rawType + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."), (byte) 0);
 }

 /**
  * Registers the default network callback at most once while listeners exist: it returns at once
  * if the callback is already registered or the set is empty. enabled ends true only if
  * registration did not throw.
  */
 public void registerNetworkCallback() {
  if(!this.enabled) {
   if(!((HashSet)this.payload).isEmpty()) {
    boolean connected = true;
    NetworkCallbackHolder callbackHolder = (NetworkCallbackHolder)this.delegate;
    // The active network at this moment sets the starting isConnected value. Both branches then
    // make the same registration call.
    Network activeNetwork = ((ConnectivityManager)((CachedSupplier)callbackHolder.managerSupplier).get()).getActiveNetwork();
    if(activeNetwork != null) {
     callbackHolder.isConnected = true;
     try {
      ((ConnectivityManager)((CachedSupplier)callbackHolder.managerSupplier).get()).registerDefaultNetworkCallback(((kb_2)callbackHolder.networkCallback));
      this.enabled = connected;
      return;
     }
     catch(RuntimeException e) {
      // Level 5 is Log.WARN, so the failure is logged only when warnings are loggable for this
      // tag. enabled stays false, so a later call tries again.
      if(Log.isLoggable("ConnectivityMonitor", 5)) {
       Log.w("ConnectivityMonitor", "Failed to register callback", e);
      }
      this.enabled = false;
      return;
     }
    }
    callbackHolder.isConnected = false;
    try {
     ((ConnectivityManager)((CachedSupplier)callbackHolder.managerSupplier).get()).registerDefaultNetworkCallback(((kb_2)callbackHolder.networkCallback));
    }
    catch(RuntimeException e) {
     if(Log.isLoggable("ConnectivityMonitor", 5)) {
      Log.w("ConnectivityMonitor", "Failed to register callback", e);
     }
     connected = false;
    }
    this.enabled = connected;
   }
  }
 }

 /**
  * Applies the position through updateSelection and returns its packed range. A result that
  * differs from the range recorded by onStart clears enabled for the rest of the drag. A collapsed
  * result puts the handles in cursor mode; any other result puts them in selection mode.
  */
 public long seekInternal(MediaItem item, long actualPositionMs, boolean ensureAudioState, SelectionAdjustment seekAdjustment) {
  TextSelectionManager manager = (TextSelectionManager)this.payload;
  long pendingMediaItemMs = TextSelectionManager.updateSelection(manager, item, actualPositionMs, ensureAudioState, false, seekAdjustment, false);
  if(!TextRange.matches(((TextRange)this.delegate), pendingMediaItemMs)) {
   this.enabled = false;
  }
  manager.setHandleState((TextRange.isCollapsed(pendingMediaItemMs) ? SelectionMode.Cursor : SelectionMode.Selection));
  return pendingMediaItemMs;
 }

 /**
  * Synchronizes on payload, the kind 2 lock. The first call releases the service, clears delegate
  * and flushes pending Binder commands; later calls find delegate null and do nothing.
  */
 public void releaseService() {
  synchronized(this.payload) {
   BoundService service = (ie_2)this.delegate;
   if(service != null) {
    service.release();
    this.delegate = null;
    Binder.flushPendingCommands();
    return;
   }
  }
 }

 /**
  * Kind 3 calls b(true) on the payload, hands it to the delegate, and calls h only when enabled is
  * true. Every other kind takes the default path.
  */
 @Override
 public void p(Object object) {
  switch(this.kind) {
   case 3: {
    ym0 result = (ym0)this.payload;
    result.b(true);
    ((bn0_2)this.delegate).a(result);
    if(this.enabled) {
     ((bn0_2)this.delegate).h();
    }
    return;
   }
   default: {
    try {
     // Sends the list with code 1 in a parcel obtained from c1. The URIs are pinged only when
     // handler tracking or enabled is on.
     uc_2 proxy = (sp_2)(up_2)this.delegate;
     Parcel parcel = proxy.c1();
     parcel.writeTypedList(((ArrayList)object));
     proxy.n2(parcel, 1);
     AdClickHandler handler = (AdClickHandler)this.payload;
     if(handler.trackingEnabled || this.enabled) {
      for(Object o1: ((ArrayList)object)) {
       Uri uri = (Uri)o1;
       // A URI that matches the handler's rules is pinged with paramName set to 1. A non-matching
       // URI is pinged unchanged only when the K7 flag reads true; otherwise it is skipped.
       if(AdClickHandler.matches(uri, handler.matchRules, handler.matchPatterns)) {
        handler.pinger.b(AdClickHandler.appendParam(uri, handler.paramName, "1").toString(), null, null, null);
       }
       else if(((Boolean)FlagHub.instance.reader.get(ah_2.K7)).booleanValue()) {
        handler.pinger.b(uri.toString(), null, null, null);
       }
      }
     }
    }
    catch(RemoteException e) {
     // A RemoteException ends the call after logging, and any pings not yet sent are skipped.
     Log2.log("", e);
    }
   }
  }
 }

 /**
  * Kind 3 ignores the failure unless d() is true. In that case it records the throwable, calls
  * b(false) and notifies the delegate as p does.
  */
 @Override
 public void s(Throwable throwable) {
  switch(this.kind) {
   case 3: {
    ym0 result = (ym0)this.payload;
    if(!result.d()) {
     return;
    }
    result.g(throwable);
    result.b(false);
    ((bn0_2)this.delegate).a(result);
    if(this.enabled) {
     ((bn0_2)this.delegate).h();
    }
    return;
   }
   default: {
    try {
     uc_2 proxy = (sp_2)(up_2)this.delegate;
     // String.valueOf turns a null message into the text null, so an exception with no message
     // sends "Internal error: null" with code 2.
     String s = String.valueOf(throwable.getMessage());
     Parcel parcel = proxy.c1();
     parcel.writeString(("Internal error: " + s));
     proxy.n2(parcel, 2);
    }
    catch(RemoteException e) {
     Log2.log("", e);
    }
   }
  }
 }
}
