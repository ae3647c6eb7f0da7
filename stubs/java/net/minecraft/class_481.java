// Stand-in for Minecraft's CreativeInventoryScreen (intermediary class_481): the player's hotbar
// in the creative item picker.
package net.minecraft;

public class class_481 extends class_485<class_481.class_483>
{
    public class_481(class_1657 player)
    {
        super(new class_483(player), player.method_31548(), class_2561.method_43473());
    }

    // A click puts the carried stack into the player menu's slot: the server is told first, so
    // the slot still holds the stack it replaces.
    private void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType)
    {
        class_1799 stack = this.field_2797.method_34255().method_7972();
        this.field_22787.field_1761.method_2909(stack, slotId);
        this.field_22787.field_1724.field_7498.method_7611(slotId).method_7673(stack);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY)
    {
    }

    public static class class_483 extends class_1703
    {
        private final class_1703 field_29349;

        public class_483(class_1657 player)
        {
            super(null, 0);
            this.field_29349 = player.field_7498;
            for (int i = 0; i < 9; i++)
            {
                this.method_7621(new class_1735(player.method_31548(), i, 9 + i * 18, 112));
            }
        }

        // A shift-click (or the delete slot) clears the hotbar slot.
        @Override
        public class_1799 method_7601(class_1657 player, int index)
        {
            class_1735 slot = this.field_7761.get(index);
            if (slot.method_7681())
            {
                slot.method_53512(class_1799.field_8037);
            }
            return class_1799.field_8037;
        }

        @Override
        public boolean method_7597(class_1657 player)
        {
            return true;
        }

        // The carried stack is the wrapped player menu's.
        @Override
        public class_1799 method_34255()
        {
            return this.field_29349.method_34255();
        }

        @Override
        public void method_34254(class_1799 stack)
        {
            this.field_29349.method_34254(stack);
        }
    }
}
