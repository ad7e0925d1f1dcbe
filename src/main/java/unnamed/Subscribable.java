package unnamed;

public interface Subscribable<T> {
    void subscribe(Subscriber<T> subscriber);

    public interface Subscriber<T> {
        void onResult(ResultHolder<T> result);
    }
}
