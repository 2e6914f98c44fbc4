package ble.gatt.proto;

/**
 * Reports a completed or failed characteristic write to Flutter as "WriteCharacteristicResponse".
 */
class WriteCharacteristicCallback extends b.a.a.b.k {

    final FlutterBluePlugin plugin;
    final b.a.a.c.c_2 connection;
    final Protos.WriteCharacteristicRequest request;

    WriteCharacteristicCallback(FlutterBluePlugin plugin,
                                b.a.a.c.c_2 connection,
                                Protos.WriteCharacteristicRequest request) {
        this.plugin = plugin;
        this.connection = connection;
        this.request = request;
    }

    @Override
    public void a(int source, int characteristicLength, byte[] writtenData) {
        send(true);
    }

    @Override
    public void a(b.a.a.d.a_2 exception) {
        send(false);
    }

    private void send(boolean success) {
        // The echoed request carries only the address and the two UUIDs. The written bytes and
        // the callbacks' arguments are not included.
        Protos.WriteCharacteristicRequest.Builder request = Protos.WriteCharacteristicRequest.newBuilder();
        request.setDeviceAddress(connection.b());
        request.setCharacteristicUuid(this.request.getCharacteristicUuid());
        request.setServiceUuid(this.request.getServiceUuid());
        Protos.WriteCharacteristicResponse.Builder resp = Protos.WriteCharacteristicResponse.newBuilder();
        resp.setRequest(request);
        resp.setSuccess(success);
        plugin.sendEvent("WriteCharacteristicResponse", resp.build().toByteArray());
    }
}
