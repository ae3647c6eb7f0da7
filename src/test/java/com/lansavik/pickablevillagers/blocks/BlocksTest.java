/*
 * Drives each villager block through the real game. Villager items go in with right-clicks, and
 * extra inputs are shift-clicked through the block's menu. The server is then ticked, and the
 * block entity's slots and cached villagers are checked. fast and restore cut every cooldown to
 * one tick for each test and put the shared config back afterwards, and every test places its
 * block at a fresh position.
 */
package com.lansavik.pickablevillagers.blocks;

import static com.lansavik.pickablevillagers.PickableVillagers.CACHE;
import static com.lansavik.pickablevillagers.PickableVillagers.CONFIG;
import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.TestGame;
import com.lansavik.pickablevillagers.blocks.breeder.BreederBlockEntity;
import com.lansavik.pickablevillagers.blocks.farmer.FarmerBlockEntity;
import com.lansavik.pickablevillagers.blocks.healer.HealerBlockEntity;
import com.lansavik.pickablevillagers.blocks.incubator.IncubatorBlockEntity;
import com.lansavik.pickablevillagers.blocks.ironfarm.IronFarmBlockEntity;

import java.util.UUID;
import java.util.stream.IntStream;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlocksTest
{
    static final class_310 MC = TestGame.client();
    private int[] old;

    // Every block works on each tick; a healer cure and an incubator growth take one step.
    @BeforeEach
    void fast()
    {
        // Saved in the order restore reads back: 0 breeder, 1 farmer, 2 healer cooldown, 3 healer
        // multiplier, 4 incubator cooldown, 5 growth speed, 6 iron farm.
        old = new int[] {CONFIG.BreederCooldown, CONFIG.FarmerCooldown, CONFIG.HealerCooldown, CONFIG.HealerMultiplier,
                CONFIG.IncubatorCooldown, CONFIG.IncubatorGrowthSpeed, CONFIG.IronFarmCooldown};
        CONFIG.BreederCooldown = CONFIG.FarmerCooldown = CONFIG.HealerCooldown = CONFIG.IncubatorCooldown = CONFIG.IronFarmCooldown = 1;
        CONFIG.HealerMultiplier = 2400;
        CONFIG.IncubatorGrowthSpeed = 1200;
    }

    @AfterEach
    void restore()
    {
        CONFIG.BreederCooldown = old[0];
        CONFIG.FarmerCooldown = old[1];
        CONFIG.HealerCooldown = old[2];
        CONFIG.HealerMultiplier = old[3];
        CONFIG.IncubatorCooldown = old[4];
        CONFIG.IncubatorGrowthSpeed = old[5];
        CONFIG.IronFarmCooldown = old[6];
    }

    static class_1646 v(boolean baby)
    {
        class_1646 v = TestGame.villager(class_3852.field_17056, 1);
        v.method_7217(baby);
        return v;
    }

    // The villager's item, picked up into the emptied main hand.
    static class_1799 item(class_1646 v)
    {
        TestGame.player().method_6122(class_1268.field_5808, class_1799.field_8037);
        return TestGame.pickUp(v);
    }

    static class_1269 put(class_2338 pos, class_1646 v)
    {
        return TestGame.use(pos, item(v), false);
    }

    // Opens the block's menu (size slots) and shift-clicks each stack in from inventory slot 9 on.
    static class_1661 fill(class_2338 pos, int size, class_1799... stacks)
    {
        // Using the block with an empty hand opens its menu, so p.field_7512 below is that menu.
        TestGame.use(pos, class_1799.field_8037, false);
        class_3222 p = TestGame.player();
        for (int i = 0; i < stacks.length; i++)
        {
            p.method_31548().method_5447(9 + i, stacks[i]);
            // Player inventory index 9 is the first menu slot after the block's size slots, so
            // menu slot size + i holds index 9 + i; for the healer, size 12 and i 2 shift-click
            // menu slot 14.
            p.field_7512.method_7601(p, size + i);
        }
        return p.method_31548();
    }

    // Sneak-use with an empty hand: what the hand gets.
    static class_1799 take(class_2338 pos)
    {
        TestGame.use(pos, class_1799.field_8037, true);
        return TestGame.player().method_5998(class_1268.field_5808);
    }

    @SuppressWarnings("unchecked")
    static <T> T be(class_2338 pos)
    {
        // The cast is unchecked, so a wrong type parameter throws ClassCastException only where
        // the result is assigned.
        return (T) TestGame.level().method_8321(pos);
    }

    static class_1646 ent(class_1799 stack)
    {
        return (class_1646) CACHE.getEntity(stack, TestGame.level());
    }

    static UUID id(class_1799 stack)
    {
        return ent(stack).method_5667();
    }

    static class_1799 potion(int count)
    {
        class_1799 s = new class_1799(class_1802.field_8574, count);
        // The potion gets contents set through class_9334.field_49651; a plain potion, as in
        // inputs, has none.
        s.method_57379(class_9334.field_49651, new class_1844(class_1847.field_8975));
        return s;
    }

    @Test
    void breeder()
    {
        class_2338 pos = TestGame.place(PVRegistry.BREEDER.get());
        class_1646 a = v(false), b = v(false);
        put(pos, a);
        put(pos, b);
        // The breeder's menu has 6 block slots, so the stack starts at menu slot 6.
        fill(pos, 6, new class_1799(class_1802.field_8229, 10));
        // Three feedings of one bread each, then the baby.
        Launcher.tick(5);
        BreederBlockEntity be = be(pos);
        assertTrue(ent(be.method_5438(1)).method_6109());
        assertTrue(be.method_5438(2).method_7960());
        // Sneak-use hands the adults back in the order they went in, a before b.
        assertEquals(a.method_5667(), id(take(pos)));
        assertEquals(b.method_5667(), id(take(pos)));
        assertFalse(be.hasOtherVillager());
    }

    @Test
    void breederRules()
    {
        class_2338 pos = TestGame.place(PVRegistry.BREEDER.get());
        class_1646 baby = v(true);
        put(pos, baby);
        class_1799 second = item(v(true));
        // The block already holds one baby, so this second one is turned away.
        assertEquals(class_1269.field_5814, TestGame.use(pos, second, false));
        assertEquals(1, second.method_7947());
        put(pos, v(false));
        // A baby and one adult fill the block, so a further adult is refused.
        assertEquals(class_1269.field_5814, put(pos, v(false)));
        fill(pos, 6, new class_1799(class_1802.field_8229, 10));
        Launcher.tick(5);
        BreederBlockEntity be = be(pos);
        // A baby and an adult produce nothing, so slot 1 stays empty after five ticks.
        assertTrue(be.method_5438(1).method_7960());
        // The baby out and an adult in: with the outputs full nothing is fed.
        assertEquals(baby.method_5667(), id(take(pos)));
        put(pos, v(false));
        // Slots 1 to 5 are filled with other items, so no output slot is free.
        for (int i = 1; i < 6; i++)
            be.method_5447(i, new class_1799(class_1802.field_8687));
        Launcher.tick(5);
        assertEquals(10, be.method_5438(0).method_7947());
    }

    @Test
    void farmer()
    {
        class_2338 pos = TestGame.place(PVRegistry.FARMER.get());
        class_1646 a = v(false);
        put(pos, a);
        class_1799 seeds = new class_1799(class_1802.field_8317, 2);
        TestGame.use(pos, seeds, false);
        // Only one seed goes in, and the other stays in the player's stack.
        assertEquals(1, seeds.method_7947());
        // Seven growth steps to the ripe wheat, then five more.
        Launcher.tick(12);
        FarmerBlockEntity be = be(pos);
        assertEquals(class_1802.field_8861, be.method_5438(0).method_7909());
        // The first sneak-use returns the villager and the second returns the seed left in the
        // block.
        class_1799 villager = take(pos);
        assertEquals(a.method_5667(), id(villager));
        assertEquals(class_1802.field_8317, take(pos).method_7909());
        assertFalse(be.hasSeed());
        // Beetroot put in mid-growth starts from age 0 and is ripe after three steps.
        TestGame.use(pos, villager, false);
        TestGame.use(pos, new class_1799(class_1802.field_8309), false);
        Launcher.tick(3);
        assertTrue(IntStream.range(0, 5).anyMatch(i -> be.method_5438(i).method_31574(class_1802.field_8186)));
    }

    @Test
    void farmerRules()
    {
        class_2338 pos = TestGame.place(PVRegistry.FARMER.get());
        put(pos, v(false));
        // One villager fills the farmer, so the second is refused.
        assertEquals(class_1269.field_5814, put(pos, v(false)));
        FarmerBlockEntity be = be(pos);
        // Neither of these counts as a seed, so hasSeed stays false.
        for (class_1799 s : new class_1799[] {new class_1799(class_1802.field_8229), new class_1799(PVRegistry.BREEDER.get())})
            TestGame.use(pos, s, false);
        assertFalse(be.hasSeed());
        class_1799 carrots = new class_1799(class_1802.field_8179, 2);
        TestGame.use(pos, carrots, false);
        // This second use is refused because a seed is already held, so carrots ends at 1 of its
        // 2.
        TestGame.use(pos, carrots, false);
        assertEquals(1, carrots.method_7947());
        // With all five output slots full, the age stays 0 after three ticks.
        for (int i = 0; i < 5; i++)
            be.method_5447(i, new class_1799(class_1802.field_8687));
        Launcher.tick(3);
        assertEquals(0, be.getAge());
    }

    @Test
    void healer()
    {
        // Placed by the player, who owns it.
        class_2338 pos = TestGame.place(class_2246.field_10124);
        TestGame.use(pos, new class_1799(PVRegistry.HEALER.get()), false);
        class_1646 a = v(false), b = v(false);
        // Quick move sorts the four stacks: the villagers into the input row, the potions into
        // slot 5 and the two of field_8463 into slot 6.
        fill(pos, 12, item(a), item(b), potion(2), new class_1799(class_1802.field_8463, 2));
        // One step turns both, the next cures them.
        Launcher.tick(2);
        HealerBlockEntity be = be(pos);
        assertEquals(a.method_5667(), id(be.method_5438(7)));
        assertEquals(b.method_5667(), id(be.method_5438(8)));
        assertTrue(be.method_5438(5).method_7960() && be.method_5438(6).method_7960());
        UUID owner = TestGame.player().method_5667();
        // The owner's interaction with b is recorded once, under class_4151.field_18474.
        assertEquals(1, TestGame.level().interactions.get(new class_3218.Interaction(class_4151.field_18474, owner, b.method_5667())));
    }

    @Test
    void inputs()
    {
        // No owner: the villager turns but is never cured.
        class_2338 pos = TestGame.place(PVRegistry.HEALER.get());
        class_1646 a = v(false);
        // The plain potion and the field_8229 stack are refused by the menu, so they stay in
        // inventory slots 9 and 10.
        class_1661 inv = fill(pos, 12, new class_1799(class_1802.field_8574), new class_1799(class_1802.field_8229), item(a), potion(1),
                new class_1799(class_1802.field_8463));
        assertFalse(inv.method_5438(9).method_7960());
        assertFalse(inv.method_5438(10).method_7960());
        Launcher.tick(4);
        HealerBlockEntity be = be(pos);
        assertEquals(a.method_5667(), id(be.method_5438(0)));
        // With no owner, after four ticks the villager is still in slot 0 and no output appears.
        assertTrue(be.method_5438(7).method_7960());
        // With the potion and apple used up, a second villager waits.
        fill(pos, 12, item(v(false)));
        Launcher.tick(2);
        // -1 means slot 1 is not converting, since the potion and field_8463 are used up.
        assertEquals(-1, be.getCureProgress(1));
        // The incubator takes only babies.
        inv = fill(TestGame.place(PVRegistry.INCUBATOR.get()), 10, item(v(false)));
        assertFalse(inv.method_5438(9).method_7960());
    }

    @Test
    void incubator()
    {
        class_2338 pos = TestGame.place(PVRegistry.INCUBATOR.get());
        class_1646 a = v(true);
        fill(pos, 10, item(a));
        Launcher.tick(1);
        IncubatorBlockEntity be = be(pos);
        assertTrue(be.method_5438(0).method_7960());
        // The grown villager moves from input slot 0 to output slot 5 and is no longer a baby.
        assertEquals(a.method_5667(), id(be.method_5438(5)));
        assertFalse(ent(be.method_5438(5)).method_6109());
    }

    @Test
    void ironFarm()
    {
        class_2338 pos = TestGame.place(PVRegistry.IRON_FARM.get());
        put(pos, v(false));
        IronFarmBlockEntity be = be(pos);
        // 25 hits of 4 take the golem's 100 health.
        Launcher.tick(24);
        assertTrue(be.method_5438(0).method_7960());
        Launcher.tick(1);
        // The 25th hit puts field_8620 into one of slots 0 to 4.
        assertTrue(IntStream.range(0, 5).anyMatch(i -> be.method_5438(i).method_31574(class_1802.field_8620)));
    }
}
