// Stand-in for Minecraft's LootTable (intermediary class_52): the vanilla tables the mod rolls, as the game's data gives them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rolls five tables written in code; every other id, and any id outside the minecraft namespace,
 * gives an empty table, unlike the game, which loads all tables from data. The crop bonuses ignore
 * Fortune, which widens the game's binomial.
 */
public class class_52
{
    private static final class_52 EMPTY = new class_52((context, random, drops) -> {});
    private static final Map<String, class_52> TABLES = Map.of(
            "entities/iron_golem", new class_52((context, random, drops) ->
            {
                add(drops, class_1802.field_8880, random.nextInt(3));
                add(drops, class_1802.field_8620, 3 + random.nextInt(3));
            }),
            "blocks/wheat", crop(class_1802.field_8861, class_1802.field_8317, class_1802.field_8317, 0),
            "blocks/carrots", crop(class_1802.field_8179, class_1802.field_8179, class_1802.field_8179, 0),
            "blocks/potatoes", crop(class_1802.field_8567, class_1802.field_8567, class_1802.field_8567, 0.02f),
            "blocks/beetroots", crop(class_1802.field_8186, class_1802.field_8309, class_1802.field_8309, 0));

    private final Pools pools;

    private class_52(Pools pools)
    {
        this.pools = pools;
    }

    static class_52 get(class_2960 id)
    {
        return id.method_12836().equals("minecraft") ? TABLES.getOrDefault(id.method_12832(), EMPTY) : EMPTY;
    }

    public List<class_1799> method_51878(class_8567 context)
    {
        List<class_1799> drops = new ArrayList<>();
        pools.roll(context, context.method_51863().field_9229, drops);
        return drops;
    }

    /**
     * A crop: one ripe item when mature (else one unripe item), and when mature a bonus stack of 1 plus 3 tries at
     * 0.5714286 (binomial_with_bonus_count), and a poisonous potato at the given chance.
     */
    private static class_52 crop(class_1792 ripe, class_1792 unripe, class_1792 bonus, float poisonChance)
    {
        return new class_52((context, random, drops) ->
        {
            class_2680 state = context.get(class_181.field_1224);
            class_2302 crop = (class_2302) state.method_26204();
            boolean mature = crop.method_9829(state) >= crop.method_9827();
            add(drops, mature ? ripe : unripe, 1);
            if (mature)
            {
                int count = 1;
                for (int i = 0; i < 3; i++)
                {
                    if (random.nextFloat() < 0.5714286f) count++;
                }
                add(drops, bonus, count);
                if (random.nextFloat() < poisonChance) add(drops, class_1802.field_8635, 1);
            }
        });
    }

    private static void add(List<class_1799> drops, class_1792 item, int count)
    {
        if (count > 0) drops.add(new class_1799(item, count));
    }

    private interface Pools
    {
        void roll(class_8567 context, class_5819 random, List<class_1799> drops);
    }
}
