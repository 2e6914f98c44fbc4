/*
 * Sends single calls to a registered plug-in and checks the reply to each. The replies covered are
 * error codes for unknown, malformed or unsupported calls, the adapter state as a number, and
 * booleans for isAvailable and isOn. setLogLevel lets its exceptions through instead of replying.
 */
package ble.gatt.proto;

import android.bluetooth.BluetoothAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration and the adapter calls: setLogLevel, state, isAvailable, and the refusal while the
 * device has no Bluetooth.
 */
public class PluginTest extends HostTest {

    @Test
    public void registrationJoinsBothChannelsAndTheListeners() {
        assertSuccess(call("isAvailable", null));
        // Listening on and cancelling the state channel must work without throwing.
        registrar.messenger().listen(STATE, null, event -> { });
        registrar.messenger().cancel(STATE, null);
        // The activity-result listener takes the plug-in's own request code only.
        assertEquals(false, registrar.onActivityResult(1, 0, null));
        assertEquals(true, registrar.onActivityResult(10089, 0, null));
        assertEquals("notImplemented", call("noSuchMethod", null).error);
    }

    @Test
    public void setLogLevelTakesZeroToSevenAndThrowsOtherwise() {
        assertSuccess(call("setLogLevel", 7));
        // A level outside 0 to 7 throws from inside the call instead of giving an error reply.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> call("setLogLevel", 8));
        assertThrows(NullPointerException.class, () -> call("setLogLevel", null));
    }

    @Test
    public void stateRepliesWithTheAdapterState() {
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        assertEquals(3, varint(call("state", null).fields(), 1));
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
        assertEquals(1, varint(call("state", null).fields(), 1));
        shadowOf(adapter).setState(BluetoothAdapter.STATE_TURNING_ON);
        assertEquals(2, varint(call("state", null).fields(), 1));
        // Any other adapter state, such as the shadow's initial 0, is UNKNOWN: an empty message.
        shadowOf(adapter).setState(0);
        assertEquals(0, call("state", null).fields().asMap().size());
    }

    @Test
    public void malformedRequestIsAnsweredWithAnError() {
        // Field 1 says 5 bytes follow, and none do.
        assertEquals("RuntimeException", call("connect", new byte[]{10, 5}).error);
        assertEquals("RuntimeException", call("readCharacteristic", new byte[]{10, 5}).error);
    }

    @Test
    public void isAvailableAndIsOnTellWhetherTheDeviceHasBluetooth() {
        // Both calls reply with a plain boolean value, not an encoded message.
        assertEquals(true, call("isAvailable", null).value);
        assertEquals(true, call("isOn", null).value);
    }

    @Test
    public void withoutBluetoothOnlyIsAvailableIsAnswered() {
        // The flag is set before register() runs again, so the new registration finds no adapter.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        register();
        assertEquals(false, call("isAvailable", null).value);
        assertEquals("bluetooth_unavailable", call("state", null).error);
        assertEquals("bluetooth_unavailable", call("isOn", null).error);
        // Even startScan is refused with bluetooth_unavailable.
        assertEquals("bluetooth_unavailable", call("startScan", null).error);
    }
}
