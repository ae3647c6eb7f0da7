// Stand-in for Minecraft's MerchantEntity (intermediary class_3988): customer, offers, inventory and trading.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_3988 extends class_1296 implements class_1915
{
    @Nullable
    private class_1657 customer;
    @Nullable
    protected class_1916 field_17721;
    private final class_1277 inventory = new class_1277(8);
    private int headRollingTimeLeft;

    public class_3988(class_1299<? extends class_3988> type, class_1937 level)
    {
        super(type, level);
    }

    public int method_20506()
    {
        return headRollingTimeLeft;
    }

    public void method_20507(int ticks)
    {
        this.headRollingTimeLeft = ticks;
    }

    @Override
    public void method_8259(@Nullable class_1657 customer)
    {
        this.customer = customer;
    }

    @Override
    @Nullable
    public class_1657 method_8257()
    {
        return customer;
    }

    public boolean method_18009()
    {
        return customer != null;
    }

    @Override
    public class_1916 method_8264()
    {
        if (method_37908().field_9236)
        {
            throw new IllegalStateException("Cannot load Villager offers on the client");
        }
        if (field_17721 == null)
        {
            field_17721 = new class_1916();
            method_7237();
        }
        return field_17721;
    }

    @Override
    public void method_8262(class_1914 offer)
    {
        // Only uses up the offer and hands it to the subclass; the game's merchant also resets its
        // ambient sound chance and, for a server player customer, fires the villager trade
        // criterion.
        offer.method_8244();
        method_18008(offer);
    }

    protected abstract void method_18008(class_1914 offer);

    protected abstract void method_7237();

    @Override
    public int method_19269()
    {
        return 0;
    }

    @Override
    public boolean method_19270()
    {
        return false;
    }

    public class_1277 method_35199()
    {
        return inventory;
    }

    @Override
    public void method_5652(class_2487 tag)
    {
        super.method_5652(tag);
        class_1916 offers = method_8264();
        if (!offers.isEmpty())
        {
            class_2499 recipes = new class_2499();
            offers.forEach(offer -> recipes.add(offer.method_8251()));
            class_2487 offersTag = new class_2487();
            offersTag.method_10566("Recipes", recipes);
            tag.method_10566("Offers", offersTag);
        }
        class_2499 items = new class_2499();
        for (int i = 0; i < inventory.method_5439(); i++)
        {
            if (!inventory.method_5438(i).method_7960())
            {
                items.add(inventory.method_5438(i).method_57358(REGISTRIES));
            }
        }
        tag.method_10566("Inventory", items);
    }

    @Override
    public void method_5749(class_2487 tag)
    {
        super.method_5749(tag);
        if (tag.method_10545("Offers"))
        {
            field_17721 = new class_1916();
            for (class_2520 recipe : tag.method_10562("Offers").method_10554("Recipes", 10))
            {
                field_17721.add(new class_1914((class_2487) recipe));
            }
        }
        inventory.method_5448();
        for (class_2520 item : tag.method_10554("Inventory", 10))
        {
            class_1799.method_57360(REGISTRIES, item).ifPresent(inventory::method_5491);
        }
    }
}
