// Stand-in for Minecraft's LootWorldContext (intermediary class_8567): the level and the parameters a loot table rolls with.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Building ignores the context type and checks no parameters, unlike the game, which throws on a
 * missing required or a disallowed parameter.
 */
public class class_8567
{
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;

    private class_8567(class_3218 world, Map<class_169<?>, Object> parameters)
    {
        this.world = world;
        this.parameters = parameters;
    }

    public class_3218 method_51863()
    {
        return world;
    }

    @SuppressWarnings("unchecked")
    <T> T get(class_169<T> parameter)
    {
        return (T) parameters.get(parameter);
    }

    public static class class_8568
    {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world)
        {
            this.world = world;
        }

        public <T> class_8568 method_51874(class_169<T> parameter, T value)
        {
            parameters.put(parameter, value);
            return this;
        }

        public class_8567 method_51875(class_176 type)
        {
            return new class_8567(world, new HashMap<>(parameters));
        }
    }
}
