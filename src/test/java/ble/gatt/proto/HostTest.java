/*
 * Builds a Robolectric activity, registers the plug-in on a registrar for it, and plays the Dart
 * end of the methods channel. Calls go in through the registrar's messenger with a Reply to
 * collect the answer. Every message the plug-in sends on that channel is kept in events in the
 * order it arrived. Requests are written as protobuf fields 1, 2, …, and replies and events are
 * decoded into Fields, which string, bytes, varint, message and count read by field number. Nested
 * messages are decoded again only when message asks for one.
 */
package ble.gatt.proto;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests: an activity, the plug-in registered on it through registerWith,
 * and the Dart side's end of the channels.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    static final String METHODS = "plugins.pauldemarco.com/flutter_blue/methods";
    static final String STATE = "plugins.pauldemarco.com/flutter_blue/state";

    /**
     * All three, like events, are set up afresh by register before each test.
     */
    Activity activity;
    PluginRegistry.Registrar registrar;
    BluetoothAdapter adapter;
    /** The plug-in's events as [name, bytes]. */
    final List<Object[]> events = new ArrayList<>();

    @Before
    public void register() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = BluetoothAdapter.getDefaultAdapter();
        registrar = new PluginRegistry.Registrar(activity);
        // The handler is installed before registerWith, so the plug-in's messages are recorded
        // from registration on.
        registrar.messenger().setDartHandler(METHODS, (name, bytes) -> events.add(new Object[]{name, bytes}));
        FlutterBluePlugin.registerWith(registrar);
    }

    /** The reply to one call. */
    static final class Reply implements MethodChannel.Result {
        /**
         * answered tells a success with a null value apart from no answer yet.
         */
        boolean answered;
        Object value;
        String error;

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answered = true;
            // Only the error code is kept; the message and details are dropped.
            error = errorCode;
        }

        @Override
        public void notImplemented() {
            answered = true;
            // Recorded as an error code so that assertSuccess fails on it.
            error = "notImplemented";
        }

        Fields fields() {
            // value has to be a byte array for decoding.
            return HostTest.fields(value);
        }
    }

    Reply call(String method, Object arguments) {
        Reply reply = new Reply();
        registrar.messenger().invokeMethod(METHODS, method, arguments, reply);
        return reply;
    }

    /**
     * Requires an answer by the time it is called, so a call answered only later fails.
     */
    void assertSuccess(Reply reply) {
        // Checking the error first makes a failing call report its error code rather than only a
        // missing answer.
        assertEquals(null, reply.error);
        assertEquals(true, reply.answered);
    }

    /** The events named name so far, as their fields. */
    List<Fields> events(String name) {
        List<Fields> named = new ArrayList<>();
        for (Object[] event : events) {
            if (event[0].equals(name)) {
                named.add(fields(event[1]));
            }
        }
        return named;
    }

    static void idle() {
        // Runs everything queued on the main looper, which is how posted events get delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request with values as fields 1, 2, …: strings, bytes or booleans; null skips a field. */
    static byte[] request(Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            // A value's position gives its field number: request("a", null, true) writes a string
            // as field 1, nothing for 2 and a bool as field 3.
            for (int field = 1; field <= values.length; field++) {
                Object value = values[field - 1];
                if (value instanceof String) {
                    output.writeString(field, (String) value);
                } else if (value instanceof byte[]) {
                    output.writeByteArray(field, (byte[]) value);
                } else if (value instanceof Boolean) {
                    output.writeBool(field, (Boolean) value);
                }
            }
            output.flush();
        } catch (IOException e) {
            // The stream writes to memory, so an IOException is turned into a test failure.
            throw new AssertionError(e);
        }
        return bytes.toByteArray();
    }

    /** A message as read from the wire: each field's values in order, varints as Long, the rest as ByteString. */
    static final class Fields {
        /**
         * Field numbers come out in ascending order, and values of a repeated field keep their
         * wire order in the list.
         */
        private final Map<Integer, List<Object>> fields = new TreeMap<>();

        Map<Integer, List<Object>> asMap() {
            return fields;
        }

        <T> List<T> values(int field, Class<T> type) {
            List<T> values = new ArrayList<>();
            for (Object value : fields.getOrDefault(field, List.of())) {
                // Values of other types are skipped, so asking a varint field for ByteString gives
                // an empty list.
                if (type.isInstance(value)) {
                    values.add(type.cast(value));
                }
            }
            return values;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Fields && fields.equals(((Fields) other).fields);
        }

        @Override
        public int hashCode() {
            return fields.hashCode();
        }
    }

    static Fields fields(Object bytes) {
        Fields message = new Fields();
        CodedInputStream input = CodedInputStream.newInstance((byte[]) bytes);
        try {
            // readTag returns 0 at the end of input, which ends the loop.
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                // Varints become Long through readInt64; every other value is read with readBytes
                // as a length-delimited field.
                Object value = WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT ? (Object) input.readInt64() : input.readBytes();
                // A field number seen again appends to its list.
                message.fields.computeIfAbsent(WireFormat.getTagFieldNumber(tag), field -> new ArrayList<>()).add(value);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return message;
    }

    /** Field field's first value as a string, or its bytes as text; "" when absent. */
    static String string(Fields message, int field) {
        List<ByteString> values = message.values(field, ByteString.class);
        // The bytes are decoded as UTF-8.
        return values.isEmpty() ? "" : values.get(0).toStringUtf8();
    }

    static byte[] bytes(Fields message, int field) {
        List<ByteString> values = message.values(field, ByteString.class);
        return values.isEmpty() ? new byte[0] : values.get(0).toByteArray();
    }

    /** Field field's first varint: an int, bool or enum; 0 when absent. */
    static long varint(Fields message, int field) {
        List<Long> values = message.values(field, Long.class);
        // An absent field gives 0, so a state of 0 and a missing state field read the same.
        return values.isEmpty() ? 0 : values.get(0);
    }

    /** Field field's index-th value as a message. */
    static Fields message(Fields message, int field, int index) {
        // Fails with an index error when the field has fewer than index + 1 values.
        return fields(message.values(field, ByteString.class).get(index).toByteArray());
    }

    static int count(Fields message, int field) {
        // Counts only length-delimited values; with no connected devices field 1 gives 0.
        return message.values(field, ByteString.class).size();
    }
}
