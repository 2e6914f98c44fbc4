/*
 * Bridges Flutter method-channel calls to Android Bluetooth. onMethodCall reads each call's
 * arguments, either protobuf bytes or a plain address string, and routes by device type. Classic
 * devices go to a per-address ConnectThread that talks over an RFCOMM socket and exposes a fixed
 * table of emulated services. Other devices go through the object returned by b.a.a.a_2.a().
 * Several calls, such as discoverServices and readCharacteristic, answer the Dart call with null
 * and deliver their payload afterwards as a named event through sendEvent. Scanning is deferred
 * until permissions are granted (onRequestPermissionsResult) or the adapter is enabled
 * (onActivityResult), and the connectThreads map is shared between the UI thread and each
 * ConnectThread, which removes its own entry when it ends.
 */
package ble.gatt.proto;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterNativeView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import ble.gatt.proto.Protos.BluetoothState;
import ble.gatt.proto.Protos.ConnectRequest;
import ble.gatt.proto.Protos.ConnectedDevicesResponse;
import ble.gatt.proto.Protos.DiscoverServicesResult;
import ble.gatt.proto.Protos.OnCharacteristicChanged;
import ble.gatt.proto.Protos.ReadCharacteristicRequest;
import ble.gatt.proto.Protos.ReadCharacteristicResponse;
import ble.gatt.proto.Protos.ReadDescriptorRequest;
import ble.gatt.proto.Protos.ReadDescriptorResponse;
import ble.gatt.proto.Protos.SetNotificationRequest;
import ble.gatt.proto.Protos.SetNotificationResponse;
import ble.gatt.proto.Protos.WriteCharacteristicRequest;
import ble.gatt.proto.Protos.WriteCharacteristicResponse;
import ble.gatt.proto.Protos.WriteDescriptorRequest;

import static ble.gatt.proto.ProtoMapper.toBluetoothCharacteristic;
import static ble.gatt.proto.ProtoMapper.toBluetoothDevice;
import static ble.gatt.proto.ProtoMapper.toBluetoothService;
import static ble.gatt.proto.ProtoMapper.toDeviceStateResponse;
import static ble.gatt.proto.ProtoMapper.toSppCharacteristic;

/**
 * One instance, built in registerWith, serves as the method-call handler and as the
 * permission-result, activity-result and view-destroy listener, so all four entry points share the
 * pending call, the receivers and connectThreads.
 */
public class FlutterBluePlugin implements MethodChannel.MethodCallHandler, PluginRegistry.RequestPermissionsResultListener, PluginRegistry.ActivityResultListener, PluginRegistry.ViewDestroyListener {
    /**
     * Declaration order is part of the channel contract: setLogLevel picks a constant by its
     * ordinal, so index 0 is EMERGENCY and index 7 is DEBUG, and reordering or inserting constants
     * changes what the Dart side selects.
     */
    enum LogLevel {
        EMERGENCY,
        ALERT,
        CRITICAL,
        ERROR,
        WARNING,
        NOTICE,
        INFO,
        DEBUG
    }

    /**
     * Starts at DEBUG until a setLogLevel call replaces it.
     */
    private LogLevel logLevel = LogLevel.DEBUG;

    private static final String TAG = "FlutterBluePlugin";

    private final PluginRegistry.Registrar registrar;

    final Activity activity;

    final MethodChannel methodChannel;

    private final EventChannel stateChannel;

    private final BluetoothManager bluetoothManager;

    /**
     * Built with this during field initialization; onViewDestroy unregisters it and ignores any
     * exception, so it is harmless if it was never registered.
     */
    final BroadcastReceiver adapterStateReceiver = new AdapterStateReceiver(this);

    /**
     * Attached to stateChannel at the end of the constructor, so its listen and cancel handling is
     * what the Dart state stream reaches.
     */
    private final EventChannel.StreamHandler stateStreamHandler = new AdapterStateStreamHandler(this);

    /**
     * Held together with pendingCall only while the permission dialog opened by startScan is
     * showing; onRequestPermissionsResult answers it with an error or passes it on to startScan.
     */
    private MethodChannel.Result pendingResult;

    /**
     * The parked startScan call. Only one is held, so a second startScan during the dialog
     * replaces the stored pair.
     */
    private MethodCall pendingCall;

    /**
     * Package-visible and not assigned anywhere in this class; helper objects constructed with
     * this plugin can reach it.
     */
    EventChannel.EventSink eventSink;

    /**
     * Same string as the first SppService that ConnectThread builds. Locals named serviceUuid
     * inside onMethodCall and run shadow this field.
     */
    final String serviceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
    /**
     * Same string as the uuid of the second SppService that ConnectThread builds, the service that
     * holds the NOTIFY characteristic.
     */
    final String notifyCharacteristicUuid = "0734594a-a8e7-4b1a-a6b1-cd5243059a57";

    /**
     * Constructing the plugin already wires both channels. These three registrations add the
     * permission, activity-result and view-destroy callbacks that the scan and cleanup paths
     * depend on.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        final FlutterBluePlugin plugin = new FlutterBluePlugin(registrar);
        registrar.addRequestPermissionsResultListener(plugin);
        registrar.addActivityResultListener(plugin);
        registrar.addViewDestroyListener(plugin);
    }

    /**
     * Java runs the field initializers, including scanReceiver, adapterStateReceiver and
     * stateStreamHandler, before this body. Those objects receive this while activity is still
     * null, so they must not read activity at construction.
     */
    FlutterBluePlugin(PluginRegistry.Registrar r) {
        this.registrar = r;
        this.activity = registrar.activity();

        methodChannel = new MethodChannel(registrar.messenger(), "plugins.pauldemarco.com/flutter_blue/methods");

        stateChannel = new EventChannel(registrar.messenger(), "plugins.pauldemarco.com/flutter_blue/state");

        // The object from b.a.a.a_2.a() is given the Application and a series of settings here,
        // before setMethodCallHandler below makes onMethodCall reachable, so every method call
        // sees it already configured.
        b.a.a.a_2.a().a(registrar.activity().getApplication());
        b.a.a.a_2.a().a(true);
        b.a.a.a_2.a().a(1, 5000L);
        b.a.a.a_2.a().b(20);
        b.a.a.a_2.a().a(10000L);
        b.a.a.a_2.a().a(5000);
        // The no-argument Handler binds to the looper of the thread running registerWith, so this
        // constructor must run on a thread that has one.
        handler = new Handler();
        // Used only by deviceState, as the fallback source of a GATT connection state for devices
        // that the b.a.a.a_2 path does not list.
        bluetoothManager = (BluetoothManager) registrar.context().getSystemService(Context.BLUETOOTH_SERVICE);
        // The handlers are installed last, so no method call or stream subscription can arrive
        // before the fields above are set.
        methodChannel.setMethodCallHandler(this);
        stateChannel.setStreamHandler(stateStreamHandler);
    }

    /**
     * Cleared at the start of every classic scan, so it only ever holds results of the current
     * discovery.
     */
    ArrayList<BluetoothDevice> scannedDevices = new ArrayList<>();

    /**
     * Final and package-visible. It is created on the constructor's thread, and this class does
     * nothing else with it.
     */
    final Handler handler;

    /**
     * Registered by startClassicScan with the three actions from createScanFilter and unregistered
     * in onViewDestroy.
     */
    final BroadcastReceiver scanReceiver = new DeviceFoundReceiver(this);

    // 接收flutter层传递过来的消息
    @Override
    public void onMethodCall(final MethodCall call, final MethodChannel.Result result) {
        // The method name is logged at error level for every call, regardless of logLevel.
        Log.e(TAG, "onMethodCall: call.method = " + call.method);
        // When m() returns false, every method except isAvailable is rejected with
        // bluetooth_unavailable. isOn therefore only reaches its case when m() was true.
        if (!b.a.a.a_2.a().m() && !"isAvailable".equals(call.method)) {
            //the device does not have bluetooth
            result.error("bluetooth_unavailable", "the device does not have bluetooth", null);
            return;
        }

        switch (call.method) {
            case "setLogLevel":
                {
                    // The argument is unboxed from Integer and used as an ordinal. For example, 6
                    // selects INFO. A value outside 0..7 throws ArrayIndexOutOfBoundsException,
                    // and a null argument throws NullPointerException.
                    int logLevelIndex = (Integer) call.arguments;
                    logLevel = LogLevel.values()[logLevelIndex];
                    result.success(null);
                    break;
                }
            case "state":
                {
                    // Maps the adapter's four state constants onto the protobuf enum. Any other
                    // value becomes UNKNOWN, and a SecurityException from getState becomes
                    // UNAUTHORIZED instead of failing the call.
                    BluetoothState.Builder p = BluetoothState.newBuilder();
                    try {
                        switch (b.a.a.a_2.a().c().getState()) {
                            case BluetoothAdapter.STATE_OFF:
                                p.setState(BluetoothState.State.OFF);
                                break;
                            case BluetoothAdapter.STATE_TURNING_ON:
                                p.setState(BluetoothState.State.TURNING_ON);
                                break;
                            case BluetoothAdapter.STATE_ON:
                                p.setState(BluetoothState.State.ON);
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                p.setState(BluetoothState.State.TURNING_OFF);
                                break;
                            default:
                                p.setState(BluetoothState.State.UNKNOWN);
                                break;
                        }
                    } catch (SecurityException e) {
                        p.setState(BluetoothState.State.UNAUTHORIZED);
                    }
                    // The state goes back as serialized protobuf bytes, not as an enum name.
                    result.success(p.build().toByteArray());
                    break;
                }
            // Both names get the same m() answer. Because of the gate above, isOn can only answer
            // true.
            case "isAvailable":
            case "isOn":
                result.success(b.a.a.a_2.a().m());
                break;

            case "startScan":
                // All four permissions must already be granted to scan at once. If any one is
                // missing, all four are requested together and the call is parked.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED) {
                    startScan(call, result);
                } else {
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN},
                            REQUEST_COARSE_LOCATION_PERMISSIONS);
                    pendingCall = call;
                    pendingResult = result;
                }
                break;
            case "stopScan":
                // Ends both the b.a.a.a_2 scan and classic discovery. The call succeeds whether or
                // not a scan was running.
                stopScanning();
                result.success(null);
                break;
            case "getConnectedDevices":
                {
                    // The answer merges two sources: devices listed by n(), and classic threads
                    // whose socket reports isConnected. A classic thread that is still connecting
                    // is left out.
                    List<b.a.a.c.c_2> devices = b.a.a.a_2.a().n();
                    ConnectedDevicesResponse.Builder p = ConnectedDevicesResponse.newBuilder();
                    for (b.a.a.c.c_2 device : devices) {
                        p.addDevice(toBluetoothDevice(device.d()));
                    }

                    // Synchronized because each ConnectThread removes itself from the map in its
                    // finally block on its own thread. Iterating without the lock could race with
                    // that removal.
                    synchronized (connectThreads) {
                        Set<Map.Entry<String, ConnectThread>> entries = connectThreads.entrySet();
                        for (Map.Entry<String, ConnectThread> next : entries) {
                            ConnectThread value = next.getValue();
                            if (value != null && value.device != null && value.socket != null && value.socket.isConnected()) {
                                p.addDevice(toBluetoothDevice(value.device));
                            }
                        }
                    }
                    result.success(p.build().toByteArray());
                    break;
                }
            case "connect":
                try {
                    // A malformed byte array throws InvalidProtocolBufferException from mergeFrom,
                    // which the catch below turns into a RuntimeException error.
                    byte[] data = call.arguments();
                    ConnectRequest request = ConnectRequest.newBuilder()
                            .mergeFrom(data).build();
                    // Discovery is cancelled, and k() called, the same pair stopScanning uses, so
                    // any scan is stopped before a connection starts.
                    b.a.a.a_2.a().c().cancelDiscovery();
                    b.a.a.a_2.a().k();

                    String address = request.getDeviceAddress();
                    final BluetoothDevice remoteDevice = b.a.a.a_2.a().c().getRemoteDevice(address);
                    // 经典蓝牙设备走SPP连接线程，其余走低功耗连接
                    if (remoteDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        // Replacing a thread is safe for the map. The old thread's finally removes
                        // the entry only while it still maps to that old thread, so the new thread
                        // stored under the same address stays.
                        synchronized (connectThreads) {
                            ConnectThread connectThread = connectThreads.get(address);
                            if (connectThread != null) {
                                connectThread.disconnect();
                            }
                            ConnectThread newThread = new ConnectThread(address, remoteDevice);
                            newThread.start();
                            connectThreads.put(address, newThread);
                            // Answered before the socket connects. The outcome reaches Dart later
                            // as DeviceState events sent from ConnectThread.run.
                            result.success(null);
                        }
                    } else {
                        Log.e(TAG, "onMethodCall: 低功耗连接开始");
                        // A true answer for this address fails the call with already_connected,
                        // and no new connection is started.
                        if (b.a.a.a_2.a().a(address)) {
                            Log.e(TAG, "onMethodCall: 已连接");
                            result.error("already_connected", "connection with device already exists", null);
                            return;
                        }

                        // The LE connection is handed off with a ConnectionCallback for this
                        // device, and the Dart call is answered before that connection completes.
                        b.a.a.a_2.a().a(address, new ConnectionCallback(this, remoteDevice));
                        result.success(null);
                    }
                } catch (InvalidProtocolBufferException e) {
                    result.error("RuntimeException", e.getMessage(), e);
                }
                break;
            case "disconnect":
                {
                    Log.e(TAG, "onMethodCall: 上层要求断开蓝牙");
                    // Unlike connect, the argument is a plain address string, not protobuf bytes.
                    String deviceAddress = (String) call.arguments;
                    final BluetoothDevice remoteDevice = b.a.a.a_2.a().c().getRemoteDevice(deviceAddress);
                    if (remoteDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        // For classic devices the map entry is not removed here. The thread
                        // removes it itself once run reaches its finally block.
                        ConnectThread connectThread = connectThreads.get(deviceAddress);
                        if (connectThread != null) {
                            connectThread.disconnect();
                        }
                    } else {
                        // Every listed device whose address matches is passed to f(). The call
                        // succeeds even when nothing matched.
                        for (b.a.a.c.c_2 device : b.a.a.a_2.a().n()) {
                            if (deviceAddress.equals(device.b())) {
                                b.a.a.a_2.a().f(device);
                            }
                        }
                    }
                    result.success(null);
                    break;
                }
            case "deviceState":
                {
                    String deviceAddress = (String) call.arguments;
                    BluetoothDevice remoteDevice = b.a.a.a_2.a().c().getRemoteDevice(deviceAddress);
                    // Classic devices report their state only from their ConnectThread's socket,
                    // with no radio query.
                    if (remoteDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        // A thread that exists but has no connected socket yet reports
                        // STATE_DISCONNECTED.
                        ConnectThread thread = connectThreads.get(deviceAddress);
                        if (thread != null) {
                            if (thread.socket != null && thread.socket.isConnected()) {
                                result.success(toDeviceStateResponse(remoteDevice, BluetoothProfile.STATE_CONNECTED).toByteArray());
                            } else {
                                result.success(toDeviceStateResponse(remoteDevice, BluetoothProfile.STATE_DISCONNECTED).toByteArray());
                            }
                        } else {
                            result.success(toDeviceStateResponse(remoteDevice, BluetoothProfile.STATE_DISCONNECTED).toByteArray());
                        }
                    } else {
                        // For a device listed by n(), the state integer comes from d(device). An
                        // exception while building the response becomes device_state_error.
                        for (b.a.a.c.c_2 device : b.a.a.a_2.a().n()) {
                            if (deviceAddress.equals(device.b())) {
                                int i = b.a.a.a_2.a().d(device);
                                try {
                                    result.success(toDeviceStateResponse(remoteDevice, i).toByteArray());
                                } catch (Exception e) {
                                    result.error("device_state_error", e.getMessage(), null);
                                }
                                return;
                            }
                        }
                        // For a device not listed by n(), the state falls back to
                        // BluetoothManager.getConnectionState for the GATT profile.
                        result.success(toDeviceStateResponse(remoteDevice, bluetoothManager.getConnectionState(remoteDevice, BluetoothGatt.GATT)).toByteArray());
                    }
                    break;
                }
            case "discoverServices":
                {
                    // Answers null at once and sends the services afterwards as a
                    // DiscoverServicesResult event. For a classic device the services are the
                    // fixed SppService table of its thread; nothing is discovered over the air.
                    String deviceAddress = (String) call.arguments;
                    BluetoothDevice remoteDevice = b.a.a.a_2.a().c().getRemoteDevice(deviceAddress);
                    if (remoteDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        ConnectThread connectThread = connectThreads.get(deviceAddress);
                        if (connectThread != null) {
                            result.success(null);
                            DiscoverServicesResult.Builder p = DiscoverServicesResult.newBuilder();
                            p.setDeviceAddress(deviceAddress);
                            for (ConnectThread.SppService sppService : connectThread.services) {
                                p.addService(toBluetoothService(remoteDevice, sppService));
                            }
                            sendEvent("DiscoverServicesResult", p.build().toByteArray());
                        } else {
                            result.error("discover_services_error", "已断开", null);
                        }
                    } else {
                        for (b.a.a.c.c_2 device : b.a.a.a_2.a().n()) {
                            if (deviceAddress.equals(device.b())) {
                                // The service list from c(device) is converted as it is, with
                                // b(device) passed to the mapper alongside each service.
                                List<BluetoothGattService> services = b.a.a.a_2.a().c(device);
                                result.success(null);
                                DiscoverServicesResult.Builder p = DiscoverServicesResult.newBuilder();
                                p.setDeviceAddress(deviceAddress);
                                for (BluetoothGattService s : services) {
                                    p.addService(toBluetoothService(device.d(), s, b.a.a.a_2.a().b(device)));
                                }
                                sendEvent("DiscoverServicesResult", p.build().toByteArray());
                                return;
                            }
                        }
                        // Reached only when no device listed by n() has this address.
                        result.error("discover_services_error", "unknown reason", null);
                    }
                    break;
                }
            case "services":
                {
                    // Same lookup as discoverServices, but the result travels synchronously as
                    // bytes in the reply instead of as an event.
                    String deviceAddress = (String) call.arguments;
                    BluetoothDevice remoteDevice = b.a.a.a_2.a().c().getRemoteDevice(deviceAddress);
                    if (remoteDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        ConnectThread connectThread = connectThreads.get(deviceAddress);
                        if (connectThread != null) {
                            DiscoverServicesResult.Builder p = DiscoverServicesResult.newBuilder();
                            p.setDeviceAddress(deviceAddress);
                            for (ConnectThread.SppService sppService : connectThread.services) {
                                p.addService(toBluetoothService(remoteDevice, sppService));
                            }
                            result.success(p.build().toByteArray());
                        } else {
                            result.error("get_services_error", "已断开", null);
                        }
                    } else {
                        for (b.a.a.c.c_2 device : b.a.a.a_2.a().n()) {
                            if (deviceAddress.equals(device.b())) {
                                List<BluetoothGattService> bluetoothGattServices = b.a.a.a_2.a().c(device);
                                // A null list from c() is reported as get_services_error.
                                if (bluetoothGattServices == null) {
                                    result.error("get_services_error", "no instance of BluetoothGatt, have you connected first?", null);
                                    return;
                                }
                                Log.e(TAG, "onMethodCall: bluetoothGattServices.size() = " + bluetoothGattServices.size());
                                DiscoverServicesResult.Builder p = DiscoverServicesResult.newBuilder();
                                p.setDeviceAddress(deviceAddress);
                                for (BluetoothGattService s : bluetoothGattServices) {
                                    p.addService(toBluetoothService(device.d(), s, bluetoothGattServices));
                                }

                                result.success(p.build().toByteArray());
                                return;
                            }
                        }
                        // An unknown non-classic address does not fail here. It gets a result
                        // holding only the address and no services.
                        Log.e(TAG, "onMethodCall: get_services_error");
                        DiscoverServicesResult.Builder p = DiscoverServicesResult.newBuilder();
                        p.setDeviceAddress(deviceAddress);
                        result.success(p.build().toByteArray());
                    }
                    break;
                }
            case "readCharacteristic":
                try {
                    byte[] data = call.arguments();
                    ReadCharacteristicRequest request = ReadCharacteristicRequest.newBuilder()
                            .mergeFrom(data).build();
                    String address = request.getDeviceAddress();
                    BluetoothDevice remoteDevice = b.a.a.a_2.a().c().getRemoteDevice(address);
                    // The classic lookup compares the request's uuids with the thread's table. The
                    // characteristic uuids are random per ConnectThread, so the caller must use
                    // uuids from services or discoverServices of that same connection.
                    if (remoteDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        ConnectThread connectThread = connectThreads.get(address);
                        if (connectThread != null) {
                            for (ConnectThread.SppService sppService : connectThread.services) {
                                if (sppService.uuid.equals(request.getServiceUuid())) {
                                    for (ConnectThread.SppCharacteristic c : sppService.characteristics) {
                                        if (c.uuid.equals(request.getCharacteristicUuid())) {
                                            result.success(null);
                                            ReadCharacteristicResponse.Builder p = ReadCharacteristicResponse.newBuilder();
                                            p.setDeviceAddress(address);
                                            // The value comes from the SppCharacteristic in
                                            // memory. Only the NOTIFY characteristic has one,
                                            // namely the last chunk stored by the read loop in
                                            // run.
                                            p.setCharacteristic(toSppCharacteristic(remoteDevice, request.getServiceUuid(), c));
                                            sendEvent("ReadCharacteristicResponse", p.build().toByteArray());
                                            return;
                                        }
                                    }
                                }
                            }
                            result.error("read_characteristic_error", "没找到这个", null);
                        } else {
                            result.error("read_characteristic_error", "已断开", null);

                        }
                    } else {
                        // The response is built from the characteristic object that
                        // buildReadCharacteristic finds; no read request is issued in this method.
                        ReadCharacteristicResponse.Builder builder = buildReadCharacteristic(address, request.getServiceUuid(), request.getCharacteristicUuid());
                        if (builder != null) {
                            result.success(null);
                            sendEvent("ReadCharacteristicResponse", builder.build().toByteArray());
                        } else {
                            result.error("read_characteristic_error", "unknown reason, may occur if readCharacteristic was called before last read finished.", null);
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    result.error("RuntimeException", e.getMessage(), e);
                }
                break;
            case "readDescriptor":
                try {
                    byte[] data = call.arguments();
                    ReadDescriptorRequest request = ReadDescriptorRequest.newBuilder()
                            .mergeFrom(data).build();
                    String address = request.getDeviceAddress();
                    BluetoothDevice remoteDevice = b.a.a.a_2.a().c().getRemoteDevice(address);
                    if (remoteDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        ConnectThread connectThread = connectThreads.get(address);
                        if (connectThread != null) {
                            // A classic device has no descriptors. The request fields are echoed
                            // back in a response that carries no value.
                            ReadDescriptorRequest.Builder des = ReadDescriptorRequest.newBuilder();
                            des.setDeviceAddress(request.getDeviceAddress());
                            des.setCharacteristicUuid(request.getCharacteristicUuid());
                            des.setDescriptorUuid(request.getDescriptorUuid());
                            des.setServiceUuid(request.getServiceUuid());
                            ReadDescriptorResponse.Builder rdr = ReadDescriptorResponse.newBuilder();
                            rdr.setRequest(des);
                            result.success(null);
                            sendEvent("ReadDescriptorResponse", rdr.build().toByteArray());
                        } else {
                            result.error("read_descriptor_error", "已断开", null);
                        }
                    } else {
                        // A null builder covers an unknown address, service, characteristic or
                        // descriptor alike, so all of them produce the same error.
                        ReadDescriptorResponse.Builder builder = buildReadDescriptor(address, request.getServiceUuid(), request.getCharacteristicUuid(), request.getDescriptorUuid());
                        if (builder != null) {
                            result.success(null);
                            sendEvent("ReadDescriptorResponse", builder.build().toByteArray());
                        } else {
                            result.error("read_descriptor_error", "unknown reason, may occur if readCharacteristic was called before last read finished.", null);
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    result.error("RuntimeException", e.getMessage(), e);
                }
                break;
            case "writeCharacteristic":
                try {
                    byte[] data = call.arguments();
                    WriteCharacteristicRequest request = WriteCharacteristicRequest.newBuilder()
                            .mergeFrom(data).build();
                    String address = request.getDeviceAddress();
                    BluetoothDevice remoteDevice = b.a.a.a_2.a().c().getRemoteDevice(address);
                    // The bytes go straight to the RFCOMM output stream, whatever service and
                    // characteristic uuids the request names.
                    if (remoteDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        ConnectThread connectThread = connectThreads.get(address);
                        if (connectThread != null) {
                            byte[] bytes = request.getValue().toByteArray();
                            try {
                                StringBuilder builder = new StringBuilder();
                                for (int o = 0; o < bytes.length; o++) {
                                    // Masking with 0xFF logs bytes as unsigned. For example, byte
                                    // -1 is logged as 0xff.
                                    builder.append("0x" + Integer.toHexString(bytes[o] & 0xFF) + ",");
                                }
                                Log.e(TAG, "onMethodCall: 通过SPP通道打印数据  " + builder);
                                try {
                                    // Before the thread's socket has connected, outputStream is
                                    // still null. The resulting NullPointerException lands in the
                                    // outer catch and becomes write_characteristic_error.
                                    connectThread.outputStream.write(bytes);
                                    connectThread.outputStream.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A failed write tears the connection down, which also ends
                                    // the thread's run and triggers its DISCONNECTED event.
                                    connectThread.disconnect();
                                    result.error("write_characteristic_error", e.getMessage(), null);
                                    return;
                                }
                                result.success(null);
                                String serviceUuid = "";
                                String characteristicUuid = "";
                                fristForeachLayer:
                                for (ConnectThread.SppService ss : connectThread.services) {
                                    for (ConnectThread.SppCharacteristic sc : ss.characteristics) {
                                        if (sc.properties == BluetoothGattCharacteristic.PROPERTY_WRITE) {
                                            characteristicUuid = sc.uuid;
                                            serviceUuid = ss.uuid;
                                            break fristForeachLayer;
                                        }
                                    }
                                }
                                WriteCharacteristicRequest.Builder r = WriteCharacteristicRequest.newBuilder();
                                r.setDeviceAddress(address);
                                r.setCharacteristicUuid(characteristicUuid);//发送数据的特征
                                r.setServiceUuid(serviceUuid);
                                WriteCharacteristicResponse.Builder wcr = WriteCharacteristicResponse.newBuilder();
                                wcr.setRequest(r);
                                wcr.setSuccess(true);
                                sendEvent("WriteCharacteristicResponse", wcr.build().toByteArray());
                            } catch (Exception e) {
                                e.printStackTrace();
                                result.error("write_characteristic_error", e.getMessage(), null);
                            }
                        } else {
                            result.error("write_characteristic_error", "已断开", null);

                        }
                    } else {
                        for (b.a.a.c.c_2 device : b.a.a.a_2.a().n()) {
                            if (address.equals(device.b())) {
                                // The value goes to the device together with a
                                // WriteCharacteristicCallback that holds the request. The Dart
                                // call is answered before the write completes.
                                b.a.a.a_2.a().a(device, request.getServiceUuid(), request.getCharacteristicUuid(), request.getValue().toByteArray(), new WriteCharacteristicCallback(this, device, request));
                                result.success(null);
                                return;
                            }
                        }
                        // Reached when no device listed by n() has this address.
                        result.error("write_characteristic_error", "writeCharacteristic failed", null);
                    }
                } catch (InvalidProtocolBufferException e) {
                    result.error("RuntimeException", e.getMessage(), e);
                }
                break;
            case "writeDescriptor":
                try {
                    byte[] data = call.arguments();
                    WriteDescriptorRequest request = WriteDescriptorRequest.newBuilder()
                            .mergeFrom(data).build();
                    // This request type carries its address in the deviceId field rather than
                    // deviceAddress.
                    String address = request.getDeviceId();
                    BluetoothDevice remoteDevice = b.a.a.a_2.a().c().getRemoteDevice(address);
                    if (remoteDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        ConnectThread connectThread = connectThreads.get(address);
                        if (connectThread == null) {
                            result.error("write_descriptor_error", "已断开R", null);
                            return;
                        }
                        // A classic device gets success without anything being written, provided
                        // its thread exists.
                        result.success(null);
                    } else {
                        BluetoothGattDescriptor d = findDescriptor(address, request.getServiceUuid(), request.getCharacteristicUuid(), request.getDescriptorUuid());
                        if (d != null) {
                            // The value is first set on the local descriptor object;
                            // writeDescriptor then sends whatever value that object holds.
                            if (!d.setValue(request.getValue().toByteArray())) {
                                result.error("write_descriptor_error", "could not set the local value for descriptor", null);
                                return;
                            }
                            for (b.a.a.c.c_2 device : b.a.a.a_2.a().n()) {
                                if (address.equals(device.b())) {
                                    // A false return from writeDescriptor, meaning the write could
                                    // not be started, is reported as an error.
                                    if (!b.a.a.a_2.a().b(device).writeDescriptor(d)) {
                                        result.error("write_descriptor_error", "writeCharacteristic failed", null);
                                        return;
                                    }
                                    result.success(null);
                                    return;
                                }
                            }
                            result.error("write_descriptor_error", "BleDevice failed", null);
                        } else {
                            result.error("write_descriptor_error", "writeCharacteristic failed", null);
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    result.error("RuntimeException", e.getMessage(), e);
                }
                break;
            case "setNotification":
                try {
                    byte[] data = call.arguments();
                    SetNotificationRequest request = SetNotificationRequest.newBuilder()
                            .mergeFrom(data).build();
                    String address = request.getDeviceAddress();
                    BluetoothDevice remoteDevice = b.a.a.a_2.a().c().getRemoteDevice(address);
                    if (remoteDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        ConnectThread connectThread = connectThreads.get(address);
                        // For a classic device the enable flag and uuids are ignored. The response
                        // names the first characteristic whose properties equal PROPERTY_NOTIFY,
                        // which the read loop in run feeds whenever data arrives.
                        if (connectThread != null) {
                            result.success(null);
                            String serviceUuid = "";
                            ConnectThread.SppCharacteristic sc1 = null;
                            fristForeachLayer:
                            for (ConnectThread.SppService ss : connectThread.services) {
                                for (ConnectThread.SppCharacteristic sc : ss.characteristics) {
                                    if (sc.properties == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                                        sc1 = sc;
                                        serviceUuid = ss.uuid;
                                        break fristForeachLayer;
                                    }
                                }
                            }
                            SetNotificationResponse.Builder snr = SetNotificationResponse.newBuilder();
                            snr.setDeviceAddress(address);
                            snr.setCharacteristic(toSppCharacteristic(remoteDevice, serviceUuid, sc1));
                            sendEvent("SetNotificationResponse", snr.build().toByteArray());
                        } else {
                            result.error("set_notification_error", "已断开R", null);
                        }
                    } else {
                        if (request.getEnable()) {
                            Log.e(TAG, "onMethodCall: 关注的特征 " + request.getServiceUuid() + " - " + request.getCharacteristicUuid());
                        } else {
                            Log.e(TAG, "onMethodCall: 反关注的特征 " + request.getServiceUuid() + " - " + request.getCharacteristicUuid());
                        }

                        for (b.a.a.c.c_2 device : b.a.a.a_2.a().n()) {
                            if (address.equals(device.b())) {
                                if (request.getEnable()) {
                                    // The subscription goes out with a NotifyCallback for this
                                    // request. Success is answered before the
                                    // SetNotificationResponse event is built.
                                    b.a.a.a_2.a().a(device, request.getServiceUuid(), request.getCharacteristicUuid(), new NotifyCallback(this, request, device, address));
                                    result.success(null);
                                    BluetoothGattService bluetoothGattService = null;
                                    // The service is matched by its lowercase uuid string, and its
                                    // characteristics come from a(service).
                                    for (BluetoothGattService s : b.a.a.a_2.a().c(device)) {
                                        if (s.getUuid().toString().equals(request.getServiceUuid())) {
                                            bluetoothGattService = s;
                                            break;
                                        }
                                    }
                                    // If the service or characteristic is not found, Dart has
                                    // already received success, but no SetNotificationResponse
                                    // event follows.
                                    if (bluetoothGattService != null) {
                                        for (BluetoothGattCharacteristic c : b.a.a.a_2.a().a(bluetoothGattService)) {
                                            if (c.getUuid().toString().equals(request.getCharacteristicUuid())) {
                                                SetNotificationResponse.Builder snr = SetNotificationResponse.newBuilder();
                                                snr.setDeviceAddress(address);
                                                snr.setCharacteristic(toBluetoothCharacteristic(device.d(), c, b.a.a.a_2.a().b(device)));
                                                sendEvent("SetNotificationResponse", snr.build().toByteArray());
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // Disabling passes only the characteristic uuid; the service
                                    // uuid in the request is not used.
                                    b.a.a.a_2.a().a(device, request.getCharacteristicUuid());
                                    result.success(null);
                                }
                                return;
                            }
                        }
                        result.error("set_notification_error", "set_notification_error", null);
                    }
                } catch (InvalidProtocolBufferException e) {
                    result.error("RuntimeException", e.getMessage(), e);
                }
                break;
            default:
                // Any method name not listed above is answered with notImplemented.
                result.notImplemented();
                break;
        }
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for the code used in onMethodCall are handled. Returning false for other
        // codes leaves them to other listeners.
        if (requestCode == REQUEST_COARSE_LOCATION_PERMISSIONS) {
            for (int i = 0; i < grantResults.length; i++) {
                // A single denied permission fails the parked call and clears the pending pair.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    pendingResult.error("no_permissions", "flutter_blue plugin requires location permissions for scanning", null);
                    pendingResult = null;
                    pendingCall = null;
                    return true;
                }
            }
            // With nothing denied, the parked call resumes exactly as if the permissions had been
            // present when it arrived.
            startScan(pendingCall, pendingResult);
            return true;
        }
        return false;
    }

    /**
     * Searches the devices listed by n() for the address, then the service, then the
     * characteristic, and returns the first match. UUID.toString yields lowercase hex, so request
     * uuids must be lowercase to match. Returns null when any level finds nothing.
     */
    private ReadCharacteristicResponse.Builder buildReadCharacteristic(String remoteId, String serviceUuid, String characteristicUuid) {
        for (b.a.a.c.c_2 device : b.a.a.a_2.a().n()) {
            if (remoteId.equals(device.b())) {
                List<BluetoothGattService> bluetoothGattServices = b.a.a.a_2.a().c(device);
                for (BluetoothGattService s : bluetoothGattServices) {
                    if (TextUtils.equals(s.getUuid().toString(), serviceUuid)) {
                        for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                            if (TextUtils.equals(c.getUuid().toString(), characteristicUuid)) {
                                ReadCharacteristicResponse.Builder p = ReadCharacteristicResponse.newBuilder();
                                // The address in the response comes from device.d() rather than
                                // from remoteId.
                                p.setDeviceAddress(device.d().getAddress());
                                p.setCharacteristic(toBluetoothCharacteristic(device.d(), c, bluetoothGattServices));
                                return p;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same three-level search as buildReadCharacteristic, but returns the characteristic itself,
     * or null.
     */
    final BluetoothGattCharacteristic findCharacteristic(String remoteId, String serviceId, String characteristicId) {
        List<b.a.a.c.c_2> connectedDevices = b.a.a.a_2.a().n();
        for (b.a.a.c.c_2 d : connectedDevices) {
            if (remoteId.equals(d.b())) {
                List<BluetoothGattService> services = b.a.a.a_2.a().c(d);
                for (BluetoothGattService s : services) {
                    if (TextUtils.equals(s.getUuid().toString(), serviceId)) {
                        for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                            if (TextUtils.equals(c.getUuid().toString(), characteristicId)) {
                                return c;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the descriptor of the first matching characteristic, or null. UUID.fromString throws
     * IllegalArgumentException for a malformed descriptorId, and onMethodCall's catch for
     * InvalidProtocolBufferException does not cover that.
     */
    private BluetoothGattDescriptor findDescriptor(String remoteId, String serviceId, String characteristicId, String descriptorId) {
        List<b.a.a.c.c_2> connectedDevices = b.a.a.a_2.a().n();
        for (b.a.a.c.c_2 d : connectedDevices) {
            if (remoteId.equals(d.b())) {
                List<BluetoothGattService> bluetoothGattServices = b.a.a.a_2.a().c(d);
                for (BluetoothGattService s : bluetoothGattServices) {
                    if (TextUtils.equals(s.getUuid().toString(), serviceId)) {
                        for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                            if (TextUtils.equals(c.getUuid().toString(), characteristicId)) {
                                return c.getDescriptor(UUID.fromString(descriptorId));
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Like findDescriptor, but builds a response from the descriptor's cached value instead of
     * returning the descriptor, and issues no read.
     */
    private ReadDescriptorResponse.Builder buildReadDescriptor(String remoteId, String serviceId, String characteristicId, String descriptorId) {
        List<b.a.a.c.c_2> connectedDevices = b.a.a.a_2.a().n();

        for (b.a.a.c.c_2 device : connectedDevices) {
            if (remoteId.equals(device.b())) {
                List<BluetoothGattService> gattServices = b.a.a.a_2.a().c(device);

                for (BluetoothGattService s : gattServices) {
                    if (TextUtils.equals(s.getUuid().toString(), serviceId)) {
                        for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                            if (TextUtils.equals(c.getUuid().toString(), characteristicId)) {
                                BluetoothGattDescriptor d = c.getDescriptor(UUID.fromString(descriptorId));
                                // If a matching characteristic lacks the descriptor, the search
                                // goes on to any later characteristic with the same uuid.
                                if (d == null) {
                                    continue;
                                }
                                ReadDescriptorRequest.Builder r = ReadDescriptorRequest.newBuilder();
                                r.setDeviceAddress(remoteId);
                                r.setCharacteristicUuid(d.getCharacteristic().getUuid().toString());
                                r.setDescriptorUuid(d.getUuid().toString());

                                // A primary service reports its own uuid. For a secondary one, the
                                // including primary is reported as serviceUuid and the secondary
                                // as secondaryServiceUuid.
                                if (d.getCharacteristic().getService().getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY) {
                                    r.setServiceUuid(d.getCharacteristic().getService().getUuid().toString());
                                } else {
                                    // 次要服务：查找包含它的主服务
                                    for (BluetoothGattService gs : gattServices) {
                                        for (BluetoothGattService incs : gs.getIncludedServices()) {
                                            if (incs.getUuid().equals(d.getCharacteristic().getService().getUuid())) {
                                                r.setServiceUuid(gs.getUuid().toString());
                                                r.setSecondaryServiceUuid(incs.getUuid().toString());
                                                // The break exits only the inner loop, so when
                                                // several primaries include the same secondary, the
                                                // last one in the list wins. For example, with A and
                                                // B both including S, serviceUuid ends as B. If none
                                                // includes it, serviceUuid stays unset.
                                                break;
                                            }
                                        }
                                    }
                                }

                                ReadDescriptorResponse.Builder p = ReadDescriptorResponse.newBuilder();
                                p.setRequest(r);
                                // A descriptor with no cached value leaves the response value
                                // unset rather than empty.
                                if (d.getValue() != null) {
                                    p.setValue(ByteString.copyFrom(d.getValue()));
                                }
                                return p;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The call argument is not read; the same scan starts for any startScan.
     */
    private void startScan(MethodCall call, MethodChannel.Result result) {
        Log.e(TAG, "startScan: 开始扫描");
        // The ScanCallback scan is started before the adapter check, so it happens whether or not
        // classic discovery can start yet.
        b.a.a.a_2.a().a(new ScanCallback(this));

        // While Bluetooth is off, the enable request is shown and classic discovery starts only
        // from onActivityResult on RESULT_OK. Either way, result is answered at once.
        boolean needEnableBle = !b.a.a.a_2.a().c().isEnabled();
        if (needEnableBle) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(intent, ENABLE_BT_CLASSIC);
        } else {
            startClassicScan();
        }
        // Success only means the scan was requested. If the user declines to enable Bluetooth, no
        // classic discovery follows.
        result.success(null);
    }

    /**
     * Covers found devices plus discovery start and finish, all three of which scanReceiver
     * receives.
     */
    private IntentFilter createScanFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        return filter;
    }

    private void startClassicScan() {
        // 先清除之前的列表
        scannedDevices.clear();
        //先注销，再注册
        try {
            // Unregistering first keeps repeated scans from registering scanReceiver twice. On the
            // first scan it is not registered yet, and the IllegalArgumentException that
            // unregisterReceiver throws is caught and printed.
            activity.unregisterReceiver(scanReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //注册绑定
        activity.registerReceiver(scanReceiver, createScanFilter());

        Log.e(TAG, "startClassicBluetoothScan: 开始经典蓝牙搜索");

        // 有已配对的设备时
        if (b.a.a.a_2.a().c().getBondedDevices().size() > 0) {
            //使proxy(代理)
            BluetoothAdapter.getDefaultAdapter().getProfileProxy(activity, new A2dpServiceListener(this), BluetoothProfile.A2DP);
        }

        //开始扫描
        b.a.a.a_2.a().c().startDiscovery();
    }

    @Override
    public boolean onViewDestroy(FlutterNativeView view) {
        Log.e(TAG, "onViewDestroy: FlutterActivity 关闭");
        stopScanning();

        try {
            // While this loop holds the lock, each disconnected thread's finally block waits on
            // connectThreads, so its self-removal cannot alter the map mid-iteration.
            synchronized (connectThreads) {
                Set<Map.Entry<String, ConnectThread>> entries = connectThreads.entrySet();
                for (Map.Entry<String, ConnectThread> next : entries) {
                    ConnectThread value = next.getValue();
                    value.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.unregisterReceiver(scanReceiver);
        } catch (Exception e) {
        }
        try {
            activity.unregisterReceiver(adapterStateReceiver);
        } catch (Exception e) {
        }
        // Returning false means the plugin does not retain the native view.
        return false;
    }

    private void stopScanning() {
        // k() and cancelDiscovery are the same pair that connect calls before connecting.
        b.a.a.a_2.a().k();
        b.a.a.a_2.a().c().cancelDiscovery();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the enable-Bluetooth request started by startScan is handled here. Other codes
        // return false.
        if (requestCode == ENABLE_BT_CLASSIC) {
            // RESULT_OK starts the deferred classic discovery. RESULT_CANCELED shows a toast
            // asking the user to enable Bluetooth, and other result codes are consumed without
            // action.
            if (resultCode == Activity.RESULT_OK) {
                startClassicScan();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(activity, "请启用蓝牙", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    // ---------------------------- Constants ----------------------------

    private static final int ENABLE_BT_CLASSIC = 10089;
    /**
     * onRequestPermissionsResult acts only on this code, the one onMethodCall passes to
     * requestPermissions.
     */
    private static final int REQUEST_COARSE_LOCATION_PERMISSIONS = 1452;


    // ---------------------------- Communicates with the Flutter Dart side ----------------------------

    void sendEvent(String name, byte[] bytes) {
        // ensure this runs on the ui thread
        activity.runOnUiThread(new SendEventTask(this, name, bytes));
    }

    // 经典蓝牙连接线程，按地址保存
    HashMap<String, ConnectThread> connectThreads = new HashMap<>();

    /**
     * One per classic address, created by connect and stored in connectThreads. It owns the RFCOMM
     * socket and streams. It sends DeviceState CONNECTED once a socket connects and DISCONNECTED
     * when run ends, and between the two it forwards incoming bytes as OnCharacteristicChanged
     * events.
     */
    protected class ConnectThread extends Thread {
        /**
         * The map key as given by connect. The finally block in run compares entries under this
         * key against this thread.
         */
        private final String address;
        private final BluetoothDevice device;
        private final String deviceAddress;
        /**
         * Assigned in run after a socket connects, and written to by writeCharacteristic on the UI
         * thread; it stays null until then.
         */
        private OutputStream outputStream;
        /**
         * Replaced at each connection attempt. closeSocket and disconnect act on whichever socket
         * is current.
         */
        private BluetoothSocket socket;
        /**
         * Always tried first, ahead of the uuids the device reports.
         */
        private final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        /**
         * The emulated service table that services, discoverServices, readCharacteristic,
         * writeCharacteristic and setNotification read for classic devices.
         */
        ArrayList<SppService> services = new ArrayList<>();

        /**
         * Builds two services: the first holds a READ and a WRITE characteristic, the second holds
         * one NOTIFY characteristic. Characteristic uuids are random per instance, so after
         * reconnecting Dart must fetch the services again to get valid uuids.
         */
        public ConnectThread(String address, BluetoothDevice device) {
            super();
            this.address = address;
            this.device = device;
            deviceAddress = device.getAddress();
            // ------------服务一
            services.add(new SppService("0000fff0-0000-1000-8000-00805f9b34fb")
                    .addCharacteristics(new SppCharacteristic(UUID.randomUUID().toString(), BluetoothGattCharacteristic.PROPERTY_READ), new SppCharacteristic(UUID.randomUUID().toString(), BluetoothGattCharacteristic.PROPERTY_WRITE)));
            //服务二
            services.add(new SppService("0734594a-a8e7-4b1a-a6b1-cd5243059a57").addCharacteristics(new SppCharacteristic(UUID.randomUUID().toString(), BluetoothGattCharacteristic.PROPERTY_NOTIFY)));
        }

        @Override
        public void run() {
            InputStream inputStream = null;
            try {
                // Discovery is cancelled before connecting, because an ongoing discovery slows
                // RFCOMM connections on Android.
                if (b.a.a.a_2.a().c().isDiscovering()) {
                    b.a.a.a_2.a().c().cancelDiscovery();
                }
                UUID[] uuids;
                // getUuids can be null when the device has no cached uuids, in which case only
                // sppUuid is tried.
                ParcelUuid[] uuidParcelUuid = device.getUuids();
                if (uuidParcelUuid == null) {
                    uuids = new UUID[]{sppUuid};
                } else {
                    // sppUuid goes in slot 0 and the reported uuids are shifted up by one. For
                    // example, 2 reported uuids give an array of 3: sppUuid, then the two reported
                    // ones.
                    uuids = new UUID[uuidParcelUuid.length + 1];
                    uuids[0] = sppUuid;
                    for (int i = 1; i < uuids.length; i++) {
                        uuids[i] = uuidParcelUuid[i - 1].getUuid();
                    }
                }
                // 对每个UUID依次尝试安全连接、非安全连接和反射连接，全部失败才换下一个
                for (int i = 0; i < uuids.length; i++) {
                    // disconnect sets the interrupt flag, so later uuids are not tried once the
                    // user has disconnected.
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    Log.e(TAG, "run: uuids[i].getUuid() = " + uuids[i]);
                    try {

                        if (!Thread.currentThread().isInterrupted()) {
                            // The secure attempt comes first. Each failure closes the socket
                            // before the next attempt replaces it.
                            socket = device.createRfcommSocketToServiceRecord(uuids[i]);
                            socket.connect();
                            Log.e(TAG, "安全连接 Connected");
                        }
                    } catch (IOException e) {
                        Log.e("", e.getMessage());
                        Log.e(TAG, "建立安全连接失败");
                        closeSocket();
                        try {

                            if (!Thread.currentThread().isInterrupted()) {
                                socket = device.createInsecureRfcommSocketToServiceRecord(uuids[i]);
                                socket.connect();
                                Log.e(TAG, "非安全连接 Connected");
                            }
                        } catch (IOException e2) {
                            Log.e(TAG, e2.getMessage());
                            Log.e(TAG, "建立非安全连接失败");
                            closeSocket();
                            try {

                                if (!Thread.currentThread().isInterrupted()) {
                                    // As a last resort, the hidden createRfcommSocket method is
                                    // invoked by reflection with argument 1. Any exception here,
                                    // including reflection errors, moves on to the next uuid.
                                    socket = (BluetoothSocket) device.getClass().getMethod("createRfcommSocket", new Class[]{int.class}).invoke(device, 1);
                                    socket.connect();
                                    Log.e(TAG, "反射连接 Connected");
                                }
                            } catch (Exception e3) {
                                Log.e(TAG, e3.getMessage());
                                Log.e(TAG, "反射连接 失败");
                                closeSocket();
                                // All three attempts failed for this uuid, so the loop tries the
                                // next one.
                                continue;
                            }
                        }
                    }
                    // Reached as soon as an attempt did not throw. When the thread was
                    // interrupted, all three guarded blocks are skipped and this break also ends
                    // the loop.
                    break;
                }
                // When every attempt failed, socket holds the last failed socket, already closed,
                // or null, so only isConnected decides whether the read loop runs.
                if (socket != null && socket.isConnected()) {

                    // If getting a stream fails, inputStream stays null, and the first available()
                    // in the loop throws; the catch there ends the loop.
                    try {
                        inputStream = socket.getInputStream();
                        outputStream = socket.getOutputStream();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Sent from this background thread, which is fine because sendEvent posts the
                    // work to the UI thread.
                    sendEvent("DeviceState", toDeviceStateResponse(device, BluetoothProfile.STATE_CONNECTED).toByteArray());
                    // available() does not block, so the loop polls. disconnect closes the socket,
                    // which makes available or read throw and break out, and it also sets the
                    // interrupt flag checked here.
                    while (socket.isConnected() && !Thread.currentThread().isInterrupted()) {
                        try {
                            int available = inputStream.available();
                            if (available > 0) {
                                // The buffer is sized to whatever is available at that moment, so
                                // one event carries one chunk as it arrived, not a framed message.
                                byte[] buffer = new byte[available];
                                inputStream.read(buffer);

                                StringBuilder builder = new StringBuilder();
                                for (int o = 0; o < buffer.length; o++) {
                                    builder.append("0x" + Integer.toHexString(buffer[o] & 0xFF) + ",");
                                }
                                Log.e(TAG, "run: SPP通道 接收到数据" + builder);



                                // Every chunk is attributed to the first characteristic whose
                                // properties equal PROPERTY_NOTIFY, the one setNotification
                                // reports for classic devices.
                                SppCharacteristic sppCharacteristic = null;
                                String serviceUuid = "";
                                fristForeachLayer:
                                for (SppService ss : services) {
                                    for (SppCharacteristic sc : ss.characteristics) {
                                        if (sc.properties == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                                            sppCharacteristic = sc;
                                            serviceUuid = ss.uuid;
                                            break fristForeachLayer;
                                        }
                                    }
                                }
                                if (sppCharacteristic != null) {
                                    // The chunk is stored on the characteristic, so a later
                                    // readCharacteristic of it returns the most recent chunk.
                                    sppCharacteristic.value = buffer;
                                    OnCharacteristicChanged.Builder r = OnCharacteristicChanged.newBuilder();
                                    r.setDeviceAddress(device.getAddress());
                                    r.setCharacteristic(toSppCharacteristic(device, serviceUuid, sppCharacteristic));
                                    sendEvent("OnCharacteristicChanged", r.build().toByteArray());
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "disconnected", e);
                            break;
                        }
                    }
                } else {
                    Log.e(TAG, "run: -------------连接失败");
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Log.e(TAG, "run: 经典蓝牙通讯线程结束");
                // Closing again here covers every exit path: a failed connection, the end of the
                // read loop, and exceptions.
                closeSocket();
                synchronized (connectThreads) {
                    //做同步
                    if (connectThreads.containsValue(this)) {
                        // Removes the entry only while it still maps to this thread. A newer
                        // thread that connect stored under the same address is left in place.
                        if (connectThreads.get(address) == this) {
                            connectThreads.remove(address);
                        }
                    }
                }
                // DISCONNECTED is sent even when no socket ever connected, so Dart always receives
                // a final state for each thread.
                sendEvent("DeviceState", toDeviceStateResponse(device, BluetoothProfile.STATE_DISCONNECTED).toByteArray());
            }
        }

        /**
         * Closing the socket first makes a blocking connect, available or read throw. The
         * interrupt then stops further connection attempts and the read loop.
         */
        public void disconnect() {
            Log.e(TAG, "主动断开经典蓝牙");
            closeSocket();
            this.interrupt();
        }

        /**
         * Closes the current socket, if there is one: after a failed attempt, when run ends, and
         * on disconnect.
         */
        private void closeSocket() {
            // Failures to close are only printed, so callers never see an exception from this
            // method.
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * A service in the emulated table: a uuid string and its characteristics in insertion
         * order, which decides which characteristic the first-match searches in this file pick.
         */
        class SppService {
            String uuid;
            ArrayList<SppCharacteristic> characteristics = new ArrayList<>();

            public SppService(String uuid) {
                this.uuid = uuid;
            }

            /**
             * Returns this so the constructor can add characteristics while building each service.
             */
            public SppService addCharacteristics(SppCharacteristic... cs) {
                characteristics.addAll(Arrays.asList(cs));
                return this;
            }
        }

        /**
         * A characteristic in the emulated table. properties holds a single flag, and the searches
         * in this file compare it with ==, so a combined flag value would match none of them.
         */
        class SppCharacteristic {
            String uuid;
            int properties;
            /**
             * Stays null except on the NOTIFY characteristic, where the read loop in run stores
             * each incoming chunk.
             */
            public byte[] value;

            public SppCharacteristic(String uuid, int properties) {
                this.uuid = uuid;
                this.properties = properties;
            }
        }
    }
}
