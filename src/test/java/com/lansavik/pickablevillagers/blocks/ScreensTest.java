/*
 * Checks the client side of the mod's machine blocks: each block's menu opens its own screen,
 * which draws its background and texture; each block renderer draws the villagers its block holds;
 * and the config screen lists values and returns to its parent. Blocks are placed through TestGame
 * and filled with the helpers statically imported from BlocksTest. Drawing goes into a fresh
 * class_332, whose draws list records each call by name and arguments, and the tests filter that
 * list.
 */
package com.lansavik.pickablevillagers.blocks;

import static com.lansavik.pickablevillagers.PickableVillagers.CONFIG;
import static com.lansavik.pickablevillagers.blocks.BlocksTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.TestGame;
import com.lansavik.pickablevillagers.client.gui.breeder.BreederScreen;
import com.lansavik.pickablevillagers.client.gui.farmer.FarmerScreen;
import com.lansavik.pickablevillagers.client.gui.healer.HealerScreen;
import com.lansavik.pickablevillagers.client.gui.incubator.IncubatorScreen;
import com.lansavik.pickablevillagers.client.gui.ironfarm.IronFarmScreen;
import com.terraformersmc.modmenu.ModMenu;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.UUID;

import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class ScreensTest
{
    @Test
    void menus()
    {
        // Each row holds the registered block, the screen class its menu must open and the texture
        // name under textures/gui. The rows are untyped Object arrays, so the loop casts c[0] back
        // to a block supplier.
        Object[][] cases = {{PVRegistry.BREEDER, BreederScreen.class, "breeder"}, {PVRegistry.FARMER, FarmerScreen.class, "farmer"},
                {PVRegistry.HEALER, HealerScreen.class, "healer"}, {PVRegistry.INCUBATOR, IncubatorScreen.class, "incubator"},
                {PVRegistry.IRON_FARM, IronFarmScreen.class, "iron_farm"}};
        for (Object[] c : cases)
        {
            // Using the placed block with the empty stack opens its menu, which must leave the
            // client's current screen, MC.field_1755, an instance of the row's class.
            TestGame.use(TestGame.place(((RegistrySupplier<class_2248>) c[0]).get()), class_1799.field_8037, false);
            assertEquals(c[1], MC.field_1755.getClass());
            class_332 g = new class_332();
            MC.field_1755.method_25394(g, 0, 0, 0);
            // The count must be exactly 1, so a screen that skips renderBackground fails and so
            // does one that calls it twice.
            assertEquals(1, g.draws.stream().filter(d -> d.name().equals("renderBackground")).count());
            List<List<Object>> tex = g.draws.stream().filter(d -> d.name().equals("drawTexture")).map(class_332.Draw::args).toList();
            // The first drawTexture must bind the row's texture under the pickablevillagers
            // namespace, for example textures/gui/iron_farm.png for the last row.
            assertEquals(class_2960.method_60655("pickablevillagers", "textures/gui/" + c[2] + ".png"), tex.get(0).get(0));
            // The full cooldown bar, from the texture's column at u 176.
            assertEquals(176, tex.get(1).get(3));
        }
    }

    /**
     * Clears the recorded entity renders and runs the renderer of the block entity at pos with the
     * fixed arguments 0, 15 and 0 and a fresh pose stack and buffer. It returns the UUIDs of the
     * entities drawn, in drawing order, so callers can compare whole ordered lists.
     */
    static List<UUID> drawn(class_2338 pos)
    {
        MC.method_1561().renders.clear();
        class_2586 be = MC.field_1687.method_8321(pos);
        MC.method_31975().method_3550(be).method_3569(be, 0, new class_4587(), new class_4597.class_4598(), 15, 0);
        return MC.method_1561().renders.stream().map(r -> r.entity().method_5667()).toList();
    }

    @Test
    void renderers()
    {
        // Only e is made with v(true), and it alone goes into the incubator. The others go into
        // the breeder, farmer, iron farm and healer.
        class_1646 a = v(false), b = v(false), c = v(false), d = v(false), e = v(true), f = v(false);
        class_2338 br = TestGame.place(PVRegistry.BREEDER.get()), fa = TestGame.place(PVRegistry.FARMER.get()),
                ir = TestGame.place(PVRegistry.IRON_FARM.get()), he = TestGame.place(PVRegistry.HEALER.get()),
                in = TestGame.place(PVRegistry.INCUBATOR.get());
        // Two villagers go into the breeder, so its renderer must draw both, a before b, as the
        // ordered list comparison further down requires.
        put(br, a);
        put(br, b);
        put(fa, c);
        put(ir, f);
        // A villager alone in the healer's open menu reaches the client's screen and block with the next tick.
        fill(he, 12, item(d));
        Launcher.tick(1);
        assertEquals(d.method_5667(), id(((HealerScreen) MC.field_1755).method_17577().method_7611(0).method_7677()));
        assertEquals(List.of(d.method_5667()), drawn(he));
        // The incubator is filled only after the healer checks, and one more tick brings its
        // content to the client before every renderer is checked.
        fill(in, 10, item(e));
        Launcher.tick(1);
        assertEquals(List.of(a.method_5667(), b.method_5667()), drawn(br));
        assertEquals(List.of(c.method_5667()), drawn(fa));
        assertEquals(List.of(e.method_5667()), drawn(in));
        assertEquals(List.of(f.method_5667()), drawn(ir));
        // The render log is cleared so that index 0 below is the first draw made by the item
        // renderer.
        MC.method_1561().renders.clear();
        class_1799 s = item(v(false));
        // The item renderer, given a villager stack, must draw an entity whose UUID is the one
        // id(s) reads from that stack.
        MC.method_1480().method_23178(s, class_811.field_4317, 15, 0, new class_4587(), new class_4597.class_4598(), null, 0);
        assertEquals(id(s), MC.method_1561().renders.get(0).entity().method_5667());
    }

    @Test
    void config()
    {
        // An anonymous subclass gives a distinct parent object, so assertSame can prove that
        // closing returns to exactly this screen.
        class_437 parent = new class_437(class_2561.method_43470("")) {};
        MC.method_1507(ModMenu.getConfigScreen("pickablevillagers", parent));
        List<String> lines = ((ConfigScreen) MC.field_1755).lines.stream().map(class_2561::getString).toList();
        // The label must carry the live CONFIG value. No line may start with text., so a raw key
        // left in the list fails the test.
        assertTrue(lines.contains("Breeder cooldown (ticks): " + CONFIG.BreederCooldown));
        assertTrue(lines.stream().noneMatch(l -> l.startsWith("text.")));
        MC.field_1755.method_25419();
        assertSame(parent, MC.field_1755);
    }
}
