// Stand-in for Minecraft's HandledScreen, a screen over a menu (intermediary class_465).
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437
{
    protected final T field_2797;
    protected final class_2561 field_29347 = class_2561.method_43471("container.inventory");
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected int field_25267 = 8;
    protected int field_25268 = 6;
    protected int field_25269 = 8;
    protected int field_25270;

    public class_465(T handler, class_1661 inventory, class_2561 title)
    {
        super(title);
        this.field_2797 = handler;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_25426()
    {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    // The screen's background, then the widgets, then the labels with the panel's corner as origin.
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta)
    {
        super.method_25394(context, mouseX, mouseY, delta);
        // No slots, carried stack or slot highlight are drawn here, unlike Minecraft's handled
        // screen.
        context.method_51448().method_22903();
        context.method_51448().method_22904(this.field_2776, this.field_2800, 0.0);
        this.method_2388(context, mouseX, mouseY);
        context.method_51448().method_22909();
    }

    // The screen's background takes the panel's.
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta)
    {
        super.method_25420(context, mouseX, mouseY, delta);
        this.method_2389(context, delta, mouseX, mouseY);
    }

    // Esc closes the menu on both sides and the screen.
    @Override
    public void method_25419()
    {
        this.field_22787.field_1724.method_7346();
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY)
    {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 4210752, false);
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 4210752, false);
    }

    // The name of the item in the 16x16 slot under the mouse.
    protected void method_2380(class_332 context, int x, int y)
    {
        // Minecraft's shows the full tooltip, and only while the cursor is empty; this shows the
        // name regardless.
        for (class_1735 slot : this.field_2797.field_7761)
        {
            int left = this.field_2776 + slot.field_7873;
            int top = this.field_2800 + slot.field_7872;
            if (slot.method_7681() && x >= left && x < left + 16 && y >= top && y < top + 16)
            {
                context.method_51438(this.field_22793, slot.method_7677().method_7964(), x, y);
            }
        }
    }

    public T method_17577()
    {
        return this.field_2797;
    }
}
