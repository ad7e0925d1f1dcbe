/*
 * Builds JSON adapters for arbitrary classes by reflecting over their declared fields. create gets
 * an instance factory and a name-to-binding map from getBoundFields. getBoundFields walks the
 * class and its superclasses, filters fields through the excluder, resolves generic field types
 * and asks createBoundField for one binding per JSON name. The resulting ReflectiveAdapter reads
 * an object by constructing an empty instance and setting the fields it matches by name. It writes
 * an object by emitting its bindings in map order.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveAdapterFactory implements AdapterFactory {
    private final ConstructorFactory constructorConstructor;
    private final FieldNamer fieldNamingStrategy;

    private final AnnotatedAdapterFactory jsonAdapterFactory;
    private final FieldExcluder excluder;
    private final AccessibleObjectHelper reflectionAccessor = AccessibleObjectHelper.getInstance();

    public ReflectiveAdapterFactory(ConstructorFactory constructorConstructor, FieldNamer fieldNamingStrategy, FieldExcluder excluder, AnnotatedAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    private FieldBinding createBoundField(JsonMapper context, Field field, String name, TypeReference<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = PrimitiveTypes.isPrimitive(fieldType.getRawType());
        UseJsonAdapter annotation = field.getAnnotation(UseJsonAdapter.class);
        ValueAdapter<?> mapped = null;
        if (annotation != null) {
            mapped = jsonAdapterFactory.createAdapter(constructorConstructor, context, fieldType, annotation);
        }
        final boolean hasJsonAdapter = mapped != null;
        if (mapped == null) mapped = context.getAdapter(fieldType);

        final JsonMapper finalContext = context;
        final ValueAdapter<?> finalMapped = mapped;
        return new FieldBinding(name, serialize, deserialize) {
            @Override
            void writeField(JsonOutput writer, Object source) throws IOException, IllegalAccessException {
                Object fieldValue = field.get(source);
                // An adapter from the annotation is used as is; the context adapter is wrapped on
                // every write in a RuntimeTypeAdapter given the declared field type.
                ValueAdapter t = hasJsonAdapter ? finalMapped : new RuntimeTypeAdapter(finalContext, finalMapped, fieldType.getType());
                t.write(writer, fieldValue);
            }

            @Override
            void readIntoField(JsonInput reader, Object target) throws IOException, IllegalAccessException {
                Object fieldValue = finalMapped.read(reader);
                // A null read into a primitive field is dropped, leaving the value the constructed
                // instance already holds, since a primitive field cannot be set to null.
                if (fieldValue != null || !isPrimitive) {
                    field.set(target, fieldValue);
                }
            }

            @Override
            public boolean shouldWrite(Object source) throws IllegalAccessException {
                if (!serialized) return false;
                return field.get(source) != source;
            }
        };
    }

    /**
     * A field counts for a direction only if neither its declared type nor the field itself is
     * excluded for that direction.
     */
    static boolean isFieldIncluded(Field field, boolean serialize, FieldExcluder excluder) {
        return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(field, serialize);
    }

    /**
     * Returns an insertion-ordered map, so subclass fields come before inherited ones and writes
     * follow that order; interfaces have no instance fields here and yield an empty map.
     */
    private Map<String, FieldBinding> getBoundFields(JsonMapper context, TypeReference<?> type, Class<?> raw) {
        Map<String, FieldBinding> result = new LinkedHashMap<String, FieldBinding>();
        if (raw.isInterface()) {
            return result;
        }

        Type declaredType = type.getType();

        TypeReference<?> currentType = type;
        // Each pass resolves types against the current level, so a field typed T in Base<T> is
        // bound as String when reached from a Sub extending Base<String>.
        while (raw != Object.class) {

            for (Field field : raw.getDeclaredFields()) {
                boolean serialize = includesField(field, true);
                boolean deserialize = includesField(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }

                // Made accessible before any binding reads or sets it, so private fields work too.
                reflectionAccessor.setAccessible(field);
                Type fieldType = TypeResolver.resolve(currentType.getType(), raw, field.getGenericType());
                FieldBinding previous = null;
                List<String> fieldNames = getFieldNames(field);
                int size = fieldNames.size();
                for (int i = 0; i < size; i++) {
                    String name = fieldNames.get(i);
                    // Only the first name serializes; alternate names are read-only, so output
                    // never repeats a field.
                    if (i != 0) serialize = false;
                    FieldBinding boundField = createBoundField(context, field, name,
                            TypeReference.of(fieldType), serialize, deserialize);
                    FieldBinding replaced = result.put(name, boundField);
                    // Keeps the first binding this field displaced; a clash with an earlier
                    // field's name, or a name repeated within this field, becomes an error below.
                    if (previous == null) previous = replaced;
                }
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.fieldName);
                }
            }
            // Resolving the generic superclass, not the raw one, carries type arguments into the
            // next level's fields.
            currentType = TypeReference.of(TypeResolver.resolve(currentType.getType(), raw, raw.getGenericSuperclass()));
            raw = currentType.getRawType();
        }

        return result;
    }

    private List<String> getFieldNames(Field f) {
        JsonName annotation = f.getAnnotation(JsonName.class);
        if (annotation == null) {
            String name = fieldNamingStrategy.translateName(f);
            return Collections.singletonList(name);
        }

        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }

        List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    @Override
    public <T> ValueAdapter<T> create(JsonMapper context, final TypeReference<T> type) {
        Class<? super T> raw = type.getRawType();

        // Primitive classes are not assignable to Object, so this factory declines them by
        // returning null.
        if (!Object.class.isAssignableFrom(raw)) {
            return null;
        }

        final InstanceFactory<T> constructor = constructorConstructor.get(type);
        return new ReflectiveAdapter(constructor, getBoundFields(context, type, raw));
    }

    public boolean includesField(Field field, boolean serialize) {
        return isFieldIncluded(field, serialize, excluder);
    }

    /**
     * One JSON name of one field; serialized and deserialized record which directions that name
     * takes part in.
     */
    abstract static class FieldBinding {
        final String fieldName;
        final boolean serialized;
        final boolean deserialized;

        protected FieldBinding(String name, boolean serialized, boolean deserialized) {
            this.fieldName = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        abstract void writeField(JsonOutput writer, Object source) throws IOException, IllegalAccessException;

        abstract void readIntoField(JsonInput reader, Object target)
                throws IOException, IllegalAccessException;

        abstract boolean shouldWrite(Object value) throws IllegalAccessException;
    }

    public static final class ReflectiveAdapter<T> extends ValueAdapter<T> {
        private final InstanceFactory<T> objectConstructor;
        private final Map<String, FieldBinding> boundFields;

        ReflectiveAdapter(InstanceFactory<T> constructor, Map<String, FieldBinding> boundFields) {
            this.objectConstructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonInput reader) throws IOException {
            // A JSON null becomes a null result without calling the constructor.
            if (reader.peek() == JsonTokenType.NULL) {
                reader.nextNull();
                return null;
            }

            T instance = objectConstructor.construct();

            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    FieldBinding field = boundFields.get(name);
                    // Unknown keys and keys whose binding is not deserialized are consumed and
                    // ignored, so extra input does not fail the read.
                    if (field == null || !field.deserialized) {
                        reader.skipValue();
                    } else {
                        field.readIntoField(reader, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // Reader state errors surface as JsonFormatException; an access failure after
                // setAccessible is treated as impossible.
                throw new JsonFormatException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            // endObject runs only after the loop succeeds, since every exception path above
            // rethrows.
            reader.endObject();
            return instance;
        }

        @Override
        public void write(JsonOutput writer, T value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            try {
                // shouldWrite returns false for every binding not marked serialized, which
                // includes every alternate name.
                for (FieldBinding boundField : boundFields.values()) {
                    if (boundField.shouldWrite(value)) {
                        writer.name(boundField.fieldName);
                        boundField.writeField(writer, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            writer.endObject();
        }
    }
}
