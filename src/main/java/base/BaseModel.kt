package base

import app.media3.UserIdentity

/**
 * Common supertype of the app's data models; the signed-in user ([UserIdentity]) is one.
 */
abstract class BaseModel : UserIdentity()
