package q5;

import assetpacks.PackSessionManager;

/**
 * Stand-in for Play Core's asset-pack session listener: its session store (g) and extractor
 * loop (h_3).
 */
public class l_2 {
    public final PackSessionManager g;
    public final z_2 h_3;

    public l_2(PackSessionManager g, z_2 h_3) {
        this.g = g;
        this.h_3 = h_3;
    }
}
