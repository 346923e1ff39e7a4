package base

import app.util.random.RandomBase

/**
 * Hands out the random source the handlers draw from.
 */
abstract class HandlerFactoryBase {
    /**
     * Each subclass decides whether a new or a shared random source is returned.
     */
    abstract fun createHandler(): RandomBase
}
