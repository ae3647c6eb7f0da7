// Stand-in for Minecraft's RenderLayers (intermediary class_4696): the layer a block is drawn in,
// as put by Fabric's BlockRenderLayerMap (which fills this map in the game), else solid.
package net.minecraft;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;

public final class class_4696
{
    public static class_1921 method_23683(class_2680 state, boolean direct)
    {
        return BlockRenderLayerMap.INSTANCE.blocks.getOrDefault(state.method_26204(), class_1921.method_23577());
    }
}
