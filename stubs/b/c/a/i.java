package b.c.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * Stand-in for the protobuf-lite runtime's CodedOutputStream: writes fields in the protobuf wire
 * format through protobuf-java's CodedOutputStream, and gives the sizes they take.
 */
public final class i {
    final CodedOutputStream output;

    i(CodedOutputStream output) {
        this.output = output;
    }

    /** A write the output could not take. */
    public static class OutOfSpaceException extends IOException {
        OutOfSpaceException(Throwable cause) {
            super(cause);
        }
    }

    interface Write {
        void run() throws IOException;
    }

    static void write(Write write) throws OutOfSpaceException {
        try {
            write.run();
        } catch (IOException e) {
            throw new OutOfSpaceException(e);
        }
    }

    public void b(int field, String value) throws OutOfSpaceException {
        write(() -> output.writeString(field, value));
    }

    public void b(int field, boolean value) throws OutOfSpaceException {
        write(() -> output.writeBool(field, value));
    }

    /** An int32 or enum field. */
    public void b(int field, int value) throws OutOfSpaceException {
        write(() -> output.writeInt32(field, value));
    }

    public void b(int field, f value) throws OutOfSpaceException {
        write(() -> output.writeBytes(field, value.bytes));
    }

    /** A nested message: its tag, its size, then its fields. */
    public void b(int field, o<?, ?> message) throws OutOfSpaceException {
        write(() -> {
            output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            output.writeUInt32NoTag(message.e());
        });
        message.a(this);
    }

    public static int a(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int a(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    public static int a(int field, f value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    public static int a(int field, o<?, ?> message) {
        int size = message.e();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** A string's size without its tag. */
    public static int a(String value) {
        return CodedOutputStream.computeStringSizeNoTag(value);
    }
}
