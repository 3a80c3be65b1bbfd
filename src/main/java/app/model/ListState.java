/*
 * Abstract list state that exposes its items and a readiness flag.
 */
package app.model;

import java.util.List;

public abstract class ListState {
   public abstract List getItems();

   public abstract boolean isReady();
}
