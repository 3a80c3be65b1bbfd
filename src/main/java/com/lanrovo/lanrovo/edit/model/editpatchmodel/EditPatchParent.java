/*
 * Immutable wrapper pairing an EditPatchData payload with a message string and an integer status,
 * with value-based equality, hashing and string form. The constructor and copy both check that
 * data and message are not null before storing them, and the @Json names map parameters to JSON
 * keys.
 */
package com.lanrovo.lanrovo.edit.model.editpatchmodel;

import android.support.v4.media.StringBuilders;

import de.Json;

import e0.StringBuilderExt;

import g1.HashCodes;

import n4.Intrinsics;

public final class EditPatchParent {

    public final EditPatchData data;
    public final String message;
    public final int status;

    public EditPatchParent(@Json(name = "data") EditPatchData data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        this.data = data;
        this.message = message;
        this.status = status;
    }

    public final EditPatchParent copy(@Json(name = "data") EditPatchData data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        return new EditPatchParent(data, message, status);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditPatchParent) {
                EditPatchParent editPatchParent = (EditPatchParent) obj;
                // Payload equality defers to EditPatchData.equals, so two wrappers match only when
                // duration, projectId, message and status all match.
                return Intrinsics.areEqual(this.data, editPatchParent.data) && Intrinsics.areEqual(this.message, editPatchParent.message) && this.status == editPatchParent.status;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the payload hash times 31, folds in the message, then adds status without a
        // further multiply.
        return HashCodes.accumulate(this.message, this.data.hashCode() * 31, 31) + this.status;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("EditPatchParent(data=");
        // The payload is appended through its own toString, so the output nests an
        // EditPatchData(...) text inside this one.
        builder.append(this.data);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", status=");
        return StringBuilderExt.appendLast(builder, this.status, ')');
    }
}
