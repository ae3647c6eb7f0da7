// Replaces the maker's library com.lansavik.alexandria (not available here): a block entity with slots and a menu.
package com.lansavik.alexandria.blocks;

import dev.architectury.registry.menu.ExtendedMenuProvider;

import java.util.Arrays;
import java.util.stream.IntStream;

import net.minecraft.class_1264;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public abstract class ContainerBlockEntity extends class_2586 implements class_1278, ExtendedMenuProvider
{
    protected class_2371<class_1799> items = class_2371.method_10213(0, class_1799.field_8037);
    // Slots reached from above (inputs) and from below (outputs); the sides reach both.
    protected int[] SLOTS_FOR_UP = new int[0];
    protected int[] SLOTS_FOR_DOWN = new int[0];
    protected class_2561 displayName;

    public ContainerBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state)
    {
        super(type, pos, state);
    }

    public boolean isInputEmpty()
    {
        return Arrays.stream(this.SLOTS_FOR_UP).allMatch(slot -> this.items.get(slot).method_7960());
    }

    public boolean isOutputFull()
    {
        return Arrays.stream(this.SLOTS_FOR_DOWN).noneMatch(slot -> this.items.get(slot).method_7960());
    }

    /**
     * Marks the block entity changed and sends the block update to the clients.
     */
    public void markUpdated()
    {
        this.method_5431();
        this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
    }

    protected void resetIfNeed()
    {
    }

    protected boolean isValidInput(int slot, class_1799 stack)
    {
        return false;
    }

    /**
     * Drops what the block holds where it stood: the slot items here, more in subclasses.
     */
    public void dropEntities(class_1937 level, class_2338 pos)
    {
        class_1264.method_5451(level, pos, this);
    }

    @Override
    public int[] method_5494(class_2350 side)
    {
        if (side == class_2350.field_11036)
        {
            return this.SLOTS_FOR_UP;
        }

        return side == class_2350.field_11033 ? this.SLOTS_FOR_DOWN : IntStream.concat(Arrays.stream(this.SLOTS_FOR_UP), Arrays.stream(this.SLOTS_FOR_DOWN)).toArray();
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, class_2350 side)
    {
        return Arrays.stream(this.SLOTS_FOR_UP).anyMatch(up -> up == slot) && isValidInput(slot, stack);
    }

    @Override
    public int method_5439()
    {
        return this.items.size();
    }

    @Override
    public class_1799 method_5438(int slot)
    {
        return this.items.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack)
    {
        this.items.set(slot, stack);
        this.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player)
    {
        return this.field_11863.method_8321(this.field_11867) == this
                && player.method_19538().method_1022(new class_243(this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 0.5, this.field_11867.method_10260() + 0.5)) <= 8.0;
    }

    /**
     * Saves the non-empty slots as the game does: an "Items" list of stacks, each with its "Slot" byte.
     */
    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11007(tag, registries);
        class_2499 list = new class_2499();

        for (int slot = 0; slot < this.items.size(); slot++)
        {
            if (!this.items.get(slot).method_7960())
            {
                class_2487 stackTag = (class_2487) this.items.get(slot).method_57358(registries);
                stackTag.method_10567("Slot", (byte) slot);
                list.add(stackTag);
            }
        }

        tag.method_10566("Items", list);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11014(tag, registries);
        this.items = class_2371.method_10213(this.items.size(), class_1799.field_8037);

        for (class_2520 entry : tag.method_10554("Items", 10))
        {
            int slot = ((class_2487) entry).method_10571("Slot") & 255;

            if (slot < this.items.size())
            {
                this.items.set(slot, class_1799.method_57360(registries, entry).orElse(class_1799.field_8037));
            }
        }
    }

    @Override
    public class_2561 method_5476()
    {
        return this.displayName;
    }

    /**
     * The block's position, for the client menu.
     */
    @Override
    public void saveExtraData(class_2540 buf)
    {
        buf.method_10807(this.field_11867);
    }
}
