package assetpacks;

/**
 * Stand-in for Play Core's chunk state of an asset-pack slice.
 */
public class ChunkState {
    public boolean transferred;

    public ChunkState(boolean transferred) {
        this.transferred = transferred;
    }
}
