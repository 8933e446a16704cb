/*
 * A Gson TypeAdapterFactory that handles one polymorphic base type through a label field.
 * registerSubtype, called in chain style, fills two ordered maps. For each request for the base
 * type, create resolves one delegate adapter per registered class. Reading parses the whole value
 * to a tree, takes the label from the field and hands the tree to that label's delegate. Writing
 * finds the delegate by the value's exact runtime class, lets it build the object and adds the
 * label before streaming it out. Subtypes registered after create has run are not in that
 * adapter's delegate maps.
 */
package com.velnerix.bbm.app.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a JSON object as the subtype its type field names (the web checkout's bridge messages: the
 * "type" of a message picks its class). One class may stand for several labels; the type field
 * stays in the object, so the message still knows its type. Written out, an object gets the first
 * label registered for its class. An unknown or missing label is refused (JsonParseException).
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<?> baseType;
    private final String typeFieldName;
    /**
     * Maps each label to its class in registration order; several labels may point at one class.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    /**
     * Keyed by exact class, so a subclass of a registered class has no entry here and cannot be
     * written.
     */
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
        if (baseType == null || typeFieldName == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }

    /** Reads objects labelled {@code label} as {@code type}; a label can be registered once. */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        // A repeated label throws even when it names the same class, e.g. registering "open"
        // twice.
        if (labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("labels must be unique: " + label);
        }
        labelToSubtype.put(label, type);
        if (!subtypeToLabel.containsKey(type)) {
            subtypeToLabel.put(type, label);
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // The raw type must match exactly. A request for a subtype or supertype of baseType gets
        // null and falls through to Gson's other factories.
        if (type.getRawType() != baseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so each class gets the adapter Gson would
            // otherwise use, not this one again.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        return (TypeAdapter<R>) new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader in) throws IOException {
                JsonElement element = Streams.parse(in);
                if (element.isJsonNull()) {
                    return null;
                }
                JsonElement labelElement = element.isJsonObject()
                        ? element.getAsJsonObject().get(typeFieldName) : null;
                // A number or boolean label passes and is read as its text, so 3 becomes "3". An
                // array, an object or an absent field throws.
                if (labelElement == null || !labelElement.isJsonPrimitive()) {
                    throw new JsonParseException("cannot deserialize " + baseType
                            + " because it does not define a field named " + typeFieldName);
                }
                String label = labelElement.getAsString();
                TypeAdapter<?> delegate = labelToDelegate.get(label);
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named "
                            + label + "; did you forget to register a subtype?");
                }
                return delegate.fromJsonTree(element);
            }

            @Override
            @SuppressWarnings("rawtypes")
            public void write(JsonWriter out, Object value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                Class<?> srcType = value.getClass();
                String label = subtypeToLabel.get(srcType);
                TypeAdapter delegate = subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                JsonObject object = delegate.toJsonTree(value).getAsJsonObject();
                // Added after the delegate writes, so it replaces any same-named field the object
                // already carries.
                object.add(typeFieldName, new JsonPrimitive(label));
                Streams.write(object, out);
            }
        }.nullSafe();
    }
}
