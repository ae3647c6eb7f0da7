// Stand-in for Minecraft's ButtonWidget (intermediary class_4185), with what it takes from
// ClickableWidget and PressableWidget.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185
{
    protected static final class_7841 field_40754 = Supplier::get;
    private static final class_2960 BUTTON = class_2960.method_60656("widget/button");
    private static final class_2960 BUTTON_HIGHLIGHTED = class_2960.method_60656("widget/button_highlighted");

    public boolean field_22764 = true;
    protected boolean field_22762;
    protected int field_22758;
    protected int field_22759;
    private final int field_22760;
    private final int field_22761;
    private final class_2561 field_22754;
    protected final class_4241 field_22767;

    /**
     * The narration supplier is dropped; the game's button keeps it for narration.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier)
    {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.field_22754 = message;
        this.field_22767 = onPress;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta)
    {
        if (!this.field_22764)
        {
            return;
        }
        this.field_22762 = mouseX >= this.field_22760 && mouseY >= this.field_22761 && mouseX < this.field_22760 + this.field_22758 && mouseY < this.field_22761 + this.field_22759;
        this.method_48579(context, mouseX, mouseY, delta);
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta)
    {
        // Picks only the normal or hovered sprite and centres the label in white; the game's
        // button also has a disabled sprite, greys an inactive label and scrolls a label too wide.
        context.method_52707(this.method_25367() ? BUTTON_HIGHLIGHTED : BUTTON, this.field_22760, this.field_22761, 0, this.field_22758, this.field_22759);
        class_327 font = class_310.method_1551().field_1772;
        int x = this.field_22760 + (this.field_22758 - font.method_27525(this.field_22754)) / 2;
        context.method_51439(font, this.field_22754, x, this.field_22761 + (this.field_22759 - 8) / 2, 0xFFFFFF, true);
    }

    public void method_25306()
    {
        this.field_22767.onPress(this);
    }

    public boolean method_25367()
    {
        return this.field_22762;
    }

    public int method_46426()
    {
        return this.field_22760;
    }

    public int method_46427()
    {
        return this.field_22761;
    }

    public int method_25368()
    {
        return this.field_22758;
    }

    public int method_25364()
    {
        return this.field_22759;
    }

    public interface class_4241
    {
        void onPress(class_4185 button);
    }

    public interface class_7841
    {
        class_2561 createNarrationMessage(Supplier<class_2561> textSupplier);
    }
}
