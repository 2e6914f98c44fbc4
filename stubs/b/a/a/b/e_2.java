package b.a.a.b;

/**
 * Part of the stand-in for the LE library (see b.a.a.a_2): one characteristic's notifications.
 */
public abstract class e_2 {
    /** Notifications are enabled. */
    public abstract void c();

    public abstract void a(b.a.a.d.a_2 exception);

    /** The device changed the value to data. */
    public abstract void a(byte[] data);
}
