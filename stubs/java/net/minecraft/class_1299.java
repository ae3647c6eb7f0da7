// Stand-in for Minecraft's EntityType (intermediary class_1299): factory and size, registered by id.
package net.minecraft;

import java.util.function.BiFunction;

import org.jetbrains.annotations.Nullable;

public class class_1299<T extends class_1297>
{
    public static final class_1299<class_1542> field_6052 = register("item", null, 0.25F, 0.25F);
    public static final class_1299<class_1439> field_6147 = register("iron_golem", class_1439::new, 1.4F, 2.7F);
    public static final class_1299<class_1657> field_6097 = register("player", null, 0.6F, 1.8F);
    public static final class_1299<class_1646> field_6077 = register("villager", class_1646::new, 0.6F, 1.95F);

    @Nullable
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    final float width;
    final float height;

    private class_1299(@Nullable BiFunction<class_1299<T>, class_1937, T> factory, float width, float height)
    {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, @Nullable BiFunction<class_1299<T>, class_1937, T> factory, float width, float height)
    {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<>(factory, width, height));
    }

    public static class_2960 method_5890(class_1299<?> type)
    {
        return class_7923.field_41177.method_10221(type);
    }

    // Types whose entities need more than a level (items, players) are not made here.
    @Nullable
    public T method_5883(class_1937 level)
    {
        return factory == null ? null : factory.apply(this, level);
    }

    public String method_5882()
    {
        return class_156.method_646("entity", method_5890(this));
    }
}
