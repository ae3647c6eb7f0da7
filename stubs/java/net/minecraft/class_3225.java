// Stand-in for Minecraft's ServerPlayerInteractionManager (intermediary class_3225): the player's game mode.
package net.minecraft;

public class class_3225
{
    protected final class_3222 field_14008;

    public class_3225(class_3222 player)
    {
        this.field_14008 = player;
    }

    public boolean method_14268()
    {
        return field_14008.method_7337();
    }

    // The game's use of the held item on a block: the block answers first, and the item's own use
    // on the block runs unless the block took the use. Sneaking with anything in hand skips the block.
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit)
    {
        boolean emptyHands = player.method_5998(class_1268.field_5808).method_7960() && player.method_5998(class_1268.field_5810).method_7960();
        if ((!player.method_18276() || emptyHands)
                && world.method_8320(hit.method_17777()).method_55780(stack, world, player, hand, hit) == class_9062.field_47728)
        {
            return class_1269.field_5812;
        }
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7884(new class_1838(player, hand, hit));
    }

    // The game's use of the held item in the air: the item's use, whose stack goes back to the hand.
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand)
    {
        // No cooldown check here; the game returns PASS while the item is cooling down.
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        player.method_6122(hand, result.method_5466());
        return result.method_5467();
    }
}
