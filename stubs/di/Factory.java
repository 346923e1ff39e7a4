package di;

/**
 * Stand-in name for Dagger's dagger.internal.Factory: hands on to it.
 */
public interface Factory extends dagger.internal.Factory<Object> {
}
