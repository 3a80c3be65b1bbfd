/*
 * Converts a JsonArray2 or JsonObject2 tree into plain ArrayList and HashMap structures by
 * recursion. Nested arrays and objects are converted by the matching method, and every other value
 * is copied over as it is. For example, an object holding a key a with an array of 1 and an object
 * b=2 becomes a HashMap mapping a to an ArrayList holding 1 and a HashMap mapping b to 2. Each
 * method catches any Throwable, reports it through ErrorReporter and returns what it has built so
 * far. A failure deep in the tree therefore stops only the level where it happened.
 */
package app.json;

import ads.identity.core.ErrorReporter;

import app.logging.TagLogger;

import jsonmodel.JsonArray2;
import jsonmodel.JsonObject2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class JsonTreeConverter {
    public static final int MAX_DEPTH;

    static {
        MAX_DEPTH = 0;
        final String simpleName = JsonTreeConverter.class.getSimpleName();
        new TagLogger(simpleName);
    }

    // Errors are reported and the items converted so far are returned.
    public static ArrayList convertArray(final JsonArray2 array) {
        final ArrayList list = new ArrayList();
        try {
            // Size is re-read from items on every pass, and elements are read through get in index
            // order, so list order matches the source array.
            for (int i = 0; i < array.items.size(); ++i) {
                Object o;
                final Object s = array.get(i);
                if (s instanceof JsonArray2) {
                    o = convertArray((JsonArray2)s);
                }
                else if (s instanceof JsonObject2) {
                    o = convertObject((JsonObject2)s);
                }
                else {
                    o = s;
                }
                // A nested call that failed still returns a partial result, which is added here
                // and the loop goes on.
                list.add(o);
            }
        }
        catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return list;
    }

    /**
     * Key order in the result is not kept, since HashMap does not preserve insertion order. If a
     * failure happens partway through, the keys already inserted stay in the returned map.
     */
    public static HashMap convertObject(final JsonObject2 jsonObject2) {
        final HashMap hashMap = new HashMap();
        try {
            final Iterator i = jsonObject2.keys();
            while (i.hasNext()) {
                final String s = (String)i.next();
                final Object a = jsonObject2.get(s);
                Object value;
                if (a instanceof JsonArray2) {
                    value = convertArray((JsonArray2)a);
                }
                else if (a instanceof JsonObject2) {
                    value = convertObject((JsonObject2)a);
                }
                else {
                    value = a;
                }
                // A key seen more than once would keep only its last value.
                hashMap.put(s, value);
            }
        }
        catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return hashMap;
    }
}
