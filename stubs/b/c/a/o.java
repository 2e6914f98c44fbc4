package b.c.a;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * Stand-in for the protobuf-lite runtime's GeneratedMessageLite, under the short names the Protos
 * messages are written against. Each message answers the MethodToInvoke calls in
 * a(MethodToInvoke, Object, Object); this class builds, copies, merges, parses and serializes on
 * top of them, with the wire format handed on to protobuf-java through i and g.
 */
public abstract class o<M extends o<M, B>, B extends o.Builder<M, B>> implements y {
    /** The serialized size once computed, -1 before. */
    protected int c_3 = -1;

    public enum MethodToInvoke {
        IS_INITIALIZED,
        VISIT,
        MERGE_FROM_STREAM,
        MAKE_IMMUTABLE,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    protected abstract Object a(MethodToInvoke method, Object arg0, Object arg1);

    /** Writes the fields to output. */
    public abstract void a(i output) throws i.OutOfSpaceException;

    /**
     * The serialized size. A message that does not compute it gets it by serializing, once: the
     * size is kept in c_3, as a message is only sized after it is built, and a change after that
     * works on a copy.
     */
    public int e() {
        if (c_3 == -1) {
            c_3 = a().length;
        }
        return c_3;
    }

    /** The serialized bytes. */
    public byte[] a() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            a(new i(output));
            output.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Freezes the message. */
    protected void i() {
        a(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    }

    /** A builder holding a copy of this message. */
    @SuppressWarnings("unchecked")
    public B d() {
        B builder = (B) a(MethodToInvoke.NEW_BUILDER, null, null);
        return builder.b((M) this);
    }

    @SuppressWarnings("unchecked")
    public A<M> f() {
        return (A<M>) a(MethodToInvoke.GET_PARSER, null, null);
    }

    /** A new empty, frozen list. */
    public static <E> p.ProtobufList<E> b() {
        return new p.ArrayProtobufList<>(Collections.emptyList(), false);
    }

    /** A changeable copy of list. */
    public static <E> p.ProtobufList<E> a(p.ProtobufList<E> list) {
        return new p.ArrayProtobufList<>(list, true);
    }

    static void mergeFromStream(o<?, ?> message, g input, k registry) throws q {
        try {
            message.a(MethodToInvoke.MERGE_FROM_STREAM, input, registry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof q) {
                throw (q) e.getCause();
            }
            throw e;
        }
    }

    /**
     * Visits the fields of two messages; each call is given this message's value and the other's,
     * with whether each is present, and returns the value to keep.
     */
    public interface Visitor {
        boolean a(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

        int a(boolean minePresent, int mine, boolean otherPresent, int other);

        String a(boolean minePresent, String mine, boolean otherPresent, String other);

        f a(boolean minePresent, f mine, boolean otherPresent, f other);

        <T extends o<?, ?>> T a(T mine, T other);

        <E> p.ProtobufList<E> a(p.ProtobufList<E> mine, p.ProtobufList<E> other);

        <K, V> w<K, V> a(w<K, V> mine, w<K, V> other);
    }

    /**
     * Merges the other message into this one: present values replace, nested messages merge,
     * lists append and maps put.
     */
    public static final class MergeFromVisitor implements Visitor {
        public static final MergeFromVisitor a = new MergeFromVisitor();

        private MergeFromVisitor() {
        }

        @Override
        public boolean a(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return otherPresent ? other : mine;
        }

        @Override
        public int a(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String a(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public f a(boolean minePresent, f mine, boolean otherPresent, f other) {
            return otherPresent ? other : mine;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T extends o<?, ?>> T a(T mine, T other) {
            if (mine == null || other == null) {
                return mine != null ? mine : other;
            }
            return (T) ((Builder) mine.d()).b((o) other).b();
        }

        @Override
        public <E> p.ProtobufList<E> a(p.ProtobufList<E> mine, p.ProtobufList<E> other) {
            if (other.isEmpty()) {
                return mine;
            }
            p.ProtobufList<E> merged = mine.g() ? mine : o.a(mine);
            merged.addAll(other);
            return merged;
        }

        @Override
        public <K, V> w<K, V> a(w<K, V> mine, w<K, V> other) {
            if (other.isEmpty()) {
                return mine;
            }
            w<K, V> merged = mine.f() ? mine : mine.d();
            merged.putAll(other);
            return merged;
        }
    }

    /**
     * Parses a message of the default instance's type: a new instance, merged from the input,
     * then frozen.
     */
    public static final class DefaultInstanceBasedParser<T extends o<T, ?>> implements A<T> {
        private final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T a(g input, k registry) throws q {
            T message = (T) defaultInstance.a(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
            mergeFromStream(message, input, registry);
            message.i();
            return message;
        }
    }

    /**
     * Builds one message in b_3. After a build the message is frozen, and the next change works
     * on a copy.
     */
    public abstract static class Builder<M extends o<M, B>, B extends Builder<M, B>> implements y {
        private final M defaultInstance;
        protected M b_3;
        private boolean built;

        @SuppressWarnings("unchecked")
        protected Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.b_3 = (M) defaultInstance.a(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        }

        /** Makes b_3 changeable: a built message is copied first. */
        @SuppressWarnings("unchecked")
        protected void d() {
            if (built) {
                M copy = (M) b_3.a(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
                copy.a(MethodToInvoke.VISIT, MergeFromVisitor.a, b_3);
                b_3 = copy;
                built = false;
            }
        }

        /** The message as built so far, frozen. */
        public M b() {
            if (!built) {
                b_3.i();
                built = true;
            }
            return b_3;
        }

        /** The message, frozen. */
        public M a() {
            return b();
        }

        /** Merges other into the message. */
        @SuppressWarnings("unchecked")
        public B b(M other) {
            if (other != defaultInstance) {
                d();
                b_3.a(MethodToInvoke.VISIT, MergeFromVisitor.a, other);
            }
            return (B) this;
        }

        /** Merges the message parsed from data. */
        @SuppressWarnings("unchecked")
        public B a(byte[] data) throws q {
            d();
            mergeFromStream(b_3, g.a(data), k.a);
            return (B) this;
        }
    }
}
