package app.collections

import java.util.AbstractSet

abstract class AbstractMutableSet<E> : AbstractSet<E>() {

    /**
     * This must match the number of elements the iterator yields, since size reports it.
     */
    abstract fun elementCount(): Int

    /**
     * size is final here, so subclasses report their element count only through elementCount().
     */
    final override val size: Int
        get() {
            return elementCount();
        }
}
