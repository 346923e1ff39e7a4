package assetpacks;

/**
 * Stand-in for Play Core's session-store operation: work run under the session manager's lock.
 */
public interface SessionOperation {
    Object get();
}
