/*
 * Renders a villager item as the villager model held in the cache for that stack. The model is
 * drawn through class_898.method_3954 at the current pose. If the cache has no villager, it draws
 * a placeholder stack instead, raised 0.5 on the y axis.
 */
package com.lansavik.pickablevillagers.items;

import com.lansavik.alexandria.client.ItemRendererRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_898;
import net.minecraft.class_918;

@Environment(value= EnvType.CLIENT)
public class VillagerItemRenderer implements ItemRendererRegistry.DynamicItemRenderer
{
    /**
     * Both renderer fields start as null and are filled from class_310 on the first render call,
     * then reused for later calls.
     */
    private class_898 renderDispatcher;
    private class_918 itemRenderer;
    /**
     * One shared placeholder stack, built once, is drawn for every failed lookup.
     */
    private static final class_1799 INVALID_STACK = new class_1799(class_1802.field_8077);

    @Override
    public void render(class_1799 itemStack, class_811 itemDisplayContext, class_4587 poseStack, class_4597 multiBufferSource, int light)
    {
        if(renderDispatcher == null)
            renderDispatcher = class_310.method_1551().method_1561();

        if(itemRenderer == null)
            itemRenderer = class_310.method_1551().method_1480();

        class_1646 villager = PickableVillagers.CACHE.getEntity(itemStack, class_310.method_1551().field_1687);

        if(villager == null)
        {
            // The push and pop keep the 0.5 shift from carrying over into later drawing with the
            // same poseStack.
            poseStack.method_22903();
            poseStack.method_22904(0, 0.5D, 0D);
            itemRenderer.method_23178(INVALID_STACK, class_811.field_4317, light, 0, poseStack, multiBufferSource, null, light);
            poseStack.method_22909();
            return;
        }

        poseStack.method_22903();
        // The dispatcher's method_3948 flag is false only around this one draw and is then set
        // back to true, not to whatever it held before.
        renderDispatcher.method_3948(false);
        renderDispatcher.method_3954(villager, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, poseStack, multiBufferSource, light);
        renderDispatcher.method_3948(true);
        poseStack.method_22909();
    }
}
