package app.core

/**
 * Base of the navigation strategies; its Java subclasses pass null to the constructor.
 */
abstract class SealedBase(marker: Any?)
