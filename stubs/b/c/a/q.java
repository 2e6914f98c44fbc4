package b.c.a;

import java.io.IOException;

/**
 * Stand-in for the protobuf-lite runtime's InvalidProtocolBufferException: the bytes given to a
 * parse are not a valid message.
 */
public class q extends IOException {
    private y unfinishedMessage;

    public q(String message) {
        super(message);
    }

    /**
     * Keeps the message as far as it was parsed; returns this for rethrowing.
     */
    public q a(y unfinishedMessage) {
        this.unfinishedMessage = unfinishedMessage;
        return this;
    }
}
