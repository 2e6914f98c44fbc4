/*
 * Forwards each result handed to a(c_2) at once as a "ScanResult" event, converted by
 * ProtoMapper.toScanResult from that object's d(), e() and f() values. The boolean callback does
 * nothing, and the list callback only logs.
 */
package ble.gatt.proto;

import android.util.Log;

import java.util.List;

class ScanCallback extends b.a.a.b.i {

    final FlutterBluePlugin plugin;

    ScanCallback(FlutterBluePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void a(boolean success) {
    }

    @Override
    public void a(b.a.a.c.c_2 scanResult) {
        Protos.ScanResult result = ProtoMapper.toScanResult(scanResult.d(), scanResult.e(), scanResult.f());
        plugin.sendEvent("ScanResult", result.toByteArray());
    }

    @Override
    public void a(List<b.a.a.c.c_2> scanResultList) {
        Log.e("FlutterBluePlugin", "onScanFinished: ==================== 扫描结束 ==================== ");
    }
}
