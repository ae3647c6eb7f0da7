/*
 * Item that carries a villager held in PickableVillagers.CACHE under the key "villager". Outside
 * field_9236 levels it ticks the cached villager and, on a server, sends players the villager's
 * data when its level number changes. When InventoryTrade is on, using the item can open trading
 * straight from the stack. On a PVBlockEntity the villager is handed to the block. On the client
 * the tooltip adds the villager's profession and offers, read from the same cache.
 */
package com.lansavik.pickablevillagers.items;

import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.alexandria.items.LivingEntityItem;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.blocks.PVBlockEntity;
import com.lansavik.pickablevillagers.data.Helper;
import com.lansavik.pickablevillagers.mixins.VillagerEntityAccessor;
import com.lansavik.pickablevillagers.network.s2c.ClientUpdatePacket;

import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1772;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9304;

public class VillagerItem extends LivingEntityItem<class_1646>
{

    public VillagerItem(class_1792.class_1793 properties)
    {
        super(properties);
    }

    @Override
    public String getKey()
    {
        // Names the cache that holds this item's villagers (CachedVillagers has the same key).
        return "villager";
    }

    /**
     * Defers to LivingEntityItem first, then works on the cached villager only when
     * level.field_9236 is false, so Helper.VillagerTick and the packets are not run twice.
     */
    @Override
    public void method_7888(class_1799 itemStack, class_1937 level, class_1297 entity, int slot, boolean selected)
    {
        super.method_7888(itemStack, level, entity, slot, selected);

        if(level.field_9236)
            return;

        class_1646 villager = PickableVillagers.CACHE.getEntity(itemStack, level);

        if(villager != null)
        {
            // The level number here is the value that getVillagerProfession turns into
            // Novice..Master. It is read before the tick so that a rise made by VillagerTick, for
            // example 2 to 3, can be noticed below.
            int oldLevel = villager.method_7231().method_16925();
            Helper.VillagerTick(villager, level, false);

            // Only in a server environment, and only when the number changed, is the full saved
            // data (method_5647 into a new class_2487) sent, keyed by villager.method_5667().
            // Clients then see the new level in their cached copy.
            if(Platform.getEnvironment() == Env.SERVER &&
               oldLevel != villager.method_7231().method_16925())
            {
                // Every player in this level gets the packet, not only the holder. Each entry from
                // method_18456 is cast to class_3222 for sending.
                for(class_1657 player : level.method_18456())
                    ClientUpdatePacket.sendToPlayer(villager.method_5667(),
                            villager.method_5647(new class_2487()), (class_3222) player);
            }
        }
    }

    /**
     * On field_9236 levels this returns method_22430 with no further work. With InventoryTrade off
     * it falls back to LivingEntityItem. Otherwise it returns method_22431 unless four things
     * hold: the hand is field_5808, the cache has a villager for the stack, that villager's offers
     * (method_8264) are not empty, and method_18009 is false. When all hold, trading opens through
     * VillagerEntityAccessor.invokeStartTrading and the result wraps the stack now in that hand.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 interactionHand)
    {
        class_1799 stack = player.method_5998(interactionHand);

        if(level.field_9236)
            return class_1271.method_22430(stack);

        if(!PickableVillagers.CONFIG.InventoryTrade)
            return super.method_7836(level, player, interactionHand);

        if(interactionHand != class_1268.field_5808)
            return class_1271.method_22431(stack);

        class_1646 cachedVillager = PickableVillagers.CACHE.getEntity(stack, level);
        if(cachedVillager == null)
            return class_1271.method_22431(stack);

        if(cachedVillager.method_8264().isEmpty())
            return class_1271.method_22431(stack);

        if(cachedVillager.method_18009())
            return class_1271.method_22431(stack);

        ((VillagerEntityAccessor)cachedVillager).invokeStartTrading(player);
        return class_1271.method_22430(player.method_5998(interactionHand));
    }

    /**
     * For a PVBlockEntity the context's player and level are cast to class_3222 and class_3218.
     * Any other block entity keeps LivingEntityItem's handling.
     */
    @Override
    protected class_1269 useOnBlockEntity(class_2586 blockEntity, class_1646 villager, class_1838 context)
    {
        // A villager block takes the villager in instead of letting it out.
        if(blockEntity instanceof PVBlockEntity pvBlockEntity)
            return pvBlockEntity.addEntity(villager, context.method_8041(), (class_3222) context.method_8036(), (class_3218) context.method_8045());

        return super.useOnBlockEntity(blockEntity, villager, context);
    }

    /**
     * Looks up the villager using the client's current level, class_310.method_1551().field_1687.
     * Nothing is added when the cache has no villager or its profession is class_3852.field_17051.
     */
    @Override
    @Environment(EnvType.CLIENT)
    protected void appendExtraText(List<class_2561> list, EntityDataComponent data, class_1799 itemStack)
    {
        class_1646 villager = PickableVillagers.CACHE.getEntity(itemStack, class_310.method_1551().field_1687);
        if(villager == null)
            return;

        if(villager.method_7231().method_16924() == class_3852.field_17051)
            return;

        addTrades(villager, list);
    }

    @Environment(EnvType.CLIENT)
    private void addTrades(class_1646 villager, List<class_2561> list)
    {
        // A blank line sets the profession and offers apart from the tooltip lines above them.
        list.add(class_2561.method_43470(" "));
        class_3850 data = villager.method_7231();

        // For example, level 3 with a profession entry whose comp_818 is "farmer" gives
        // "Journeyman Farmer".
        list.add(class_2561.method_43469("tooltip.pickablevillagers.profession",
                getVillagerProfession(data.method_16925(),
                        data.method_16924().comp_818())));
        list.add(class_2561.method_43471("tooltip.pickablevillagers.offers"));
        getVillagerOffers(villager.method_8264(), list);
    }

    @Environment(EnvType.CLIENT)
    private String getVillagerProfession(int level, String profession)
    {
        String professionLevel = "";
        // A level outside 1..5 shows "ERROR" instead of throwing.
        professionLevel += switch(level)
        {
            case 1 -> "Novice";
            case 2 -> "Apprentice";
            case 3 -> "Journeyman";
            case 4 -> "Expert";
            case 5 -> "Master";
            default -> "ERROR";
        };
        professionLevel += " ";
        professionLevel += getFormattedString(profession, true);
        return professionLevel;
    }

    /**
     * Adds one line per offer in list order. It reads "first -> sold", or "first + second -> sold"
     * when the second cost stack (method_8247) is not empty. Names are translated from each
     * stack's item key. An offer for which method_8255 is true also gets the field_1061 and
     * field_1055 formats.
     */
    @Environment(EnvType.CLIENT)
    private void getVillagerOffers(class_1916 offers, List<class_2561> list)
    {
        if(offers == null || offers.isEmpty())
            return;

        String firstItem = "";
        String secondItem = "";
        String sellItem = "";

        for(class_1914 offer : offers)
        {
            firstItem = class_2561.method_43471(offer.method_8246().method_7922()).getString();

            // When the sold item is a class_1772, its name comes from its stored enchantments,
            // with level text from class_1887.method_8179. Each pass overwrites sellItem, so the
            // line shows the last enchantment in that set.
            if(offer.method_8250().method_7909() instanceof class_1772)
            {
                class_9304 enchantments = class_1890.method_57532(offer.method_8250());
                for(class_6880<class_1887> enchant : enchantments.method_57534())
                    sellItem = class_1887.method_8179(enchant, enchantments.method_57536(enchant)).getString();
            }
            else
                sellItem = class_2561.method_43471(offer.method_8250().method_7922()).getString();

            if(offer.method_8247().method_7960())
            {
                if(offer.method_8255())
                    list.add(class_2561.method_43470(firstItem + " -> " + sellItem).method_27692(class_124.field_1061)
                            .method_27692(class_124.field_1055));
                else
                    list.add(class_2561.method_43470(firstItem + " -> " + sellItem));
            }
            else
            {
                secondItem = class_2561.method_43471(offer.method_8247().method_7922()).getString();

                if(offer.method_8255())
                    list.add(class_2561.method_43470(firstItem + " + " + secondItem +
                                    " -> " + sellItem).method_27692(class_124.field_1061)
                            .method_27692(class_124.field_1055));
                else
                    list.add(class_2561.method_43470(firstItem + " + " + secondItem +
                                    " -> " + sellItem));
            }
        }
    }

    /**
     * With isProfession true, text is parsed as a class_2960 id and looked up in
     * class_7923.field_41195. The entry's comp_818 string is returned with only its first
     * character upper-cased.
     */
    @Environment(EnvType.CLIENT)
    private String getFormattedString(String text, boolean isProfession)
    {
        String key = "";
        class_2960 resourceLocation = class_2960.method_60654(text);

        if(isProfession)
        {
            key = class_7923.field_41195.method_10223(resourceLocation).comp_818();
            // An empty name would make substring(0, 1) throw. For example, "farmer" becomes
            // "Farmer".
            key = key.substring(0, 1).toUpperCase() + key.substring(1);
            return key;
        }
        else if(class_7923.field_41178.method_10250(resourceLocation))
            key = class_7923.field_41178.method_10223(resourceLocation).method_7876();
        else
            key = class_7923.field_41175.method_10223(resourceLocation).method_9539();

        return class_2561.method_43471(key).getString();
    }
}
