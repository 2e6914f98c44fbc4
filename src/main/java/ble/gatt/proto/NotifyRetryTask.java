/*
 * Runnable that NotifyCallback posts after a failed request; it repeats the b.a.a.a_2.a().a call
 * on the stored connection and hands back the callback it was given. NotifyCallback passes itself,
 * so its retryCount keeps counting across attempts.
 */
package ble.gatt.proto;

import android.util.Log;

class NotifyRetryTask implements Runnable {

    final NotifyCallback notifyCallback;
    final b.a.a.b.e_2 callback;

    NotifyRetryTask(NotifyCallback notifyCallback, b.a.a.b.e_2 callback) {
        this.notifyCallback = notifyCallback;
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.e("FlutterBluePlugin", "onMethodCall: 重试关注的特征 " + notifyCallback.request.getServiceUuid() + " - " + notifyCallback.request.getCharacteristicUuid());
        // The UUIDs are read from the original request.
        b.a.a.a_2.a().a(notifyCallback.connection, notifyCallback.request.getServiceUuid(), notifyCallback.request.getCharacteristicUuid(), callback);
    }
}
