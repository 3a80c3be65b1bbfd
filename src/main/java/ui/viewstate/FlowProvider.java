/*
 * Exposes a Flow that consumers can collect.
 */
package ui.viewstate;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {
    Flow getFlow();
}
