/*
 * Supplies a new DefaultRandom each time the base factory asks for a handler.
 */
package handlers

import app.util.random.RandomBase
import base.HandlerFactoryBase
import randoms.DefaultRandom

open class HandlerFactory : HandlerFactoryBase() {
    override fun createHandler(): RandomBase = DefaultRandom()
}
