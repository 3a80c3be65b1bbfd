/*
 * Holds one integer credit count, which Moshi reads from and writes to the JSON field
 * "availableCredits" through a generated adapter. Instances never change: copy builds a new
 * object, and equality and hashing depend only on that count.
 */
package com.lanrovo.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import util.StringBuilderHelper;

@JsonClass(generateAdapter = true)
public final class UserCreditResponse {

    public final int availableCredits;

    public UserCreditResponse(@Json(name = "availableCredits") int availableCredits) {
        this.availableCredits = availableCredits;
    }

    /**
     * The receiver's own count is ignored, so calling copy(5) on any instance gives an object
     * equal to new UserCreditResponse(5).
     */
    public final UserCreditResponse copy(@Json(name = "availableCredits") int availableCredits) {
        return new UserCreditResponse(availableCredits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserCreditResponse)) {
            return false;
        }

        UserCreditResponse userCreditResponse = (UserCreditResponse) obj;

        return this.availableCredits == userCreditResponse.availableCredits;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.availableCredits);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("UserCreditResponse(availableCredits="), this.availableCredits, ')');
    }

}
