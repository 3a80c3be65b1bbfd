package app.common

import app.network2.ErrorResult

/** A backend call that succeeded, with the data it answered. */
class Success(value: Any?) : ErrorResult(value, null, null)
