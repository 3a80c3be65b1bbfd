package base

/**
 * Common supertype of the app's data models.
 */
abstract class BaseModel
