// Stand-in for Minecraft's Screen (intermediary class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437
{
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_4185> children = new ArrayList<>();

    protected class_437(class_2561 title)
    {
        this.field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height)
    {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.children.clear();
        this.method_25426();
    }

    protected void method_25426()
    {
    }

    public List<class_4185> method_25396()
    {
        return this.children;
    }

    protected <T extends class_4185> T method_37063(T child)
    {
        this.children.add(child);
        return child;
    }

    // The background first, then the widgets.
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta)
    {
        this.method_25420(context, mouseX, mouseY, delta);
        for (class_4185 child : this.children)
        {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta)
    {
        // Only records the call; the game's screen draws a darkened or panorama background here.
        context.record("renderBackground");
    }

    public boolean method_25421()
    {
        return true;
    }

    public void method_25419()
    {
        this.field_22787.method_1507(null);
    }
}
