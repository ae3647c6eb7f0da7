// Stand-in for Architectury's Event: listeners in order, invoker calls each of them.
package dev.architectury.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class Event<T>
{
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    @SuppressWarnings("unchecked")
    public Event(Class<T> type)
    {
        invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
        {
            try
            {
                for (T listener : List.copyOf(listeners))
                    method.invoke(listener, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause();
            }
            // Null whatever the listeners return; Architectury's result events stop at the first
            // interrupting listener.
            return null;
        });
    }

    public void register(T listener)
    {
        listeners.add(listener);
    }

    public T invoker()
    {
        return invoker;
    }
}
