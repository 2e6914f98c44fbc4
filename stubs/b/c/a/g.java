package b.c.a;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Stand-in for the protobuf-lite runtime's CodedInputStream: reads the protobuf wire format through
 * protobuf-java's CodedInputStream.
 */
public final class g {
    final CodedInputStream input;

    private g(CodedInputStream input) {
        this.input = input;
    }

    static g a(byte[] data) {
        return new g(CodedInputStream.newInstance(data));
    }

    /** The next tag, or 0 at the end of the input. */
    public int a() throws IOException {
        return input.readTag();
    }

    /** Skips an unknown field; false when the tag ends a group. */
    public boolean c(int tag) throws IOException {
        return input.skipField(tag);
    }

    public String l() throws IOException {
        return input.readStringRequireUtf8();
    }

    public boolean j() throws IOException {
        return input.readBool();
    }

    public f m() throws IOException {
        return new f(input.readBytes());
    }

    /** An int32 field. */
    public int f() throws IOException {
        return input.readInt32();
    }

    /** A nested message: its size, then its fields, parsed by parser. */
    public <T> T a(A<T> parser, k registry) throws IOException {
        int limit = input.pushLimit(input.readRawVarint32());
        T message = parser.a(this, registry);
        input.checkLastTagWas(0);
        input.popLimit(limit);
        return message;
    }
}
