package ble.gatt.proto;

/**
 * Defers one write of value to characteristicUuid until run() is called.
 */
class WriteTask implements Runnable {

    final FlutterBluePlugin plugin;
    final String characteristicUuid;
    final byte[] value;

    WriteTask(FlutterBluePlugin plugin, String characteristicUuid, byte[] value) {
        this.plugin = plugin;
        this.characteristicUuid = characteristicUuid;
        this.value = value;
    }

    @Override
    public void run() {
        plugin.methodChannel.invokeMethod(characteristicUuid, value);
    }
}
