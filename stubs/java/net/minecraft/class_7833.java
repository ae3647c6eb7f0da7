// Stand-in for Minecraft's RotationAxis, Axis (intermediary class_7833).
package net.minecraft;

import org.joml.Quaternionf;

/**
 * Only one axis constant is kept; the game's interface has six.
 */
@FunctionalInterface
public interface class_7833
{
    class_7833 field_40715 = radians -> new Quaternionf().rotationY(-radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees)
    {
        return this.rotation((float) Math.toRadians(degrees));
    }
}
