// Stand-in for Minecraft's RenderLayers (intermediary class_4696): the layer each block is drawn
// in, solid unless one was put here (Fabric's BlockRenderLayerMap does).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_4696
{
    public static final Map<class_2248, class_1921> BLOCKS = new HashMap<>();

    public static class_1921 method_23683(class_2680 state, boolean direct)
    {
        return BLOCKS.getOrDefault(state.method_26204(), class_1921.method_23577());
    }
}
