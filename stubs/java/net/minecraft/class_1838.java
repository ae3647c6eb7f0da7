// Stand-in for Minecraft's ItemUsageContext (intermediary class_1838): an item used on a block.
package net.minecraft;

public class class_1838
{
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit)
    {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit)
    {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public class_2338 method_8037()
    {
        return hit.method_17777();
    }

    public class_2350 method_8038()
    {
        return hit.method_17780();
    }

    public class_1799 method_8041()
    {
        return stack;
    }

    public class_1657 method_8036()
    {
        return player;
    }

    public class_1268 method_20287()
    {
        return hand;
    }

    public class_1937 method_8045()
    {
        return world;
    }

    protected class_3965 method_30344()
    {
        return hit;
    }
}
