/*
 * Keeps the settings and, by device address, one Link per connection; each Link is the
 * BluetoothGattCallback of its own gatt and holds the pending notify-enable, MTU and packet-write
 * answers that its events complete, while a scan reports through its i callback and, on stop,
 * hands over the last result kept for each address.
 */
package b.a.a;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import b.a.a.b.b_2;
import b.a.a.b.d_2;
import b.a.a.b.e_2;
import b.a.a.b.k;
import b.a.a.c.c_2;

/**
 * Stand-in for the LE library the plug-in drives, under the short names its callers use. It does
 * the work on Android's own LE API: BluetoothLeScanner for scans, connectGatt and a
 * BluetoothGattCallback for connections, service discovery, notifications, writes and MTU
 * requests. Every gatt event is handled on the main looper.
 */
public class a_2 {
    private static final String TAG = "BleStandIn";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final a_2 INSTANCE = new a_2();

    private Application application;
    private BluetoothAdapter adapter;
    private Handler handler;
    private boolean log;
    private int reconnectCount;
    private long reconnectInterval;
    private int splitSize = 20;
    private long connectTimeout = 10000L;
    private int operateTimeout = 5000;
    private final Map<String, Link> links = new LinkedHashMap<>();
    private ScanCallback scan;
    private b.a.a.b.i scanCallback;
    private final Map<String, c_2> scanned = new LinkedHashMap<>();

    public static a_2 a() {
        return INSTANCE;
    }

    /** Binds to the application; connections made for an earlier one are dropped. */
    public void a(Application application) {
        this.application = application;
        adapter = BluetoothAdapter.getDefaultAdapter();
        handler = new Handler(Looper.getMainLooper());
        links.clear();
        scan = null;
    }

    /** Logs each connection step when enabled. */
    public void a(boolean enable) {
        log = enable;
    }

    /** A failed connect is tried again count times, interval ms apart. */
    public void a(int count, long interval) {
        reconnectCount = count;
        reconnectInterval = interval;
    }

    /** The packet size of characteristic writes. */
    public void b(int size) {
        splitSize = size;
    }

    /** How long a connect may take before it fails. */
    public void a(long timeout) {
        connectTimeout = timeout;
    }

    /** How long an MTU request or a notification enable may wait for its answer. */
    public void a(int timeout) {
        operateTimeout = timeout;
    }

    /** Whether the device has Bluetooth. */
    public boolean m() {
        return adapter != null;
    }

    public BluetoothAdapter c() {
        return adapter;
    }

    // ---------------------------- Scanning ----------------------------

    /** Starts an LE scan; each result goes to callback, a running scan is stopped first. */
    public void a(b.a.a.b.i callback) {
        k();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            callback.a(false);
            return;
        }
        scanned.clear();
        scanCallback = callback;
        scan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                c_2 device = new c_2(result.getDevice(), result.getRssi(), record);
                scanned.put(device.b(), device);
                callback.a(device);
            }
        };
        scanner.startScan(scan);
        callback.a(true);
    }

    /** Stops the LE scan, if one runs, and hands its callback the devices seen. */
    public void k() {
        if (scan == null) {
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scan);
        }
        scan = null;
        scanCallback.a(new ArrayList<>(scanned.values()));
    }

    // ---------------------------- Connections ----------------------------

    /** Connects to the device at mac; callback hears how it goes. */
    public BluetoothGatt a(String mac, b_2 callback) {
        Link link = new Link(new c_2(adapter.getRemoteDevice(mac), 0, null), callback);
        links.put(mac, link);
        callback.a();
        link.connect(reconnectCount);
        return link.gatt;
    }

    /** Whether the device at mac is connected. */
    public boolean a(String mac) {
        Link link = links.get(mac);
        return link != null && link.state == BluetoothProfile.STATE_CONNECTED;
    }

    /** The connected devices. */
    public List<c_2> n() {
        List<c_2> devices = new ArrayList<>();
        for (Link link : links.values()) {
            if (link.state == BluetoothProfile.STATE_CONNECTED) {
                devices.add(link.device);
            }
        }
        return devices;
    }

    /** The device's connection state, as BluetoothProfile's STATE_ values. */
    public int d(c_2 device) {
        Link link = links.get(device.b());
        return link == null ? BluetoothProfile.STATE_DISCONNECTED : link.state;
    }

    /** Disconnects the device; its callback hears it as an active disconnect. */
    public void f(c_2 device) {
        Link link = links.get(device.b());
        if (link != null && link.gatt != null) {
            link.active = true;
            link.gatt.disconnect();
        }
    }

    public BluetoothGatt b(c_2 device) {
        Link link = links.get(device.b());
        return link == null ? null : link.gatt;
    }

    /** The gatt's services, null when there is no gatt. */
    public List<BluetoothGattService> c(c_2 device) {
        BluetoothGatt gatt = b(device);
        return gatt == null ? null : gatt.getServices();
    }

    public List<BluetoothGattCharacteristic> a(BluetoothGattService service) {
        return service.getCharacteristics();
    }

    // ---------------------------- Operations ----------------------------

    /** Enables the characteristic's notifications: locally, then in its 0x2902 descriptor. */
    public void a(c_2 device, String serviceUuid, String characteristicUuid, e_2 callback) {
        Link link = links.get(device.b());
        BluetoothGattCharacteristic c = link == null ? null : link.find(serviceUuid, characteristicUuid);
        if (c == null || !link.gatt.setCharacteristicNotification(c, true)) {
            callback.a(error("this characteristic does not support notify"));
            return;
        }
        BluetoothGattDescriptor descriptor = c.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            callback.a(error("the characteristic has no client configuration descriptor"));
            return;
        }
        link.notifyCallbacks.put(c.getUuid().toString(), callback);
        link.notifyEnabling = callback;
        boolean indicate = (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
        descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        handler.postDelayed(() -> link.answerNotify(callback, "enabling notify timed out"), operateTimeout);
        if (!link.gatt.writeDescriptor(descriptor)) {
            link.answerNotify(callback, "the descriptor write was refused");
        }
    }

    /** Disables the characteristic's notifications; false when it is not found. */
    public boolean a(c_2 device, String characteristicUuid) {
        Link link = links.get(device.b());
        BluetoothGattCharacteristic c = link == null ? null : link.find(null, characteristicUuid);
        if (c == null) {
            return false;
        }
        link.notifyCallbacks.remove(c.getUuid().toString());
        boolean disabled = link.gatt.setCharacteristicNotification(c, false);
        BluetoothGattDescriptor descriptor = c.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            disabled &= link.gatt.writeDescriptor(descriptor);
        }
        return disabled;
    }

    /** Writes data to the characteristic in packets of the split size. */
    public void a(c_2 device, String serviceUuid, String characteristicUuid, byte[] data, k callback) {
        Link link = links.get(device.b());
        BluetoothGattCharacteristic c = link == null ? null : link.find(serviceUuid, characteristicUuid);
        if (c == null || data == null || data.length == 0) {
            callback.a(error("nothing to write, or no such characteristic"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        for (int start = 0; start < data.length; start += splitSize) {
            packets.add(Arrays.copyOfRange(data, start, Math.min(data.length, start + splitSize)));
        }
        link.write = new Write(c, packets, callback);
        link.writeNext();
    }

    /** Asks the device for an MTU of mtu. */
    public void a(c_2 device, int mtu, d_2 callback) {
        Link link = links.get(device.b());
        if (link == null || link.gatt == null) {
            callback.a(error("not connected"));
            return;
        }
        link.mtuCallback = callback;
        handler.postDelayed(() -> link.answerMtu(callback, 0, "the MTU request timed out"), operateTimeout);
        if (!link.gatt.requestMtu(mtu)) {
            link.answerMtu(callback, 0, "the MTU request was refused");
        }
    }

    private static b.a.a.d.a_2 error(String message) {
        return new b.a.a.d.a_2(message);
    }

    private void log(String message) {
        if (log) {
            Log.d(TAG, message);
        }
    }

    /** A characteristic write in progress: its packets and the next one to go. */
    private static final class Write {
        final BluetoothGattCharacteristic characteristic;
        final List<byte[]> packets;
        final k callback;
        int next;

        Write(BluetoothGattCharacteristic characteristic, List<byte[]> packets, k callback) {
            this.characteristic = characteristic;
            this.packets = packets;
            this.callback = callback;
        }
    }

    /** One device's connection, from the first connect until it ends. */
    private final class Link extends BluetoothGattCallback {
        final c_2 device;
        final b_2 callback;
        BluetoothGatt gatt;
        int state = BluetoothProfile.STATE_DISCONNECTED;
        boolean active;
        final Map<String, e_2> notifyCallbacks = new HashMap<>();
        e_2 notifyEnabling;
        d_2 mtuCallback;
        Write write;
        private int retriesLeft;
        private final Runnable timeout = () -> fail(BluetoothGatt.GATT_FAILURE, "connect timed out");

        Link(c_2 device, b_2 callback) {
            this.device = device;
            this.callback = callback;
        }

        void connect(int retries) {
            log("connecting to " + device.b());
            retriesLeft = retries;
            state = BluetoothProfile.STATE_CONNECTING;
            gatt = device.d().connectGatt(application, false, this, BluetoothDevice.TRANSPORT_LE);
            handler.postDelayed(timeout, connectTimeout);
        }

        /** A connect that failed is tried again while retries are left, then reported. */
        void fail(int status, String reason) {
            handler.removeCallbacks(timeout);
            log("connect to " + device.b() + " failed: " + reason);
            BluetoothGatt failed = gatt;
            gatt = null;
            failed.disconnect();
            failed.close();
            if (retriesLeft > 0) {
                int retries = retriesLeft - 1;
                handler.postDelayed(() -> connect(retries), reconnectInterval);
                return;
            }
            state = BluetoothProfile.STATE_DISCONNECTED;
            links.remove(device.b(), this);
            callback.a(device, error(reason + " (status " + status + ")"));
        }

        BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
            for (BluetoothGattService service : gatt.getServices()) {
                if (serviceUuid == null || service.getUuid().toString().equals(serviceUuid)) {
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        if (c.getUuid().toString().equals(characteristicUuid)) {
                            return c;
                        }
                    }
                }
            }
            return null;
        }

        void answerNotify(e_2 answered, String failure) {
            if (notifyEnabling != answered) {
                return;
            }
            notifyEnabling = null;
            if (failure == null) {
                answered.c();
            } else {
                answered.a(error(failure));
            }
        }

        void answerMtu(d_2 answered, int mtu, String failure) {
            if (mtuCallback != answered) {
                return;
            }
            mtuCallback = null;
            if (failure == null) {
                answered.a(mtu);
            } else {
                answered.a(error(failure));
            }
        }

        void writeNext() {
            Write w = write;
            w.characteristic.setValue(w.packets.get(w.next));
            if (!gatt.writeCharacteristic(w.characteristic)) {
                write = null;
                w.callback.a(error("the characteristic write was refused"));
            }
        }

        // Gatt events arrive on a binder thread; each is handled on the main looper, and only
        // while it comes from this link's current gatt.

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!gatt.discoverServices()) {
                        fail(status, "service discovery could not start");
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && state == BluetoothProfile.STATE_CONNECTED) {
                    log("disconnected from " + device.b());
                    state = BluetoothProfile.STATE_DISCONNECTED;
                    links.remove(device.b(), this);
                    gatt.close();
                    callback.a(active, device, gatt, status);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    fail(status, "disconnected while connecting");
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt || state != BluetoothProfile.STATE_CONNECTING) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(status, "service discovery failed");
                    return;
                }
                handler.removeCallbacks(timeout);
                log("connected to " + device.b());
                state = BluetoothProfile.STATE_CONNECTED;
                callback.a(device, gatt, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                if (g == gatt && CLIENT_CONFIG.equals(descriptor.getUuid()) && notifyEnabling != null) {
                    answerNotify(notifyEnabling, status == BluetoothGatt.GATT_SUCCESS ? null : "the descriptor write failed, status " + status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            handler.post(() -> {
                e_2 notify = g == gatt ? notifyCallbacks.get(c.getUuid().toString()) : null;
                if (notify != null) {
                    notify.a(value);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            handler.post(() -> {
                Write w = write;
                if (g != gatt || w == null || w.characteristic != c) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    write = null;
                    w.callback.a(error("the characteristic write failed, status " + status));
                    return;
                }
                byte[] packet = w.packets.get(w.next++);
                if (w.next == w.packets.size()) {
                    write = null;
                }
                w.callback.a(w.next, w.packets.size(), packet);
                if (write == w) {
                    writeNext();
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                if (g == gatt && mtuCallback != null) {
                    answerMtu(mtuCallback, mtu, status == BluetoothGatt.GATT_SUCCESS ? null : "the MTU request failed, status " + status);
                }
            });
        }
    }
}
