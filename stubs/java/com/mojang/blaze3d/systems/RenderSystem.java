// Stand-in for Blaze3D's RenderSystem: there is no real drawing, so render state changes do nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem
{
    public static void enableBlend()
    {
    }

    public static void enableDepthTest()
    {
    }
}
