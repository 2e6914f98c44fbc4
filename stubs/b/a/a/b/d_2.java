package b.a.a.b;

/**
 * Part of the stand-in for the LE library (see b.a.a.a_2): the answer to an MTU request.
 */
public abstract class d_2 {
    public abstract void a(b.a.a.d.a_2 exception);

    /** The MTU granted. */
    public abstract void a(int mtu);
}
