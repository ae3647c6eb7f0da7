/*
 * Checks the mod's start-up in the test game. Each mixin listed in the mixin config must resolve
 * to one mixin whose targets the agent transformed. Each block kind must have a matching block,
 * block item, block entity, renderer and render layer, plus a menu screen unless it is the trader.
 * The config file and the loaded config must both equal PVConfig's defaults, and the villager
 * cache must come back from its saved file after a server restart.
 */
package com.lansavik.pickablevillagers;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lansavik.pickablevillagers.config.PVConfig;
import com.lansavik.pickablevillagers.items.VillagerItem;
import com.lansavik.pickablevillagers.mixins.VillagerEntityAccessor;
import com.terraformersmc.modmenu.ModMenu;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.registry.menu.MenuRegistry;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.Launcher;
import net.fabricmc.loader.impl.launch.MixinAgent;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

class StartTest
{
    static class_2960 id(String path)
    {
        return class_2960.method_60655(PickableVillagers.MOD_ID, path);
    }

    @Test
    void startsWithMixinsAndEntrypoints()
    {
        assertInstanceOf(VillagerEntityAccessor.class, TestGame.villager(class_3852.field_17051, 1));
        // Each mixin the config lists (common and client) was applied, to classes the agent transformed.
        var config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/pickablevillagers.mixins.json"))).getAsJsonObject();
        // "mixins" holds the common entries and "client" the client ones, each entry being a class
        // name relative to the config's package.
        for (String side : List.of("mixins", "client"))
            config.getAsJsonArray(side).forEach(e ->
            {
                var infos = Mixins.getMixinsForClass(config.get("package").getAsString() + "." + e.getAsString());
                assertEquals(1, infos.size(), e.getAsString());
                assertTrue(MixinAgent.APPLIED.containsAll(infos.iterator().next().getTargetClasses()), e.getAsString());
            });
        assertTrue(KeyMappingRegistry.MAPPINGS.contains(PickableVillagersClient.PICKUP_KEY));
        assertInstanceOf(ConfigScreen.class, ModMenu.getConfigScreen(PickableVillagers.MOD_ID, null));
    }

    @Test
    void registersEverything() throws Exception
    {
        var client = TestGame.client();
        var gson = new Gson();
        var defaults = gson.toJsonTree(new PVConfig());
        // Both the written file and the loaded CONFIG must equal a fresh PVConfig serialized by
        // Gson, so any changed default shows up here.
        assertEquals(defaults, JsonParser.parseString(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("pickablevillagers.json"))));
        assertEquals(defaults, gson.toJsonTree(PickableVillagers.CONFIG));
        // SCREENS is not reachable directly, so it is read by reflection to see which menu types
        // got a screen.
        var field = MenuRegistry.class.getDeclaredField("SCREENS");
        field.setAccessible(true);
        var screens = (Map<?, ?>) field.get(null);
        // Each entry is the id suffix after "villager_" and the prefix of the renderer's simple
        // class name, so "healer:Healer" expects villager_healer and HealerRenderer.
        for (String e : List.of("trader:PVBlock", "auto_trader:PVBlock", "breeder:Breeder", "incubator:Incubator", "healer:Healer", "farmer:Farmer", "ironfarm:PVBlock"))
        {
            String[] p = e.split(":");
            var id = id("villager_" + p[0]);
            class_2248 b = class_7923.field_41175.method_10223(id);
            // The block's item must be the very object registered under the same id.
            assertSame(class_1792.method_7867(b), class_7923.field_41178.method_10223(id), e);
            var entity = class_7923.field_41181.method_10223(id).method_11032(class_2338.field_10980, b.method_9564());
            assertEquals(p[1] + "Renderer", client.method_31975().method_3550(entity).getClass().getSimpleName());
            assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.blocks.get(b), e);
            // Only the trader has no menu screen; every other kind must have one.
            assertEquals(!p[0].equals("trader"), screens.containsKey(class_7923.field_41187.method_10223(id)), e);
        }
        var item = class_7923.field_41178.method_10223(id("villager"));
        assertInstanceOf(VillagerItem.class, item);
        assertTrue(class_918.DYNAMIC_RENDERERS.containsKey(item));
        assertNotNull(class_7923.field_41178.method_10223(id("villager_template")));
        assertSame(PVRegistry.VILLAGER_DATA_COMPONENT.get(), class_7923.field_49658.method_10223(id("villager_data")));
        assertTrue(ResourceManagerHelper.PACKS.stream().anyMatch(p -> p.id().equals(id("pickablevillagers_alt"))));
    }

    @Test
    void cacheSurvivesRestart()
    {
        var v = TestGame.villager(class_3852.field_17056, 2);
        var stack = VillagerItemTest.pick(v);
        var offers = VillagerItemTest.offers(v);
        // Renamed in the cache only: the name can come back only from the saved file.
        PickableVillagers.CACHE.updateVillagerName(v.method_5667(), "Kim");
        Launcher.stopServer();
        // The file is checked while the server is stopped but asserted only after the restart, so
        // a failing check cannot leave the server down for later tests.
        boolean saved = Files.exists(TestGame.GAME_DIR.resolve("world/data/pickablevillagers/villagers.shift"));
        Launcher.startServer();
        assertTrue(saved);
        var back = (class_1646) PickableVillagers.CACHE.getEntity(stack, TestGame.level());
        // A different object in the current level shows the villager was made again after the
        // restart.
        assertNotSame(v, back);
        assertSame(TestGame.level(), back.method_37908());
        VillagerItemTest.assertSameVillager(v, offers, back);
    }
}
