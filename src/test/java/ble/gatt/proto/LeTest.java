/*
 * Each test builds one LE device with a single service, one characteristic and two descriptors. It
 * sends the plug-in's calls through HostTest and reads the replies and emitted events by field
 * number. A connection takes two steps in a fixed order: connectCall sends connect and picks up
 * the gatt made for the device, and only then can accept make that gatt report the connection and
 * offer the service. Events pile up within a test until cleared. Gatt callbacks are handled on the
 * main looper, so idle or idleFor must run before events are read.
 */
package ble.gatt.proto;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The connection jobs for an LE device, with Robolectric's GATT shadows as the device.
 */
public class LeTest extends HostTest {
    /**
     * Replies carry UUIDs as strings, so these are kept in the lowercase full form that
     * UUID.toString gives; the assertions compare strings.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";
    private static final String SERVICE = "0000180d-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTIC = "00002a37-0000-1000-8000-00805f9b34fb";
    private static final String DESCRIPTOR = "00002901-0000-1000-8000-00805f9b34fb";

    /**
     * Rebuilt by device() before every test; gatt stays null until connectCall runs.
     */
    private BluetoothDevice device;
    private BluetoothGattService service;
    private BluetoothGattCharacteristic characteristic;
    private BluetoothGattDescriptor descriptor;
    private BluetoothGatt gatt;

    @Before
    public void device() {
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // 0x1a is a bitmask of BluetoothGattCharacteristic PROPERTY_ flags; the
        // discovered-services test reads back which flags the plug-in reports.
        characteristic = new BluetoothGattCharacteristic(UUID.fromString(CHARACTERISTIC), 0x1a, BluetoothGattCharacteristic.PERMISSION_READ);
        // Added before DESCRIPTOR, so in the discovered services this descriptor is entry 0 and
        // DESCRIPTOR is entry 1.
        characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
        descriptor = new BluetoothGattDescriptor(UUID.fromString(DESCRIPTOR), 0);
        characteristic.addDescriptor(descriptor);
        service.addCharacteristic(characteristic);
    }

    /** connect, up to the gatt the stand-in makes for it. */
    private Reply connectCall() {
        Reply reply = call("connect", request(ADDRESS));
        // The shadow device keeps every gatt made for it, and the last one is taken as the
        // connection in progress; after a retry there are two.
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        return reply;
    }

    /** The device accepts the connection; its service is discovered. */
    private void accept() {
        // The service is offered before the connection is reported, because the service discovery
        // that follows the connection finds only what was added by then.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(ADDRESS);
        // Without running the posted callbacks, deviceStates would still show only the connecting
        // state.
        idle();
    }

    private void connect() {
        connectCall();
        accept();
    }

    private long[] deviceStates() {
        // Every DeviceState event must name ADDRESS in field 1. In these tests field 2 is 1 after
        // the connect call, 2 once accepted, and 0 after a disconnect or a failed connect.
        List<Fields> states = events("DeviceState");
        long[] values = new long[states.size()];
        for (int i = 0; i < values.length; i++) {
            assertEquals(ADDRESS, string(states.get(i), 1));
            values[i] = varint(states.get(i), 2);
        }
        return values;
    }

    private int writeEvents(int length) {
        // Earlier events are dropped so that only this write's responses are counted.
        events.clear();
        assertSuccess(call("writeCharacteristic", request(ADDRESS, CHARACTERISTIC, SERVICE, new byte[length])));
        idle();
        // One response comes per packet written, so the count shows how many packets the payload
        // was cut into.
        return events("WriteCharacteristicResponse").size();
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs each task that falls due, so delayed
        // retries and timeouts happen without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void connectReportsConnectingThenConnectedAndSetsTheMtu() {
        assertSuccess(connectCall());
        accept();
        assertArrayEquals(new long[]{1, 2}, deviceStates());
        assertEquals("already_connected", call("connect", request(ADDRESS)).error);
        // MTU 150 was granted: writes go in packets of 147.
        assertEquals(1, writeEvents(147));
        // 148 bytes no longer fit one packet, so a second packet of 1 byte follows.
        assertEquals(2, writeEvents(148));
    }

    @Test
    public void refusedMtuFallsBackToFifty() {
        connectCall();
        BluetoothGattCallback standIn = shadowOf(gatt).getGattCallback();
        // Installed after connectCall, when the gatt exists, and before accept, so the connection
        // events pass through it; callbacks not overridden here are not forwarded.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                standIn.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                standIn.onServicesDiscovered(g, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                // Only the answer for 150 becomes GATT_FAILURE; any other MTU, such as the
                // fallback's, keeps its own status.
                standIn.onMtuChanged(g, mtu, mtu == 150 ? BluetoothGatt.GATT_FAILURE : status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                standIn.onCharacteristicWrite(g, c, status);
            }
        });
        accept();
        // Taking off the 3 bytes seen with 150, an MTU of 50 gives packets of 47, so 100 bytes go
        // as 47, 47 and 6: three responses.
        assertEquals(3, writeEvents(100));
    }

    @Test
    public void failedConnectIsRetriedThenReportedDisconnected() {
        connectCall();
        // A disconnect with a non-zero status while still connecting counts as a failed connect.
        shadowOf(device).simulateGattConnectionChange(133, BluetoothGatt.STATE_DISCONNECTED);
        idle();
        // No failure is reported yet because a retry is left.
        assertArrayEquals(new long[]{1}, deviceStates());
        // One retry, 5 s later; it times out after 10 s.
        idleFor(5000);
        assertEquals(2, shadowOf(device).getBluetoothGatts().size());
        // The connect timeout was posted when the retry began, so one millisecond short of it
        // there is still no new state.
        idleFor(9999);
        assertArrayEquals(new long[]{1}, deviceStates());
        // The timeout fires, and with no retry left the connection is given up and state 0 is
        // sent.
        idleFor(1);
        assertArrayEquals(new long[]{1, 0}, deviceStates());
        assertEquals(0, count(call("getConnectedDevices", null).fields(), 1));
    }

    @Test
    public void deviceStateConnectedDevicesAndDisconnect() {
        connect();
        assertEquals(2, varint(call("deviceState", ADDRESS).fields(), 2));
        Fields connected = call("getConnectedDevices", null).fields();
        assertEquals(1, count(connected, 1));
        assertEquals(ADDRESS, string(message(connected, 1, 0), 1));

        // disconnect is answered at once; the state change arrives only after idle runs the
        // disconnect callback.
        assertSuccess(call("disconnect", ADDRESS));
        idle();
        assertArrayEquals(new long[]{1, 2, 0}, deviceStates());
        assertEquals(0, count(call("getConnectedDevices", null).fields(), 1));
        assertEquals(0, varint(call("deviceState", ADDRESS).fields(), 2));
    }

    @Test
    public void discoverServicesSendsTheServicesAndServicesRepliesWithThem() {
        connect();
        // The services arrive as an event, not in the reply.
        assertSuccess(call("discoverServices", ADDRESS));
        Fields result = events("DiscoverServicesResult").get(0);
        assertEquals(ADDRESS, string(result, 1));
        Fields service = message(result, 2, 0);
        assertEquals(SERVICE, string(service, 2));
        assertEquals(1, varint(service, 3));
        Fields characteristic = message(service, 4, 0);
        assertEquals(CHARACTERISTIC, string(characteristic, 2));
        assertEquals(SERVICE, string(characteristic, 3));
        Fields properties = message(characteristic, 5, 0);
        assertEquals(1, varint(properties, 2));
        assertEquals(1, varint(properties, 4));
        assertEquals(1, varint(properties, 5));
        assertEquals(0, varint(properties, 1));
        assertEquals(2, count(characteristic, 7));
        assertEquals(DESCRIPTOR, string(message(characteristic, 7, 1), 2));

        // The services call answers from the services already found, with the same message the
        // event carried.
        assertEquals(result, call("services", ADDRESS).fields());
        // An address that was never connected still gets a reply, holding only its address.
        Fields unknown = call("services", "00:11:22:33:44:99").fields();
        assertEquals("00:11:22:33:44:99", string(unknown, 1));
        assertEquals(0, count(unknown, 2));
    }

    @Test
    public void readCharacteristicAndDescriptorSendTheirValues() {
        connect();
        characteristic.setValue(new byte[]{7});
        assertSuccess(call("readCharacteristic", request(ADDRESS, CHARACTERISTIC, SERVICE)));
        Fields read = events("ReadCharacteristicResponse").get(0);
        assertEquals(ADDRESS, string(read, 1));
        assertArrayEquals(new byte[]{7}, bytes(message(read, 2, 0), 6));
        // A UUID that names no characteristic of the service makes the call fail with an error
        // reply.
        assertEquals("read_characteristic_error", call("readCharacteristic", request(ADDRESS, DESCRIPTOR, SERVICE)).error);

        assertSuccess(call("readDescriptor", request(ADDRESS, DESCRIPTOR, SERVICE, null, CHARACTERISTIC)));
        // The descriptor has no value yet, so its response has no field 2.
        assertEquals(0, count(events("ReadDescriptorResponse").get(0), 2));
        // Cleared so that get(0) below is the second read's response.
        events.clear();
        descriptor.setValue(new byte[]{8});
        assertSuccess(call("readDescriptor", request(ADDRESS, DESCRIPTOR, SERVICE, null, CHARACTERISTIC)));
        Fields descriptorRead = events("ReadDescriptorResponse").get(0);
        Fields echoed = message(descriptorRead, 1, 0);
        assertEquals(ADDRESS, string(echoed, 1));
        assertEquals(DESCRIPTOR, string(echoed, 2));
        assertEquals(SERVICE, string(echoed, 3));
        assertEquals(CHARACTERISTIC, string(echoed, 5));
        assertArrayEquals(new byte[]{8}, bytes(descriptorRead, 2));
        // Naming the descriptor as its own characteristic finds nothing, so the call fails.
        assertEquals("read_descriptor_error", call("readDescriptor", request(ADDRESS, DESCRIPTOR, SERVICE, null, DESCRIPTOR)).error);
    }

    @Test
    public void writeCharacteristicAndDescriptorReachTheGatt() {
        connect();
        assertSuccess(call("writeCharacteristic", request(ADDRESS, CHARACTERISTIC, SERVICE, new byte[]{1, 2})));
        idle();
        assertArrayEquals(new byte[]{1, 2}, shadowOf(gatt).getLatestWrittenBytes());
        Fields written = events("WriteCharacteristicResponse").get(0);
        assertEquals(1, varint(written, 2));
        Fields echoed = message(written, 1, 0);
        assertEquals(ADDRESS, string(echoed, 1));
        assertEquals(CHARACTERISTIC, string(echoed, 2));
        assertEquals(SERVICE, string(echoed, 3));
        assertEquals("write_characteristic_error", call("writeCharacteristic", request("00:11:22:33:44:99", CHARACTERISTIC, SERVICE, new byte[]{1})).error);
        // From here on the shadow answers writes with GATT_FAILURE; the response then has 0 in
        // field 2 and still names the characteristic.
        shadowOf(gatt).setWriteCharacteristicResult(BluetoothGatt.GATT_FAILURE);
        assertSuccess(call("writeCharacteristic", request(ADDRESS, CHARACTERISTIC, SERVICE, new byte[]{1})));
        Fields failed = events("WriteCharacteristicResponse").get(1);
        assertEquals(0, varint(failed, 2));
        assertEquals(CHARACTERISTIC, string(message(failed, 1, 0), 2));

        // writeDescriptor takes the service, characteristic and descriptor in a different order
        // from readDescriptor.
        assertSuccess(call("writeDescriptor", request(ADDRESS, SERVICE, CHARACTERISTIC, DESCRIPTOR, null, new byte[]{3})));
        assertArrayEquals(new byte[]{3}, descriptor.getValue());
        assertArrayEquals(new byte[]{3}, shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void setNotificationSendsEachChangeUntilDisabled() {
        connect();
        // Without this the shadow refuses notifications, which is the failure that the last test
        // relies on.
        shadowOf(gatt).allowCharacteristicNotification(characteristic);
        assertSuccess(call("setNotification", request(ADDRESS, SERVICE, CHARACTERISTIC, true)));
        idle();
        assertEquals(CHARACTERISTIC, string(message(events("SetNotificationResponse").get(0), 2, 0), 2));

        // Plays a notification by calling the gatt callback directly.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, new byte[]{9});
        idle();
        Fields changed = events("OnCharacteristicChanged").get(0);
        assertEquals(ADDRESS, string(changed, 1));
        assertArrayEquals(new byte[]{9}, bytes(message(changed, 2, 0), 6));

        assertSuccess(call("setNotification", request(ADDRESS, SERVICE, CHARACTERISTIC, false)));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, new byte[]{10});
        idle();
        assertEquals(1, events("OnCharacteristicChanged").size());
    }

    @Test
    public void failedNotificationIsRetriedThreeTimesThenDisconnects() {
        connect();
        assertSuccess(call("setNotification", request(ADDRESS, SERVICE, CHARACTERISTIC, true)));
        // Notifications are not allowed here, so each enable fails. Three retries 800 ms apart end
        // at 2400 ms, so one millisecond before that the device is still connected.
        idleFor(3 * 800 - 1);
        assertArrayEquals(new long[]{1, 2}, deviceStates());
        idleFor(1);
        assertArrayEquals(new long[]{1, 2, 0}, deviceStates());
        assertEquals(1, events("SetNotificationResponse").size());
    }
}
