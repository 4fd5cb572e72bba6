package app.core

/**
 * Only classes in this package and module may subclass it.
 */
sealed class SealedBase
