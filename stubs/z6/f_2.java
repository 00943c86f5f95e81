package z6;

import java.util.HashMap;
import java.util.Map;

// Stands in for FirebaseApp: one default app whose component container builds each component once.
public final class f_2 {
    private static final f_2 DEFAULT = new f_2();
    public final Components d = new Components();

    public static f_2 b() { return DEFAULT; }

    // checkNotDeleted: the default app is never deleted
    public void a() { }

    // Component container: get(Class) makes the component with its no-arg ctor and keeps it.
    public static final class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        public synchronized Object a(Class<?> c) {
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
