// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory and hands, menus, experience levels, creative flag, messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

public abstract class class_1657 extends class_1309
{
    private final class_1661 inventory = new class_1661(this);
    public final class_1723 field_7498 = new class_1723(inventory);
    public class_1703 field_7512 = field_7498;
    public int field_7520;
    private boolean creative;
    // The messages the player was sent (chat and overlay), in order.
    public final List<class_2561> messages = new ArrayList<>();

    protected class_1657(class_1937 level)
    {
        super(class_1299.field_6097, level);
    }

    public class_1661 method_31548()
    {
        return inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand)
    {
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.method_5438(40);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack)
    {
        inventory.method_5447(hand == class_1268.field_5808 ? inventory.field_7545 : 40, stack);
    }

    public boolean method_7270(class_1799 stack)
    {
        return inventory.method_7394(stack);
    }

    // Throws the stack out in front of the player, as an item entity in its level.
    @Nullable
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership)
    {
        if (stack.method_7960())
        {
            return null;
        }
        class_243 pos = method_19538();
        class_1542 item = new class_1542(method_37908(), pos.field_1352, pos.field_1351 + 1.32, pos.field_1350, stack);
        method_37908().method_8649(item);
        return item;
    }

    public void method_7316(int levels)
    {
        field_7520 = Math.max(0, field_7520 + levels);
    }

    public boolean method_7337()
    {
        return creative;
    }

    // The reach for entities: the game's default entity interaction range.
    public double method_55755()
    {
        return 3.0;
    }

    public void setCreative(boolean creative)
    {
        this.creative = creative;
    }

    public boolean method_7340()
    {
        return false;
    }

    public void method_7353(class_2561 message, boolean overlay)
    {
        messages.add(message);
    }

    // Only a server player has menus; the game opens the merchant's through openHandledScreen.
    public OptionalInt openMerchantMenu(class_1915 merchant, class_2561 title)
    {
        return OptionalInt.empty();
    }

    public void method_17354(int syncId, class_1916 offers, int levelProgress, int experience, boolean leveled, boolean refreshable)
    {
    }
}
