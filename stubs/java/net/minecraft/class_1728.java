// Stand-in for Minecraft's MerchantScreenHandler, the trading menu (intermediary class_1728).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1728 extends class_1703
{
    @Nullable
    private final class_1915 field_7863;
    private final class_1725 field_7861;
    // What the server last sent to the client's menu (sendTradeOffers).
    private class_1916 offers = new class_1916();
    private int levelProgress;
    private int experience;
    private boolean leveled;
    private boolean canRefreshTrades;

    // The client's menu: the merchant stays on the server and its offers come with setOffers.
    public class_1728(int syncId, class_1661 playerInventory)
    {
        this(syncId, playerInventory, null);
    }

    public class_1728(int syncId, class_1661 playerInventory, @Nullable class_1915 merchant)
    {
        super(null, syncId);
        this.field_7863 = merchant;
        this.field_7861 = new class_1725(merchant);
        // 0-1 payments, 2 result, then the player's main rows (3-29) and hotbar (30-38).
        this.method_7621(new class_1735(this.field_7861, 0, 136, 37));
        this.method_7621(new class_1735(this.field_7861, 1, 162, 37));
        this.method_7621(new class_1735(this.field_7861, 2, 220, 37));
        for (int i = 9; i < 36; i++)
        {
            this.method_7621(new class_1735(playerInventory, i, 108 + i % 9 * 18, 66 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++)
        {
            this.method_7621(new class_1735(playerInventory, i, 108 + i * 18, 142));
        }
    }

    public class_1916 method_17438()
    {
        return this.field_7863 != null ? this.field_7863.method_8264() : this.offers;
    }

    public void method_17437(class_1916 offers)
    {
        this.offers = offers;
    }

    public void method_19258(int levelProgress)
    {
        this.levelProgress = levelProgress;
    }

    public int method_19254()
    {
        return this.experience;
    }

    public void method_19255(int experience)
    {
        this.experience = experience;
    }

    public void method_19259(boolean leveled)
    {
        this.leveled = leveled;
    }

    public void method_20700(boolean canRefreshTrades)
    {
        this.canRefreshTrades = canRefreshTrades;
    }

    // The game's tryMoveItems: the payments go back to the player's slots, then the chosen
    // offer's costs are gathered from them.
    public void method_20215(int recipeIndex)
    {
        class_1916 offers = this.method_17438();
        if (recipeIndex < 0 || recipeIndex >= offers.size())
        {
            return;
        }
        for (int i = 0; i < 2; i++)
        {
            class_1799 stack = this.field_7861.method_5438(i);
            if (!stack.method_7960())
            {
                if (!this.method_7616(stack, 3, 39, true))
                {
                    return;
                }
                this.field_7861.method_5447(i, stack);
            }
        }
        if (this.field_7861.method_5442())
        {
            this.autofill(0, offers.get(recipeIndex).method_8246());
            this.autofill(1, offers.get(recipeIndex).method_8247());
        }
    }

    private void autofill(int paymentSlot, class_1799 wanted)
    {
        for (int i = 3; i < 39; i++)
        {
            class_1799 stack = this.field_7761.get(i).method_7677();
            class_1799 held = this.field_7861.method_5438(paymentSlot);
            if (stack.method_7960() || !class_1799.method_7984(stack, wanted) || !held.method_7960() && !class_1799.method_31577(stack, held))
            {
                continue;
            }
            int max = wanted.method_7914();
            int moved = Math.min(max - held.method_7947(), stack.method_7947());
            class_1799 filled = stack.method_7972();
            filled.method_7939(held.method_7947() + moved);
            stack.method_7934(moved);
            this.field_7861.method_5447(paymentSlot, filled);
            if (filled.method_7947() >= max)
            {
                break;
            }
        }
    }

    public void method_7650(int recipeIndex)
    {
        this.field_7861.setOfferIndex(recipeIndex);
    }

    // Shift-click on the result takes it into the player's slots, which makes the trade; other
    // slots move nothing in this stand-in.
    @Override
    public class_1799 method_7601(class_1657 player, int slot)
    {
        class_1799 result = this.field_7861.method_5438(2);
        if (slot != 2 || result.method_7960())
        {
            return class_1799.field_8037;
        }
        class_1799 taken = result.method_7972();
        if (!this.method_7616(result, 3, 39, true))
        {
            return class_1799.field_8037;
        }
        this.field_7861.takeResult();
        return taken;
    }

    @Override
    public boolean method_7597(class_1657 player)
    {
        // Always true here; the game asks the merchant whether the player can still use the menu.
        return true;
    }

    // Closing the menu ends the trade and gives the payments back, as in the game.
    @Override
    public void method_7595(class_1657 player)
    {
        // The base menu's close step is not run here, so a stack held on the cursor is not given
        // back as it is in the game.
        if (this.field_7863 != null)
        {
            this.field_7863.method_8259(null);
            player.method_31548().method_7398(this.field_7861.method_5441(0));
            player.method_31548().method_7398(this.field_7861.method_5441(1));
        }
    }
}
