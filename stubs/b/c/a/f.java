package b.c.a;

import com.google.protobuf.ByteString;

/**
 * Stand-in for the protobuf-lite runtime's ByteString: an immutable bytes value, held as
 * protobuf-java's ByteString.
 */
public final class f {
    /** The empty value. */
    public static final f a = new f(ByteString.EMPTY);

    final ByteString bytes;

    f(ByteString bytes) {
        this.bytes = bytes;
    }

    /** Copies data into a new value. */
    public static f a(byte[] data) {
        return new f(ByteString.copyFrom(data));
    }

    /** A copy of the bytes. */
    public byte[] a() {
        return bytes.toByteArray();
    }

    public boolean isEmpty() {
        return bytes.isEmpty();
    }
}
