/*
 * Wraps a non-null encoding name in a value object whose equality depends only on that name.
 */
package unnamed;

public final class Encoding {
  private final String name;

  public static Encoding of(String name) {
    return new Encoding(name);
  }

  private Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o instanceof Encoding)) {
      return name.equals(((Encoding) o).name);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XOR with a fixed constant keeps equal names at equal hashes, so hashing stays consistent
    // with equals.
    return name.hashCode() ^ 0xF4243;
  }

  @Override
  public String toString() {
    return "Encoding{" + "name=\"" + name + "\"" + "}";
  }
}
