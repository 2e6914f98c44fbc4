package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for Flutter's BinaryMessenger, together with the host's end of it. The host, in place of
 * the Dart side, sends method calls and stream listen/cancel here by channel name, and receives the
 * plug-in's calls back by channel name. Arguments, replies and events pass as they are: the
 * plug-in's are protobuf bytes already.
 */
public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    private final Map<String, BiConsumer<String, Object>> dartHandlers = new HashMap<>();

    /** Calls method on channel's handler; the reply goes to result. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    /** Listens on channel's stream; its events go to events. */
    public void listen(String channel, Object arguments, EventChannel.EventSink events) {
        streamHandlers.get(channel).onListen(arguments, events);
    }

    public void cancel(String channel, Object arguments) {
        streamHandlers.get(channel).onCancel(arguments);
    }

    /** Receives the plug-in's calls on channel, as method name and arguments. */
    public void setDartHandler(String channel, BiConsumer<String, Object> handler) {
        dartHandlers.put(channel, handler);
    }

    void toDart(String channel, String method, Object arguments) {
        BiConsumer<String, Object> handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.accept(method, arguments);
        }
    }
}
