/*
 * Multimap contract: each key maps to a collection of values, added one at a time by put.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface CollectionMap<K, V> {
  Map<K, Collection<V>> asMap();

  void clear();

  int size();

  Collection<V> values();

  boolean put(K key, V value);
}
