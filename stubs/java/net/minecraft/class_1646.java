// Stand-in for Minecraft's VillagerEntity (intermediary class_1646): villager data, experience, trades from a small table, food and breeding, trading and saving.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class class_1646 extends class_3988
{
    public static final Map<class_1792, Integer> field_18526 = Map.of(class_1802.field_8229, 4, class_1802.field_8567, 1, class_1802.field_8179, 1, class_1802.field_8186, 1);
    private static final Set<class_1792> GATHERABLE_ITEMS = Set.of(class_1802.field_8229, class_1802.field_8567, class_1802.field_8179, class_1802.field_8186,
            class_1802.field_8861, class_1802.field_8317, class_1802.field_8309);
    // Trades by level 1 to 5, as "count item [+ count item] = count item"; two of a level's trades are drawn when it is reached.
    private static final String[][] DEFAULT_TRADES = {
            {"4 iron_ingot = 1 emerald", "10 poppy = 1 emerald", "1 emerald = 6 bread"},
            {"1 emerald = 10 poppy", "3 emerald = 1 iron_ingot"},
            {"2 emerald + 1 iron_ingot = 1 potion", "1 emerald = 4 bread"},
            {"8 emerald = 1 golden_apple"},
            {"16 emerald + 4 iron_ingot = 2 golden_apple"}};
    private static final Map<String, String[][]> TRADES = Map.of("none", new String[0][], "nitwit", new String[0][], "farmer", new String[][] {
            {"20 wheat = 1 emerald", "26 potato = 1 emerald", "22 carrot = 1 emerald", "15 beetroot = 1 emerald", "1 emerald = 6 bread"},
            {"1 emerald = 18 wheat_seeds", "1 emerald = 18 beetroot_seeds"},
            {"1 emerald = 4 carrot", "1 emerald = 4 potato"},
            {"3 emerald = 1 golden_apple"},
            {"8 emerald + 1 iron_ingot = 2 golden_apple"}});
    private static final int[] TRADE_EXPERIENCE = {2, 10, 20, 30, 30};

    private class_3850 villagerData = new class_3850(class_3854.field_17073, class_3852.field_17051, 1);
    private int experience;
    private int foodLevel;
    @Nullable
    private class_1657 field_18530;
    private int field_18528;
    private boolean field_18529;

    public class_1646(class_1299<? extends class_1646> type, class_1937 level)
    {
        super(type, level);
    }

    public class_3850 method_7231()
    {
        return villagerData;
    }

    // A new profession brings new offers.
    public void method_7195(class_3850 data)
    {
        if (data.method_16924() != villagerData.method_16924())
        {
            field_17721 = null;
        }
        this.villagerData = data;
    }

    @Override
    protected class_2561 method_23315()
    {
        return class_2561.method_43471(method_5864().method_5882() + "." + villagerData.method_16924().comp_818());
    }

    @Override
    public int method_19269()
    {
        return experience;
    }

    public void method_19625(int experience)
    {
        this.experience = experience;
    }

    @Override
    public boolean method_19270()
    {
        return true;
    }

    @Override
    public boolean method_20708()
    {
        return true;
    }

    public void method_16917(@Nullable class_1916 offers)
    {
        this.field_17721 = offers;
    }

    @Override
    protected void method_7237()
    {
        String[][] levels = TRADES.getOrDefault(villagerData.method_16924().comp_818(), DEFAULT_TRADES);
        int level = villagerData.method_16925();
        if (level > levels.length)
        {
            return;
        }
        List<String> pool = new ArrayList<>(List.of(levels[level - 1]));
        class_1916 offers = method_8264();
        for (int i = 0; i < 2 && !pool.isEmpty(); i++)
        {
            String[] trade = pool.remove(method_59922().nextInt(pool.size())).split(" = ");
            String[] costs = trade[0].split(" \\+ ");
            offers.add(new class_1914(stack(costs[0]), costs.length > 1 ? stack(costs[1]) : class_1799.field_8037, stack(trade[1]), 0, 12, TRADE_EXPERIENCE[level - 1]));
        }
    }

    private static class_1799 stack(String countAndItem)
    {
        String[] parts = countAndItem.split(" ");
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656(parts[1])), Integer.parseInt(parts[0]));
    }

    @Override
    protected void method_18008(class_1914 offer)
    {
        // Unlike the game, this spawns no experience orb for the player.
        experience += offer.method_19279();
        field_18530 = method_8257();
        if (method_19188())
        {
            field_18528 = 40;
            field_18529 = true;
        }
    }

    @Override
    public void method_8259(@Nullable class_1657 customer)
    {
        boolean leaving = method_8257() != null && customer == null;
        super.method_8259(customer);
        if (leaving)
        {
            method_19181();
        }
    }

    private void method_19191(class_1657 customer)
    {
        method_19192(customer);
        method_8259(customer);
        method_17449(customer, method_5476(), villagerData.method_16925());
    }

    private void method_19181()
    {
        // The game's resetCustomer also clears the offers' special prices; here only the customer
        // is cleared.
        method_8259(null);
    }

    // The game lowers prices by the player's reputation; there is no reputation here, so prices stay.
    private void method_19192(class_1657 player)
    {
    }

    private boolean method_19188()
    {
        int level = villagerData.method_16925();
        return class_3850.method_19196(level) && experience >= class_3850.method_19195(level);
    }

    private void method_16918()
    {
        method_7195(villagerData.method_16920(villagerData.method_16925() + 1));
        method_7237();
    }

    public boolean method_20822()
    {
        return method_8264().stream().anyMatch(offer -> offer.method_8249() > 0);
    }

    public void method_19182()
    {
        // Only resets each offer's uses; the game's restock also updates demand bonuses and
        // records the restock time.
        method_8264().forEach(class_1914::method_8254);
    }

    private int availableFood()
    {
        class_1277 inventory = method_35199();
        int food = 0;
        for (int i = 0; i < inventory.method_5439(); i++)
        {
            food += field_18526.getOrDefault(inventory.method_5438(i).method_7909(), 0) * inventory.method_5438(i).method_7947();
        }
        return food;
    }

    @Override
    public boolean method_19184()
    {
        return foodLevel + availableFood() >= 12 && !method_6113() && method_5618() == 0;
    }

    public boolean method_7239()
    {
        return availableFood() < 12;
    }

    public boolean method_20820(class_1799 stack)
    {
        // Unlike the game, this ignores the items the villager's profession can also gather.
        return GATHERABLE_ITEMS.contains(stack.method_7909()) && method_35199().method_27070(stack);
    }

    // Eats from the inventory until the food level reaches 12, then spends 12 on breeding.
    public void method_20697()
    {
        class_1277 inventory = method_35199();
        for (int i = 0; i < inventory.method_5439() && foodLevel < 12; i++)
        {
            Integer value = field_18526.get(inventory.method_5438(i).method_7909());
            while (value != null && foodLevel < 12 && !inventory.method_5438(i).method_7960())
            {
                foodLevel += value;
                inventory.method_5434(i, 1);
            }
        }
        foodLevel -= 12;
    }

    @Override
    public void method_5652(class_2487 tag)
    {
        super.method_5652(tag);
        class_2487 data = new class_2487();
        data.method_10582("type", villagerData.method_16919().toString());
        data.method_10582("profession", class_7923.field_41195.method_10221(villagerData.method_16924()).toString());
        data.method_10569("level", villagerData.method_16925());
        tag.method_10566("VillagerData", data);
        tag.method_10567("FoodLevel", (byte) foodLevel);
        // Offers are not saved here, unlike the game, which also writes offers, gossip and restock
        // data.
        tag.method_10569("Xp", experience);
    }

    @Override
    public void method_5749(class_2487 tag)
    {
        super.method_5749(tag);
        if (tag.method_10573("VillagerData", 10))
        {
            class_2487 data = tag.method_10562("VillagerData");
            class_3852 profession = class_7923.field_41195.method_10223(class_2960.method_60654(data.method_10558("profession")));
            villagerData = new class_3850(class_3854.byId(class_2960.method_60654(data.method_10558("type"))),
                    profession == null ? class_3852.field_17051 : profession, data.method_10550("level"));
        }
        foodLevel = tag.method_10571("FoodLevel");
        experience = tag.method_10550("Xp");
    }
}
