/*
 * Static converters from Android Bluetooth objects, and from the plugin's SppService and
 * SppCharacteristic types, into the protobuf messages sent to Flutter. Service conversion recurses
 * into characteristics, included services and descriptors, so one call yields the whole tree of a
 * service. A characteristic of a secondary service gets its parent's UUID by searching either the
 * live BluetoothGatt or a supplied service list; the two overloads differ only in that source.
 * Property bitmasks become boolean fields, and profile connection states become
 * DeviceStateResponse values.
 */
package ble.gatt.proto;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.google.protobuf.ByteString;

import java.util.List;
import java.util.UUID;

public abstract class ProtoMapper {

    private static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The advertisement built here carries only connectable set to true; the device fields come
     * from toBluetoothDevice, and the RSSI is passed through unchanged.
     */
    static Protos.ScanResult toScanResult(BluetoothDevice device, byte[] advertisementBytes, int rssi) {
        Protos.ScanResult.Builder res = Protos.ScanResult.newBuilder();
        res.setDevice(toBluetoothDevice(device));

        Protos.AdvertisementData.Builder advertisement = Protos.AdvertisementData.newBuilder();
        advertisement.setConnectable(true);

        res.setAdvertisementData(advertisement.build());
        res.setRssi(rssi);

        return res.build();
    }

    /**
     * Maps the address, the name when present and the type. A null name leaves the name unset, and
     * any type other than LE, CLASSIC or DUAL, such as DEVICE_TYPE_UNKNOWN, becomes Type.UNKNOWN.
     */
    static Protos.BluetoothDevice toBluetoothDevice(BluetoothDevice device) {
        Protos.BluetoothDevice.Builder protoDevice = Protos.BluetoothDevice.newBuilder();
        protoDevice.setDeviceAddress(device.getAddress());
        String deviceName = device.getName();
        if (deviceName != null) {
            protoDevice.setName(deviceName);
        }

        switch (device.getType()) {
            case BluetoothDevice.DEVICE_TYPE_LE:
                protoDevice.setType(Protos.BluetoothDevice.Type.LE);
                break;
            case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                protoDevice.setType(Protos.BluetoothDevice.Type.CLASSIC);
                break;
            case BluetoothDevice.DEVICE_TYPE_DUAL:
                protoDevice.setType(Protos.BluetoothDevice.Type.DUAL);
                break;
            default:
                protoDevice.setType(Protos.BluetoothDevice.Type.UNKNOWN);
        }

        return protoDevice.build();
    }

    /**
     * Each characteristic is converted with the same gatt, which locates parents of secondary
     * services. Each included service is converted by recursion, so includes nested several levels
     * deep come out as equally nested messages.
     */
    static Protos.BluetoothService toBluetoothService(BluetoothDevice device, BluetoothGattService s, BluetoothGatt gatt) {
        Protos.BluetoothService.Builder service = Protos.BluetoothService.newBuilder();
        service.setDeviceAddress(device.getAddress());
        service.setUuid(s.getUuid().toString());
        service.setIsPrimary(s.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY);

        for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
            service.addCharacteristic(toBluetoothCharacteristic(device, c, gatt));
        }

        for (BluetoothGattService includes : s.getIncludedServices()) {
            service.addIncludedService(toBluetoothService(device, includes, gatt));
        }

        return service.build();
    }

    /**
     * Same as the gatt overload, except that includedWithoutDescService replaces
     * gatt.getServices() as the set of primaries searched. The same list is passed unchanged down
     * every recursion level.
     */
    static Protos.BluetoothService toBluetoothService(BluetoothDevice device, BluetoothGattService s, List<BluetoothGattService> includedWithoutDescService) {
        Protos.BluetoothService.Builder service = Protos.BluetoothService.newBuilder();
        service.setDeviceAddress(device.getAddress());
        service.setUuid(s.getUuid().toString());
        service.setIsPrimary(s.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY);

        for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
            service.addCharacteristic(toBluetoothCharacteristic(device, c, includedWithoutDescService));
        }

        for (BluetoothGattService includes : s.getIncludedServices()) {
            service.addIncludedService(toBluetoothService(device, includes, includedWithoutDescService));
        }

        return service.build();
    }

    /**
     * ConnectThread.SppService services are always reported as primary, with no included services and no
     * descriptors.
     */
    static Protos.BluetoothService toBluetoothService(BluetoothDevice device, FlutterBluePlugin.ConnectThread.SppService s) {
        Protos.BluetoothService.Builder service = Protos.BluetoothService.newBuilder();
        service.setDeviceAddress(device.getAddress());
        service.setUuid(s.uuid);
        service.setIsPrimary(true);

        // Characteristics are added in list order, and toSppCharacteristic tags each with this
        // service's UUID.
        for (int i = 0; i < s.characteristics.size(); i++) {
            service.addCharacteristic(toSppCharacteristic(device, s.uuid, s.characteristics.get(i)));
        }

        return service.build();
    }

    /**
     * Copies the UUID, the property flags, the cached value if there is one and every descriptor,
     * then sets serviceUuid. For a primary service that is the service's own UUID; otherwise the
     * parent found in gatt goes into serviceUuid and the secondary's UUID into
     * secondaryServiceUuid.
     */
    static Protos.BluetoothCharacteristic toBluetoothCharacteristic(BluetoothDevice device, BluetoothGattCharacteristic c, BluetoothGatt gatt) {
        Protos.BluetoothCharacteristic.Builder characteristic = Protos.BluetoothCharacteristic.newBuilder();
        characteristic.setDeviceAddress(device.getAddress());
        characteristic.setUuid(c.getUuid().toString());
        characteristic.setProperties(toCharacteristicProperties(c.getProperties()));
        // A null cached value leaves the field unset rather than passing null to
        // ByteString.copyFrom.
        if (c.getValue() != null) {
            characteristic.setValue(ByteString.copyFrom(c.getValue()));
        }
        for (BluetoothGattDescriptor d : c.getDescriptors()) {
            characteristic.addDescriptor(toBluetoothDescriptor(device, d));
        }

        if (c.getService().getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY) {
            characteristic.setServiceUuid(c.getService().getUuid().toString());
        } else {
            // secondary service: look up the primary service that includes it
            for (BluetoothGattService primaryService : gatt.getServices()) {
                for (BluetoothGattService secondService : primaryService.getIncludedServices()) {
                    if (secondService.getUuid().equals(c.getService().getUuid())) {
                        characteristic.setServiceUuid(primaryService.getUuid().toString());
                        characteristic.setSecondaryServiceUuid(secondService.getUuid().toString());
                        break;
                    }
                }
            }
        }

        return characteristic.build();
    }

    static Protos.BluetoothCharacteristic toBluetoothCharacteristic(BluetoothDevice device, BluetoothGattCharacteristic c, List<BluetoothGattService> includedWithoutDescService) {
        Protos.BluetoothCharacteristic.Builder characteristic = Protos.BluetoothCharacteristic.newBuilder();
        characteristic.setDeviceAddress(device.getAddress());
        characteristic.setUuid(c.getUuid().toString());
        characteristic.setProperties(toCharacteristicProperties(c.getProperties()));
        if (c.getValue() != null) {
            characteristic.setValue(ByteString.copyFrom(c.getValue()));
        }
        for (BluetoothGattDescriptor d : c.getDescriptors()) {
            characteristic.addDescriptor(toBluetoothDescriptor(device, d));
        }

        if (c.getService().getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY) {
            characteristic.setServiceUuid(c.getService().getUuid().toString());
        } else {
            // secondary service: look up the primary service that includes it
            for (BluetoothGattService primaryService : includedWithoutDescService) {
                for (BluetoothGattService secondService : primaryService.getIncludedServices()) {
                    if (secondService.getUuid().equals(c.getService().getUuid())) {
                        characteristic.setServiceUuid(primaryService.getUuid().toString());
                        characteristic.setSecondaryServiceUuid(secondService.getUuid().toString());
                        break;
                    }
                }
            }
        }

        return characteristic.build();
    }

    /**
     * The fields map directly, the properties go through the same bit decoding, the service UUID
     * comes from the caller and no descriptors are added.
     */
    static Protos.BluetoothCharacteristic toSppCharacteristic(BluetoothDevice device, String serviceUuid, FlutterBluePlugin.ConnectThread.SppCharacteristic c) {
        Protos.BluetoothCharacteristic.Builder characteristic = Protos.BluetoothCharacteristic.newBuilder();
        characteristic.setDeviceAddress(device.getAddress());
        characteristic.setUuid(c.uuid);
        characteristic.setProperties(toCharacteristicProperties(c.properties));
        if (c.value != null) {
            characteristic.setValue(ByteString.copyFrom(c.value));
        }
        characteristic.setServiceUuid(serviceUuid);
        return characteristic.build();
    }

    /**
     * Reads the descriptor's characteristic, and that characteristic's service, for the parent
     * UUIDs, so both must be attached. For a secondary service, serviceUuid here is the
     * secondary's own UUID, unlike in the characteristic mapping.
     */
    static Protos.BluetoothDescriptor toBluetoothDescriptor(BluetoothDevice device, BluetoothGattDescriptor d) {
        Protos.BluetoothDescriptor.Builder descriptor = Protos.BluetoothDescriptor.newBuilder();
        descriptor.setDeviceAddress(device.getAddress());
        descriptor.setUuid(d.getUuid().toString());
        descriptor.setCharacteristicUuid(d.getCharacteristic().getUuid().toString());
        descriptor.setServiceUuid(d.getCharacteristic().getService().getUuid().toString());
        if (d.getValue() != null) {
            descriptor.setValue(ByteString.copyFrom(d.getValue()));
        }
        return descriptor.build();
    }

    /**
     * Each flag is a single-bit test on the Android property mask. Example: 0x12 is PROPERTY_READ
     * (0x02) plus PROPERTY_NOTIFY (0x10), which sets read and notify to true and the other eight
     * flags to false.
     */
    static Protos.CharacteristicProperties toCharacteristicProperties(int properties) {
        Protos.CharacteristicProperties.Builder p = Protos.CharacteristicProperties.newBuilder();
        p.setBroadcast((properties & BluetoothGattCharacteristic.PROPERTY_BROADCAST) != 0);
        p.setRead((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0);
        p.setWriteWithoutResponse((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0);
        p.setWrite((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0);
        p.setNotify((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0);
        p.setIndicate((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0);
        p.setAuthenticatedSignedWrites((properties & BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE) != 0);
        p.setExtendedProperties((properties & BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS) != 0);
        // These two masks lie above PROPERTY_EXTENDED_PROPS and set only the two
        // encryption-required flags.
        p.setNotifyEncryptionRequired((properties & 0x100) != 0);
        p.setIndicateEncryptionRequired((properties & 0x200) != 0);
        return p.build();
    }

    /**
     * Maps the four BluetoothProfile connection states to their protobuf counterparts; any other
     * value leaves the state unset, while the device address is always set.
     */
    static Protos.DeviceStateResponse toDeviceStateResponse(BluetoothDevice device, int state) {
        Protos.DeviceStateResponse.Builder deviceStateResponse = Protos.DeviceStateResponse.newBuilder();
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED:
                deviceStateResponse.setState(Protos.DeviceStateResponse.BluetoothDeviceState.CONNECTED);
                break;
            case BluetoothProfile.STATE_CONNECTING:
                deviceStateResponse.setState(Protos.DeviceStateResponse.BluetoothDeviceState.CONNECTING);
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                deviceStateResponse.setState(Protos.DeviceStateResponse.BluetoothDeviceState.DISCONNECTED);
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                deviceStateResponse.setState(Protos.DeviceStateResponse.BluetoothDeviceState.DISCONNECTING);
                break;
        }
        deviceStateResponse.setDeviceAddress(device.getAddress());
        return deviceStateResponse.build();
    }
}
