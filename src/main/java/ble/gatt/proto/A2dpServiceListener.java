/*
 * Reports each device that the A2DP profile proxy lists as connected to Flutter as a "ScanResult"
 * event, as soon as that proxy becomes available. Each of those devices is also added to
 * plugin.scannedDevices before its event is built. Losing the proxy sends nothing.
 */
package ble.gatt.proto;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.google.protobuf.ByteString;

import java.util.List;

class A2dpServiceListener implements BluetoothProfile.ServiceListener {

    final FlutterBluePlugin plugin;

    A2dpServiceListener(FlutterBluePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        // Callbacks for any other profile return here, so the cast to BluetoothA2dp below only
        // ever receives an A2DP proxy.
        if (profile != BluetoothProfile.A2DP) {
            return;
        }
        final List<BluetoothDevice> devices = ((BluetoothA2dp) proxy).getConnectedDevices();
        // A null list sends no events, and so does an empty one.
        if (devices != null) {
            for (BluetoothDevice device : devices) {
                // Goes into the same scannedDevices as classic discovery, so later lookups see both
                // sources.
                plugin.scannedDevices.add(device);

                // The event is built the same way as in DeviceFoundReceiver, except that the RSSI
                // here is the fixed 123 rather than a value read from a broadcast.
                Protos.ScanResult.Builder res = Protos.ScanResult.newBuilder();
                res.setDevice(ProtoMapper.toBluetoothDevice(device));

                // connected A2DP devices carry no advertisement, so fixed values are reported
                Protos.AdvertisementData.Builder advertisement = Protos.AdvertisementData.newBuilder();
                advertisement.setLocalName(device.getName());
                advertisement.addServiceUuid("0000fff0-0000-1000-8000-00805f9b34fb");
                res.setRssi(123);
                advertisement.putManufacturerData(1, ByteString.copyFrom(new byte[]{1, 2, 3}));
                advertisement.setConnectable(true);

                res.setAdvertisementData(advertisement.build());

                plugin.sendEvent("ScanResult", res.build().toByteArray());
            }
        }
    }

    /**
     * Losing the proxy leaves scannedDevices unchanged.
     */
    @Override
    public void onServiceDisconnected(int profile) {

    }
}
