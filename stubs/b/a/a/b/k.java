package b.a.a.b;

/**
 * Part of the stand-in for the LE library (see b.a.a.a_2): the outcome of a characteristic write,
 * told after each packet.
 */
public abstract class k {
    /** Packet current of total, holding packet, was written. */
    public abstract void a(int current, int total, byte[] packet);

    public abstract void a(b.a.a.d.a_2 exception);
}
