// Stand-in for Minecraft's ItemRenderer (intermediary class_918): records each stack it is asked
// to draw and hands it to the dynamic renderer registered for its item, if any.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;

public class class_918
{
    // Filled by the item renderer registry (Fabric's built-in item renderers in the game).
    public static final Map<class_1792, DynamicRenderer> DYNAMIC_RENDERERS = new HashMap<>();
    public final List<Render> renders = new ArrayList<>();

    public record Render(class_1799 stack, class_811 mode, Matrix4f pose, int light)
    {
    }

    public interface DynamicRenderer
    {
        void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light);
    }

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed)
    {
        this.renders.add(new Render(stack, mode, new Matrix4f(matrices.method_23760().method_23761()), light));
        DynamicRenderer dynamic = DYNAMIC_RENDERERS.get(stack.method_7909());
        if (dynamic != null)
        {
            dynamic.render(stack, mode, matrices, vertexConsumers, light);
        }
    }
}
