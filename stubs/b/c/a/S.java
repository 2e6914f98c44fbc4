package b.c.a;

/**
 * Stand-in for the protobuf-lite runtime's WireFormat: the field types a map entry can hold.
 */
public final class S {
    private S() {
    }

    public enum FieldType {
        INT32,
        STRING,
        BYTES
    }
}
