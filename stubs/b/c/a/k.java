package b.c.a;

/**
 * Stand-in for the protobuf-lite runtime's ExtensionRegistryLite. The messages declare no
 * extensions, so the registry only travels along with the parse calls.
 */
public final class k {
    static final k a = new k();

    private k() {
    }
}
