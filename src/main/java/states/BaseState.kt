package states

/**
 * Base of the editor's small availability states (BooleanState: fonts may be chosen, with or
 * without a subscription).
 */
abstract class BaseState
