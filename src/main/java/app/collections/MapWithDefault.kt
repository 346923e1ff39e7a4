package app.collections

/**
 * This adds only the non-null lookup. Each implementation chooses the default itself.
 */
interface MapWithDefault<K, V> : Map<K, V> {
    /**
     * Unlike get, getOrImplicitDefault returns a non-null V type for the key.
     */
    fun getOrImplicitDefault(key: K): V;
}
