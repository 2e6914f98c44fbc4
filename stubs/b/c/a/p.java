package b.c.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the protobuf-lite runtime's Internal: the list type of repeated fields.
 */
public final class p {
    private p() {
    }

    /**
     * A repeated field's list: g() tells whether it may still be changed, f() freezes it.
     */
    public interface ProtobufList<E> extends List<E> {
        boolean g();

        void f();
    }

    static final class ArrayProtobufList<E> extends ArrayList<E> implements ProtobufList<E> {
        private boolean modifiable;

        ArrayProtobufList(List<E> elements, boolean modifiable) {
            super(elements);
            this.modifiable = modifiable;
        }

        @Override
        public boolean g() {
            return modifiable;
        }

        @Override
        public void f() {
            modifiable = false;
        }
    }
}
