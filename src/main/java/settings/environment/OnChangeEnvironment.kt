/*
 * Event sent after the user picks a new environment.
 */
package settings.environment

import environment.EnvironmentType
import mvi.InvalidationEvent

data class OnChangeEnvironment(val environmentType: EnvironmentType) :
    InvalidationEvent
