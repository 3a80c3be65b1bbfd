/*
 * Unchecked exception whose getMessage always returns one fixed string.
 */
package com.lanrovo.videocore.premium;

public final class FailedToGetProductsException extends RuntimeException {
    @Override
    public final String getMessage() {
        return "Failed to get products";
    }
}
