/*
 * Handles the result of the call that ConnectionCallback makes with 150. On failure it repeats the
 * call on the same connection with 50 and a MtuChangeCallback. On success it passes the reported
 * MTU minus 3 onward; for example, 150 becomes 147.
 */
package ble.gatt.proto;

import android.util.Log;

class MtuRequestCallback extends b.a.a.b.d_2 {

    final ConnectionCallback connectionCallback;
    final b.a.a.c.c_2 connection;

    MtuRequestCallback(ConnectionCallback connectionCallback, b.a.a.c.c_2 connection) {
        this.connectionCallback = connectionCallback;
        this.connection = connection;
    }

    @Override
    public void a(b.a.a.d.a_2 exception) {
        // fall back to a smaller MTU
        b.a.a.a_2.a().a(connection, 50, new MtuChangeCallback(this));
    }

    @Override
    public void a(int mtu) {
        Log.e("FlutterBluePlugin", "onMtuChanged: 申请到的MTU = " + mtu);
        b.a.a.a_2.a().b(mtu - 3);
    }
}
