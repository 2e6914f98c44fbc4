/*
 * Turns connection callbacks for one device into "DeviceState" events, converting Android profile
 * states with ProtoMapper.toDeviceStateResponse; both failure and disconnection report
 * DISCONNECTED. After reporting CONNECTED, it passes the connection, the value 150 and a new
 * MtuRequestCallback to b.a.a.a_2.a().a. That callback's failure path repeats the call with 50
 * through MtuChangeCallback.
 */
package ble.gatt.proto;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

class ConnectionCallback extends b.a.a.b.b_2 {

    final FlutterBluePlugin plugin;
    final BluetoothDevice device;

    ConnectionCallback(FlutterBluePlugin plugin, BluetoothDevice device) {
        this.plugin = plugin;
        this.device = device;
    }

    @Override
    public void a() {
        Log.e("FlutterBluePlugin", "onStartConnect: ");
        // This callback has no connection argument, so it reports the device given to the
        // constructor; the other three callbacks report connection.d() instead.
        plugin.sendEvent("DeviceState", ProtoMapper.toDeviceStateResponse(device, BluetoothProfile.STATE_CONNECTING).toByteArray());
    }

    @Override
    public void a(b.a.a.c.c_2 connection, b.a.a.d.a_2 exception) {
        Log.e("FlutterBluePlugin", "onConnectFail: " + exception.toString());
        plugin.sendEvent("DeviceState", ProtoMapper.toDeviceStateResponse(connection.d(), BluetoothProfile.STATE_DISCONNECTED).toByteArray());
    }

    @Override
    public void a(b.a.a.c.c_2 connection, BluetoothGatt gatt, int status) {
        Log.e("FlutterBluePlugin", "onConnectSuccess: " + status);
        plugin.sendEvent("DeviceState", ProtoMapper.toDeviceStateResponse(connection.d(), BluetoothProfile.STATE_CONNECTED).toByteArray());
        b.a.a.a_2.a().a(connection, 150, new MtuRequestCallback(this, connection));
    }

    @Override
    public void a(boolean isActiveDisConnected, b.a.a.c.c_2 connection, BluetoothGatt gatt, int status) {
        Log.e("FlutterBluePlugin", "onDisConnected: " + status);
        plugin.sendEvent("DeviceState", ProtoMapper.toDeviceStateResponse(connection.d(), BluetoothProfile.STATE_DISCONNECTED).toByteArray());
    }
}
