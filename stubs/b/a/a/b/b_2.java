package b.a.a.b;

import android.bluetooth.BluetoothGatt;

import b.a.a.c.c_2;

/**
 * Part of the stand-in for the LE library (see b.a.a.a_2): what a connection reports.
 */
public abstract class b_2 {
    /** The connection is being made. */
    public abstract void a();

    /** The connection failed, before it was made or past the connect time-out. */
    public abstract void a(c_2 device, b.a.a.d.a_2 exception);

    /** The connection is made and the services are discovered. */
    public abstract void a(c_2 device, BluetoothGatt gatt, int status);

    /** A made connection ended; active when it was asked for. */
    public abstract void a(boolean active, c_2 device, BluetoothGatt gatt, int status);
}
