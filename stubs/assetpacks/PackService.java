package assetpacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Core's asset-pack service: records the calls made on it.
 */
public class PackService {
    public final List<String> calls = new ArrayList<>();

    public void completeSession(int sessionId, String packName) {
        calls.add("complete " + sessionId + " " + packName);
    }

    public void failSession(int sessionId) {
        calls.add("fail " + sessionId);
    }

    public void cancelPacks(List<String> packNames) {
        calls.add("cancel " + packNames);
    }
}
