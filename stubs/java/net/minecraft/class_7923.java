// Stand-in for Minecraft's Registries (intermediary class_7923).
package net.minecraft;

/**
 * Only seven registries exist here besides the root; the game's class declares many more.
 */
public final class class_7923
{
    // The registry of registries, by each registry's id.
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>();
    public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197);
    public static final class_2378<class_1299<?>> field_41177 = create(class_7924.field_41266);
    public static final class_2378<class_2591<?>> field_41181 = create(class_7924.field_41255);
    public static final class_2378<class_3917<?>> field_41187 = create(class_7924.field_41207);
    public static final class_2378<class_9331<?>> field_49658 = create(class_7924.field_49659);
    public static final class_2378<class_3852> field_41195 = create(class_7924.field_41234);

    private static <T> class_2378<T> create(class_5321<class_2378<T>> key)
    {
        return class_2378.method_10230(field_41167, key.method_29177(), new class_2378<>());
    }
}
