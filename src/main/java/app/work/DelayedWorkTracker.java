/*
 * Holds the scheduler, dispatcher and logger given at construction, a map of pending runs that
 * starts empty for each instance, and a log tag built from the class name string.
 */
package app.work;

import app.dispatch8.UserProfileLoader;
import app.util3.LogTags;
import app.util3.TaskLogger;

import java.util.HashMap;

public final class DelayedWorkTracker {

	public static final String TAG = LogTags.forName("DelayedWorkTracker");

	public final AudioType scheduler;
	public final UserProfileLoader dispatcher;
	public final TaskLogger logger;
	public final HashMap pendingRuns;

	public DelayedWorkTracker(AudioType audioType, UserProfileLoader userProfileLoader, TaskLogger taskLogger) {
		this.scheduler = audioType;
		this.dispatcher = userProfileLoader;
		this.logger = taskLogger;
		this.pendingRuns = new HashMap();
	}
}
