// Stand-in for Minecraft's AbstractBlock (intermediary class_4970): the behaviour a block may override.
package net.minecraft;

import java.util.List;

public abstract class class_4970
{
    public class_4970(class_2251 settings)
    {
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
    {
        return class_9062.field_47731;
    }

    /**
     * The drops of the block's own loot table ("blocks/<path>"), as the server's loot tables give them.
     */
    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder)
    {
        class_8567 context = builder.method_51874(class_181.field_1224, state).method_51875(class_173.field_1172);
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        class_5321<class_52> key = class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(id.method_12836(), "blocks/" + id.method_12832()));
        return context.method_51863().method_8503().method_58576().method_58295(key).method_51878(context);
    }

    /**
     * Always 0.2 in this stub; the game derives it from the block's hardness and the player's
     * breaking speed.
     */
    protected float method_9575(class_2680 state, class_1922 world, class_2338 pos)
    {
        return 0.2f;
    }

    protected class_2464 method_9604(class_2680 state)
    {
        return class_2464.field_11458;
    }

    /**
     * Called when the state at pos changes to newState; a block entity goes with its block.
     */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
    {
        if (!state.method_27852(newState.method_26204()))
        {
            world.method_8544(pos);
        }
    }

    public static class class_2251
    {
        public static class_2251 method_9637()
        {
            return new class_2251();
        }

        public class_2251 method_9632(float strength)
        {
            return this;
        }

        public class_2251 method_22488()
        {
            return this;
        }
    }
}
