package unnamed;

import java.lang.annotation.Annotation;

/**
 * A type together with the annotation that qualifies it.
 */
public final class ServiceKey<T> {

    private final Class<? extends Annotation> annotationType;
    private final Class<T> type;

    public ServiceKey(Class<? extends Annotation> annotationType, Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public static <T> ServiceKey<T> of(
            Class<? extends Annotation> annotationType, Class<T> type) {
        return new ServiceKey<>(annotationType, type);
    }

    public static <T> ServiceKey<T> ofType(Class<T> type) {
        return new ServiceKey<>(Unannotated.class, type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final ServiceKey other = (ServiceKey) obj;
        return type.equals(other.type) && annotationType.equals(other.annotationType);
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + annotationType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        if (annotationType == Unannotated.class) {
            return type.getName();
        }
        return "@" + annotationType.getName() + " " + type.getName();
    }

    private @interface Unannotated {
    }
}
