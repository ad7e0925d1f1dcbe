package unnamed;

import java.util.Collections;
import java.util.Set;

class SingletonSets {

    /**
     * Returns a set containing the specified [element].
     */
    public static final <T> Set<T> singletonSet(T element) {
        Set set = Collections.singleton(element);
        KotlinIntrinsics.checkNotNullValue(set, "singleton(element)");
        return set;
    }
}
