package unnamed;

/** Scope whose context is always the empty context. */
public final class DefaultProvider implements ContextScope {

  /**
   * Shared stateless instance. The private constructor makes it the only one.
   */
  public static final DefaultProvider INSTANCE = new DefaultProvider();

  private DefaultProvider() {}

  @Override
  public ScopeContext getProvider() {
    return EmptyCoroutineContext.INSTANCE;
  }
}
