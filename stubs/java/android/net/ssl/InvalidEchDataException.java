/*
 * Stand-in for the framework class android.net.ssl.InvalidEchDataException (API 36+), which the
 * SDK 35 framework the tests run on lacks. OkHttp's Android platform names it in a catch clause, so
 * the class must exist for OkHttp to load; OkHttp uses encrypted client hello only on API 37+.
 */
package android.net.ssl;

public class InvalidEchDataException extends Exception {
    public InvalidEchDataException(String message) {
        super(message);
    }
}
