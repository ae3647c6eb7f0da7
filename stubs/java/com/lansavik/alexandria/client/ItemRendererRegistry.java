// Replaces the maker's library com.lansavik.alexandria (not available here): items drawn by their own renderer.
package com.lansavik.alexandria.client;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

public class ItemRendererRegistry
{
    public interface DynamicItemRenderer
    {
        void render(class_1799 stack, class_811 mode, class_4587 poseStack, class_4597 bufferSource, int light);
    }

    /**
     * The item renderer then draws every stack of the item through the given renderer.
     */
    public static void register(class_1792 item, DynamicItemRenderer renderer)
    {
        class_918.DYNAMIC_RENDERERS.put(item, renderer::render);
    }
}
