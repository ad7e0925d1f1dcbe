package unnamed;

/** Transcodes a resource from one type to another. */
public interface ResourceTranscoder<Z, R> {
    /**
     * Transcodes the given resource.
     *
     * @param toTranscode The resource to transcode.
     * @param options     The options to apply to the transcoding.
     * @return A resource containing the transcoded data.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
