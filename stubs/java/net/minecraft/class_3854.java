// Stand-in for Minecraft's VillagerType (intermediary class_3854): the villager's home biome kind.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3854
{
    private static final Map<class_2960, class_3854> BY_ID = new HashMap<>();
    public static final class_3854 field_17071 = create("desert");
    public static final class_3854 field_17072 = create("jungle");
    public static final class_3854 field_17073 = create("plains");
    public static final class_3854 field_17074 = create("savanna");
    public static final class_3854 field_17075 = create("snow");
    public static final class_3854 field_17076 = create("swamp");
    public static final class_3854 field_17077 = create("taiga");
    // The game's biome table, shortened to the main biomes; others give plains.
    private static final Map<String, class_3854> BY_BIOME = Map.of(
            "minecraft:desert", field_17071, "minecraft:badlands", field_17071, "minecraft:jungle", field_17072,
            "minecraft:savanna", field_17074, "minecraft:snowy_plains", field_17075, "minecraft:swamp", field_17076,
            "minecraft:taiga", field_17077);

    private final class_2960 id;

    private class_3854(class_2960 id)
    {
        this.id = id;
    }

    private static class_3854 create(String name)
    {
        class_3854 type = new class_3854(class_2960.method_60656(name));
        // Only this map holds the type; the game registers each one in its villager type registry.
        BY_ID.put(type.id, type);
        return type;
    }

    public static class_3854 method_16930(class_6880<class_1959> biome)
    {
        return BY_BIOME.getOrDefault(biome.method_55840(), field_17073);
    }

    // By its id, plains when unknown.
    public static class_3854 byId(class_2960 id)
    {
        return BY_ID.getOrDefault(id, field_17073);
    }

    public String toString()
    {
        return id.toString();
    }
}
