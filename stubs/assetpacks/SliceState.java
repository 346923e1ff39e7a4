package assetpacks;

import java.util.List;

/**
 * Stand-in for Play Core's slice state of an asset pack.
 */
public class SliceState {
    public final String sliceId;
    public final String hash;
    public final long size;
    public final List<ChunkState> chunks;
    public final int compressionFormat;
    public final int patchFormat;

    public SliceState(String sliceId, String hash, long size, List<ChunkState> chunks, int compressionFormat, int patchFormat) {
        this.sliceId = sliceId;
        this.hash = hash;
        this.size = size;
        this.chunks = chunks;
        this.compressionFormat = compressionFormat;
        this.patchFormat = patchFormat;
    }
}
