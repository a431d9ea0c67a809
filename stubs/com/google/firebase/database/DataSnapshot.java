// Stand-in for the Firebase Realtime Database client (not served by any registry reached here).
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A copy of the value at one path, taken when the snapshot is made.
 */
public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * Map, List, String, Long, Double or Boolean; null where nothing is stored.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Fills a bean through its no-argument constructor and setters, or casts a plain value.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof Map) || Map.class.isAssignableFrom(valueType)) {
            // Values are cast as they are, unlike Firebase, which converts them, e.g. Long to int.
            return valueType.cast(value);
        }
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1) {
                    // setHomeTeam reads the key homeTeam. Values go in unconverted, unlike
                    // Firebase, which converts numbers and nested maps to the setter's type and
                    // also fills public fields.
                    Object property = ((Map) value).get(Character.toLowerCase(name.charAt(3)) + name.substring(4));
                    if (property != null) {
                        method.invoke(bean, property);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            // Firebase throws DatabaseException here instead.
            throw new IllegalArgumentException("Cannot convert to " + valueType.getName(), e);
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String childKey : FirebaseDatabase.childKeys(value)) {
            children.add(new DataSnapshot(childKey, FirebaseDatabase.childOf(value, childKey)));
        }
        return children;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String childKey = key;
        for (String part : FirebaseDatabase.normalize(path).split("/")) {
            if (!part.isEmpty()) {
                node = FirebaseDatabase.childOf(node, part);
                childKey = part;
            }
        }
        return new DataSnapshot(childKey, node);
    }
}
