// Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items the mod and the villagers use, registered by id.
package net.minecraft;

public class class_1802
{
    /**
     * Only these items and the workstation block items exist here; the game's Items registers
     * every item.
     */
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
    public static final class_1792 field_8077 = register("barrier", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8463 = register("golden_apple", new class_1792(new class_1792.class_1793()));
    /**
     * Potions and enchanted books stack to 64 here, since every item keeps the default settings;
     * in the game both stack to 1.
     */
    public static final class_1792 field_8574 = register("potion", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8598 = register("enchanted_book", new class_1772(new class_1792.class_1793()));
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8880 = register("poppy", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8229 = register("bread", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8861 = register("wheat", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8186 = register("beetroot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8635 = register("poisonous_potato", new class_1792(new class_1792.class_1793()));
    // Seeds and the planted foods are the items of their crop blocks.
    public static final class_1792 field_8317 = register("wheat_seeds", new class_1747(class_2246.field_10293, new class_1792.class_1793()));
    public static final class_1792 field_8179 = register("carrot", new class_1747(class_2246.field_10609, new class_1792.class_1793()));
    public static final class_1792 field_8567 = register("potato", new class_1747(class_2246.field_10247, new class_1792.class_1793()));
    public static final class_1792 field_8309 = register("beetroot_seeds", new class_1747(class_2246.field_10341, new class_1792.class_1793()));

    static
    {
        // The workstations' block items, under their blocks' ids
        for (class_2248 block : new class_2248[]{class_2246.field_16328, class_2246.field_16333, class_2246.field_10333, class_2246.field_16336, class_2246.field_10593, class_2246.field_17563, class_2246.field_16331, class_2246.field_16337, class_2246.field_16330, class_2246.field_10083, class_2246.field_16329, class_2246.field_16334, class_2246.field_16335})
        {
            class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block), new class_1747(block, new class_1792.class_1793()));
        }
    }

    private static class_1792 register(String id, class_1792 item)
    {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
