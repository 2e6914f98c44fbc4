package ble.gatt.proto;

import b.c.a.y;

/**
 * Shared by the message and its Builder. It declares nothing of its own.
 */
public interface AdvertisementDataOrBuilder extends y {
}
