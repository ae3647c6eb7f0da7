/*
 * Checks that an iron farm holding a picked-up villager and three items keeps all of it through a
 * save and a load into a fresh block entity, with the villager's cache entry dropped in between.
 * It then checks that breaking the block drops both the items and the villager item.
 */
package com.lansavik.pickablevillagers;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablevillagers.blocks.ironfarm.IronFarmBlockEntity;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ContentsTest
{
    @Test
    void ironFarmKeepsAndDropsContents() throws Exception
    {
        var level = TestGame.level();
        var v = TestGame.villager(class_3852.field_17056, 2);
        v.method_5665(class_2561.method_43470("Eve"));
        var uuid = v.method_5667();
        var pos = TestGame.place(PVRegistry.IRON_FARM.get());
        TestGame.use(pos, VillagerItemTest.pick(v), false);
        var farm = (IronFarmBlockEntity) level.method_8321(pos);
        farm.method_5447(0, new class_1799(class_1802.field_8620, 3));

        // Saved and loaded into a new one, as a chunk is; the villager comes from the saved tag alone.
        class_7225.class_7874 registries = new class_7225.class_7874() {};
        var tag = farm.method_38244(registries);
        PickableVillagers.CACHE.uncache(uuid);
        var loaded = PVRegistry.IRON_FARM_BLOCKENTITY.get().method_11032(pos, level.method_8320(pos));
        loaded.method_31662(level);
        // getDeclaredMethod finds method_11014 on class_2586 whatever its access, and
        // setAccessible lets the test call it.
        var load = class_2586.class.getDeclaredMethod("method_11014", class_2487.class, class_7225.class_7874.class);
        load.setAccessible(true);
        load.invoke(loaded, tag, registries);
        assertEquals(uuid, loaded.getVillagerRenderer().method_5667());
        assertEquals("Eve", loaded.getVillagerRenderer().method_5797().getString());
        assertEquals(3, loaded.method_5438(0).method_7947());
        assertTrue(loaded.hasGolem());

        level.method_22352(pos, true);
        // With the farm at (8, 64, 0), as place sets it, the box runs from (7, 63, -1) to (10, 66,
        // 2), one block beyond the farm each way.
        List<class_1799> drops = level.method_8390(class_1542.class, new class_238(pos.method_10263() - 1, 63, -1, pos.method_10263() + 2, 66, 2), e -> true)
                .stream().map(class_1542::method_6983).toList();
        // Three entities in all, of which the checks below name two.
        assertEquals(3, drops.size());
        assertTrue(drops.stream().anyMatch(s -> s.method_31574(class_1802.field_8620) && s.method_7947() == 3));
        assertTrue(drops.stream().anyMatch(s -> s.method_31574(PVRegistry.VILLAGER_ITEM.get())
                && uuid.equals(PickableVillagers.CACHE.getData(s, level).getTag().method_25926("UUID"))));
    }
}
