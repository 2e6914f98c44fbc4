package ble.gatt.proto;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

/**
 * Keeps the adapter-state receiver registered only between listen and cancel on the Flutter
 * stream.
 */
class AdapterStateStreamHandler implements d.a.a.a.g.StreamHandler {

    final FlutterBluePlugin plugin;

    AdapterStateStreamHandler(FlutterBluePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void a(Object arguments, d.a.a.a.g.EventSink events) {
        // The sink is stored before registering, so the receiver has a sink for the first
        // broadcast.
        plugin.eventSink = events;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        plugin.context.registerReceiver(plugin.adapterStateReceiver, filter);
    }

    @Override
    public void a(Object arguments) {
        plugin.eventSink = null;
        plugin.context.unregisterReceiver(plugin.adapterStateReceiver);
    }
}
