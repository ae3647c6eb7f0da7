/*
 * Tests the trader and auto-trader blocks end to end. A villager picked up as a stack is used on a
 * freshly placed block. The trader is then driven through the player's trade menu, and the
 * auto-trader through its own slots and game ticks. The fill helper empties the main hand before
 * the use, and each test reads the block entity back from the server level. Ticks come from
 * Launcher.tick, and auto-trader timing is measured against CONFIG.AutoTraderCooldown, so the
 * tests follow whatever value is configured.
 */
package com.lansavik.pickablevillagers.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.TestGame;
import com.lansavik.pickablevillagers.blocks.autotrader.AutoTraderBlockEntity;
import com.lansavik.pickablevillagers.blocks.trader.TraderBlockEntity;
import com.lansavik.pickablevillagers.client.gui.autotrader.AutoTraderScreen;

import java.util.List;
import java.util.function.BiPredicate;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class TraderTest
{
    /**
     * The empty stack, used whenever a block is used with nothing in hand.
     */
    static final class_1799 E = class_1799.field_8037;
    static final class_310 C = TestGame.client();

    /**
     * Places block, empties the main hand, picks up TestGame.villager(job, 1) and uses that stack
     * on the block. It returns the block entity at pos, cast unchecked to the type the caller
     * assigns, so a wrong assignment only fails at the caller.
     */
    @SuppressWarnings("unchecked")
    static <T extends PVBlockEntity> T fill(class_2248 block, class_3852 job)
    {
        class_2338 pos = TestGame.place(block);
        TestGame.player().method_6122(class_1268.field_5808, E);
        TestGame.use(pos, TestGame.pickUp(TestGame.villager(job, 1)), false);
        return (T) TestGame.level().method_8321(pos);
    }

    /**
     * The server player's main-hand stack, read after a use to see what the block gave back.
     */
    static class_1799 hand()
    {
        return TestGame.player().method_5998(class_1268.field_5808);
    }

    // The v of each piece of the texture's u=176 column the screen drew: 0 is the no-trade mark, others the bar.
    static List<Object> marks(AutoTraderScreen s)
    {
        class_332 g = new class_332();
        s.method_25394(g, 0, 0, 0);
        // Keeps only texture draws whose fourth argument is 176 and returns their fifth argument
        // in draw order. An empty list means neither the mark nor the bar was drawn.
        return g.draws.stream().filter(d -> d.name().equals("drawTexture") && d.args().get(3).equals(176)).map(d -> d.args().get(4)).toList();
    }

    @Test
    void trader()
    {
        TraderBlockEntity be = fill(PVRegistry.TRADER.get(), class_3852.field_17051);
        class_2338 pos = be.method_11016();
        class_1646 v = be.cachedVillager;
        // A stack of two station blocks: the use must consume exactly one and change the
        // villager's profession to field_17056.
        class_1799 station = new class_1799(class_2246.field_17563, 2);
        TestGame.use(pos, station, false);
        assertEquals(1, station.method_7947());
        assertEquals(class_3852.field_17056, v.method_7231().method_16924());
        TestGame.use(pos, E, false);
        class_3222 p = TestGame.player();
        // An empty-hand use opens the trade menu, whose offers must be the very list object the
        // villager holds.
        assertTrue(p.field_7512 instanceof class_1728 m && m.method_17438() == v.method_8264());
        // A trade through the menu: the first offer picked, paid and its result taken.
        class_1914 o = v.method_8264().get(0);
        int xp = v.method_19269();
        // Slot 9 gets o.method_19272(). Button 0 of the client screen selects offer 0, and
        // method_7601 on slot 2 takes the result.
        p.method_31548().method_5447(9, o.method_19272());
        C.field_1755.method_25396().get(0).method_25306();
        p.field_7512.method_7601(p, 2);
        // One recorded use, plus exactly o.method_19279() more experience, shows the trade ran
        // once.
        assertEquals(1, o.method_8249());
        assertEquals(xp + o.method_19279(), v.method_19269());
        C.field_1755.method_25419();

        // The client level's copy of the block entity must draw the same villager, matched by
        // UUID, and the station block's model. Both logs are cleared first, so index 0 is each
        // renderer's first draw.
        PVBlockEntity copy = (PVBlockEntity) C.field_1687.method_8321(pos);
        class_778 models = C.method_1541().method_3350();
        C.method_1561().renders.clear();
        models.renders.clear();
        C.method_31975().method_3550(copy).method_3569(copy, 0, new class_4587(), new class_4597.class_4598(), 0, 0);
        assertEquals(v.method_5667(), C.method_1561().renders.get(0).entity().method_5667());
        assertEquals(class_2246.field_17563, models.renders.get(0).state().method_26204());

        // The first use with true gives back the villager stack, whose cached entity keeps the
        // UUID. The second gives back the station block's item.
        TestGame.use(pos, E, true);
        assertEquals(v.method_5667(), PickableVillagers.CACHE.getEntity(hand(), TestGame.level()).method_5667());
        TestGame.use(pos, E, true);
        assertTrue(hand().method_31574(class_2246.field_17563.method_8389()));
    }

    @Test
    void autoTrader()
    {
        AutoTraderBlockEntity be = fill(PVRegistry.AUTO_TRADER.get(), class_3852.field_17056);
        class_1646 v = be.cachedVillager;
        // The cooldown is read from the config, so the tick counts below scale with it.
        int cd = PickableVillagers.CONFIG.AutoTraderCooldown;
        TestGame.use(be.method_11016(), E, false);
        AutoTraderScreen s = (AutoTraderScreen) C.field_1755;
        class_1916 offers = v.method_8264();
        class_1914 o = offers.get(0);
        // A third offer, so that next, previous and the wrap each land elsewhere.
        offers.add(o.copy());
        List<class_4185> b = s.method_25396();
        // Button 1 steps back from offer 0 and wraps to the last offer, offers.get(2). Button 0
        // then steps forward and wraps from index 2 to 0, back to o.
        b.get(1).method_25306();
        assertSame(offers.get(2), be.getSelectedOffer());
        b.get(0).method_25306();
        assertSame(o, be.getSelectedOffer());

        int xp = v.method_19269();
        // Paying o in slots 0 and 1 starts a trade. After cd - 1 ticks, output slot 2 is still
        // empty, and the screen shows the bar without the no-trade mark.
        be.method_5447(0, o.method_19272());
        be.method_5447(1, o.method_8247());
        Launcher.tick(cd - 1);
        assertTrue(be.method_5438(2).method_7960());
        assertFalse(marks(s).isEmpty() || marks(s).contains(0));
        // The cd-th tick completes the trade: slot 2 holds the result's item and count, the offer
        // counts one use and the villager gains its experience.
        Launcher.tick(1);
        class_1799 out = be.method_5438(2);
        assertTrue(class_1799.method_31577(o.method_8250(), out) && out.method_7947() == o.method_8250().method_7947());
        assertEquals(1, o.method_8249());
        assertEquals(xp + o.method_19279(), v.method_19269());

        // Nothing paid now: no second trade, the screen shows only the no-trade mark.
        Launcher.tick(2 * cd);
        // After 2 * cd more ticks, slot 3 is still empty, so no second result was made.
        assertTrue(be.method_5438(3).method_7960());
        assertEquals(List.of(0), marks(s));
    }

    @Test
    void rules()
    {
        AutoTraderBlockEntity be = fill(PVRegistry.AUTO_TRADER.get(), class_3852.field_17056);
        int cd = PickableVillagers.CONFIG.AutoTraderCooldown;
        // Four plain items, used to build offers by hand that replace the villager's own.
        class_1792 em = class_1802.field_8687, ir = class_1802.field_8620, ap = class_1802.field_8463, po = class_1802.field_8880;
        class_1916 offers = new class_1916();
        // The first offer is 2 em plus 1 ir for ap, with 1 as its fifth argument. The second is 10
        // po with no second price.
        offers.add(new class_1914(new class_1799(em, 2), new class_1799(ir), new class_1799(ap), 0, 1, 5));
        offers.add(new class_1914(new class_1799(po, 10), E, new class_1799(class_1802.field_8229, 6), 0, 12, 2));
        be.cachedVillager.method_16917(offers);
        TestGame.use(be.method_11016(), E, false);
        List<class_1735> s = TestGame.player().field_7512.field_7761;
        // ok(i, it) asks whether menu slot i would accept a stack of it. Slot 0 takes only the
        // selected offer's first price, slot 1 its second, and slot 2 takes neither.
        BiPredicate<Integer, class_1792> ok = (i, it) -> s.get(i).method_7680(new class_1799(it));
        assertTrue(ok.test(0, em) && ok.test(1, ir));
        assertFalse(ok.test(0, ir) || ok.test(1, em) || ok.test(2, ap));
        // After changeOffer(true), slot 0 follows the second offer. changeOffer(false) then
        // returns to the first offer before paying.
        be.changeOffer(true);
        assertTrue(ok.test(0, po));
        assertFalse(ok.test(0, em));
        be.changeOffer(false);

        // The first offer has one use: paid twice, it trades once.
        be.method_5447(0, new class_1799(em, 4));
        be.method_5447(1, new class_1799(ir, 2));
        Launcher.tick(3 * cd);
        // Of the 4 em paid, 2 remain. Slot 2 holds ap and slot 3 stays empty, so only one trade
        // happened.
        assertEquals(2, be.method_5438(0).method_7947());
        assertTrue(be.method_5438(2).method_31574(ap) && be.method_5438(3).method_7960());

        // Full outputs: the paid second offer is not traded.
        for (int i = 3; i < 7; i++)
        {
            be.method_5447(i, new class_1799(ap));
        }
        be.changeOffer(true);
        be.method_5447(0, new class_1799(po, 10));
        Launcher.tick(2 * cd);
        // All 10 po stay in slot 0, and isTrading is false even after 2 * cd ticks.
        assertEquals(10, be.method_5438(0).method_7947());
        assertFalse(be.isTrading());
    }
}
