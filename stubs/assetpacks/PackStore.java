package assetpacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Core's asset-pack storage: records the packs whose data was cleared.
 */
public class PackStore {
    public final List<String> cleared = new ArrayList<>();

    public void clearPack(String packName) {
        cleared.add(packName);
    }
}
