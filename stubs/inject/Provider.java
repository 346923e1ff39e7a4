package inject;

/**
 * Stand-in name for javax.inject.Provider: hands on to it.
 */
public interface Provider extends javax.inject.Provider<Object> {
}
