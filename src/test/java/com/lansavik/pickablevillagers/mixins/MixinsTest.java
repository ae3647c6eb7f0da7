/*
 * Tests behaviour the mod adds to game classes. This covers the reroll button on the trade screen,
 * offer creation and cache identity for villagers, and job-site acquisition next to a trader
 * block. It also covers anvil renaming and creative-inventory deletion of a held villager, and the
 * trader block's tag. pick() clears the player inventory and makes a fresh villager stack.
 * cached() reads the cache's entity for a stack in the client level, so null there means the
 * villager was forgotten.
 */
package com.lansavik.pickablevillagers.mixins;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.TestGame;
import com.lansavik.pickablevillagers.client.RerollButton;

import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class MixinsTest
{
    static final class_3852 FARMER = class_3852.field_17056;

    static class_1799 pick()
    {
        TestGame.player().method_31548().method_5448();
        class_1799 s = TestGame.pickUp(TestGame.villager(FARMER, 1));
        assertNotNull(cached(s));
        return s;
    }

    static class_1297 cached(class_1799 s)
    {
        return PickableVillagers.CACHE.getEntity(s, TestGame.client().field_1687);
    }

    // Renders the open screen and returns its reroll button, if any.
    static class_4185 button()
    {
        class_437 screen = TestGame.client().field_1755;
        screen.method_25394(new class_332(), 0, 0, 0);
        // Returns null when no child of the screen is a RerollButton.
        return screen.method_25396().stream().filter(RerollButton.class::isInstance).findFirst().orElse(null);
    }

    @Test
    void reroll()
    {
        class_3222 p = TestGame.player();
        p.method_31548().method_5448();
        class_1646 v = TestGame.villager(FARMER, 1);
        ((VillagerEntityAccessor) v).invokeStartTrading(p);
        class_4185 b = button();
        assertTrue(b.field_22764);
        class_1916 old = v.method_8264();
        ((class_1728) p.field_7512).method_7611(0).method_7673(new class_1799(class_1802.field_8077, 5));
        b.method_25306();
        assertNotSame(old, v.method_8264());
        class_1728 menu = (class_1728) TestGame.client().field_1724.field_7512;
        assertEquals(v.method_8264().stream().map(class_1914::method_8251).toList(), menu.method_17438().stream().map(class_1914::method_8251).toList());
        assertEquals(5, p.method_31548().field_7547.stream().filter(s -> s.method_7909() == class_1802.field_8077).mapToInt(class_1799::method_7947).sum());
        // After method_19625(2) and reopening the trade, the button's field_22764 is false, and a
        // click anyway leaves the very same offer list.
        v.method_19625(2);
        ((VillagerEntityAccessor) v).invokeStartTrading(p);
        b = button();
        assertFalse(b.field_22764);
        // the server refuses a reroll once the villager has experience
        old = v.method_8264();
        b.method_25306();
        assertSame(old, v.method_8264());
        // A class_492 screen over the same menu, titled as the wandering trader, gets no reroll
        // button. The inventory is cleared afterwards for later tests.
        TestGame.client().method_1507(new class_492(menu, p.method_31548(), class_2561.method_43471("entity.minecraft.wandering_trader")));
        assertNull(button());
        p.method_31548().method_5448();
    }

    @Test
    void villagers()
    {
        // offers are made on first access, also for a villager in a client level
        class_1646 c = new class_1646(class_1299.field_6077, TestGame.client().field_1687);
        c.method_7195(c.method_7231().method_16921(FARMER));
        // The offers exist right after the profession is set, before any tick.
        assertEquals(2, c.method_8264().size());
        class_1646 v = TestGame.villager(FARMER, 1);
        ((VillagerEntityAccessor) v).invokeStopTrading();
        // Making a stack from a villager must cache that same object, not a copy.
        assertSame(v, cached(PickableVillagers.CACHE.createItemStack(v, new class_1799(PVRegistry.VILLAGER_ITEM.get()))));
        class_2338 pos = TestGame.place(PVRegistry.TRADER.get());
        // v stands on the placed trader block: class_4295.run gives false for it, and its job
        // stays FARMER. The fresh w, left where TestGame made it, gives true and gets field_17051.
        v.method_5814(pos.method_10263() + .5, pos.method_10264() + 1, pos.method_10260() + .5);
        assertFalse(class_4295.run(TestGame.level(), v, null));
        assertEquals(FARMER, v.method_7231().method_16924());
        class_1646 w = TestGame.villager(FARMER, 1);
        assertTrue(class_4295.run(TestGame.level(), w, null));
        assertEquals(class_3852.field_17051, w.method_7231().method_16924());
    }

    @Test
    void anvil()
    {
        class_1799 s = pick();
        class_1706 a = new class_1706(1, TestGame.player().method_31548());
        a.method_7611(0).method_7673(s);
        // The § formatting sequence is removed from the name, so the cached villager is called
        // Bob.
        a.method_7625("B\u00a7ob");
        assertEquals("Bob", cached(s).method_5797().getString());
        // A 50-character name is set on both the villager and output slot 2. One more character is
        // refused, and neither name changes.
        String n = "n".repeat(50);
        a.method_7625(n);
        assertEquals(n, cached(s).method_5797().getString());
        assertEquals(n, a.method_7611(2).method_7677().method_7964().getString());
        assertFalse(a.method_7625(n + "!"));
        assertEquals(n, cached(s).method_5797().getString());
        assertEquals(n, a.method_7611(2).method_7677().method_7964().getString());
    }

    // Still forgotten after a tick, and gone from the server's hotbar slot.
    static void assertForgotten(class_1799 s, class_3222 sp)
    {
        Launcher.tick(1);
        assertNull(cached(s));
        // Slot 36 of the server player's own menu is the slot the picked villager was in.
        assertTrue(sp.field_7498.method_7611(36).method_7677().method_7960());
    }

    @Test
    void creative() throws Exception
    {
        class_310 c = TestGame.client();
        class_746 cp = c.field_1724;
        class_3222 sp = TestGame.player();
        sp.setCreative(true);
        try
        {
            class_481 screen = new class_481(cp);
            c.method_1507(screen);
            Method click = class_481.class.getDeclaredMethod("method_2383", class_1735.class, int.class, int.class, class_1713.class);
            click.setAccessible(true);
            class_1735 hotbar = screen.method_17577().method_7611(0);
            // lifted onto the cursor, then deleted on the destroy slot
            class_1799 s = pick();
            assertTrue(class_1799.method_31577(s, hotbar.method_7677()));
            click.invoke(screen, hotbar, 0, 0, class_1713.field_7790);
            // A null slot with -999 is the click that deletes the cursor stack.
            click.invoke(screen, null, -999, 0, class_1713.field_7790);
            assertForgotten(s, sp);
            // deleted with a shift-click
            s = pick();
            click.invoke(screen, hotbar, 0, 0, class_1713.field_7794);
            assertForgotten(s, sp);
            // overwritten by a click with another stack, lifted from the next slot
            s = pick();
            // A field_8077 stack is placed in server slot 1 and synced by a tick, then lifted from
            // menu slot 1 and clicked onto the villager's slot. That replaces the villager, which
            // must be forgotten.
            sp.method_31548().method_5447(1, new class_1799(class_1802.field_8077));
            Launcher.tick(1);
            click.invoke(screen, screen.method_17577().method_7611(1), 1, 0, class_1713.field_7790);
            click.invoke(screen, hotbar, 0, 0, class_1713.field_7790);
            Launcher.tick(1);
            assertNull(cached(s));
            assertEquals(class_1802.field_8077, sp.field_7498.method_7611(36).method_7677().method_7909());
        }
        finally
        {
            sp.setCreative(false);
            c.method_1507(null);
            cp.field_7498.method_34254(class_1799.field_8037);
            cp.method_31548().method_5448();
        }
    }

    @Test
    void traderTag()
    {
        // The block tag provider, run with a null output, must put the trader block into tag
        // field_33713.
        assertTrue(new class_2466(new class_7784(null), CompletableFuture.completedFuture(null)).run().get(class_3481.field_33713).contains(PVRegistry.TRADER.get()));
    }
}
