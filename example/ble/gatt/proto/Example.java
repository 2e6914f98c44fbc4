package ble.gatt.proto;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part on a Robolectric activity. It registers the plug-in, calls
 * isAvailable, state and setLogLevel on the method channel, listens on the state channel, and
 * prints each reply and event with its protobuf fields. Run it with
 * {@code mvn -B test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private static final String METHODS = "plugins.pauldemarco.com/flutter_blue/methods";
    private static final String STATE = "plugins.pauldemarco.com/flutter_blue/state";

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginRegistry.Registrar registrar = new PluginRegistry.Registrar(activity);
        FlutterBluePlugin.registerWith(registrar);
        BinaryMessenger messenger = registrar.messenger();

        messenger.invokeMethod(METHODS, "isAvailable", null, printer("isAvailable"));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        messenger.invokeMethod(METHODS, "state", null, printer("state"));
        messenger.invokeMethod(METHODS, "setLogLevel", 7, printer("setLogLevel"));

        messenger.listen(STATE, null, event -> System.out.println("state event: " + readable(event)));
        // The adapter going off, as the system broadcasts it.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        messenger.cancel(STATE, null);
    }

    private static MethodChannel.Result printer(String method) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println(method + " reply: " + readable(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println(method + " error: " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                System.out.println(method + " not implemented");
            }
        };
    }

    /** Protobuf bytes as their fields in text form, field numbers for names; other values as they are. */
    private static String readable(Object value) {
        if (!(value instanceof byte[])) {
            return String.valueOf(value);
        }
        StringBuilder text = new StringBuilder();
        CodedInputStream input = CodedInputStream.newInstance((byte[]) value);
        try {
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                text.append(text.length() == 0 ? "" : " ").append(WireFormat.getTagFieldNumber(tag)).append(": ");
                if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                    text.append(input.readInt64());
                } else {
                    text.append('"').append(input.readBytes().toStringUtf8()).append('"');
                }
            }
        } catch (IOException e) {
            return "not protobuf: " + e.getMessage();
        }
        return "{" + text + "}";
    }
}
