/*
 * Links the adapter-state event channel to AdapterStateReceiver. Listening stores the Dart sink on
 * the plugin and registers the receiver with the activity, and cancelling clears the sink and
 * unregisters that same receiver.
 */
package ble.gatt.proto;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import io.flutter.plugin.common.EventChannel;

class AdapterStateStreamHandler implements EventChannel.StreamHandler {

    final FlutterBluePlugin plugin;

    AdapterStateStreamHandler(FlutterBluePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // The sink is stored before the receiver is registered, so the first broadcast finds it
        // set.
        plugin.eventSink = events;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        plugin.activity.registerReceiver(plugin.adapterStateReceiver, filter);
    }

    @Override
    public void onCancel(Object arguments) {
        plugin.eventSink = null;
        plugin.activity.unregisterReceiver(plugin.adapterStateReceiver);
    }
}
