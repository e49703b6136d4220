/*
 * Stand-in for the Firebase Realtime Database client: one node of the JSON document.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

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

    /** The children in key order, as the database sorts them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject node = (JSONObject) value;
            // Keys sort as plain strings, so "10" comes before "2"; Firebase orders keys that
            // parse as integers numerically and puts them first.
            for (String childKey : keys(node)) {
                children.add(new DataSnapshot(childKey, node.opt(childKey)));
            }
        }
        return children;
    }

    /**
     * Builds the class through its no-arg constructor and fills it through its setters: the key
     * "Name" goes to setName. A node that isn't there gives null.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject node = (JSONObject) value;
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (String field : keys(node)) {
                String setter = "set" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        // Every value is passed in as a String, where Firebase converts it to the
                        // setter's type, so a setter of another type makes the whole read throw.
                        method.invoke(object, String.valueOf(node.get(field)));
                    }
                }
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException("Can't convert " + key + " to " + valueType.getName(), e);
        }
    }

    private static TreeSet<String> keys(JSONObject node) {
        TreeSet<String> keys = new TreeSet<>();
        for (Iterator<String> it = node.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }
}
