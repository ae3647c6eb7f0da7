// Stand-in for Minecraft's Merchant (intermediary class_1915).
package net.minecraft;

import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

public interface class_1915
{
    void method_8259(@Nullable class_1657 customer);

    @Nullable
    class_1657 method_8257();

    class_1916 method_8264();

    void method_8262(class_1914 offer);

    int method_19269();

    boolean method_19270();

    default boolean method_20708()
    {
        return false;
    }

    // Opens the trading menu for the player and sends it the offers, as the game does.
    default void method_17449(class_1657 player, class_2561 name, int levelProgress)
    {
        OptionalInt syncId = player.openMerchantMenu(this, name);
        class_1916 offers = method_8264();
        if (syncId.isPresent() && !offers.isEmpty())
        {
            player.method_17354(syncId.getAsInt(), offers, levelProgress, method_19269(), method_19270(), method_20708());
        }
    }
}
