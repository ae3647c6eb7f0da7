// Replaces the maker's library com.lansavik.alexandria (not available here): a block facing its placer, whose block entity holds things.
package com.lansavik.alexandria.blocks;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public abstract class BlockWithContents extends class_2248 implements class_2343
{
    public static final class_2753 FACING = class_2741.field_12481;

    public BlockWithContents(class_4970.class_2251 properties)
    {
        super(properties);
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
    }

    /**
     * Faces the placer: the opposite of where the player looks.
     */
    @Override
    public class_2680 method_9605(class_1750 context)
    {
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    /**
     * The ticker of the block entity type, run on the server only.
     */
    protected abstract <E extends class_2586, A extends class_2586> class_5558<A> createTicker(class_2591<A> blockEntityType);

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type)
    {
        return level.field_9236 ? null : createTicker(type);
    }

    /**
     * When the block goes, what its block entity holds is dropped.
     */
    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved)
    {
        if (!state.method_27852(newState.method_26204()) && level.method_8321(pos) instanceof ContainerBlockEntity blockEntity)
        {
            blockEntity.dropEntities(level, pos);
        }

        super.method_9536(state, level, pos, newState, moved);
    }
}
