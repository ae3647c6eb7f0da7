// Stand-in for Minecraft's DrawContext, GuiGraphics (intermediary class_332): records every draw
// call, and fails when a texture it is given is not among the resources.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_332
{
    public final List<Draw> draws = new ArrayList<>();
    private final class_4587 field_44657 = new class_4587();

    public record Draw(String name, List<Object> args)
    {
    }

    /**
     * Nothing is drawn in this stub; each call only appends its name and arguments, which stay
     * readable in draws.
     */
    void record(String name, Object... args)
    {
        this.draws.add(new Draw(name, Arrays.asList(args)));
    }

    /**
     * Throws for a file absent from the class path, unlike the game, which draws its
     * missing-texture pattern instead.
     */
    private static void requireResource(class_2960 id, String path)
    {
        if (class_332.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + path) == null)
        {
            throw new IllegalStateException("Missing texture " + id);
        }
    }

    // A texture id names its file: "ns:textures/gui/x.png".
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height)
    {
        requireResource(texture, texture.method_12832());
        this.record("drawTexture", texture, x, y, u, v, width, height);
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight)
    {
        requireResource(texture, texture.method_12832());
        this.record("drawTexture", texture, x, y, width, height, u, v, regionWidth, regionHeight, textureWidth, textureHeight);
    }

    // A sprite id "ns:path" names the file textures/gui/sprites/path.png.
    public void method_52707(class_2960 sprite, int x, int y, int z, int width, int height)
    {
        requireResource(sprite, "textures/gui/sprites/" + sprite.method_12832() + ".png");
        this.record("drawGuiTexture", sprite, x, y, z, width, height);
    }

    public void method_52709(class_2960 sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int z, int width, int height)
    {
        requireResource(sprite, "textures/gui/sprites/" + sprite.method_12832() + ".png");
        this.record("drawGuiTexture", sprite, textureWidth, textureHeight, u, v, x, y, z, width, height);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow)
    {
        this.record("drawText", text.getString(), x, y, color, shadow);
        return x + textRenderer.method_27525(text);
    }

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y)
    {
        this.record("drawTooltip", text.getString(), x, y);
    }

    public class_4587 method_51448()
    {
        return this.field_44657;
    }
}
