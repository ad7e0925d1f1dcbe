package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

/**
 * A {@link Map} whose contents never change.
 */
public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {
  static final Entry<?, ?>[] EMPTY_ENTRY_ARRAY = new Entry<?, ?>[0];

  /** Returns the empty immutable map. */
  public static <K, V> ImmutableMap<K, V> of() {
    return (ImmutableMap<K, V>) RegularImmutableMap.EMPTY;
  }

  public static class Builder<K, V> {
    Object[] alternatingKeysAndValues;
    int size;
    Comparator<? super V> valueComparator;
    DuplicateKeyException error;
    /*
     * Whether alternatingKeysAndValues has been handed to a built map.
     */
    boolean entriesUsed;

    public Builder() {
      this(4);
    }

    Builder(int initialCapacity) {
      this.alternatingKeysAndValues = new Object[2 * initialCapacity];
      this.size = 0;
      this.entriesUsed = false;
    }

    /*
     * Grows the array so that it holds at least minCapacity entries.
     */
    private void ensureCapacity(int minCapacity) {
      int requiredArraySize = minCapacity * 2;
      if (requiredArraySize > alternatingKeysAndValues.length) {
        alternatingKeysAndValues = Arrays.copyOf(
            alternatingKeysAndValues,
            ImmutableCollection.Builder.expandedCapacity(alternatingKeysAndValues.length, requiredArraySize));
        entriesUsed = false;
      }
    }

    /**
     * Adds a key-value entry to the builder. Key and value are checked to be non-null.
     */
    public Builder<K, V> put(K key, V value) {
      ensureCapacity(size + 1);
      EntryPreconditions.checkEntryNotNull(key, value);
      alternatingKeysAndValues[2 * size] = key;
      alternatingKeysAndValues[2 * size + 1] = value;
      size++;
      return this;
    }

    /**
     * Adds the given {@code entries} to the builder in order.
     */
    public Builder<K, V> putAll(
        Iterable<? extends Entry<? extends K, ? extends V>> entries) {
      if (entries instanceof Collection) {
        ensureCapacity(size + ((Collection<?>) entries).size());
      }
      for (Entry<? extends K, ? extends V> entry : entries) {
        putEntry(entry);
      }
      return this;
    }

    /** Adds the given {@code entry} to the builder. */
    public Builder<K, V> putEntry(Entry<? extends K, ? extends V> entry) {
      return put(entry.getKey(), entry.getValue());
    }

    static <V> void sortEntries(
        Object[] alternatingKeysAndValues,
        int actualSize,
        Comparator<? super V> valueComparator) {
      Entry[] entries = new Entry[actualSize];
      for (int i = 0; i < actualSize; i++) {
        Object key = alternatingKeysAndValues[2 * i];
        Objects.requireNonNull(key);
        Object value = alternatingKeysAndValues[2 * i + 1];
        Objects.requireNonNull(value);
        entries[i] = new AbstractMap.SimpleImmutableEntry<>(key, value);
      }
      Arrays.sort(
          entries, 0, entries.length, Ordering.from(valueComparator).onResultOf(MapHelper.valueFunction()));
      for (int i = 0; i < actualSize; i++) {
        alternatingKeysAndValues[2 * i] = entries[i].getKey();
        alternatingKeysAndValues[2 * i + 1] = entries[i].getValue();
      }
    }

    /**
     * Creates the immutable map for this builder's entries. When {@code throwIfDuplicateKeys} is
     * set, a recorded duplicate key throws; otherwise repeated keys are dropped before sorting.
     */
    private ImmutableMap<K, V> build(boolean throwIfDuplicateKeys) {
      if (throwIfDuplicateKeys) {
        if (error != null) {
          throw error.toException();
        }
      }
      int actualSize = size;
      Object[] keyValueTable;
      if (valueComparator == null) {
        keyValueTable = alternatingKeysAndValues;
      } else {
        if (entriesUsed) {
          alternatingKeysAndValues = Arrays.copyOf(alternatingKeysAndValues, 2 * size);
        }
        keyValueTable = alternatingKeysAndValues;

        if (!throwIfDuplicateKeys) {
          keyValueTable = dedupeEntries(keyValueTable, size);
          if (keyValueTable.length < alternatingKeysAndValues.length) {
            actualSize = keyValueTable.length >>> 1;
          }
        }
        sortEntries(keyValueTable, actualSize, valueComparator);
      }
      // The array is now shared with the built map.
      entriesUsed = true;
      ImmutableMap<K, V> result = RegularImmutableMap.create(actualSize, keyValueTable, this);
      if (throwIfDuplicateKeys) {
        if (error != null) {
          throw error.toException();
        }
      }
      return result;
    }

    /**
     * Keeps only the last entry for each key.
     *
     * @return the given array if no key repeats, otherwise a new array without the dropped entries
     */
    private Object[] dedupeEntries(Object[] alternatingKeysAndValues, int alternatingSize) {
      Set<Object> seen = new HashSet<>();
      BitSet toRemove = new BitSet();
      for (int entryIndex = alternatingSize - 1; entryIndex >= 0; entryIndex--) {
        Object key = alternatingKeysAndValues[entryIndex * 2];
        Objects.requireNonNull(key);
        if (!seen.add(key)) {
          toRemove.set(entryIndex);
        }
      }
      int numToRemove = toRemove.cardinality();
      if (numToRemove == 0) {
        return alternatingKeysAndValues; // nothing to remove
      }
      Object[] newAlternatingKeysAndValues = new Object[(alternatingSize - numToRemove) * 2];
      int newEntryIndex = 0;
      for (int oldEntryIndex = 0; oldEntryIndex < alternatingSize * 2; oldEntryIndex += 2) {
        if (!toRemove.get(oldEntryIndex >>> 1)) {
          Object oldKey = alternatingKeysAndValues[oldEntryIndex];
          Objects.requireNonNull(oldKey);

          int nextNewEntryIndex = newEntryIndex + 1;
          newAlternatingKeysAndValues[newEntryIndex] = oldKey;

          Object oldValue = alternatingKeysAndValues[oldEntryIndex + 1];
          Objects.requireNonNull(oldValue);

          newEntryIndex = nextNewEntryIndex + 1;
          newAlternatingKeysAndValues[nextNewEntryIndex] = oldValue;
        }
      }
      return newAlternatingKeysAndValues;
    }

    /**
     * Returns a newly-created immutable map, throwing if a duplicate key was recorded.
     */
    public ImmutableMap<K, V> buildOrThrow() {
      return build(/* throwIfDuplicateKeys= */ true);
    }

    /**
     * Returns a newly-created immutable map; same as {@link #buildOrThrow()}.
     */
    public ImmutableMap<K, V> build() {
      return buildOrThrow();
    }

    static final class DuplicateKeyException {
      private final Object key;
      private final Object oldValue;
      private final Object newValue;

      DuplicateKeyException(Object key, Object oldValue, Object newValue) {
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
      }

      IllegalArgumentException toException() {
        String keyString = String.valueOf(key);
        String oldValueString = String.valueOf(oldValue);
        String newValueString = String.valueOf(key);
        String newValueString2 = String.valueOf(newValue);
        return new IllegalArgumentException(
            new StringBuilder(
              39
                + keyString.length()
                + oldValueString.length()
                + newValueString.length()
                + newValueString2.length())
                  .append("Multiple entries with same key: ")
                  .append(keyString)
                  .append("=")
                  .append(oldValueString)
                  .append(" and ")
                  .append(newValueString)
                  .append("=")
                  .append(newValueString2)
                  .toString());
      }
    }
  }

  ImmutableMap() {}

  public static <K, V> Builder<K, V> builder() {
    return new Builder<K, V>();
  }

  /**
   * Returns an immutable map containing the same entries as map.
   *
   * <p><b>Note:</b> Despite what the method name suggests, if {@code map} is an {@code
   * ImmutableMap} that is not a partial view, no copy will actually be performed; the returned map
   * will be the {@code ImmutableMap} instance itself.
   *
   * @param map the map to copy entries from
   */
  public static <K, V> ImmutableMap<K, V> copyOf(
      Map<? extends K, ? extends V> map) {
    if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
      @SuppressWarnings("unchecked") // safe since map is not writable
      ImmutableMap<K, V> kvMap = (ImmutableMap<K, V>) map;
      if (!kvMap.isPartialView()) {
        return kvMap;
      }
    }
    return fromEntries(map.entrySet());
  }

  /** Creates an {@code ImmutableMap} from an {@code Iterable} of {@code Map.Entry}. */
  public static <K, V> ImmutableMap<K, V> fromEntries(
     Iterable<? extends Entry<? extends K, ? extends V>> entries) {
    // Room for four entries when the size is not known.
    Builder<K, V> builder =
        new Builder<>(
            (entries instanceof Collection)
                ? ((Collection<?>) entries).size()
                : 4);

    builder.putAll(entries);
    return builder.build();
  }

  @Override
  public abstract V get(Object key);

  /**
   * Guaranteed to throw an exception and leave the map unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated

  public final V put(K k, V v) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the map unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated

  public final void putAll(Map<? extends K, ? extends V> map) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the map unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated

  public final V remove(Object o) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the map unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean containsKey(Object key) {
    return get(key) != null;
  }

  @Override
  public boolean containsValue(Object value) {
    return values().contains(value);
  }

  @Override
  public boolean isEmpty() {
    return size() == 0;
  }

  private transient ImmutableSet<Entry<K, V>> entrySetCache;

  @Override
  public ImmutableSet<Entry<K, V>> entrySet() {
    ImmutableSet<Entry<K, V>> result = entrySetCache;
    return (result == null) ? (entrySetCache = createEntrySet()) : result;
  }

  abstract ImmutableSet<Entry<K, V>> createEntrySet();

  private transient ImmutableSet<K> keySetCache;

  @Override
  public ImmutableSet<K> keySet() {
    ImmutableSet<K> result = keySetCache;
    return (result == null) ? (keySetCache = createKeySet()) : result;
  }

  abstract ImmutableSet<K> createKeySet();

  private transient ImmutableCollection<V> valuesCache;

  @Override
  public ImmutableCollection<V> values() {
    ImmutableCollection<V> result = valuesCache;
    return (result == null) ? (valuesCache = createValues()) : result;
  }

  abstract ImmutableCollection<V> createValues();

  @Override
  public boolean equals(Object object) {
    return MapHelper.equalsImpl(this, object);
  }

  @Override
  public int hashCode() {
    return SetHelper.hashCodeImpl(entrySet());
  }

  @Override
  public String toString() {
    return MapHelper.toStringImpl(this);
  }

  abstract boolean isPartialView();

  /**
   * {@inheritDoc}
   *
   * <p>If {@code defaultValue} is non-null, this method returns non-null.
   */
  @Override
  public final V getOrDefault(
      Object key, V defaultValue) {
    V result = get(key);
    return (result != null) ? result : defaultValue;
  }
}
