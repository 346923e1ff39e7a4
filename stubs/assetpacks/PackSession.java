package assetpacks;

/**
 * Stand-in for Play Core's asset-pack extraction session.
 */
public class PackSession {
    public final int sessionId;
    public final int appVersionCode;
    public final PackState state;

    public PackSession(int sessionId, int appVersionCode, PackState state) {
        this.sessionId = sessionId;
        this.appVersionCode = appVersionCode;
        this.state = state;
    }
}
