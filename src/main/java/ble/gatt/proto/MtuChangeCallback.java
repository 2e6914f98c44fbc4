/*
 * Handles the result of the retry that MtuRequestCallback makes with 50. A failure is only logged,
 * and a reported MTU is passed on, minus 3, to b.a.a.a_2.a().b.
 */
package ble.gatt.proto;

import android.util.Log;

class MtuChangeCallback extends b.a.a.b.d_2 {

    final MtuRequestCallback requester;

    MtuChangeCallback(MtuRequestCallback requester) {
        this.requester = requester;
    }

    @Override
    public void a(b.a.a.d.a_2 exception) {
        Log.e("FlutterBluePlugin", "onSetMTUFailure: " + exception);
    }

    @Override
    public void a(int mtu) {
        Log.e("FlutterBluePlugin", "onMtuChanged: 申请到的MTU = " + mtu);
        // leave 3 bytes of the MTU for the ATT header
        b.a.a.a_2.a().b(mtu - 3);
    }
}
