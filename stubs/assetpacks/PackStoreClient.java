package assetpacks;

import android.content.Context;

/**
 * Stand-in for Play Core's asset-pack client built on a context and a storage.
 */
public class PackStoreClient {
    public final Context context;
    public final PackStore store;

    public PackStoreClient(Context context, PackStore store) {
        this.context = context;
        this.store = store;
    }
}
