/*
 * Tests the conversion of villager data saved in an older layout. A whole item holding the
 * villager under custom_data must parse into the entity data component, and a current item must
 * parse back unchanged. LegacyConverter.upgradeVillagerToModern is then checked rule by rule on a
 * list of old offers. Tags are built with tag(), which takes alternating keys and values, and with
 * list().
 */
package com.lansavik.pickablevillagers.data;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.TestGame;

import java.util.List;
import java.util.UUID;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class LegacyConverterTest
{
    static final String EM = "minecraft:emerald";

    /**
     * Stores each value through the setter for its Java type: String, byte, short and int each get
     * their own, and any other value is stored as a tag. So (byte) 2 and 2 give tags of different
     * types. An odd-length argument list fails on kv[i + 1], and a non-String key fails its cast.
     */
    static class_2487 tag(Object... kv)
    {
        class_2487 t = new class_2487();
        for (int i = 0; i < kv.length; i += 2)
        {
            String k = (String) kv[i];
            if (kv[i + 1] instanceof String v) t.method_10582(k, v);
            else if (kv[i + 1] instanceof Byte v) t.method_10567(k, v);
            else if (kv[i + 1] instanceof Short v) t.method_10575(k, v);
            else if (kv[i + 1] instanceof Integer v) t.method_10569(k, v);
            else t.method_10566(k, (class_2520) kv[i + 1]);
        }
        return t;
    }

    static class_2499 list(class_2520... e)
    {
        class_2499 l = new class_2499();
        l.addAll(List.of(e));
        return l;
    }

    @Test
    void oldItem()
    {
        UUID id = UUID.randomUUID();
        // Two old recipes: a valid one, and one whose buy is minecraft:air with count 1. Only the
        // first survives conversion.
        class_2487 old = tag("Offers", tag("Recipes", list(tag("buy", tag("id", EM, "Count", (byte) 2), "sell", tag("id", "minecraft:bread", "Count", (byte) 3)),
                tag("buy", tag("id", "minecraft:air", "Count", (byte) 1), "sell", tag("id", EM)))));
        old.method_25927("UUID", id);
        // The item is parsed with a null registry argument. Its villager_info must move into the
        // entity data component with the same UUID, and the item must no longer have component
        // field_49628.
        class_1799 s = class_1799.method_57360(null, tag("id", "pickablevillagers:villager", "components", tag("minecraft:custom_data", tag("villager_info", old)))).get();
        class_2487 data = s.method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get()).getTag();
        assertEquals(id, data.method_25926("UUID"));
        assertEquals(1, data.method_10562("Offers").method_10554("Recipes", 10).size());
        assertFalse(s.method_57826(class_9334.field_49628));
        assertNotNull(PickableVillagers.CACHE.getEntity(s, TestGame.client().field_1687));
        // a current item parses unchanged
        TestGame.player().method_31548().method_5448();
        // A new item saved with method_57358 and parsed with method_57360, both with null
        // registries, must give an equal component.
        class_1799 c = TestGame.pickUp(TestGame.villager(class_3852.field_17056, 1));
        EntityDataComponent d = c.method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get());
        class_1799 parsed = class_1799.method_57360(null, c.method_57358(null)).get();
        assertEquals(d, parsed.method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get()));
        assertFalse(parsed.method_57826(class_9334.field_49628));
    }

    @Test
    void rules()
    {
        class_2487 book = tag("id", "minecraft:enchanted_book", "tag", tag("StoredEnchantments", list(tag("id", "minecraft:sharpness", "lvl", (short) 3))));
        // Four old recipes: count 5 with an air buyB; lowercase count 3 with an enchanted-book
        // sell and a buyB of count 7; a buy with count 0; and a sell with count 100. The last two
        // are dropped, leaving two.
        class_2499 r = list(tag("buy", tag("id", EM, "Count", (byte) 5), "sell", tag("id", "minecraft:bread"), "buyB", tag("id", "minecraft:air")),
                tag("buy", tag("id", EM, "count", 3), "sell", book, "buyB", tag("id", EM, "Count", 7)),
                tag("buy", tag("id", EM, "Count", (byte) 0), "sell", tag("id", EM)),
                tag("buy", tag("id", EM), "sell", tag("id", EM, "count", 100)));
        class_2499 out = LegacyConverter.upgradeVillagerToModern(tag("Offers", tag("Recipes", r))).method_10562("Offers").method_10554("Recipes", 10);
        assertEquals(2, out.size());
        class_2487 a = (class_2487) out.get(0), b = (class_2487) out.get(1);
        // The byte Count becomes an int count, a missing count becomes 1, and an air buyB is
        // removed altogether.
        assertEquals(tag("id", EM, "count", 5), a.method_10562("buy"));
        assertEquals(tag("id", "minecraft:bread", "count", 1), a.method_10562("sell"));
        assertFalse(a.method_10545("buyB"));
        assertEquals(3, b.method_10562("buy").method_10550("count"));
        assertEquals(tag("id", EM, "count", 7), b.method_10562("buyB"));
        // The book's old tag.StoredEnchantments list becomes a minecraft:stored_enchantments
        // component whose levels map sharpness to 3.
        assertEquals(tag("id", "minecraft:enchanted_book", "count", 1, "components", tag("minecraft:stored_enchantments", tag("levels", tag("minecraft:sharpness", 3)))),
                b.method_10562("sell"));
    }
}
