/*
 * Gives access to the ResultRegistry held by an activity result owner.
 */
package activity;

import app.backpress.ResultRegistry;

public interface ActivityResultOwner {
    ResultRegistry getActivityResultRegistry();
}
