/*
 * Turns adapter state-change broadcasts into BluetoothState protobuf messages and pushes their
 * bytes through plugin.eventSink. AdapterStateStreamHandler registers this receiver with the
 * activity after storing the sink. It unregisters the receiver when the Dart side cancels.
 */
package ble.gatt.proto;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class AdapterStateReceiver extends BroadcastReceiver {

    final FlutterBluePlugin plugin;

    AdapterStateReceiver(FlutterBluePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing EXTRA_STATE yields BluetoothAdapter.ERROR, which matches no case below, so
            // nothing is sent.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            Log.e("FlutterBluePlugin", "onReceive: 蓝牙状态变化" + state);
            // Each of the four adapter states maps one-to-one onto the protobuf state of the same
            // name. For example, STATE_OFF sends a message with State.OFF.
            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    plugin.eventSink.success(Protos.BluetoothState.newBuilder()
                            .setState(Protos.BluetoothState.State.ON)
                            .build()
                            .toByteArray()
                    );
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    plugin.eventSink.success(Protos.BluetoothState.newBuilder()
                            .setState(Protos.BluetoothState.State.TURNING_ON)
                            .build()
                            .toByteArray()
                    );
                    break;
                case BluetoothAdapter.STATE_OFF:
                    plugin.eventSink.success(Protos.BluetoothState.newBuilder()
                            .setState(Protos.BluetoothState.State.OFF)
                            .build()
                            .toByteArray()
                    );
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    plugin.eventSink.success(Protos.BluetoothState.newBuilder()
                            .setState(Protos.BluetoothState.State.TURNING_OFF)
                            .build()
                            .toByteArray()
                    );
                    break;
            }
        }
    }
}
