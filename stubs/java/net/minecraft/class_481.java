// Stand-in for Minecraft's CreativeInventoryScreen (intermediary class_481): the player's hotbar
// in the creative item picker.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_481 extends class_485<class_481.class_483>
{
    public class_481(class_1657 player)
    {
        super(new class_483(player), player.method_31548(), class_2561.method_43473());
    }

    // A slot click in the item picker tab. A carried stack is put into the slot; the server is
    // told first, so the player menu's slot still holds the stack it replaces. An empty cursor
    // lifts the slot's stack, a shift-click moves it out, and a click on no slot (the destroy
    // slot) deletes the carried stack; the server is told each slot's new stack.
    private void method_2383(@Nullable class_1735 slot, int slotId, int button, class_1713 actionType)
    {
        class_1799 carried = this.field_2797.method_34255();
        if (slot == null)
        {
            this.field_2797.method_34254(class_1799.field_8037);
            return;
        }
        int playerSlot = 36 + slot.method_34266();
        if (actionType == class_1713.field_7790 && !carried.method_7960())
        {
            this.field_22787.field_1761.method_2909(carried.method_7972(), playerSlot);
            slot.method_7673(carried.method_7972());
            return;
        }
        if (actionType == class_1713.field_7794)
        {
            this.field_2797.method_7601(this.field_22787.field_1724, slotId);
        }
        else
        {
            this.field_2797.method_34254(slot.method_7677());
            slot.method_7673(class_1799.field_8037);
        }
        this.field_22787.field_1761.method_2909(slot.method_7677().method_7972(), playerSlot);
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
            // Only the hotbar row here; Minecraft's handler also has five rows of nine item-list
            // slots above it.
            for (int i = 0; i < 9; i++)
            {
                this.method_7621(new class_1735(player.method_31548(), i, 9 + i * 18, 112));
            }
        }

        // A shift-click clears the hotbar slot.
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
