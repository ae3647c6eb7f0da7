// Stand-in for Minecraft's BlockItem (intermediary class_1747).
package net.minecraft;

public class class_1747 extends class_1792
{
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings)
    {
        super(settings);
        this.block = block;
        field_8003.put(block, this);
    }

    public class_2248 method_7711()
    {
        return block;
    }

    // Puts the block's placement state where the context says, tells the block, and uses one item unless creative.
    public class_1269 method_7884(class_1838 context)
    {
        class_1750 placement = new class_1750(context);
        class_2680 state = block.method_9605(placement);
        if (state == null)
        {
            return class_1269.field_5814;
        }
        class_1937 world = placement.method_8045();
        class_2338 pos = placement.method_8037();
        class_1657 player = placement.method_8036();
        // Unlike the game, nothing checks that the spot can hold the block, and no sound is
        // played.
        world.method_8652(pos, state, 11);
        block.method_9567(world, pos, state, player, placement.method_8041());
        if (player == null || !player.method_7337())
        {
            placement.method_8041().method_7934(1);
        }
        return class_1269.field_5812;
    }

    // The block adds its own lines, as in the game.
    public void method_7851(class_1799 stack, class_1792.class_9635 context, java.util.List<class_2561> tooltip, class_1836 type)
    {
        super.method_7851(stack, context, tooltip, type);
        block.method_9568(stack, context, tooltip, type);
    }

    public String method_7876()
    {
        return block.method_9539();
    }
}
