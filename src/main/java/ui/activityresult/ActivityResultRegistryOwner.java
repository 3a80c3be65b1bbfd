/*
 * Exposes the ActivityResultRegistry that an owner supplies to launchers.
 */
package ui.activityresult;

import activity.ActivityResultRegistry;

public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
