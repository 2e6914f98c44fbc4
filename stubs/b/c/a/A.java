package b.c.a;

/**
 * Stand-in for the protobuf-lite runtime's Parser: reads one message from the input.
 */
public interface A<T> {
    T a(g input, k registry) throws q;
}
