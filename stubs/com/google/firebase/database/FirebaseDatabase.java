// Stand-in for the Firebase Realtime Database client (not served by any registry reached here):
// one in-memory tree of maps, lists and plain values, shared by the whole process. When the
// system property firebase.database.seed names a JSON file, the tree starts with its content.
package com.google.firebase.database;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values held for a path are reported to its listeners at once, on the calling thread and under
 * this instance's lock, both when a listener is added and after each write. The Firebase client
 * instead delivers them asynchronously on the main thread. onCancelled is never called here, where
 * Firebase calls it when a read is denied.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private Object root;
    private final List<Object[]> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String seed = System.getProperty("firebase.database.seed");
            if (seed != null) {
                try {
                    String json = new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
                    instance.root = fromJson(new JSONObject(json));
                } catch (IOException | JSONException e) {
                    throw new IllegalStateException("Cannot load the database seed " + seed, e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void write(String path, Object value) {
        Object stored = toTree(value);
        if (path.isEmpty()) {
            root = stored;
        } else {
            String[] parts = path.split("/");
            if (!(root instanceof Map)) {
                root = asMap(root);
            }
            Map<String, Object> node = (Map<String, Object>) root;
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = asMap(node.get(parts[i]));
                node.put(parts[i], next);
                node = (Map<String, Object>) next;
            }
            if (stored == null) {
                node.remove(parts[parts.length - 1]);
            } else {
                node.put(parts[parts.length - 1], stored);
            }
        }
        for (Object[] entry : new ArrayList<>(listeners)) {
            String listened = (String) entry[0];
            if (listened.isEmpty() || path.isEmpty() || listened.equals(path)
                    || listened.startsWith(path + "/") || path.startsWith(listened + "/")) {
                ((ValueEventListener) entry[1]).onDataChange(snapshot(listened));
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        // The first snapshot reaches the listener before listen returns, not in a later callback
        // as with Firebase.
        listener.onDataChange(snapshot(path));
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listeners.removeIf(entry -> entry[0].equals(path) && entry[1] == listener);
    }

    private DataSnapshot snapshot(String path) {
        Object node = root;
        String key = null;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                node = childOf(node, part);
                key = part;
            }
        }
        return new DataSnapshot(key, toTree(node));
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    /**
     * Keys in Firebase's order: whole-number keys first by value, then the others as text.
     */
    static List<String> childKeys(Object node) {
        List<String> keys = new ArrayList<>();
        if (node instanceof Map) {
            keys.addAll(((Map<String, Object>) node).keySet());
            Collections.sort(keys, (a, b) -> {
                boolean aNumber = a.matches("-?\\d{1,9}"), bNumber = b.matches("-?\\d{1,9}");
                if (aNumber && bNumber) {
                    return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
                }
                return aNumber ? -1 : bNumber ? 1 : a.compareTo(b);
            });
        } else if (node instanceof List) {
            for (int i = 0; i < ((List) node).size(); i++) {
                keys.add(String.valueOf(i));
            }
        }
        return keys;
    }

    static Object childOf(Object node, String key) {
        if (node instanceof Map) {
            return ((Map) node).get(key);
        }
        if (node instanceof List && key.matches("\\d{1,9}") && Integer.parseInt(key) < ((List) node).size()) {
            return ((List) node).get(Integer.parseInt(key));
        }
        return null;
    }

    private static Object asMap(Object node) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : childKeys(node)) {
            map.put(key, childOf(node, key));
        }
        return map;
    }

    /**
     * A fresh copy of the value as the database keeps it: maps, lists, String, Long, Double and
     * Boolean, with beans turned into maps of their getter properties. Empty nodes become null.
     */
    private static Object toTree(Object value) {
        Object tree;
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        } else if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && !Double.isInfinite(number) ? (Object) ((Number) value).longValue() : (Object) number;
        } else if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toTree(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            tree = map.isEmpty() ? null : map;
        } else if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List) value) {
                list.add(toTree(item));
            }
            tree = list.isEmpty() ? null : list;
        } else {
            Map<String, Object> properties = new LinkedHashMap<>();
            // Only public getters and is-methods become properties. Firebase's own mapper also
            // reads public fields and honours its @Exclude and @PropertyName annotations.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix > 0 && name.length() > prefix && method.getParameterTypes().length == 0
                        && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class) {
                    try {
                        properties.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), method.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Cannot store " + value.getClass().getName(), e);
                    }
                }
            }
            tree = toTree(properties);
        }
        return tree;
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
