/*
 * Tests the villager item made by picking up. Releasing it on a block brings back the same
 * villager, and its tooltip lists profession and trades. Using it opens a trade screen whose
 * trades and experience reach the cached villager and later level it up, and that use does nothing
 * with InventoryTrade off. offers and assertSameVillager compare villagers by UUID, name, two
 * fields of their method_7231 data and serialized offers.
 */
package com.lansavik.pickablevillagers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class VillagerItemTest
{
    static List<class_2487> offers(class_1646 v)
    {
        // Offers are compared as method_8251 tags, so the list can be checked against a villager
        // built later.
        return v.method_8264().stream().map(class_1914::method_8251).toList();
    }

    // pickUp returns the selected slot: keep it the first free one.
    static class_1799 pick(class_1646 v)
    {
        TestGame.player().method_31548().method_5448();
        return TestGame.pickUp(v);
    }

    static void assertSameVillager(class_1646 v, List<class_2487> offers, class_1646 back)
    {
        assertEquals(v.method_5667(), back.method_5667());
        assertEquals(v.method_5476().getString(), back.method_5476().getString());
        assertEquals(v.method_7231().method_16924(), back.method_7231().method_16924());
        assertEquals(v.method_7231().method_16925(), back.method_7231().method_16925());
        assertEquals(offers, offers(back));
    }

    @Test
    void releasesSameVillager()
    {
        var v = TestGame.villager(class_3852.field_17056, 3);
        v.method_5665(class_2561.method_43470("Bob"));
        var offers = offers(v);
        var stack = pick(v);
        var copy = stack.method_7972();
        var level = TestGame.level();
        TestGame.use(TestGame.place(class_2246.field_10083), stack, false);
        assertTrue(stack.method_7960());
        // The box reaches 1000 blocks each way, so the released villager is found wherever it
        // appeared, and the UUID filter keeps other villagers out.
        var back = level.method_8390(class_1646.class, new class_238(-1e3, -1e3, -1e3, 1e3, 1e3, 1e3), e -> e.method_5667().equals(v.method_5667()));
        assertEquals(1, back.size());
        assertSameVillager(v, offers, back.get(0));
        // Left the cache: the copy's villager is made anew from its data.
        assertNotSame(v, PickableVillagers.CACHE.getEntity(copy, level));
    }

    @Test
    void tooltipShowsTrades()
    {
        var stack = pick(TestGame.villager(class_3852.field_17056, 3));
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_67187(stack, new class_1792.class_9635() {}, class_10712.field_56318, lines::add, class_1836.field_41070);
        // Of the five lines, index 1 holds the profession, 2 the offers heading, and 3 and 4 the
        // trades.
        assertEquals(5, lines.size());
        assertEquals(class_2561.method_43469("tooltip.pickablevillagers.profession", "Journeyman Farmer"), lines.get(1));
        assertEquals(class_2561.method_43471("tooltip.pickablevillagers.offers"), lines.get(2));
        String trades = (lines.get(3).getString() + lines.get(4).getString()).toLowerCase();
        // Joining and lowercasing the two trade lines lets the check ignore which line holds which
        // trade.
        assertTrue(trades.contains(" -> ") && trades.contains("carrot") && trades.contains("potato"), trades);
    }

    // Trades from the item in the air: picks an offer, takes its result twice, presses Esc; later it levels up in the inventory.
    @Test
    void tradesFromItemAndLevelsUp()
    {
        var v = TestGame.villager(class_3852.field_17056, 1);
        v.method_19625(8);
        var stack = pick(v);
        var p = TestGame.player();
        var offer = v.method_8264().get(0);
        var cost = offer.method_19272();
        // Doubling the cost count pays for exactly two trades, so the third shift-click below
        // finds nothing to pay with.
        cost.method_7939(2 * cost.method_7947());
        p.method_31548().method_5447(9, cost);
        p.field_13974.method_14256(p, TestGame.level(), stack, class_1268.field_5808);
        var screen = (class_492) TestGame.client().field_1755;
        // Selects the first listed offer; the tick after it fills menu slot 2 with the offer's
        // result.
        screen.method_25396().get(0).method_25306();
        Launcher.tick(1);
        assertEquals(offer.method_8250().method_7909(), screen.method_17577().method_7611(2).method_7677().method_7909());
        for (int i = 0; i < 3; i++)
            p.field_7512.method_7601(p, 2);
        screen.method_25419();
        assertSame(p.field_7498, p.field_7512);
        assertNull(TestGame.client().field_1755);
        var cached = (class_1646) PickableVillagers.CACHE.getEntity(stack, TestGame.level());
        assertEquals(2, cached.method_8264().get(0).method_8249());
        // Each trade adds the offer's method_19279, so starting from 8, two trades give 8 + 2 ×
        // method_19279.
        assertEquals(8 + 2 * offer.method_19279(), cached.method_19269());
        p.field_13974.method_14256(p, TestGame.level(), stack, class_1268.field_5808);
        // Using the item again makes the player the cached villager's method_8257.
        assertSame(p, cached.method_8257());
        TestGame.client().field_1755.method_25419();
        // After 39 ticks the level is still 1, and the 40th tick raises it to 2.
        Launcher.tick(39);
        assertEquals(1, cached.method_7231().method_16925());
        Launcher.tick(1);
        assertEquals(2, cached.method_7231().method_16925());
    }

    @Test
    void useTradesOnlyWithInventoryTrade()
    {
        var v = TestGame.villager(class_3852.field_17056, 1);
        var stack = pick(v);
        var p = TestGame.player();
        // CONFIG is shared, so the finally block turns InventoryTrade back on even if the use
        // throws.
        PickableVillagers.CONFIG.InventoryTrade = false;
        try
        {
            p.field_13974.method_14256(p, TestGame.level(), stack, class_1268.field_5808);
        }
        finally
        {
            PickableVillagers.CONFIG.InventoryTrade = true;
        }
        assertNull(v.method_8257());
    }
}
