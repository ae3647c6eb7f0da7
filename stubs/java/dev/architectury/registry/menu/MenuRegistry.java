// Stand-in for Architectury's MenuRegistry: opens the menu on the server and its screen on the client.
package dev.architectury.registry.menu;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_437;
import net.minecraft.class_746;

public final class MenuRegistry
{
    private static final Map<class_3917<?>, ScreenFactory<?, ?>> SCREENS = new HashMap<>();
    private static int syncId;

    public static <T extends class_1703> class_3917<T> ofExtended(ExtendedMenuTypeFactory<T> factory)
    {
        return new class_3917<>(factory::create);
    }

    public static void openExtendedMenu(class_3222 player, ExtendedMenuProvider provider)
    {
        if (player.field_7512 != player.field_7498)
            player.field_7512.method_7595(player);
        // Shared by all players, unlike the game's per-player counter; both run 1 to 100, so 100
        // wraps to 1.
        syncId = syncId % 100 + 1;
        class_1703 menu = provider.createMenu(syncId, player.method_31548(), player);
        player.field_7512 = menu;
        class_2540 buf = new class_2540();
        provider.saveExtraData(buf);

        class_310 client = class_310.method_1551();
        class_746 clientPlayer = client.field_1724;
        // Built from the same buffer at once on the single client, where Architectury sends the
        // buffer in a packet.
        class_1703 clientMenu = menu.method_17358().create(syncId, clientPlayer.method_31548(), buf);
        clientPlayer.field_7512 = clientMenu;
        client.method_1507(screen(clientMenu, clientPlayer.method_31548(), provider.method_5476()));
    }

    @SuppressWarnings("unchecked")
    private static <H extends class_1703> class_437 screen(H menu, class_1661 inventory, class_2561 title)
    {
        return ((ScreenFactory<H, ?>) SCREENS.get(menu.method_17358())).create(menu, inventory, title);
    }

    public static <H extends class_1703, S extends class_437> void registerScreenFactory(class_3917<? extends H> type, ScreenFactory<H, S> factory)
    {
        SCREENS.put(type, factory);
    }

    @FunctionalInterface
    public interface ExtendedMenuTypeFactory<T extends class_1703>
    {
        T create(int syncId, class_1661 inventory, class_2540 buf);
    }

    @FunctionalInterface
    public interface ScreenFactory<H extends class_1703, S extends class_437>
    {
        S create(H menu, class_1661 inventory, class_2561 title);
    }
}
