package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IndexedLruCache<K, V> extends cn2<K, V> {

    private HashMap<K, cn2.c<K, V>> entries = new HashMap<K, cn2.c<K, V>>();

    public boolean contains(K key) {
        return entries.containsKey(key);
    }

    @Override
    protected cn2.c<K, V> e(K key) {
        return entries.get(key);
    }

    @Override
    public V j(K key, V val) {
        cn2.c<K, V> existingVal = e(key);
        if (existingVal != null) {

            return existingVal.b;
        }

        entries.put(key, h(key, val));

        return null;
    }

    @Override
    public V k(K key) {
        V value = super.k(key);
        entries.remove(key);
        return value;
    }

    public Map.Entry<K, V> findEntry(K key) {
        if (contains(key)) {
            return entries.get(key).d;
        }
        return null;
    }
}
