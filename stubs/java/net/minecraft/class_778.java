// Stand-in for Minecraft's BlockModelRenderer (intermediary class_778): records each model it is
// asked to draw, with the pose, layer and tint.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_778
{
    public final List<Render> renders = new ArrayList<>();

    public record Render(class_1087 model, class_2680 state, class_4588 consumer, Matrix4f pose, float red, float green, float blue, int light, int overlay)
    {
    }

    public void method_3367(class_4587.class_4665 entry, class_4588 vertexConsumer, class_2680 state, class_1087 model, float red, float green, float blue, int light, int overlay)
    {
        this.renders.add(new Render(model, state, vertexConsumer, new Matrix4f(entry.method_23761()), red, green, blue, light, overlay));
    }
}
