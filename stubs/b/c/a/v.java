package b.c.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * Stand-in for the protobuf-lite runtime's MapEntryLite: writes, sizes and reads one map entry, a
 * nested record with the key as field 1 and the value as field 2.
 */
public final class v<K, V> {
    private final S.FieldType keyType;
    private final K defaultKey;
    private final S.FieldType valueType;
    private final V defaultValue;

    private v(S.FieldType keyType, K defaultKey, S.FieldType valueType, V defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public static <K, V> v<K, V> a(S.FieldType keyType, K defaultKey, S.FieldType valueType, V defaultValue) {
        return new v<>(keyType, defaultKey, valueType, defaultValue);
    }

    public void a(i output, int field, K key, V value) throws i.OutOfSpaceException {
        i.write(() -> {
            output.output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            output.output.writeUInt32NoTag(entrySize(key, value));
        });
        writeField(output, 1, keyType, key);
        writeField(output, 2, valueType, value);
    }

    public int a(int field, K key, V value) {
        int size = entrySize(key, value);
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public void a(w<K, V> map, g input, k registry) throws IOException {
        int limit = input.input.pushLimit(input.input.readRawVarint32());
        K key = defaultKey;
        V value = defaultValue;
        for (int tag = input.a(); tag != 0; tag = input.a()) {
            if (tag == tag(1, keyType)) {
                key = readField(input, keyType);
            } else if (tag == tag(2, valueType)) {
                value = readField(input, valueType);
            } else if (!input.c(tag)) {
                break;
            }
        }
        input.input.popLimit(limit);
        map.put(key, value);
    }

    private int entrySize(K key, V value) {
        return fieldSize(1, keyType, key) + fieldSize(2, valueType, value);
    }

    private static int tag(int field, S.FieldType type) {
        return field << 3 | (type == S.FieldType.INT32 ? WireFormat.WIRETYPE_VARINT : WireFormat.WIRETYPE_LENGTH_DELIMITED);
    }

    private static int fieldSize(int field, S.FieldType type, Object value) {
        switch (type) {
            case INT32:
                return CodedOutputStream.computeInt32Size(field, (Integer) value);
            case STRING:
                return i.a(field, (String) value);
            default:
                return i.a(field, (f) value);
        }
    }

    private static void writeField(i output, int field, S.FieldType type, Object value) throws i.OutOfSpaceException {
        switch (type) {
            case INT32:
                output.b(field, (int) (Integer) value);
                break;
            case STRING:
                output.b(field, (String) value);
                break;
            default:
                output.b(field, (f) value);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T readField(g input, S.FieldType type) throws IOException {
        switch (type) {
            case INT32:
                return (T) Integer.valueOf(input.f());
            case STRING:
                return (T) input.l();
            default:
                return (T) input.m();
        }
    }
}
