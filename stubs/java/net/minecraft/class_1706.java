// Stand-in for Minecraft's AnvilScreenHandler (intermediary class_1706): renames the item in input
// 0; costs, repairs and enchanting are left out.
package net.minecraft;

public class class_1706 extends class_4861
{
    private String field_7774;

    public class_1706(int syncId, class_1661 inventory)
    {
        this(syncId, inventory, class_3914.field_17304);
    }

    /**
     * Made without a menu type in this stub; the game passes the anvil type.
     */
    public class_1706(int syncId, class_1661 inventory, class_3914 context)
    {
        super(null, syncId, inventory, context, new class_8047(2));
    }

    // The output is a copy of input 0; the game's input listener keeps it current.
    @Override
    public void method_24928()
    {
        this.field_22480.method_5447(0, this.field_22479.method_5438(0).method_7972());
    }

    // The game's flow: a name over 50 characters or the same name changes nothing; a blank name
    // removes the output's custom name, any other sets it.
    public boolean method_7625(String newItemName)
    {
        String name = class_3544.method_57180(newItemName);
        if (name.length() > 50 || name.equals(this.field_7774))
        {
            return false;
        }
        this.field_7774 = name;
        this.method_24928();
        if (this.method_7611(2).method_7681())
        {
            class_1799 stack = this.method_7611(2).method_7677();
            if (name.isBlank())
            {
                stack.method_57381(class_9334.field_49631);
            }
            else
            {
                stack.method_57379(class_9334.field_49631, class_2561.method_43470(name));
            }
        }
        return true;
    }
}
