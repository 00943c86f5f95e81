package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

// Stands in for FirebaseApp: one default app whose component container builds each component once.
public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    public final Components componentRuntime = new Components();

    public static FirebaseApp getInstance() { return DEFAULT; }

    // The default app is never deleted.
    public void checkNotDeleted() { }

    // Component container: get(Class) makes the component with its no-arg ctor and keeps it.
    public static final class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        public synchronized Object get(Class<?> c) {
            return made.computeIfAbsent(c, k -> {
                try {
                    return k.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
