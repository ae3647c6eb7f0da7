// Stand-in for Minecraft's ScreenHandler, the menu base (intermediary class_1703).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703
{
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    @Nullable
    private final class_3917<?> field_17493;
    private class_1799 field_29205 = class_1799.field_8037;
    // Each slot's stack as it was last sent to the client; null until it is first sent.
    private final List<class_1799> field_7764 = new ArrayList<>();

    /**
     * The game passes a menu type here.
     */
    protected class_1703(@Nullable class_3917<?> type, int syncId)
    {
        this.field_17493 = type;
        this.field_7763 = syncId;
    }

    /**
     * A menu made without a type gives null in this stub; the game throws
     * UnsupportedOperationException instead.
     */
    public class_3917<?> method_17358()
    {
        return this.field_17493;
    }

    protected class_1735 method_7621(class_1735 slot)
    {
        this.field_7761.add(slot);
        this.field_7764.add(null);
        return slot;
    }

    public class_1735 method_7611(int index)
    {
        return this.field_7761.get(index);
    }

    public class_1799 method_34255()
    {
        return this.field_29205;
    }

    public void method_34254(class_1799 stack)
    {
        this.field_29205 = stack;
    }

    // As sendContentUpdates: each slot never sent or whose stack changed since it was last sent goes, as a copy, into the same
    // slot of the client's menu (none when the client has another menu open).
    public void method_7623(@Nullable class_1703 clientMenu)
    {
        for (int i = 0; i < this.field_7761.size(); i++)
        {
            class_1799 stack = this.field_7761.get(i).method_7677();
            class_1799 sent = this.field_7764.get(i);
            if (sent == null || !class_1799.method_31577(stack, sent) || stack.method_7947() != sent.method_7947())
            {
                this.field_7764.set(i, stack.method_7972());
                if (clientMenu != null)
                {
                    clientMenu.field_7761.get(i).method_7673(stack.method_7972());
                }
            }
        }
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /**
     * Does nothing in this stub; the game hands the cursor stack back to the player, or drops it.
     */
    public void method_7595(class_1657 player)
    {
    }

    // As the game does: first tops up stacks of the same item in slots start..end-1, then puts
    // the rest into the first empty slot that accepts it; true when anything moved.
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast)
    {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++)
        {
            for (int n = 0; n < end - start && !stack.method_7960(); n++)
            {
                class_1735 slot = this.field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 held = slot.method_7677();
                if (pass == 0 && !held.method_7960() && class_1799.method_31577(stack, held) && held.method_7947() < held.method_7914())
                {
                    int move = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
                    stack.method_7934(move);
                    held.method_7933(move);
                    slot.method_7668();
                    moved = true;
                }
                else if (pass == 1 && held.method_7960() && slot.method_7680(stack))
                {
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), stack.method_7914())));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
