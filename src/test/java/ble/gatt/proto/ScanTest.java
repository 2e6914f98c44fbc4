/*
 * Drives scanning through the plug-in, with Robolectric playing the adapter and the user.
 * Broadcast intents carry adapter state changes, classic discovery results and the end of
 * discovery. LE results are fed straight to the callbacks registered on the shadow LE scanner.
 * registrar answers take the place of the user's replies to the enable and permission requests.
 * startScan goes ahead only once the four permissions are granted and the adapter is on; otherwise
 * it asks first and waits. The application shadow's registered receivers show when each stream has
 * ended.
 */
package ble.gatt.proto;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The adapter-state stream, scanning (LE, classic discovery, A2DP, permissions), stopScan and
 * onViewDestroy.
 */
public class ScanTest extends HostTest {
    /**
     * The order matters: the permission request must list these exactly, and the denial test
     * refuses the third one.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};

    /**
     * Raw events from the STATE channel, in arrival order.
     */
    private final List<Object> stateEvents = new ArrayList<>();

    private void broadcastState(int state) {
        // idle lets the plug-in's receiver handle the broadcast before the test looks at the
        // events.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        idle();
    }

    private Set<ScanCallback> leScans() {
        // An empty set means no LE scan is running.
        return shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks();
    }

    private BluetoothDevice device(String address, int type, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setType(type);
        shadowOf(device).setName(name);
        return device;
    }

    private void found(BluetoothDevice device, short rssi) {
        // EXTRA_RSSI is sent as a short, which is why callers cast the RSSI.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, rssi));
        idle();
    }

    /** startScan with the permissions granted and the adapter on. */
    private Reply startScan() {
        // Both are needed, or startScan asks for permissions or for Bluetooth to be enabled
        // instead of scanning.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf(adapter).setEnabled(true);
        return call("startScan", null);
    }

    @Test
    public void stateStreamSendsEachAdapterStateWhileListened() {
        registrar.messenger().listen(STATE, null, stateEvents::add);
        broadcastState(BluetoothAdapter.STATE_OFF);
        broadcastState(BluetoothAdapter.STATE_TURNING_ON);
        broadcastState(BluetoothAdapter.STATE_ON);
        broadcastState(BluetoothAdapter.STATE_TURNING_OFF);
        broadcastState(BluetoothAdapter.ERROR);
        // Five broadcasts give four events, because ERROR produces none; the others arrive as 1 to
        // 4.
        assertEquals(4, stateEvents.size());
        long[] states = new long[4];
        for (int i = 0; i < 4; i++) {
            states[i] = varint(fields(stateEvents.get(i)), 1);
        }
        assertArrayEquals(new long[]{1, 2, 3, 4}, states);

        registrar.messenger().cancel(STATE, null);
        // Cancelling unregisters the state receiver, so the broadcast after it is not delivered.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)));
        broadcastState(BluetoothAdapter.STATE_ON);
        assertEquals(4, stateEvents.size());
    }

    @Test
    public void startScanReportsBondedAndLeResultsThenClassicDiscovery() throws Exception {
        BluetoothDevice bonded = device("00:11:22:33:44:66", BluetoothDevice.DEVICE_TYPE_CLASSIC, "speaker");
        shadowOf(adapter).setBondedDevices(Collections.singleton(bonded));
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        shadowOf(a2dp).addDevice(bonded, BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        assertSuccess(startScan());
        // Bluetooth is on, so discovery starts at once, with no enable request.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(adapter.isDiscovering());
        Fields speaker = events("ScanResult").get(0);
        // The bonded A2DP device is reported before any scan result, with 123 in field 3, where
        // the other results carry the RSSI.
        assertEquals(bonded.getAddress(), string(message(speaker, 1, 0), 1));
        assertEquals(123, varint(speaker, 3));

        BluetoothDevice le = device("00:11:22:33:44:55", BluetoothDevice.DEVICE_TYPE_LE, "le");
        byte[] record = {2, 1, 6};
        // Each registered LE callback gets the result, as the scanner would deliver it.
        for (ScanCallback callback : leScans()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(le, ScanRecord.parseFromBytes(record), -40, 0));
        }
        Fields result = events("ScanResult").get(1);
        assertEquals(le.getAddress(), string(message(result, 1, 0), 1));
        assertEquals(-40, (int) varint(result, 3));

        found(device("00:11:22:33:44:77", BluetoothDevice.DEVICE_TYPE_CLASSIC, "printer"), (short) -60);
        found(le, (short) -50);
        // The second broadcast, for the device the LE scan already reported, adds no result.
        assertEquals(3, events("ScanResult").size());
        Fields printer = events("ScanResult").get(2);
        Fields advertisement = message(printer, 2, 0);
        // Only the name comes from the device; the broadcast carries no manufacturer data or
        // service UUID, yet these appear in the advertisement.
        assertEquals("printer", string(advertisement, 1));
        assertEquals(1, varint(advertisement, 3));
        Fields manufacturerData = message(advertisement, 4, 0);
        assertEquals(1, varint(manufacturerData, 1));
        assertArrayEquals(new byte[]{1, 2, 3}, bytes(manufacturerData, 2));
        assertEquals("0000fff0-0000-1000-8000-00805f9b34fb", string(advertisement, 6));
        assertEquals(-60, (int) varint(printer, 3));

        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        // The end of discovery unregisters the receiver for found devices.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(BluetoothDevice.ACTION_FOUND)));
    }

    @Test
    public void startScanWhileOffAsksToEnableAndDiscoversOnlyOnOk() {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        assertSuccess(call("startScan", null));
        ShadowActivity.IntentForResult enable = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        // A cancelled enable request is still handled by the plug-in, but it starts no discovery
        // and shows a toast instead.
        assertTrue(registrar.onActivityResult(enable.requestCode, Activity.RESULT_CANCELED, null));
        assertFalse(adapter.isDiscovering());
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(adapter).setEnabled(true);
        assertTrue(registrar.onActivityResult(enable.requestCode, Activity.RESULT_OK, null));
        assertTrue(adapter.isDiscovering());
    }

    @Test
    public void startScanWithoutPermissionsAsksForThemAndWaits() {
        shadowOf(adapter).setEnabled(true);
        Reply denied = call("startScan", null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // With permissions missing, startScan sends no reply until the permission result arrives.
        assertFalse(denied.answered);
        int[] oneDenied = {0, 0, PackageManager.PERMISSION_DENIED, 0};
        assertTrue(registrar.onRequestPermissionsResult(request.requestCode, PERMISSIONS, oneDenied));
        // A single denied permission fails the pending call.
        assertEquals("no_permissions", denied.error);
        assertTrue(leScans().isEmpty());

        Reply granted = call("startScan", null);
        // All zeros is PERMISSION_GRANTED for every permission; the request code is the same as
        // for the first request.
        assertTrue(registrar.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[4]));
        assertSuccess(granted);
        assertEquals(1, leScans().size());
    }

    @Test
    public void stopScanStopsTheLeScanAndDiscovery() {
        startScan();
        assertSuccess(call("stopScan", null));
        assertTrue(leScans().isEmpty());
        assertFalse(adapter.isDiscovering());
    }

    @Test
    public void viewDestroyStopsScanningAndUnregistersReceivers() {
        // With nothing running, onViewDestroy returns false as well.
        assertFalse(registrar.onViewDestroy(null));

        registrar.messenger().listen(STATE, null, stateEvents::add);
        startScan();
        assertFalse(registrar.onViewDestroy(null));
        assertTrue(leScans().isEmpty());
        assertFalse(adapter.isDiscovering());
        // The scan, discovery and the state listener's receiver all end, leaving no receivers
        // registered.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }
}
