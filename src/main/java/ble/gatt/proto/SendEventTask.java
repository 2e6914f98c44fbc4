package ble.gatt.proto;

/**
 * Defers one event, name with bytes, to the Dart side until run() is called.
 */
class SendEventTask implements Runnable {

    final FlutterBluePlugin plugin;
    final String name;
    final byte[] bytes;

    SendEventTask(FlutterBluePlugin plugin, String name, byte[] bytes) {
        this.plugin = plugin;
        this.name = name;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        plugin.methodChannel.invokeMethod(name, bytes);
    }
}
