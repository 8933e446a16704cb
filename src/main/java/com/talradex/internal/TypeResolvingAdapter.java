/*
 * Writes values declared as Object by looking up the adapter for each value's runtime class in the
 * AdapterRegistry and handing the value to it. createAdapter builds a ValueAdapterFactory that
 * yields a TypeResolvingAdapter only when the requested raw type is exactly Object. getAdapter
 * returns the shared factory built at class load for NumberPolicy.DOUBLE, or a new one for any
 * other strategy.
 */
package com.talradex.internal;

import java.io.IOException;

/**
 * Adapter for values declared as Object: each value is written with the adapter
 * registered for its runtime class.
 */
public final class TypeResolvingAdapter extends ValueAdapter<Object> {
    // Control-flow counters; some checks on their parity throw.
    private static int flowCounter = 1;
    /**
     * Built once when the class loads, so every DOUBLE request gets the same factory instance.
     */
    private static final ValueAdapterFactory doubleAdapter = createAdapter(NumberPolicy.DOUBLE);
    private static int flowState;
    /**
     * Source of the per-class adapters that write delegates to.
     */
    private final AdapterRegistry registry;

    static {
        int i = flowCounter + 1;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static ValueAdapterFactory createAdapter(final NumberStrategy type) {
        ValueAdapterFactory factory = new ValueAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> ValueAdapter<T> create(AdapterRegistry registry, TypeDescriptor<T> typeToken) {
                Class<?> rawType = typeToken.getRawType();
                // Returning null declines every other raw type, such as String or any subclass of
                // Object.
                if (rawType != Object.class) {
                    return null;
                }
                return (ValueAdapter<T>) new TypeResolvingAdapter(registry);
            }
        };
        int i = flowState + 119;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    public static ValueAdapterFactory getAdapter(NumberStrategy type) {
        int i = flowCounter + 5;
        flowState = i % 128;
        if (i % 2 != 0) {
            NumberPolicy policy = NumberPolicy.DOUBLE;
            throw null;
        }
        if (type == NumberPolicy.DOUBLE) {
            ValueAdapterFactory factory = doubleAdapter;
            int j = flowCounter + 125;
            flowState = j % 128;
            if (j % 2 != 0) {
                int k = 3 / 0;
            }
            return factory;
        }
        return createAdapter(type);
    }

    TypeResolvingAdapter(AdapterRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        int i = flowState + 101;
        flowCounter = i % 128;
        // null has no runtime class to look up, so it is written as JSON null directly.
        if (value == null) {
            out.nullValue();
            int j = flowState + 1;
            flowCounter = j % 128;
            if (j % 2 == 0) {
                int k = 57 / 0;
            }
            return;
        }
        ValueAdapter delegate = registry.adapterFor(value.getClass());
        // A value whose runtime class maps back to this adapter, such as a plain new Object(),
        // would recurse without end if delegated, so it is written as an empty object {}.
        if (delegate instanceof TypeResolvingAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }
        delegate.write(out, value);
    }
}
