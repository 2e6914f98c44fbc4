package ble.gatt.proto;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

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
        registrar.messenger().setDartHandler(METHODS, (name, bytes) -> events.add(new Object[]{name, bytes}));
        FlutterBluePlugin.registerWith(registrar);
    }

    /** The reply to one call. */
    static final class Reply implements MethodChannel.Result {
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
            error = errorCode;
        }

        @Override
        public void notImplemented() {
            answered = true;
            error = "notImplemented";
        }

        UnknownFieldSet fields() {
            return HostTest.fields(value);
        }
    }

    Reply call(String method, Object arguments) {
        Reply reply = new Reply();
        registrar.messenger().invokeMethod(METHODS, method, arguments, reply);
        return reply;
    }

    void assertSuccess(Reply reply) {
        assertEquals(null, reply.error);
        assertEquals(true, reply.answered);
    }

    /** The events named name so far, as their fields. */
    List<UnknownFieldSet> events(String name) {
        List<UnknownFieldSet> named = new ArrayList<>();
        for (Object[] event : events) {
            if (event[0].equals(name)) {
                named.add(fields(event[1]));
            }
        }
        return named;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request with values as fields 1, 2, …: strings, bytes or booleans; null skips a field. */
    static byte[] request(Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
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
            throw new AssertionError(e);
        }
        return bytes.toByteArray();
    }

    static UnknownFieldSet fields(Object bytes) {
        try {
            return UnknownFieldSet.parseFrom((byte[]) bytes);
        } catch (InvalidProtocolBufferException e) {
            throw new AssertionError(e);
        }
    }

    /** Field field's first value as a string, or its bytes as text; "" when absent. */
    static String string(UnknownFieldSet message, int field) {
        List<ByteString> values = message.getField(field).getLengthDelimitedList();
        return values.isEmpty() ? "" : values.get(0).toStringUtf8();
    }

    static byte[] bytes(UnknownFieldSet message, int field) {
        List<ByteString> values = message.getField(field).getLengthDelimitedList();
        return values.isEmpty() ? new byte[0] : values.get(0).toByteArray();
    }

    /** Field field's first varint: an int, bool or enum; 0 when absent. */
    static long varint(UnknownFieldSet message, int field) {
        List<Long> values = message.getField(field).getVarintList();
        return values.isEmpty() ? 0 : values.get(0);
    }

    /** Field field's index-th value as a message. */
    static UnknownFieldSet message(UnknownFieldSet message, int field, int index) {
        return fields(message.getField(field).getLengthDelimitedList().get(index).toByteArray());
    }

    static int count(UnknownFieldSet message, int field) {
        return message.getField(field).getLengthDelimitedList().size();
    }
}
