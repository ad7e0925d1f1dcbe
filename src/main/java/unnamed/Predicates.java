/*
 * Builds a predicate that holds only when both given predicates hold, keeping them in a
 * two-element list. The resulting AndPredicate tests that list in order and bases equals, hashCode
 * and toString on it.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public final class Predicates {

    public static <T> Predicate<T> and(Predicate<? super T> predicate1, Predicate<? super T> predicate2) {
        // Both arguments are null-checked before the list is made, so a null fails at construction
        // rather than at apply time.
        return new AndPredicate(toList((Predicate) Preconditions.checkNotNull(predicate1), (Predicate) Preconditions.checkNotNull(predicate2)));
    }

    private static <T> List<Predicate<? super T>> toList(Predicate<? super T> predicate1, Predicate<? super T> predicate2) {
        return Arrays.asList(predicate1, predicate2);
    }

    /**
     * Produces text such as "Predicates.and(a,b)", with commas and no spaces between the elements'
     * toString values.
     */
    private static String formatPredicates(String func, Iterable<?> elements) {
        StringBuilder builder = new StringBuilder("Predicates.");
        builder.append(func);
        builder.append('(');
        boolean first = true;
        for (Object object : elements) {
            if (!first) {
                builder.append(',');
            }
            builder.append(object);
            first = false;
        }
        return builder.append(')').toString();
    }

    private static class AndPredicate<T> implements Predicate<T>, Serializable {

        private final List<? extends Predicate<? super T>> components;

        private AndPredicate(List<? extends Predicate<? super T>> components) {
            this.components = components;
        }

        @Override
        public boolean apply(T t) {
            // Stops at the first false component, so later ones are not evaluated; an empty list
            // would return true.
            for (int i = 0; i < components.size(); i++) {
                if (!((Predicate) components.get(i)).apply(t)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AndPredicate) {
                AndPredicate<?> that = (AndPredicate<?>) obj;
                // List equality is order-sensitive, so and(a, b) equals and(b, a) only if the
                // component lists match element by element.
                return components.equals(that.components);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Adds a constant to the list's hash, so the value differs from the bare list's hash.
            return components.hashCode() + 306654252;
        }

        @Override
        public String toString() {
            return formatPredicates("and", components);
        }
    }
}
