package unnamed;

/**
 * A data transformer.
 */
public interface Transformer {

  /**
   * Transforms the given input.
   *
   * @param input Transformer input.
   * @return result of transformation.
   */
  TransformOutput transform(TransformInput input);

  /**
   * Reverses a transformed result.
   *
   * @param input Transformed result.
   * @return reversed result.
   */
  TransformResult reverse(TransformResult input);
}
