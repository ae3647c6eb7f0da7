// Stand-in for DataFixerUpper's Codec: a plain pair of functions between a value and its saved form (an NBT element).
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A>
{
    Object encode(A value);

    A decode(Object encoded);

    static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder)
    {
        return new Codec<>()
        {
            public Object encode(A value) { return encoder.apply(value); }

            public A decode(Object encoded) { return decoder.apply(encoded); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from)
    {
        return of(s -> encode(from.apply(s)), o -> to.apply(decode(o)));
    }
}
