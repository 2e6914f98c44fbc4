/*
 * Handles classic discovery broadcasts. Each found device of classic type is added to
 * plugin.scannedDevices and reported to Flutter as a "ScanResult" event. The discovery-finished
 * broadcast unregisters plugin.scanReceiver from the activity.
 */
package ble.gatt.proto;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.protobuf.ByteString;

class DeviceFoundReceiver extends BroadcastReceiver {

    final FlutterBluePlugin plugin;

    DeviceFoundReceiver(FlutterBluePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // Discovery has found a device. Get the BluetoothDevice
            // object and its info from the Intent.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Any type other than DEVICE_TYPE_CLASSIC, including DUAL, returns here without an
            // event.
            if (device.getType() != BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                return;
            }
            Log.e("FlutterBluePlugin", "onReceive: 搜索到经典设备" + device);
            plugin.scannedDevices.add(device);

            Protos.ScanResult.Builder res = Protos.ScanResult.newBuilder();
            res.setDevice(ProtoMapper.toBluetoothDevice(device));

            // classic devices carry no advertisement, so fixed values are reported
            Protos.AdvertisementData.Builder advertisement = Protos.AdvertisementData.newBuilder();
            // A null name leaves localName unset rather than passing null to the protobuf setter.
            if (device.getName() != null) {
                advertisement.setLocalName(device.getName());
            }
            advertisement.addServiceUuid("0000fff0-0000-1000-8000-00805f9b34fb");
            // The RSSI is read as a short from the intent's EXTRA_RSSI extra and widened to int.
            res.setRssi(intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI));
            advertisement.putManufacturerData(1, ByteString.copyFrom(new byte[]{1, 2, 3}));
            advertisement.setConnectable(true);

            res.setAdvertisementData(advertisement.build());

            plugin.sendEvent("ScanResult", res.build().toByteArray());
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            // After this, no further broadcasts reach plugin.scanReceiver until it is registered
            // again.
            plugin.activity.unregisterReceiver(plugin.scanReceiver);
        }
    }
}
