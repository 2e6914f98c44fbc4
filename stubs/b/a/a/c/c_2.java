package b.a.a.c;

import android.bluetooth.BluetoothDevice;

/**
 * Part of the stand-in for the LE library (see b.a.a.a_2): a device, with what its scan result
 * gave.
 */
public class c_2 {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;

    public c_2(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /** The device's address. */
    public String b() {
        return device.getAddress();
    }

    public BluetoothDevice d() {
        return device;
    }

    /** The scan record's bytes, null when the device was not scanned. */
    public byte[] e() {
        return scanRecord;
    }

    public int f() {
        return rssi;
    }
}
