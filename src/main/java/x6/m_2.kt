package x6

interface m_2<K, V> : Map<K, V> {
    /**
     * Unlike get, b returns a non-null V type for the key.
     */
    fun b(key: K): V;
}
