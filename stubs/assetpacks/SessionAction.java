package assetpacks;

/**
 * Stand-in for Play Core's queued session action. Action 1 ends the session: it is dropped from
 * the manager.
 */
public class SessionAction implements SessionOperation {
    private final PackSessionManager manager;
    private final int sessionId;
    private final int action;

    public SessionAction(PackSessionManager manager, int sessionId, int action) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.action = action;
    }

    @Override
    public Object get() {
        if (action == 1) {
            manager.sessions.remove(sessionId);
        }
        return null;
    }
}
