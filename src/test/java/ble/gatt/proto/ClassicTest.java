/*
 * Drives the plug-in's method channel against a classic RFCOMM device played by Robolectric's
 * socket shadow, checking each call's immediate reply and the events it sends later. Each test
 * starts with the adapter enabled and a socket made for the fixed address. connect() sends the
 * connect call and then waits for the first DeviceState event reporting state 2. Events from the
 * background thread reach the recorded list only when the main looper is idled, so await
 * alternates sleeping and idling. Requests go out and replies come back as protobuf bytes, read by
 * field number and index.
 */
package ble.gatt.proto;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs for a classic device over RFCOMM, with Robolectric's socket shadow as the device. The
 * ConnectThread sends its events through the main looper, so the host idles it to receive them.
 */
public class ClassicTest extends HostTest {
    /**
     * Replies and events echo this address back, mostly in their field 1.
     */
    private static final String ADDRESS = "00:11:22:33:44:AA";
    /**
     * discoverServices lists this service at index 0 and SECOND_SERVICE at index 1; change, read
     * and notification events name a characteristic of the second.
     */
    private static final String FIRST_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String SECOND_SERVICE = "0734594a-a8e7-4b1a-a6b1-cd5243059a57";

    /**
     * Its shadow's input feeder supplies bytes for the plug-in to receive, and its output sink
     * captures what the plug-in writes.
     */
    private BluetoothSocket socket;

    @Before
    public void device() throws IOException {
        // failedConnectEndsTheThread switches the adapter off again so that no fallback socket can
        // be made.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    @After
    public void endThreads() {
        // Runs after every test, passing a null view to the registrar's destroy hook.
        registrar.onViewDestroy(null);
    }

    /** Idles the main looper until count events named name have come from the ConnectThread. */
    private Fields await(String name, int count) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep, about five seconds in all, and idles the
        // looper each round so posted events get delivered; it stops early once count events are
        // present.
        for (int i = 0; i < 500 && events(name).size() < count; i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails on too few and on too many; await("DeviceState", 2) after a disconnect expects
        // exactly the connected and then the disconnected event.
        assertEquals(count, events(name).size());
        return events(name).get(count - 1);
    }

    private void connect() throws InterruptedException {
        // The call's own reply is checked before the connection is reported.
        assertSuccess(call("connect", request(ADDRESS)));
        // Field 2 of DeviceState is the state: the tests expect 2 once connected and 0 before
        // connecting, after a failure and after disconnecting.
        assertEquals(2, varint(await("DeviceState", 1), 2));
    }

    /** The services as the services call replies with them. */
    private Fields services() {
        return call("services", ADDRESS).fields();
    }

    /** The uuid of characteristic index of service index. */
    private String characteristic(int service, int index) {
        // Takes services field 2 at index service, then that service's field 4 at index index,
        // then field 2 of the result; characteristic(1, 0) is the first characteristic of the
        // second service.
        return string(message(message(services(), 2, service), 4, index), 2);
    }

    @Test
    public void connectAnswersAtOnceThenReportsTheConnection() throws InterruptedException {
        connect();
        assertEquals(ADDRESS, string(events("DeviceState").get(0), 1));
    }

    @Test
    public void failedConnectEndsTheThread() throws Exception {
        // The prepared socket is closed and set to throw on connect, so the connection attempt
        // fails.
        socket.close();
        shadowOf(socket).setConnectException(new IOException("refused"));
        // With the adapter off, the insecure and reflective sockets cannot be made either.
        shadowOf(adapter).setEnabled(false);
        // connect still answers with success; the failure shows up only as a DeviceState event
        // with state 0.
        assertSuccess(call("connect", request(ADDRESS)));
        assertEquals(0, varint(await("DeviceState", 1), 2));
        // With no connection, discoverServices errors just as it does before any connect.
        assertEquals("discover_services_error", call("discoverServices", ADDRESS).error);
    }

    @Test
    public void receivedBytesChangeTheNotifyCharacteristic() throws Exception {
        connect();
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{4, 5});
        Fields changed = await("OnCharacteristicChanged", 1);
        assertEquals(ADDRESS, string(changed, 1));
        // The first characteristic in field 2 carries its uuid in field 2, its service uuid in 3
        // and the received bytes in 6.
        Fields characteristic = message(changed, 2, 0);
        assertEquals(characteristic(1, 0), string(characteristic, 2));
        assertEquals(SECOND_SERVICE, string(characteristic, 3));
        assertArrayEquals(new byte[]{4, 5}, bytes(characteristic, 6));
    }

    @Test
    public void deviceStateAndConnectedDevicesFollowTheSocket() throws InterruptedException {
        assertEquals(0, varint(call("deviceState", ADDRESS).fields(), 2));
        connect();
        assertEquals(2, varint(call("deviceState", ADDRESS).fields(), 2));
        Fields connected = call("getConnectedDevices", null).fields();
        // Connected devices are listed in field 1, each with its address in its own field 1.
        assertEquals(ADDRESS, string(message(connected, 1, 0), 1));
    }

    @Test
    public void discoverServicesSendsTheFixedServices() throws InterruptedException {
        assertEquals("discover_services_error", call("discoverServices", ADDRESS).error);
        assertEquals("get_services_error", call("services", ADDRESS).error);
        connect();
        assertSuccess(call("discoverServices", ADDRESS));
        // Fields.equals compares every field number and value, so the event must match the
        // services reply exactly.
        Fields result = events("DiscoverServicesResult").get(0);
        assertEquals(result, services());
        assertEquals(FIRST_SERVICE, string(message(result, 2, 0), 2));
        assertEquals(SECOND_SERVICE, string(message(result, 2, 1), 2));
        // Takes one flag from each checked characteristic's first field 5 entry: field 2, 4 and 5
        // respectively, each expected to be 1.
        long[] properties = {
                varint(message(message(message(result, 2, 0), 4, 0), 5, 0), 2),
                varint(message(message(message(result, 2, 0), 4, 1), 5, 0), 4),
                varint(message(message(message(result, 2, 1), 4, 0), 5, 0), 5)};
        assertArrayEquals(new long[]{1, 1, 1}, properties);
    }

    @Test
    public void readsAnswerWhatTheThreadHolds() throws Exception {
        assertEquals("read_characteristic_error", call("readCharacteristic", request(ADDRESS, "x", FIRST_SERVICE)).error);
        assertEquals("read_descriptor_error", call("readDescriptor", request(ADDRESS, "d", FIRST_SERVICE, null, "c")).error);
        connect();
        String notify = characteristic(1, 0);
        // Even while connected, a read naming characteristic "x" errors.
        assertEquals("read_characteristic_error", call("readCharacteristic", request(ADDRESS, "x", SECOND_SERVICE)).error);
        // Feeding one byte and waiting for its change event gives the notify characteristic a
        // value, which the read then returns in field 6.
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{6});
        await("OnCharacteristicChanged", 1);
        assertSuccess(call("readCharacteristic", request(ADDRESS, notify, SECOND_SERVICE)));
        Fields read = message(events("ReadCharacteristicResponse").get(0), 2, 0);
        assertEquals(notify, string(read, 2));
        assertArrayEquals(new byte[]{6}, bytes(read, 6));

        // The descriptor response echoes the request's identifiers; field 4 is absent because
        // request skips the null.
        assertSuccess(call("readDescriptor", request(ADDRESS, "d", FIRST_SERVICE, null, "c")));
        Fields echoed = message(events("ReadDescriptorResponse").get(0), 1, 0);
        // Joining with "|" lets one assertion report all four echoed values at once.
        assertEquals(ADDRESS + "|d|" + FIRST_SERVICE + "|c", string(echoed, 1) + "|" + string(echoed, 2) + "|" + string(echoed, 3) + "|" + string(echoed, 5));
    }

    @Test
    public void writesGoToTheSocket() throws Exception {
        assertEquals("write_characteristic_error", call("writeCharacteristic", request(ADDRESS, "c", "s", new byte[]{1})).error);
        assertEquals("write_descriptor_error", call("writeDescriptor", request(ADDRESS, "s", "c", "d", null, new byte[]{1})).error);
        connect();
        // The request names "c" and "s", yet the bytes still go out on the socket.
        assertSuccess(call("writeCharacteristic", request(ADDRESS, "c", "s", new byte[]{1, 2, 3})));
        byte[] sent = new byte[3];
        // The sink's read returns how many bytes it delivered, here all 3.
        assertEquals(3, shadowOf(socket).getOutputStreamSink().read(sent));
        assertArrayEquals(new byte[]{1, 2, 3}, sent);
        Fields echoed = message(events("WriteCharacteristicResponse").get(0), 1, 0);
        // The response names the second characteristic of the first service, not the "c" from the
        // request.
        assertEquals(characteristic(0, 1), string(echoed, 2));
        assertEquals(FIRST_SERVICE, string(echoed, 3));
        assertSuccess(call("writeDescriptor", request(ADDRESS, "s", "c", "d", null, new byte[]{1})));
    }

    @Test
    public void setNotificationNamesTheNotifyCharacteristic() throws InterruptedException {
        assertEquals("set_notification_error", call("setNotification", request(ADDRESS, "s", "c", true)).error);
        connect();
        // Once connected, any names succeed, and the response names the notify characteristic of
        // the second service.
        assertSuccess(call("setNotification", request(ADDRESS, "s", "c", true)));
        Fields characteristic = message(events("SetNotificationResponse").get(0), 2, 0);
        assertEquals(characteristic(1, 0), string(characteristic, 2));
        assertEquals(SECOND_SERVICE, string(characteristic, 3));
    }

    @Test
    public void disconnectClosesTheSocketAndEndsTheThread() throws InterruptedException {
        connect();
        assertSuccess(call("disconnect", ADDRESS));
        // The socket is already closed when the disconnect call returns.
        assertFalse(socket.isConnected());
        assertEquals(0, varint(await("DeviceState", 2), 2));
        assertEquals(0, varint(call("deviceState", ADDRESS).fields(), 2));
        // No device is listed once disconnected, and the services call errors again.
        assertEquals(0, count(call("getConnectedDevices", null).fields(), 1));
        assertEquals("get_services_error", call("services", ADDRESS).error);
    }
}
