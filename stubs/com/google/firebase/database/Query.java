// Stand-in for the Firebase Realtime Database's query (a server, not served here): it orders
// the children of its location by one child's value and keeps those between its bounds.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final String orderBy;
    final String start;
    final String end;

    Query(FirebaseDatabase database, List<String> path, String orderBy, String start, String end) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, start, end);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderBy, start, value);
    }

    /** Delivers the matching children now and again after each write. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // The first delivery happens before this method returns, not later on the main thread as
        // it does with the library.
        database.listeners.add(new Object[]{this, listener});
        deliver(listener);
        return listener;
    }

    void deliver(ValueEventListener listener) {
        Object node = database.read(path);
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        if (orderBy == null || !(node instanceof Map)) {
            listener.onDataChange(new DataSnapshot(key, node));
            return;
        }
        List<Map.Entry<?, ?>> children = new ArrayList<>();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
            String text = orderValue(child);
            boolean inRange = (start == null || (text != null && text.compareTo(start) >= 0))
                    && (end == null || (text != null && text.compareTo(end) <= 0));
            if (inRange) {
                children.add(child);
            }
        }
        Collections.sort(children, new Comparator<Map.Entry<?, ?>>() {
            @Override
            public int compare(Map.Entry<?, ?> a, Map.Entry<?, ?> b) {
                // children without a string value come first
                String valueA = orderValue(a) == null ? "" : orderValue(a);
                String valueB = orderValue(b) == null ? "" : orderValue(b);
                int byValue = valueA.compareTo(valueB);
                return byValue != 0 ? byValue : String.valueOf(a.getKey()).compareTo(String.valueOf(b.getKey()));
            }
        });
        Map<String, Object> matching = new LinkedHashMap<>();
        for (Map.Entry<?, ?> child : children) {
            matching.put(String.valueOf(child.getKey()), child.getValue());
        }
        listener.onDataChange(new DataSnapshot(key, matching));
    }

    /** The child's value under the ordering key, when it is a string (the only kind of bound). */
    private String orderValue(Map.Entry<?, ?> child) {
        // Here a number or boolean under the key counts as missing, so such children sort by key
        // alone; the library orders them by type and by value ahead of strings.
        Object value = child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderBy) : null;
        return value instanceof String ? (String) value : null;
    }
}
