/*
 * Folds values into an int as hash * 31 plus the element's hash, starting from 1. Null counts as
 * 0, and booleans count as 1 or 0.
 */
package unnamed;

public class HashCodeBuilder {

  private int hash = 1;

  public HashCodeBuilder append(Object obj) {
    hash = hash * 31 + (obj == null ? 0 : obj.hashCode());
    return this;
  }

  public int toHashCode() {
    return hash;
  }

  public final HashCodeBuilder appendBoolean(boolean val) {
    hash = hash * 31 + (val ? 1 : 0);
    return this;
  }
}
