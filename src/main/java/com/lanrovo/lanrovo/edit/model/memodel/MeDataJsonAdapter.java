/*
 * Converts between a JSON object with 28 named properties and a MeData value, in both directions.
 * The constructor fetches four adapters from Moshi once, for boolean, String, int and
 * Notifications values, and fromJson and toJson then share them together with the options table.
 * Reading happens in two phases. First a loop matches each key against options and stores its
 * value in a nullable local, skipping unknown keys. Then every property is checked for presence
 * and the MeData constructor is called. Writing emits the property names in the same order as
 * options, with the notifications object handed to its own adapter.
 */
package com.lanrovo.lanrovo.edit.model.memodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiinternal.Util;

import intoutline.NullableIntWriter;

import java.util.Objects;

import kotlinjvm.Intrinsics;

import closingoutline.NullableIntValueWriter;

import booleanoutline.NullableBooleanWriter;

import kotlincollections.EmptySet;

/**
 * This class is responsible for serializing and deserializing the MeData
 * class.
 */
public final class MeDataJsonAdapter extends JsonAdapter {

    // The JSON names read by this adapter, in the order of the cases in fromJson.
    public final JsonReader.Options options =
            JsonReader.Options.of("active", "blocked", "email", "firstName", "hdMax", "isHDRenderer",
                    "language", "lastLogin", "logoLimit", "logoMax", "logoUnlimited",
                    "minuteLimit", "mockupLimit", "mockupUnlimited", "notifications",
                    "postMaxSize", "privacy", "publicShare", "rendLimit", "rendUnlimited",
                    "roles", "showApiCreatedProjects", "siteLimit", "siteUnlimited",
                    "status", "uploadHost", "uploadMaxFileSize", "visualizerMinuteLimit");

    // The Adapters for the various field types.
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Shared by all seven String properties: email, firstName, language, lastLogin, privacy, roles
     * and uploadHost.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Shared by all eleven int properties, from hdMax through visualizerMinuteLimit.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Reads and writes the single nested notifications object; Moshi decides which adapter is
     * returned for Notifications.
     */
    public final JsonAdapter<Notifications> notificationsAdapter;

    // This is the class constructor, it is responsible for creating the Adapters for the various field types.
    public MeDataJsonAdapter(Moshi moshi) {
        // Rejects a null Moshi before any adapter lookup, so no field is left half-initialised.
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Boolean.TYPE is the primitive boolean class, so one adapter serves all nine boolean
        // properties.
        Class<Boolean> cls = Boolean.TYPE;
        // The empty set means no qualifier annotations, so Moshi returns its plain adapter for
        // each requested type.
        EmptySet emptySet = EmptySet.INSTANCE;

        // Create an Adapter for the Boolean class.
        this.booleanAdapter = moshi.adapter(cls, emptySet, "active");
        // Create an Adapter for the String class.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "email");
        // Create an Adapter for the Integer class.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "hdMax");
        // Create an Adapter for the Notifications class.
        this.notificationsAdapter = moshi.adapter(Notifications.class, emptySet, "notifications");
    }

    /**
     * This function is responsible for deserializing the JSON response into a MeData object.
     * @param reader The JSON reader to read from.
     * @return A MeData object.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        // Fails on a null reader before the reader's state is touched.
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The payload must be a JSON object. beginObject fails on any other token, such as an
        // array or a bare value.
        reader.beginObject();
        // Each local stays null until its key is read, so null later means "never seen". The
        // locals are boxed so that absence can be told apart from false or 0.
        Boolean active = null;
        Boolean blocked = null;
        Boolean isHDRenderer = null;
        Boolean publicShare = null;
        Boolean rendUnlimited = null;
        Boolean mockupUnlimited = null;
        Boolean logoUnlimited = null;
        Boolean showApiCreatedProjects = null;
        Boolean siteUnlimited = null;
        String email = null;
        String firstName = null;
        String language = null;
        String lastLogin = null;
        String privacy = null;
        String roles = null;
        String uploadHost = null;
        Integer hdMax = null;
        Integer logoLimit = null;
        Integer logoMax = null;
        Integer minuteLimit = null;
        Integer mockupLimit = null;
        Integer postMaxSize = null;
        Integer rendLimit = null;
        Integer siteLimit = null;
        Integer status = null;
        Integer uploadMaxFileSize = null;
        Integer visualizerMinuteLimit = null;
        Notifications notifications = null;

        // Each pass handles exactly one key/value pair. The loop ends when the object has no names
        // left.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 if it is not listed. For
            // example, "hdMax" gives 4 and reaches case 4, while "avatar" gives -1.
            switch (reader.selectName(this.options)) {
                // An unknown key is not consumed by selectName, so it must be skipped first. Then
                // its value, even a whole nested object, is skipped too. Without both steps the
                // loop would not advance.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // Every case follows the same pattern. It reads through the adapter for its type
                // and turns a JSON null into unexpectedNull, which carries the property and JSON
                // names (identical here). If a key appears twice, the later value overwrites the
                // earlier one.
                case 0:
                    active = this.booleanAdapter.fromJson(reader);
                    if (active == null) {
                        throw Util.unexpectedNull("active", "active", reader);
                    }
                    break;
                case 1:
                    blocked = this.booleanAdapter.fromJson(reader);
                    if (blocked == null) {
                        throw Util.unexpectedNull("blocked", "blocked", reader);
                    }
                    break;
                case 2:
                    email = this.stringAdapter.fromJson(reader);
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader);
                    }
                    break;
                case 3:
                    firstName = this.stringAdapter.fromJson(reader);
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader);
                    }
                    break;
                case 4:
                    hdMax = this.intAdapter.fromJson(reader);
                    if (hdMax == null) {
                        throw Util.unexpectedNull("hdMax", "hdMax", reader);
                    }
                    break;
                case 5:
                    isHDRenderer = this.booleanAdapter.fromJson(reader);
                    if (isHDRenderer == null) {
                        throw Util.unexpectedNull("isHDRenderer", "isHDRenderer", reader);
                    }
                    break;
                case 6:
                    language = this.stringAdapter.fromJson(reader);
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader);
                    }
                    break;
                case 7:
                    lastLogin = this.stringAdapter.fromJson(reader);
                    if (lastLogin == null) {
                        throw Util.unexpectedNull("lastLogin", "lastLogin", reader);
                    }
                    break;
                case 8:
                    logoLimit = this.intAdapter.fromJson(reader);
                    if (logoLimit == null) {
                        throw Util.unexpectedNull("logoLimit", "logoLimit", reader);
                    }
                    break;
                case 9:
                    logoMax = this.intAdapter.fromJson(reader);
                    if (logoMax == null) {
                        throw Util.unexpectedNull("logoMax", "logoMax", reader);
                    }
                    break;
                case 10:
                    logoUnlimited = this.booleanAdapter.fromJson(reader);
                    if (logoUnlimited == null) {
                        throw Util.unexpectedNull("logoUnlimited", "logoUnlimited", reader);
                    }
                    break;
                case 11:
                    minuteLimit = this.intAdapter.fromJson(reader);
                    if (minuteLimit == null) {
                        throw Util.unexpectedNull("minuteLimit", "minuteLimit", reader);
                    }
                    break;
                case 12:
                    mockupLimit = this.intAdapter.fromJson(reader);
                    if (mockupLimit == null) {
                        throw Util.unexpectedNull("mockupLimit", "mockupLimit", reader);
                    }
                    break;
                case 13:
                    mockupUnlimited = this.booleanAdapter.fromJson(reader);
                    if (mockupUnlimited == null) {
                        throw Util.unexpectedNull("mockupUnlimited", "mockupUnlimited", reader);
                    }
                    break;
                case 14:
                    // The nested adapter must consume the entire notifications object, so that
                    // this loop resumes at the next key.
                    notifications = this.notificationsAdapter.fromJson(reader);
                    if (notifications == null) {
                        throw Util.unexpectedNull("notifications", "notifications", reader);
                    }
                    break;
                case 15:
                    postMaxSize = this.intAdapter.fromJson(reader);
                    if (postMaxSize == null) {
                        throw Util.unexpectedNull("postMaxSize", "postMaxSize", reader);
                    }
                    break;
                case 16:
                    privacy = this.stringAdapter.fromJson(reader);
                    if (privacy == null) {
                        throw Util.unexpectedNull("privacy", "privacy", reader);
                    }
                    break;
                case 17:
                    publicShare = this.booleanAdapter.fromJson(reader);
                    if (publicShare == null) {
                        throw Util.unexpectedNull("publicShare", "publicShare", reader);
                    }
                    break;
                case 18:
                    rendLimit = this.intAdapter.fromJson(reader);
                    if (rendLimit == null) {
                        throw Util.unexpectedNull("rendLimit", "rendLimit", reader);
                    }
                    break;
                case 19:
                    rendUnlimited = this.booleanAdapter.fromJson(reader);
                    if (rendUnlimited == null) {
                        throw Util.unexpectedNull("rendUnlimited", "rendUnlimited", reader);
                    }
                    break;
                case 20:
                    roles = this.stringAdapter.fromJson(reader);
                    if (roles == null) {
                        throw Util.unexpectedNull("roles", "roles", reader);
                    }
                    break;
                case 21:
                    showApiCreatedProjects = this.booleanAdapter.fromJson(reader);
                    if (showApiCreatedProjects == null) {
                        throw Util.unexpectedNull("showApiCreatedProjects", "showApiCreatedProjects", reader);
                    }
                    break;
                case 22:
                    siteLimit = this.intAdapter.fromJson(reader);
                    if (siteLimit == null) {
                        throw Util.unexpectedNull("siteLimit", "siteLimit", reader);
                    }
                    break;
                case 23:
                    siteUnlimited = this.booleanAdapter.fromJson(reader);
                    if (siteUnlimited == null) {
                        throw Util.unexpectedNull("siteUnlimited", "siteUnlimited", reader);
                    }
                    break;
                case 24:
                    status = this.intAdapter.fromJson(reader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    break;
                case 25:
                    uploadHost = this.stringAdapter.fromJson(reader);
                    if (uploadHost == null) {
                        throw Util.unexpectedNull("uploadHost", "uploadHost", reader);
                    }
                    break;
                case 26:
                    uploadMaxFileSize = this.intAdapter.fromJson(reader);
                    if (uploadMaxFileSize == null) {
                        throw Util.unexpectedNull("uploadMaxFileSize", "uploadMaxFileSize", reader);
                    }
                    break;
                case 27:
                    visualizerMinuteLimit = this.intAdapter.fromJson(reader);
                    if (visualizerMinuteLimit == null) {
                        throw Util.unexpectedNull("visualizerMinuteLimit", "visualizerMinuteLimit", reader);
                    }
                    break;
            }
        }
        // Consumes the closing brace. This leaves the reader just after this object, so an
        // enclosing adapter can continue from there.
        reader.endObject();

        // Second phase: every one of the 28 properties is required. The checks run in options
        // order, so the first absent key in that order is the one reported. For example, if only
        // "blocked" and "email" are missing, the error names "blocked".
        if (active == null) {
            throw Util.missingProperty("active", "active", reader);
        }
        // Unboxing runs only after the null check above, so it cannot throw NullPointerException
        // here.
        boolean activeValue = active;

        if (blocked == null) {
            throw Util.missingProperty("blocked", "blocked", reader);
        }
        boolean blockedValue = blocked;
        // String and Notifications values need no unboxing and are passed to the constructor as
        // they are, once checked.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader);
        }

        if (firstName == null) {
            throw Util.missingProperty("firstName", "firstName", reader);
        }

        if (hdMax == null) {
            throw Util.missingProperty("hdMax", "hdMax", reader);
        }
        // Integer values are unboxed to int as they are checked. The full range of int is
        // accepted, and there is no bounds check.
        int hdMaxValue = hdMax;

        if (isHDRenderer == null) {
            throw Util.missingProperty("isHDRenderer", "isHDRenderer", reader);
        }
        boolean isHDRendererValue = isHDRenderer;

        if (language == null) {
            throw Util.missingProperty("language", "language", reader);
        }

        if (lastLogin == null) {
            throw Util.missingProperty("lastLogin", "lastLogin", reader);
        }

        if (logoLimit == null) {
            throw Util.missingProperty("logoLimit", "logoLimit", reader);
        }
        int logoLimitValue = logoLimit;

        if (logoMax == null) {
            throw Util.missingProperty("logoMax", "logoMax", reader);
        }
        int logoMaxValue = logoMax;

        if (logoUnlimited == null) {
            throw Util.missingProperty("logoUnlimited", "logoUnlimited", reader);
        }
        boolean logoUnlimitedValue = logoUnlimited;

        if (minuteLimit == null) {
            throw Util.missingProperty("minuteLimit", "minuteLimit", reader);
        }
        int minuteLimitValue = minuteLimit;

        if (mockupLimit == null) {
            throw Util.missingProperty("mockupLimit", "mockupLimit", reader);
        }
        int mockupLimitValue = mockupLimit;

        if (mockupUnlimited == null) {
            throw Util.missingProperty("mockupUnlimited", "mockupUnlimited", reader);
        }
        boolean mockupUnlimitedValue = mockupUnlimited;

        // The nested object has already been built by notificationsAdapter, so only its presence
        // is checked here.
        if (notifications == null) {
            throw Util.missingProperty("notifications", "notifications", reader);
        }

        if (postMaxSize == null) {
            throw Util.missingProperty("postMaxSize", "postMaxSize", reader);
        }
        int postMaxSizeValue = postMaxSize;

        if (privacy == null) {
            throw Util.missingProperty("privacy", "privacy", reader);
        }

        if (publicShare == null) {
            throw Util.missingProperty("publicShare", "publicShare", reader);
        }
        boolean publicShareValue = publicShare;

        if (rendLimit == null) {
            throw Util.missingProperty("rendLimit", "rendLimit", reader);
        }
        int rendLimitValue = rendLimit;

        if (rendUnlimited == null) {
            throw Util.missingProperty("rendUnlimited", "rendUnlimited", reader);
        }
        boolean rendUnlimitedValue = rendUnlimited;

        if (roles == null) {
            throw Util.missingProperty("roles", "roles", reader);
        }

        if (showApiCreatedProjects == null) {
            throw Util.missingProperty("showApiCreatedProjects", "showApiCreatedProjects", reader);
        }
        boolean showApiCreatedProjectsValue = showApiCreatedProjects;

        if (siteLimit == null) {
            throw Util.missingProperty("siteLimit", "siteLimit", reader);
        }
        int siteLimitValue = siteLimit;

        if (siteUnlimited == null) {
            throw Util.missingProperty("siteUnlimited", "siteUnlimited", reader);
        }
        boolean siteUnlimitedValue = siteUnlimited;

        if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        }
        int statusValue = status;

        if (uploadHost == null) {
            throw Util.missingProperty("uploadHost", "uploadHost", reader);
        }

        if (uploadMaxFileSize == null) {
            throw Util.missingProperty("uploadMaxFileSize", "uploadMaxFileSize", reader);
        }
        int uploadMaxFileSizeValue = uploadMaxFileSize;

        if (visualizerMinuteLimit == null) {
            throw Util.missingProperty("visualizerMinuteLimit", "visualizerMinuteLimit", reader);
        }
        int visualizerMinuteLimitValue = visualizerMinuteLimit;

        // The arguments are positional and must follow the MeData constructor's parameter order.
        // Swapping two values of the same type, such as two ints, would still compile but would
        // silently exchange the fields.
        return new MeData(
                activeValue, blockedValue, email, firstName, hdMaxValue, isHDRendererValue,
                language, lastLogin, logoLimitValue, logoMaxValue, logoUnlimitedValue,
                minuteLimitValue, mockupLimitValue, mockupUnlimitedValue, notifications,
                postMaxSizeValue, privacy, publicShareValue, rendLimitValue, rendUnlimitedValue,
                roles, showApiCreatedProjectsValue, siteLimitValue, siteUnlimitedValue,
                statusValue, uploadHost, uploadMaxFileSizeValue, visualizerMinuteLimitValue
        );
    }

    // This function is responsible for serializing the MeData object into its JSON representation.
    @Override
    public void toJson(
            JsonWriter writer,
            Object value
    ) {
        // The cast comes first: a non-MeData value throws ClassCastException, while null passes
        // the cast and is caught just below.
        MeData value_ = (MeData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value fails here, before beginObject, so nothing is written. The message points
        // callers to nullSafe() for nullable values.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // Key order in the output follows options order, matching what fromJson accepts.
        writer.beginObject();
        // Only the first name is written directly. Each helper call that follows gets the current
        // value and, as its last argument, the name of the next property.
        writer.name("active");
        NullableBooleanWriter.writeBooleanAndName(value_.active, this.booleanAdapter, writer, "blocked");
        // The email value written next has no writer.name call of its own; its key is the last
        // argument here.
        NullableBooleanWriter.writeBooleanAndName(value_.blocked, this.booleanAdapter, writer, "email");
        this.stringAdapter.toJson(writer, value_.email);
        // After a String value the next name is written explicitly, because stringAdapter.toJson
        // writes only the value.
        writer.name("firstName");
        this.stringAdapter.toJson(writer, value_.firstName);
        writer.name("hdMax");
        // Same pattern for ints: hdMax's value comes with the name "isHDRenderer" that follows it.
        NullableIntWriter.writeIntAndName(value_.hdMax, this.intAdapter, writer, "isHDRenderer");
        NullableBooleanWriter.writeBooleanAndName(value_.isHDRenderer, this.booleanAdapter, writer, "language");
        this.stringAdapter.toJson(writer, value_.language);
        writer.name("lastLogin");
        this.stringAdapter.toJson(writer, value_.lastLogin);
        writer.name("logoLimit");
        NullableIntWriter.writeIntAndName(value_.logoLimit, this.intAdapter, writer, "logoMax");
        NullableIntWriter.writeIntAndName(value_.logoMax, this.intAdapter, writer, "logoUnlimited");
        NullableBooleanWriter.writeBooleanAndName(value_.logoUnlimited, this.booleanAdapter, writer, "minuteLimit");
        NullableIntWriter.writeIntAndName(value_.minuteLimit, this.intAdapter, writer, "mockupLimit");
        NullableIntWriter.writeIntAndName(value_.mockupLimit, this.intAdapter, writer, "mockupUnlimited");
        NullableBooleanWriter.writeBooleanAndName(value_.mockupUnlimited, this.booleanAdapter, writer, "notifications");
        // Writes notifications as a nested object through its own adapter. The next key,
        // postMaxSize, is then named explicitly.
        this.notificationsAdapter.toJson(writer, value_.notifications);
        writer.name("postMaxSize");
        NullableIntWriter.writeIntAndName(value_.postMaxSize, this.intAdapter, writer, "privacy");
        // privacy's key was passed to the previous helper call, so only its value is written here.
        this.stringAdapter.toJson(writer, value_.privacy);
        writer.name("publicShare");
        NullableBooleanWriter.writeBooleanAndName(value_.publicShare, this.booleanAdapter, writer, "rendLimit");
        NullableIntWriter.writeIntAndName(value_.rendLimit, this.intAdapter, writer, "rendUnlimited");
        NullableBooleanWriter.writeBooleanAndName(value_.rendUnlimited, this.booleanAdapter, writer, "roles");
        // roles' key came from the siteUnlimited-style helper call just before it, as with email
        // and language.
        this.stringAdapter.toJson(writer, value_.roles);
        writer.name("showApiCreatedProjects");
        NullableBooleanWriter.writeBooleanAndName(value_.showApiCreatedProjects, this.booleanAdapter, writer, "siteLimit");
        NullableIntWriter.writeIntAndName(value_.siteLimit, this.intAdapter, writer, "siteUnlimited");
        NullableBooleanWriter.writeBooleanAndName(value_.siteUnlimited, this.booleanAdapter, writer, "status");
        NullableIntWriter.writeIntAndName(value_.status, this.intAdapter, writer, "uploadHost");
        // uploadHost is the last String property. Its key was supplied by the status call just
        // above.
        this.stringAdapter.toJson(writer, value_.uploadHost);
        writer.name("uploadMaxFileSize");
        // The helper for visualizerMinuteLimit below takes no name. It writes the value and ends
        // the object, so no separate endObject call follows.
        NullableIntWriter.writeIntAndName(value_.uploadMaxFileSize, this.intAdapter, writer, "visualizerMinuteLimit");
        // Writes the last value and closes the object.
        NullableIntValueWriter.writeIntAndEnd(value_.visualizerMinuteLimit, this.intAdapter, writer);
    }

    // This function returns a string representation of the MeDataJsonAdapter class.
    @Override
    public String toString() {
        // Returns a fixed label that names the target type. The result does not depend on any
        // adapter state.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(MeData)");
        String sb2 = sb.toString();
        // Kotlin-style check that the built string is not null before returning it.
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
