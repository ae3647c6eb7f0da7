// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): opens menus and sends trade offers to the client's player of the same UUID.
package net.minecraft;

import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

public class class_3222 extends class_1657
{
    public final class_3225 field_13974 = new class_3225(this);
    public final class_3244 field_13987 = new class_3244(this);
    private int screenHandlerSyncId;

    public class_3222(class_3218 level)
    {
        super(level);
    }

    public class_3218 method_51469()
    {
        return (class_3218) method_37908();
    }

    // The client's player when it is this player, as the connection would reach it.
    @Nullable
    private class_746 clientPlayer()
    {
        class_310 client = class_310.method_1551();
        return client != null && client.field_1724 != null && client.field_1724.method_5667().equals(method_5667()) ? client.field_1724 : null;
    }

    /**
     * As openHandledScreen and the client's handling of the open screen packet: the open menu is closed, the server
     * menu is made with the next sync id, and the client's player gets its own menu and the merchant screen.
     */
    @Override
    public OptionalInt openMerchantMenu(class_1915 merchant, class_2561 title)
    {
        if (field_7512 != field_7498)
        {
            field_7512.method_7595(this);
        }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        field_7512 = new class_1728(screenHandlerSyncId, method_31548(), merchant);
        class_746 player = clientPlayer();
        if (player != null)
        {
            class_1728 menu = new class_1728(screenHandlerSyncId, player.method_31548());
            player.field_7512 = menu;
            class_310.method_1551().method_1507(new class_492(menu, player.method_31548(), title));
        }
        return OptionalInt.of(screenHandlerSyncId);
    }

    // As the player's tick: its items tick in the inventory, then its open menu sends the slots that changed to the
    // client's menu of the same sync id.
    public void method_5773()
    {
        method_31548().method_7381();
        class_746 player = clientPlayer();
        // The open menu is never checked with canUse here; the game closes it when the player may
        // no longer use it.
        field_7512.method_7623(player != null && player.field_7512.field_7763 == field_7512.field_7763 ? player.field_7512 : null);
    }

    // As the close packet's handling: the open menu closes, and the inventory menu is the open one again.
    public void method_14247()
    {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }

    // As changeGameMode: the client's player gets the same game mode.
    @Override
    public void setCreative(boolean creative)
    {
        super.setCreative(creative);
        class_746 player = clientPlayer();
        if (player != null)
        {
            player.setCreative(creative);
        }
    }

    // As the trade offers packet: the client's merchant menu of that sync id gets a copy of the offers and the stats.
    @Override
    public void method_17354(int syncId, class_1916 offers, int levelProgress, int experience, boolean leveled, boolean refreshable)
    {
        class_746 player = clientPlayer();
        if (player != null && player.field_7512 instanceof class_1728 menu && menu.field_7763 == syncId)
        {
            menu.method_17437(offers.copy());
            menu.method_19258(levelProgress);
            menu.method_19255(experience);
            menu.method_19259(leveled);
            menu.method_20700(refreshable);
        }
    }
}
