// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the mod and the villagers use, registered by id.
package net.minecraft;

public class class_2246
{
    /**
     * Every block here is made with empty default settings, and only these few vanilla blocks are
     * registered, unlike the game, which gives each block its own settings (such as hardness and
     * sound) and registers every vanilla block.
     */
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10293 = register("wheat", new class_2302(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10609 = register("carrots", new class_2302(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10247 = register("potatoes", new class_2302(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10341 = register("beetroots", new class_2302(class_4970.class_2251.method_9637())
    {
        @Override
        public int method_9827()
        {
            return 3;
        }
    });
    // Workstations
    public static final class_2248 field_16328 = register("barrel", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_16333 = register("blast_furnace", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10333 = register("brewing_stand", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_16336 = register("cartography_table", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10593 = register("cauldron", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_17563 = register("composter", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_16331 = register("fletching_table", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_16337 = register("grindstone", new class_3713(class_4970.class_2251.method_9637()));
    public static final class_2248 field_16330 = register("lectern", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10083 = register("loom", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_16329 = register("smithing_table", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_16334 = register("smoker", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_16335 = register("stonecutter", new class_2248(class_4970.class_2251.method_9637()));

    private static class_2248 register(String id, class_2248 block)
    {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}
