package unnamed;

public interface GenericSource<T> extends Source<T> {
}
