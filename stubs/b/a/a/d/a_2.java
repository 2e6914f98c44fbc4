package b.a.a.d;

/**
 * Part of the stand-in for the LE library (see b.a.a.a_2): why an operation failed.
 */
public class a_2 extends Exception {
    public a_2(String description) {
        super(description);
    }
}
