// Stand-in for the host (DataFixerUpper).
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.function.*;

/** Groups of 1 to 9 record fields; apply turns a group into a builder that reads the whole record. */
@SuppressWarnings("unchecked")
public final class Products {
    private Products() {
    }

    private abstract static class Group {
        private final RecordCodecBuilder<?, ?>[] parts;

        Group(RecordCodecBuilder<?, ?>... parts) {
            this.parts = parts;
        }

        RecordCodecBuilder<?, ?>[] with(RecordCodecBuilder<?, ?> next) {
            RecordCodecBuilder<?, ?>[] more = Arrays.copyOf(parts, parts.length + 1);
            more[parts.length] = next;
            return more;
        }

        <F, R> App<F, R> build(Function<Object[], R> fn) {
            // apply ignores its instance argument. The builder made here decodes every part from
            // the same input and hands the values to fn, whereas DataFixerUpper combines the parts
            // through the given Applicative.
            RecordCodecBuilder<Object, R> whole = RecordCodecBuilder.of(null, obj -> {
                Object[] values = new Object[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    values[i] = parts[i].decode(obj);
                }
                return fn.apply(values);
            });
            return (App<F, R>) (App<?, R>) whole;
        }
    }

    public static final class P1<F, T1> extends Group {
        public P1(RecordCodecBuilder<?, T1> t1) {
            super(t1);
        }

        public <R> App<F, R> apply(App<F, ?> instance, Function<T1, R> fn) {
            return build(v -> fn.apply((T1) v[0]));
        }

        public <T2> P2<F, T1, T2> and(RecordCodecBuilder<?, T2> t2) {
            return new P2<>(with(t2));
        }
    }

    public static final class P2<F, T1, T2> extends Group {
        private P2(RecordCodecBuilder<?, ?>[] parts) {
            super(parts);
        }

        public <R> App<F, R> apply(App<F, ?> instance, BiFunction<T1, T2, R> fn) {
            return build(v -> fn.apply((T1) v[0], (T2) v[1]));
        }

        public <T3> P3<F, T1, T2, T3> and(RecordCodecBuilder<?, T3> t3) {
            return new P3<>(with(t3));
        }
    }

    public static final class P3<F, T1, T2, T3> extends Group {
        private P3(RecordCodecBuilder<?, ?>[] parts) {
            super(parts);
        }

        public <R> App<F, R> apply(App<F, ?> instance, Function3<T1, T2, T3, R> fn) {
            return build(v -> fn.apply((T1) v[0], (T2) v[1], (T3) v[2]));
        }

        public <T4> P4<F, T1, T2, T3, T4> and(RecordCodecBuilder<?, T4> t4) {
            return new P4<>(with(t4));
        }
    }

    public static final class P4<F, T1, T2, T3, T4> extends Group {
        private P4(RecordCodecBuilder<?, ?>[] parts) {
            super(parts);
        }

        public <R> App<F, R> apply(App<F, ?> instance, Function4<T1, T2, T3, T4, R> fn) {
            return build(v -> fn.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
        }

        public <T5> P5<F, T1, T2, T3, T4, T5> and(RecordCodecBuilder<?, T5> t5) {
            return new P5<>(with(t5));
        }
    }

    public static final class P5<F, T1, T2, T3, T4, T5> extends Group {
        private P5(RecordCodecBuilder<?, ?>[] parts) {
            super(parts);
        }

        public <R> App<F, R> apply(App<F, ?> instance, Function5<T1, T2, T3, T4, T5, R> fn) {
            return build(v -> fn.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]));
        }

        public <T6> P6<F, T1, T2, T3, T4, T5, T6> and(RecordCodecBuilder<?, T6> t6) {
            return new P6<>(with(t6));
        }
    }

    public static final class P6<F, T1, T2, T3, T4, T5, T6> extends Group {
        private P6(RecordCodecBuilder<?, ?>[] parts) {
            super(parts);
        }

        public <R> App<F, R> apply(App<F, ?> instance, Function6<T1, T2, T3, T4, T5, T6, R> fn) {
            return build(v -> fn.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]));
        }

        public <T7> P7<F, T1, T2, T3, T4, T5, T6, T7> and(RecordCodecBuilder<?, T7> t7) {
            return new P7<>(with(t7));
        }
    }

    public static final class P7<F, T1, T2, T3, T4, T5, T6, T7> extends Group {
        private P7(RecordCodecBuilder<?, ?>[] parts) {
            super(parts);
        }

        public <R> App<F, R> apply(App<F, ?> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> fn) {
            return build(v -> fn.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]));
        }

        public <T8> P8<F, T1, T2, T3, T4, T5, T6, T7, T8> and(RecordCodecBuilder<?, T8> t8) {
            return new P8<>(with(t8));
        }
    }

    public static final class P8<F, T1, T2, T3, T4, T5, T6, T7, T8> extends Group {
        private P8(RecordCodecBuilder<?, ?>[] parts) {
            super(parts);
        }

        public <R> App<F, R> apply(App<F, ?> instance, Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> fn) {
            return build(v -> fn.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6],
                    (T8) v[7]));
        }

        public <T9> P9<F, T1, T2, T3, T4, T5, T6, T7, T8, T9> and(RecordCodecBuilder<?, T9> t9) {
            return new P9<>(with(t9));
        }
    }

    /**
     * The groups end at P9, which has no and(); DataFixerUpper's Products go up to P16.
     */
    public static final class P9<F, T1, T2, T3, T4, T5, T6, T7, T8, T9> extends Group {
        private P9(RecordCodecBuilder<?, ?>[] parts) {
            super(parts);
        }

        public <R> App<F, R> apply(App<F, ?> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> fn) {
            return build(v -> fn.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6],
                    (T8) v[7], (T9) v[8]));
        }
    }
}
