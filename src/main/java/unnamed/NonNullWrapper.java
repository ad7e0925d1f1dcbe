package unnamed;

class NonNullWrapper<T> {

    final T value;

    NonNullWrapper(T src) {
        if (src == null) {
            throw new IllegalArgumentException("Wrapped Object can not be null.");
        }

        value = src;
    }

}
