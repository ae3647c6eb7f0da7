// Stand-in for Minecraft's DefaultedList (intermediary class_2371): a fixed-size list filled with a default.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends AbstractList<E>
{
    private final List<E> delegate;
    private final E initialElement;

    private class_2371(List<E> delegate, E initialElement)
    {
        this.delegate = delegate;
        this.initialElement = initialElement;
    }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E defaultValue)
    {
        // A null default is accepted here, and set also takes null, unlike the game's list, which
        // rejects a null default and rejects null in set.
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new class_2371<>(Arrays.asList((E[]) values), defaultValue);
    }

    public E get(int index) { return delegate.get(index); }

    public E set(int index, E element) { return delegate.set(index, element); }

    public int size() { return delegate.size(); }

    public void clear()
    {
        for (int i = 0; i < size(); i++)
        {
            set(i, initialElement);
        }
    }
}
