package assetpacks;

import java.util.List;

/**
 * Stand-in for Play Core's asset-pack state inside a session.
 */
public class PackState {
    public final String packName;
    public final long version;
    public int status;
    public final long totalBytes;
    public final List<SliceState> slices;

    public PackState(String packName, long version, int status, long totalBytes, List<SliceState> slices) {
        this.packName = packName;
        this.version = version;
        this.status = status;
        this.totalBytes = totalBytes;
        this.slices = slices;
    }
}
