// Stand-in for Minecraft's MerchantInventory (intermediary class_1725): two payment slots and the
// result slot, which holds the selected offer's result while the payments pay for it.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1725 extends class_1277
{
    // None in the client's menu, whose result comes with the menu sync.
    @Nullable
    private final class_1915 merchant;
    @Nullable
    private class_1914 offer;
    private int offerIndex;

    public class_1725(@Nullable class_1915 merchant)
    {
        super(3);
        this.merchant = merchant;
    }

    @Override
    public void method_5447(int slot, class_1799 stack)
    {
        this.field_5828.set(slot, stack);
        if (slot != 2)
        {
            this.updateOffer();
        }
    }

    @Override
    public void method_5431()
    {
        this.updateOffer();
    }

    void setOfferIndex(int index)
    {
        this.offerIndex = index;
        this.updateOffer();
    }

    // The selected offer, while it is not used up and the payments, in either order, pay for it.
    private void updateOffer()
    {
        if (this.merchant == null)
        {
            return;
        }
        class_1916 offers = this.merchant.method_8264();
        // Only the selected offer is tried here; the game, at offer index 0, takes the first offer
        // that the payments match.
        class_1914 selected = this.offerIndex < offers.size() ? offers.get(this.offerIndex) : null;
        this.offer = selected != null && !selected.method_8255() && (this.pays(selected, 0, 1) || this.pays(selected, 1, 0)) ? selected : null;
        this.field_5828.set(2, this.offer == null ? class_1799.field_8037 : this.offer.method_8250());
    }

    private boolean pays(class_1914 offer, int first, int second)
    {
        return covers(this.method_5438(first), offer.method_19272()) && covers(this.method_5438(second), offer.method_8247());
    }

    private static boolean covers(class_1799 given, class_1799 cost)
    {
        return cost.method_7960() ? given.method_7960() : class_1799.method_7984(given, cost) && given.method_7947() >= cost.method_7947();
    }

    // Taking the result pays the offer's costs from the payment slots, and the merchant trades.
    void takeResult()
    {
        if (this.offer == null)
        {
            return;
        }
        class_1914 offer = this.offer;
        int first = this.pays(offer, 0, 1) ? 0 : 1;
        this.method_5438(first).method_7934(offer.method_19272().method_7947());
        this.method_5438(1 - first).method_7934(offer.method_8247().method_7947());
        this.merchant.method_8262(offer);
        this.updateOffer();
    }
}
