package b.c.a;

import java.util.LinkedHashMap;

/**
 * Stand-in for the protobuf-lite runtime's MapFieldLite: a map field's entries in insertion order.
 * f() tells whether it may still be changed, d() makes a changeable copy, e() freezes it.
 */
public final class w<K, V> extends LinkedHashMap<K, V> {
    private boolean mutable = true;

    /** A new empty, frozen map. */
    public static <K, V> w<K, V> c() {
        w<K, V> map = new w<>();
        map.mutable = false;
        return map;
    }

    public boolean f() {
        return mutable;
    }

    public w<K, V> d() {
        w<K, V> copy = new w<>();
        copy.putAll(this);
        return copy;
    }

    public void e() {
        mutable = false;
    }
}
