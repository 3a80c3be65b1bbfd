/*
 * Holds a nullable repository and an executor, plus two mutable public slots for a pending job and
 * a listener, both starting null.
 */
package app.concurrent2

import java.util.concurrent.Executor

import concurrency.DisposableComposeView

import ui.layout.FragmentHolder

import storage.Repository

class BackgroundTaskRunner(
    @JvmField val repository: Repository?,
    @JvmField val executor: Executor,
) {
    @JvmField
    var pendingJob: DisposableComposeView? = null

    @JvmField
    var listener: FragmentHolder? = null
}
