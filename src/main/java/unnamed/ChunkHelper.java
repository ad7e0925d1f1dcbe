package unnamed;

public final class ChunkHelper {

    public static void handleChunk(ChunkSink output, byte[] data, ChunkInfo info) {
    }
}
