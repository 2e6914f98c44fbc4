package b.a.a.b;

import java.util.List;

import b.a.a.c.c_2;

/**
 * Part of the stand-in for the LE library (see b.a.a.a_2): what an LE scan reports.
 */
public abstract class i {
    /** The scan started, or could not. */
    public abstract void a(boolean success);

    /** One scan result. */
    public abstract void a(c_2 scanResult);

    /** The scan stopped; the devices it saw. */
    public abstract void a(List<c_2> scanResultList);
}
