/*
 * Tracks one notification request on one connection. A success is logged, and a failure schedules
 * a NotifyRetryTask on plugin.handler. Each incoming data block is stored in the matching
 * characteristic and sent to Flutter as an "OnCharacteristicChanged" event. retryCount persists
 * across retries because NotifyCallback passes itself to each retry task.
 */
package ble.gatt.proto;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

class NotifyCallback extends b.a.a.b.e_2 {

    final FlutterBluePlugin plugin;
    final Protos.SetNotificationRequest request;
    final b.a.a.c.c_2 connection;
    final String deviceAddress;
    int retryCount = 0;

    NotifyCallback(FlutterBluePlugin plugin, Protos.SetNotificationRequest request, b.a.a.c.c_2 connection, String deviceAddress) {
        this.plugin = plugin;
        this.request = request;
        this.connection = connection;
        this.deviceAddress = deviceAddress;
    }

    @Override
    public void c() {
        Log.e("FlutterBluePlugin", "onNotifySuccess: 关注成功" + request.getServiceUuid() + " - " + request.getCharacteristicUuid());
    }

    @Override
    public void a(b.a.a.d.a_2 exception) {
        Log.e("FlutterBluePlugin", "onNotifyFailure: 关注失败" + exception.toString() + " -- " + request.getServiceUuid() + " - " + request.getCharacteristicUuid());
        // retry up to 3 times, then drop the connection
        if (retryCount < 3) {
            retryCount++;
            plugin.handler.postDelayed(new NotifyRetryTask(NotifyCallback.this, NotifyCallback.this), 800);
            return;
        }
        // The first three failures raise retryCount to 1, 2 and 3, and each schedules a retry 800
        // ms later; the fourth failure finds 3 and reaches this call.
        b.a.a.a_2.a().f(connection);
    }

    @Override
    public void a(byte[] data) {
        Log.e("FlutterBluePlugin", "onCharacteristicChanged: 读到数据" + request.getServiceUuid() + " - " + request.getCharacteristicUuid());
        // Any exception from the lookup, setValue or mapping is caught and only its stack trace is
        // printed, so that data block produces no event.
        try {
            Protos.OnCharacteristicChanged.Builder resp = Protos.OnCharacteristicChanged.newBuilder();
            resp.setDeviceAddress(connection.b());
            // setValue stores the new bytes on the characteristic that findCharacteristic returns,
            // so the mapper below serializes the just-received value.
            final BluetoothGattCharacteristic characteristic = plugin.findCharacteristic(deviceAddress, request.getServiceUuid(), request.getCharacteristicUuid());
            characteristic.setValue(data);
            resp.setCharacteristic(ProtoMapper.toBluetoothCharacteristic(this.connection.d(), characteristic, b.a.a.a_2.a().b(connection)));
            plugin.sendEvent("OnCharacteristicChanged", resp.build().toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
