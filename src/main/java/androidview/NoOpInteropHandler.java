/*
 * Declares no members, so every ScrollConnection method keeps its interface default.
 */
package androidview;

import nestedscroll.ScrollConnection;

public final class NoOpInteropHandler implements ScrollConnection {
}
