package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecoderRegistry {
    private final List<String> bucketNames = new ArrayList<>();
    private final Map<String, List<DecoderRegistry.DecoderEntry<?, ?>>> bucketsByName =
            new HashMap<>();

    private synchronized List<DecoderRegistry.DecoderEntry<?, ?>> getOrCreateBucket(String bucketName) {
        if (!bucketNames.contains(bucketName)) {
            bucketNames.add(bucketName);
        }
        List<DecoderRegistry.DecoderEntry<?, ?>> bucket = bucketsByName.get(bucketName);
        if (bucket == null) {
            bucket = new ArrayList<>();
            bucketsByName.put(bucketName, bucket);
        }
        return bucket;
    }

    public synchronized <T, R> void add(String bucketName, ResourceDecoder<T, R> decoder,
            Class<T> dataClass, Class<R> resourceClass) {
        getOrCreateBucket(bucketName).add(new DecoderRegistry.DecoderEntry<>(dataClass, resourceClass, decoder));
    }

    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(Class<T> dataClass,
            Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        for (String bucketName : bucketNames) {
            List<DecoderRegistry.DecoderEntry<?, ?>> bucket = bucketsByName.get(bucketName);

            if (bucket == null) {
                continue;
            }

            for (DecoderRegistry.DecoderEntry<?, ?> entry : bucket) {
                if (entry.handles(dataClass, resourceClass)) {
                    @SuppressWarnings("unchecked") DecoderRegistry.DecoderEntry<T, R> castEntry =
                            (DecoderRegistry.DecoderEntry<T, R>) entry;
                    result.add(castEntry.decoder);
                }
            }
        }

        return result;
    }

    public synchronized <T, R> List<Class<R>> getResourceClasses(Class<T> dataClass,
            Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucketName : bucketNames) {
            List<DecoderRegistry.DecoderEntry<?, ?>> bucket = bucketsByName.get(bucketName);

            if (bucket == null) {
                continue;
            }

            for (DecoderRegistry.DecoderEntry<?, ?> entry : bucket) {
                if (entry.handles(dataClass, resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    @SuppressWarnings("unchecked") DecoderRegistry.DecoderEntry<T, R> castEntry =
                            (DecoderRegistry.DecoderEntry<T, R>) entry;

                    result.add(castEntry.resourceClass);
                }
            }
        }
        return result;
    }

    public synchronized void prioritize(List<String> priorityBuckets) {
        List<String> previousBuckets = new ArrayList<>(bucketNames);
        bucketNames.clear();
        for (String bucketName: priorityBuckets) {
            bucketNames.add(bucketName);
        }
        for (String bucketName: previousBuckets) {
            if (!priorityBuckets.contains(bucketName)) {
                bucketNames.add(bucketName);
            }
        }
    }

    private static class DecoderEntry<T, R> {
        private final Class<T> dataClass;
        final Class<R> resourceClass;
        final ResourceDecoder<T, R> decoder;

        public DecoderEntry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(
                    this.resourceClass);
        }
    }
}
