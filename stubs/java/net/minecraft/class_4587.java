// Stand-in for Minecraft's MatrixStack, PoseStack (intermediary class_4587): a stack of JOML
// position matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587
{
    private final Deque<class_4665> field_20898 = new ArrayDeque<>();

    public class_4587()
    {
        this.field_20898.push(new class_4665(new Matrix4f()));
    }

    public void method_22903()
    {
        this.field_20898.push(new class_4665(new Matrix4f(this.method_23760().method_23761())));
    }

    public void method_22909()
    {
        this.field_20898.pop();
    }

    public void method_22904(double x, double y, double z)
    {
        this.method_23760().method_23761().translate((float) x, (float) y, (float) z);
    }

    public void method_22905(float x, float y, float z)
    {
        this.method_23760().method_23761().scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation)
    {
        this.method_23760().method_23761().rotate(rotation);
    }

    public class_4665 method_23760()
    {
        return this.field_20898.peek();
    }

    /**
     * Holds only the position matrix; the game's entry also holds a normal matrix that scale and
     * rotate update.
     */
    public static final class class_4665
    {
        private final Matrix4f field_20900;

        class_4665(Matrix4f positionMatrix)
        {
            this.field_20900 = positionMatrix;
        }

        public Matrix4f method_23761()
        {
            return this.field_20900;
        }
    }
}
