package com.lanrovo.lanrovo.edit.model.memodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiinternal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlinjvm.Intrinsics;

import kotlincollections.EmptySet;

/**
 * This class is responsible for converting between JSON and Notifications
 * objects.
 */
public final class NotificationsJsonAdapter extends JsonAdapter {
    /**
     * The options object specifies which JSON fields to map to the Java object's
     * fields.
     */
    public final JsonReader.Options options;

    /**
     * A JsonAdapter for the REND notification.
     */
    public final JsonAdapter<REND> rendAdapter;

    /**
     * Cached constructor taking a mask of absent properties, or null until it
     * is first needed.
     */
    public volatile Constructor<Notifications> constructorRef;

    /**
     * Initializes the NotificationsJsonAdapter class.
     *
     * @param moshi is a Moshi object.
     */
    public NotificationsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // The JSON key is "REND", while the property name given to the adapter lookup is "rend".
        this.options = JsonReader.Options.of("REND");
        this.rendAdapter = moshi.adapter(REND.class, EmptySet.INSTANCE, "rend");
    }

    /**
     * Converts a JSON object into a Java Notifications object.
     *
     * @param reader is a JsonReader object.
     * @return a Notifications object.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        // Every throwable, including checked exceptions from the reflective lookup and
        // instantiation below, is rethrown unchanged through sneakyThrow, so this method needs no
        // throws clause.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            REND rend = null;

            // mask0 starts with all bits set. Bit 0 stands for rend and is cleared once the REND
            // key is seen, even when its value is JSON null: -1 & ~1 = -2.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;

                    case 0:
                        rend = rendAdapter.fromJson(reader);

                        mask0 &= ~1;
                        break;
                }
            }
            reader.endObject();

            Notifications notifications;

            // -2 means the only property was present, so the plain constructor is used. Otherwise
            // bit 0 is still set, which tells the constructor taking the mask that rend was
            // absent.
            if (mask0 == -2) {
                notifications = new Notifications(rend);
            } else {

                // The constructor is looked up once and then cached. Two threads may both perform
                // the lookup, which only repeats the same work, and volatile makes the stored
                // reference visible to other threads.
                Constructor<Notifications> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = Notifications.class.getDeclaredConstructor(REND.class, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "Notifications::class.jav…his.constructorRef = it }");
                }

                Object instance = constructor.newInstance(rend, mask0,
                        (Object) null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                notifications = (Notifications) instance;
            }

            return notifications;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts a Java Notifications object into a JSON object.
     *
     * @param writer is a JsonWriter object.
     * @param value is a Notifications object.
     */
    @Override
    public void toJson(
            JsonWriter writer,
            Object value
    ) {
        Notifications value_ = (Notifications) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("REND");
        this.rendAdapter.toJson(writer, value_.getRend());
        writer.endObject();
    }

    /**
     * Converts the NotificationsJsonAdapter object to a string representation.
     *
     * @return The string representation of the NotificationsJsonAdapter object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(46);
        sb.append("GeneratedJsonAdapter(Notifications)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the throwable leaves without being wrapped.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
