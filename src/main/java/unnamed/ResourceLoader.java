package unnamed;

public interface ResourceLoader<T> extends Processor<Resource<T>> {
    Strategy getStrategy(Options options);
}
