package unnamed;

/**
 * @param <T> This type parameter is never used.
 */
abstract class NonInstantiable<T>  {
  private NonInstantiable() {}

  public NonInstantiable(ConstructorMarker marker) {
    this();
  }
}
