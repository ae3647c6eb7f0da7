// Stand-in for Minecraft's TradeOffer (intermediary class_1914): one or two costs, a result, uses and the merchant's experience.
package net.minecraft;

public class class_1914
{
    private final class_1799 buy;
    private final class_1799 buyB;
    private final class_1799 sell;
    private int uses;
    private final int maxUses;
    private final int merchantExperience;

    public class_1914(class_1799 buy, class_1799 buyB, class_1799 sell, int uses, int maxUses, int merchantExperience)
    {
        this.buy = buy;
        this.buyB = buyB;
        this.sell = sell;
        this.uses = uses;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
    }

    // Read from the keys the game saves; a missing second cost is empty.
    public class_1914(class_2487 tag)
    {
        this(parse(tag.method_10562("buy")), parse(tag.method_10562("buyB")), parse(tag.method_10562("sell")),
                tag.method_10550("uses"), tag.method_10550("maxUses"), tag.method_10550("xp"));
    }

    private static class_1799 parse(class_2487 tag)
    {
        return class_1799.method_57360(class_1297.REGISTRIES, tag).orElse(class_1799.field_8037);
    }

    /**
     * Saves only these keys; the game also saves rewardExp, specialPrice, demand and
     * priceMultiplier, which this offer does not hold.
     */
    public class_2487 method_8251()
    {
        class_2487 tag = new class_2487();
        tag.method_10566("buy", buy.method_57358(class_1297.REGISTRIES));
        if (!buyB.method_7960())
        {
            tag.method_10566("buyB", buyB.method_57358(class_1297.REGISTRIES));
        }
        tag.method_10566("sell", sell.method_57358(class_1297.REGISTRIES));
        tag.method_10569("uses", uses);
        tag.method_10569("maxUses", maxUses);
        tag.method_10569("xp", merchantExperience);
        return tag;
    }

    public class_1914 copy()
    {
        return new class_1914(buy.method_7972(), buyB.method_7972(), sell.method_7972(), uses, maxUses, merchantExperience);
    }

    public class_1799 method_8246()
    {
        return buy;
    }

    // No price changes (demand, special prices) here, so the shown first cost is the original.
    public class_1799 method_19272()
    {
        return buy.method_7972();
    }

    public class_1799 method_8247()
    {
        return buyB.method_7972();
    }

    public class_1799 method_8250()
    {
        // Returns a copy here, while the game's getSellItem returns the offer's own stack.
        return sell.method_7972();
    }

    public int method_8249()
    {
        return uses;
    }

    public int method_19279()
    {
        return merchantExperience;
    }

    public boolean method_8255()
    {
        return uses >= maxUses;
    }

    public void method_8244()
    {
        uses++;
    }

    public void method_8254()
    {
        uses = 0;
    }
}
