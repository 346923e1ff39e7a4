package bundle;

/**
 * Stand-in for Play Core's asset-pack bundle keys: a key per pack ("key:pack") and per slice
 * ("key:pack:slice").
 */
public final class BundleKeys {
    private BundleKeys() {
    }

    public static String forPack(String key, String packName) {
        return key + ":" + packName;
    }

    public static String forSlice(String key, String packName, String sliceId) {
        return key + ":" + packName + ":" + sliceId;
    }
}
