/*
 * Serves several unrelated jobs through two untyped fields, source and delegate, whose contents
 * depend on the constructor used. Each method therefore works only with the matching constructor.
 * E and n turn a failure or response into a ProjectMapper using the AppSession in source and
 * forward it to the callback in delegate. Other methods look up qh.j_2 values in a HashMap, create
 * extractors from a u7.h_2 until its class is found missing, or pool Bitmaps in size buckets.
 * loadConstraintSet reads one constraint set from XML into a SparseArray held in delegate.
 */
package app.media4;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.core.ProxyAdapter;
import app.media.picker.DelegatingCallback;
import app.util5.AppUtils2;

import bn0.r0_2;

import di.t_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import y4.m_2;

import y7.j_2;

public final class MediaHelper implements bn0.h_2 {
   /**
    * Holds a HashMap, a HashSet, a RecyclerView or a u7.h_2 depending on the constructor; E and n
    * cast it to AppSession, and the no-argument constructor leaves it null.
    */
   public Object source;
   /**
    * Holds an AtomicReference, a ve.b_2 bucket list, a ProxyAdapter or DelegatingCallback, or an
    * AtomicBoolean load flag. E and n need a bn0.h_2 here, and loadConstraintSet needs a
    * SparseArray.
    */
   public Object delegate;

   /**
    * On failure the throwable is parsed with the session's successType and errorConverter. The
    * wrapped result then goes to the delegate's n with the session as the call, so the delegate
    * sees failures through n as well.
    */
   @Override
   public void E(bn0.e_2 call, Throwable throwable) {
      AppSession session = (AppSession)this.source;
      ProjectMapper mapper = AppUtils2.parseErrorResult(throwable, session.successType, session.errorConverter);
      ((bn0.h_2) this.delegate).n(session, r0_2.b(mapper));
   }

   /**
    * Needs the HashMap made by the int constructor with 5. It locks this for the read and returns
    * null when no entry matches the t_2 built from the class and false.
    */
   public qh.j_2 getForClass(Class type) {
      synchronized (this) {
         return (qh.j_2) ((HashMap) this.source).get(new t_2(type, false));
      }
   }

   public qh.j_2 getByKey(qh.e_2 key) {
      synchronized (this) {
         return (qh.j_2) ((HashMap) this.source).get(new t_2(key));
      }
   }

   /**
    * Asks the u7.h_2 source for a constructor and calls it with args. It returns null once a
    * ClassNotFoundException has set the AtomicBoolean from the u7.h_2 constructor.
    */
   public j_2 createExtractor(Object... args) {
      AtomicBoolean loadFailed = (AtomicBoolean) this.delegate;
      Constructor constructor = null;
      // The flag is read and set under its own lock; while it stays false, f runs again on every
      // call.
      synchronized (loadFailed) {
         if (!loadFailed.get()) {
            try {
               constructor = ((u7.h_2) this.source).f();
            }
            catch (ClassNotFoundException e) {
               // The extension is not available; don't try to load it again.
               loadFailed.set(true);
            }
            catch (Exception exception) {
               // Failures other than ClassNotFoundException leave the flag false, so a later call
               // tries f again.
               throw new RuntimeException("Error instantiating extension", exception);
            }
         }
      }
      if (constructor == null) {
         return null;
      }
      try {
         return (j_2) constructor.newInstance(args);
      }
      catch (Exception exception) {
         throw new IllegalStateException("Unexpected error creating extractor", exception);
      }
   }

   /**
    * Rejects null, recycled and immutable bitmaps, and logs the last two under the
    * BitmapPoolBackend tag.
    */
   public static boolean isReusable(Bitmap bitmap) {
      if (bitmap == null) {
         return false;
      } else if (bitmap.isRecycled()) {
         af.a_2.m("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap);
         return false;
      } else if (!bitmap.isMutable()) {
         af.a_2.m("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap);
         return false;
      } else {
         return true;
      }
   }

   /**
    * Takes one bitmap of exactly the given size from the pool and moves its bucket to the head. It
    * needs the HashSet and ve.b_2 from the int constructor with any value but 5. It returns null
    * when no bucket exists, the bucket is empty, or the bitmap can't be reused.
    */
   public Bitmap acquireBitmap(int size) {
      Object object;
      ve.b_2 buckets = (ve.b_2) this.delegate;
      synchronized (buckets) {
         yg.g_2 bucket = (yg.g_2) ((SparseArray) buckets.r).get(size);
         if (bucket == null) {
            object = null;
         } else {
            object = bucket.c.pollFirst();
            // Move the bucket to the head of the list.
            if ((yg.g_2) buckets.y != bucket) {
               // After g, the bucket is linked in front of the old head: d points to it and its a
               // points back. y is the head and J, which takeLastBitmap reads, is the tail.
               buckets.g(bucket);
               yg.g_2 head = (yg.g_2) buckets.y;
               if (head != null) {
                  bucket.d = head;
                  head.a = bucket;
                  buckets.y = bucket;
               } else {
                  // An empty list gets the bucket as both head and tail.
                  buckets.y = bucket;
                  buckets.J = bucket;
               }
            }
         }
      }
      // The HashSet is changed under this only after the bucket lock is released, so the two locks
      // are not held together here.
      if (object != null) {
         synchronized (this) {
            ((HashSet) this.source).remove(object);
         }
      }
      Bitmap bitmap = (Bitmap) object;
      if (bitmap != null && isReusable(bitmap)) {
         bitmap.eraseColor(0);
         return bitmap;
      } else {
         return null;
      }
   }

   /**
    * Takes the last bitmap of the tail bucket J, the end that acquireBitmap does not refresh.
    * Unlike acquireBitmap, it returns the object without reuse checks or erasing, and returns null
    * when there is no tail bucket.
    */
   public Object takeLastBitmap() {
      Object object;
      ve.b_2 buckets = (ve.b_2) this.delegate;
      synchronized (buckets) {
         yg.g_2 tail = (yg.g_2) buckets.J;
         if (tail == null) {
            object = null;
         } else {
            object = tail.c.pollLast();
            if (tail.c.isEmpty()) {
               // Once the bucket is empty it leaves the list, and its entry in r, keyed by tail.b,
               // is removed. A later acquireBitmap for that size then finds no bucket.
               buckets.g(tail);
               ((SparseArray) buckets.r).remove(tail.b);
            }
         }
      }
      if (object != null) {
         synchronized (this) {
            ((HashSet) this.source).remove(object);
         }
         return object;
      }
      return object;
   }

   /**
    * On success the response is parsed with the same session settings and forwarded to the
    * delegate's n, just as E does.
    */
   @Override  public void n(bn0.e_2 call, r0_2 response) {
      AppSession session = (AppSession)this.source;
      ProjectMapper mapper = AppUtils2.parseResponse(response, session.successType, session.errorConverter);
      ((bn0.h_2) this.delegate).n(session, r0_2.b(mapper));
   }

   /**
    * 5 builds the lookup map with initial capacity 64; any other value builds the bitmap pool with
    * ve.b_2(9).
    */
   public MediaHelper(int i) {
      switch (i) {
         case 5:
            this.source = new HashMap(64);
            this.delegate = new AtomicReference<>();
            return;
         default:
            this.source = new HashSet();
            this.delegate = new ve.b_2(9);
            return;
      }
   }

   /**
    * Keeps the RecyclerView in source and picks a delegate by its layout manager. A custom
    * manager, or no manager at all, fails both instanceof checks and throws
    * IllegalArgumentException.
    */
   public MediaHelper(RecyclerView recyclerView) {
      this.source = recyclerView;
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      if ((layoutManager instanceof LinearLayoutManager) || (layoutManager instanceof StaggeredGridLayoutManager)) {
         // Reads p from a LinearLayoutManager or t from a StaggeredGridLayoutManager. A value of 0
         // selects ProxyAdapter(13, this), and any other value selects a DelegatingCallback.
         int i = (layoutManager instanceof LinearLayoutManager) ? ((LinearLayoutManager) layoutManager).p : ((StaggeredGridLayoutManager) layoutManager).t;
         if (i == 0) {
            this.delegate = (ProxyAdapter) new ProxyAdapter(13, this);
            return;
         } else {
            this.delegate = new DelegatingCallback(this);
            return;
         }
      }
      throw new IllegalArgumentException("Recycler views with custom layout managers are not supported by this adapter out of the box." +
              "" +
              "Try implementing and providing an explicit 'impl' parameter to the other c'tors, or " +
              "otherwise create a custom adapter subclass of your own.");
   }

   public MediaHelper(u7.h_2 extractorSource) {
      this.source = extractorSource;
      this.delegate = new AtomicBoolean(false);
   }

   public MediaHelper() {
   }


    /**
     * Finds the first attribute named id on the parser's current element and turns it into an int.
     * It then reads the XML that follows into a new m_2 until the constraintset end tag and stores
     * that set under the id in delegate. Without an id attribute nothing is parsed or stored.
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        m_2 constraintSet = new m_2();
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; ++i) {
            String attr = parser.getAttributeName(i);
            String val = parser.getAttributeValue(i);
            if (attr != null && val != null && "id".equals(attr)) {
                int id = -1;
                if (val.contains("/")) {
                    // A value such as @+id/title is looked up by the text after its first slash
                    // (47 is '/'), as an id in the app's package.
                    id = context.getResources().getIdentifier(val.substring(val.indexOf(47) + 1), "id", context.getPackageName());
                }
                // A value without a slash is read as the number after its first character, e.g.
                // #42 gives 42. A one-character value is only logged and keeps -1, and a
                // non-numeric one throws NumberFormatException, which is not caught.
                if (id == -1) {
                    if (val.length() > 1) {
                        id = Integer.parseInt(val.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }

                try {
                    int eventType = parser.getEventType();
                    y4.h_2 current = null;
                    parsing:
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_DOCUMENT) {
                            parser.getName();
                        } else if (eventType == XmlPullParser.START_TAG) {
                            // Constraint, ConstraintOverride, Guideline and Barrier each open a
                            // new current entry through m_2.h, with true only for
                            // ConstraintOverride. The other tags add to the open entry and throw
                            // RuntimeException with the line number if none is open.
                            switch (parser.getName()) {
                                case "Layout":
                                    if (current == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }

                                    current.d.a(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Motion":
                                    if (current == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }

                                    current.c.a(context, Xml.asAttributeSet(parser));
                                    break;
                                case "ConstraintOverride":
                                    current = m_2.h(context, Xml.asAttributeSet(parser), true);
                                    break;
                                case "PropertySet":
                                    if (current == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }

                                    current.b.a(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Transform":
                                    if (current == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }

                                    current.e.a(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Guideline":
                                    current = m_2.h(context, Xml.asAttributeSet(parser), false);
                                    current.d.a = true;
                                    break;
                                case "Barrier":
                                    current = m_2.h(context, Xml.asAttributeSet(parser), false);
                                    current.d.h0 = 1;
                                    break;
                                case "CustomMethod":
                                case "CustomAttribute":
                                    if (current == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }

                                    y4.a_2.a(context, parser, current.f);
                                    break;
                                case "Constraint":
                                    current = m_2.h(context, Xml.asAttributeSet(parser), false);
                                    break;
                                default:
                                    break;
                            }
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // End tags are matched in lower case, while the start tags above are
                            // matched case-sensitively.
                            switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                case "constraintset":
                                    break parsing;
                                case "guideline":
                                case "constraint":
                                case "constraintoverride":
                                    // Closing a Constraint, ConstraintOverride or Guideline files
                                    // the entry in constraintSet.c under current.a and clears
                                    // current.
                                    constraintSet.c.put(current.a, current);
                                    current = null;
                                    break;
                                default:
                                    break;
                            }
                        }
                        eventType = parser.next();
                    }
                } catch (XmlPullParserException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                } catch (IOException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                }
                ((SparseArray) this.delegate).put(id, constraintSet);
                // The set has already been put under id even if an XML or IO error, which is only
                // logged, stopped parsing early. Returning here also skips any remaining
                // attributes.
                return;
            }
        }
    }
}
