package x6

import java.util.AbstractSet

abstract class a_2<E> : AbstractSet<E>() {

    abstract fun d(): Int

    /**
     * size is final here, so subclasses report their element count only through d().
     */
    final override val size: Int
        get() {
            return d();
        }
}
