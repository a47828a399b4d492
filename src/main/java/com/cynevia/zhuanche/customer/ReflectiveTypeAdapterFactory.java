/*
 * Builds JSON type adapters for ordinary object types by reflection. create obtains an
 * ObjectConstructor and a map from JSON name to BoundField, which getBoundFields collects from the
 * class and each superclass up to Object. Each BoundField pairs one reflected field with the
 * adapter chosen in createBoundField. ReflectiveTypeAdapter reads an object by constructing an
 * instance and filling bound fields by name, and writes one by emitting the bound fields in map
 * order. The excluder, naming strategy and Alias annotations decide which fields take part and
 * under which names.
 */
package com.cynevia.zhuanche.customer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
  private final ConstructorConstructor constructorConstructor;
  private final FieldNameResolver fieldNamingStrategy;
  private final Excluder excluder;
  private final JsonAdapterFactory jsonAdapterFactory;

  /**
   * Shared accessor used to open private fields before they are read or set.
   */
  private final ReflectionAccessor reflectionAccessor = ReflectionAccessor.getInstance();

  public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                      FieldNameResolver fieldNamingStrategy, Excluder excluder, JsonAdapterFactory jsonAdapterFactory) {
    this.constructorConstructor = constructorConstructor;
    this.fieldNamingStrategy = fieldNamingStrategy;
    this.excluder = excluder;
    this.jsonAdapterFactory = jsonAdapterFactory;
  }

  /**
   * Returns true when the field takes part in the given direction, because the static check
   * answers true only if the excluder rejects neither the field's type nor the field itself;
   * getBoundFields uses the result directly as a serialize or deserialize flag.
   */
  public boolean excludeField(Field f, boolean serialize) {
    return shouldExcludeField(f, serialize, excluder);
  }

  static boolean shouldExcludeField(Field f, boolean serialize, Excluder excluder) {
    return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
  }

  /**
   * Lists the JSON names a field answers to. Without Alias, the naming strategy gives one name.
   * With Alias, its value comes first and the alternates follow in declared order, e.g. value "id"
   * with alternate {"uid", "userId"} gives [id, uid, userId].
   */
  private List<String> getFieldNames(Field f) {
    Alias annotation = f.getAnnotation(Alias.class);
    if (annotation == null) {
      String name = fieldNamingStrategy.resolveFieldName(f);
      return Collections.singletonList(name);
    }

    String name = annotation.value();
    String[] alternate = annotation.alternate();
    if (alternate.length == 0) {
      return Collections.singletonList(name);
    }

    List<String> fieldNames = new ArrayList<>(alternate.length + 1);
    fieldNames.add(name);
    for (String alias : alternate) {
      fieldNames.add(alias);
    }
    return fieldNames;
  }

  @Override
  public <T> TypeAdapter<T> create(EstimateJsonEncoder gson, final TypeToken<T> type) {
    Class<? super T> raw = type.getRawType();

    if (!Object.class.isAssignableFrom(raw)) {
      // primitive types are not handled here
      return null;
    }

    // The constructor and the bound fields are computed once here, so reflection over the class
    // happens when the adapter is created, not on every object read or written.
    ObjectConstructor<T> constructor = constructorConstructor.get(type);
    return new ReflectiveTypeAdapter<>(constructor, getBoundFields(gson, type, raw));
  }

  private BoundField createBoundField(
      final EstimateJsonEncoder context, final Field field, final String name,
      final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
    // Taken from the raw type so readField knows whether a JSON null may be stored into the field.
    final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());

    TypeAdapterRef annotation = field.getAnnotation(TypeAdapterRef.class);
    TypeAdapter<?> mapped = null;
    if (annotation != null) {
      mapped = jsonAdapterFactory.create(constructorConstructor, context, fieldType, annotation);
    }
    // True only if the field carries TypeAdapterRef and the factory returned an adapter; a null
    // result falls back to the context's adapter for the field type.
    final boolean jsonAdapterPresent = mapped != null;
    if (mapped == null) {
      mapped = context.getAdapter(fieldType);
    }

    final TypeAdapter<?> typeAdapter = mapped;
    return new BoundField(name, serialize, deserialize) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override void writeField(JsonWriter writer, Object value)
          throws IOException, IllegalAccessException {
        // value is the owning object; field.get pulls out the member that is written.
        Object fieldValue = field.get(value);
        // an annotated adapter is used as is; otherwise the runtime type picks the adapter
        TypeAdapter t = jsonAdapterPresent ? typeAdapter
            : new TypeAdapterRuntimeTypeWrapper(context, typeAdapter, fieldType.getType());
        t.write(writer, fieldValue);
      }
      @Override void readField(JsonReader reader, Object value)
          throws IOException, IllegalAccessException {
        Object fieldValue = typeAdapter.read(reader);
        // A JSON null for a primitive field is not stored, since setting null on a primitive field
        // throws; the field keeps the value it had after construction.
        if (fieldValue != null || !isPrimitive) {
          field.set(value, fieldValue);
        }
      }
      // Returns false for every alternate name, because those BoundFields were created with
      // serialize false. Otherwise the field is written when its current value is a different
      // reference from the owning object.
      @Override public boolean shouldWrite(Object value) throws IOException, IllegalAccessException {
        if (!serialized) return false;
        return field.get(value) != value;
      }
    };
  }

  private Map<String, BoundField> getBoundFields(EstimateJsonEncoder context, TypeToken<?> type, Class<?> raw) {
    // LinkedHashMap keeps insertion order, which becomes the write order: the declared class's
    // fields first, then each superclass's.
    Map<String, BoundField> result = new LinkedHashMap<>();
    // Interfaces have no instance fields to bind, so the map stays empty.
    if (raw.isInterface()) {
      return result;
    }

    // Captured before type is reassigned while walking up, so the error message names the type
    // asked for.
    Type declaredType = type.getType();
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        // Both flags come from excludeField, which answers true for inclusion; a field excluded in
        // both directions is skipped.
        boolean serialize = excludeField(field, true);
        boolean deserialize = excludeField(field, false);
        if (!serialize && !deserialize) {
          continue;
        }
        // Opened before any BoundField is built so later field.get and field.set calls on private
        // fields can succeed.
        reflectionAccessor.makeAccessible(field);
        // Passes the field's generic type with the current type and class so type variables can be
        // resolved against the type being walked.
        Type fieldType = GsonTypes.resolve(type.getType(), raw, field.getGenericType());
        List<String> fieldNames = getFieldNames(field);
        BoundField previous = null;
        // Each name gets its own BoundField over the same Field; after the first name, serialize
        // stays false for the rest of this field, while deserialize is kept.
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          if (i != 0) serialize = false; // only serialize the default name
          BoundField boundField = createBoundField(context, field, name,
              TypeToken.fromType(fieldType), serialize, deserialize);
          BoundField replaced = result.put(name, boundField);
          // Keeps the first entry any of this field's names displaced, e.g. a subclass field
          // already bound as "id".
          if (previous == null) previous = replaced;
        }
        // Any collision fails the whole adapter. A superclass field with the same JSON name as a
        // subclass field, two fields of one class, or a name repeated inside one Alias all throw
        // here.
        if (previous != null) {
          throw new IllegalArgumentException(declaredType
              + " declares multiple JSON fields named " + previous.name);
        }
      }
      // Moves to the superclass, resolving its generic form against the current type; every class
      // chain ends at Object, which stops the loop.
      type = TypeToken.fromType(GsonTypes.resolve(type.getType(), raw, raw.getGenericSuperclass()));
      raw = type.getRawType();
    }
    return result;
  }

  /**
   * Adapter returned by create; it reuses one constructor and one name-to-field map for every
   * object it reads or writes.
   */
  public static final class ReflectiveTypeAdapter<T> extends TypeAdapter<T> {
    private final ObjectConstructor<T> objectConstructor;
    private final Map<String, BoundField> boundFields;

    ReflectiveTypeAdapter(ObjectConstructor<T> objectConstructor, Map<String, BoundField> boundFields) {
      this.objectConstructor = objectConstructor;
      this.boundFields = boundFields;
    }

    @Override public T read(JsonReader in) throws IOException {
      // A JSON null is consumed and yields null without constructing an instance.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      // Built before the object is opened, so fields absent from the JSON keep their constructed
      // values.
      T instance = objectConstructor.construct();

      try {
        in.beginObject();
        while (in.hasNext()) {
          String name = in.nextName();
          BoundField field = boundFields.get(name);
          // Unknown names and fields not deserialized are skipped whole, including nested objects
          // or arrays.
          if (field == null || !field.deserialized) {
            in.skipValue();
          } else {
            // Alternate names point at the same Field, so if the JSON holds both "id" and "uid",
            // the one read later wins.
            field.readField(in, instance);
          }
        }
      } catch (IllegalStateException e) {
        // An IllegalStateException from the reader signals a token mismatch and is rethrown as
        // JsonSyntaxException.
        throw new JsonSyntaxException(e);
      } catch (IllegalAccessException e) {
        // The fields were opened in getBoundFields, so this case is treated as impossible and
        // raised as an Error.
        throw new AssertionError(e);
      }
      // Outside the try, so an exception from closing the object is not wrapped in
      // JsonSyntaxException.
      in.endObject();
      return instance;
    }

    @Override public void write(JsonWriter out, T value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      out.beginObject();
      try {
        // Alternate-name entries reach shouldWrite but are rejected there, so each field is
        // written at most once, under its default name.
        for (BoundField boundField : boundFields.values()) {
          if (boundField.shouldWrite(value)) {
            // The name is written only after shouldWrite passes, so a skipped field leaves no name
            // behind.
            out.name(boundField.name);
            boundField.writeField(out, value);
          }
        }
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
      out.endObject();
    }
  }

  /**
   * One JSON name bound to one reflected field; serialized is checked by shouldWrite and
   * deserialized by read, both fixed at creation.
   */
  static abstract class BoundField {
    final String name;
    final boolean serialized;
    final boolean deserialized;

    protected BoundField(String name, boolean serialized, boolean deserialized) {
      this.name = name;
      this.serialized = serialized;
      this.deserialized = deserialized;
    }

    abstract boolean shouldWrite(Object value) throws IOException, IllegalAccessException;
    abstract void writeField(JsonWriter writer, Object value)
        throws IOException, IllegalAccessException;
    abstract void readField(JsonReader reader, Object value)
        throws IOException, IllegalAccessException;
  }

}
