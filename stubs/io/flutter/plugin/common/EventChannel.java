package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's EventChannel: a stream of events from the plug-in to the Dart side on one
 * channel name, routed by the BinaryMessenger.
 */
public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.streamHandlers.put(name, handler);
    }

    /** Starts and stops the stream when the Dart side listens and cancels. */
    public interface StreamHandler {
        /** The Dart side listens; events go to the sink. */
        void onListen(Object arguments, EventSink events);

        /** The Dart side cancels. */
        void onCancel(Object arguments);
    }

    public interface EventSink {
        /** Sends one event. */
        void success(Object event);
    }
}
