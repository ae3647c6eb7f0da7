// Stand-in for Minecraft's EntityRenderDispatcher (intermediary class_898): records each entity it
// is asked to draw, with the pose it was drawn at.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_898
{
    private final class_10201 field_54173 = new class_10201();
    private boolean field_4681 = true;
    public final List<Render> renders = new ArrayList<>();

    public record Render(class_1297 entity, double x, double y, double z, Matrix4f pose, boolean shadows, int light)
    {
    }

    public void method_3948(boolean renderShadows)
    {
        this.field_4681 = renderShadows;
    }

    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light)
    {
        this.renders.add(new Render(entity, x, y, z, new Matrix4f(matrices.method_23760().method_23761()), this.field_4681, light));
    }
}
