/*
 * Null-safe helpers for equality, hashing and toString text. ToStringHelper gathers "name=value"
 * strings and joins them as SimpleName{a=1, b=2}.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Objects2 {
    /**
     * Two nulls are equal, and a null with a non-null is not, so equals is never called on null.
     */
    public static boolean equal(Object a, Object b) {
        if (a == b) {
            return true;
        } else if (a != null) {
            return a.equals(b);
        }

        return false;
    }

    /**
     * Delegates to Arrays.hashCode, which combines the elements in order and returns 0 for a null
     * array.
     */
    public static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance, null);
    }

    public static final class ToStringHelper {
        private final Object instance;
        private final List valueList;

        /**
         * The marker argument is not read, and only a non-null instance is kept.
         */
        ToStringHelper(Object instance, AccessMarker marker) {
            Preconditions.checkNotNull(instance);
            this.instance = instance;
            this.valueList = new ArrayList();
        }

        /**
         * Stores the text once, so later changes to value do not change the output. A null value
         * appears as "null".
         */
        public ToStringHelper add(String name, Object value) {
            Preconditions.checkNotNull(name);
            StringBuilder str = new StringBuilder();
            str.append(name);
            str.append("=");
            str.append(value);
            String valueOf = str.toString();
            this.valueList.add(valueOf);
            return this;
        }

        /**
         * Example: an instance of class Foo with add("a", 1) and add("b", null) prints Foo{a=1,
         * b=null}.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(100);
            builder.append(this.instance.getClass().getSimpleName());
            builder.append('{');
            int valueCount = this.valueList.size();

            for (int i = 0; i < valueCount; ++i) {
                builder.append((String) this.valueList.get(i));
                if (i < valueCount - 1) {
                    builder.append(", ");
                }
            }

            builder.append('}');
            return builder.toString();
        }
    }
}
