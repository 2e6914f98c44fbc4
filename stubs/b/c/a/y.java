package b.c.a;

/**
 * Stand-in for the protobuf-lite runtime's MessageLiteOrBuilder, under the short name the Protos
 * messages are written against: what a message and its builder share.
 */
public interface y {
}
