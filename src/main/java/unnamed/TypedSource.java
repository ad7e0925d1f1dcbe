package unnamed;

interface TypedSource<T> extends ValueSource<T>, Resettable, Drainable {
}
