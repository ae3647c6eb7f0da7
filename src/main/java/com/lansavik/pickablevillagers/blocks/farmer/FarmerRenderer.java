/*
 * Draws the farmer block entity on the client. It runs the parent renderer, then draws a stored
 * class_2302 seed as a grid of small crop copies at the current age. The tryRenderVillager hook is
 * overridden to draw the villager at half a block tall in the block's middle, and the
 * tryRenderStation hook to draw nothing. Each transform sits inside a push/pop pair so offsets and
 * scales stay local to one element. Crops with a model render shape go through the block model
 * renderer with their tint; crops that create block entities go through the block entity
 * dispatcher.
 */
package com.lansavik.pickablevillagers.blocks.farmer;

import com.lansavik.pickablevillagers.blocks.PVBlockRenderer;
import com.lansavik.pickablevillagers.mixins.client.BlockBehaviourAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4696;
import net.minecraft.class_5614;

@Environment(value = EnvType.CLIENT)
public class FarmerRenderer extends PVBlockRenderer<FarmerBlockEntity> {
    public FarmerRenderer(class_5614.class_5615 context) {
        super(context);
    }

    @Override
    public void method_3569(FarmerBlockEntity blockEntity, float partialTicks, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, int packedOverlay) {
        super.method_3569(blockEntity, partialTicks, poseStack, multiBufferSource, packedLight, packedOverlay);

        if (blockEntity.hasSeed()) {
            class_2248 crop = blockEntity.getSeedRenderer();
            if (crop instanceof class_2302) {
                tryRenderCrop((class_2302) crop, blockEntity, poseStack, multiBufferSource, packedLight, packedOverlay, partialTicks);
            }
        }
    }

    @Override
    protected void tryRenderVillager(class_1646 villager, class_2350 blockDirection, class_4587 poseStack, class_4597 multiBufferSource, int packedLight) {
        poseStack.method_22903();
        // Fits the villager to half a block of height: a villager 2 blocks tall gets scale 0.25.
        float scale = 0.5f / villager.method_17682();
        // Centres the villager on the block, 0.2 above its base, before renderVillager applies the
        // scale and facing.
        poseStack.method_22904(0.5, 0.2, 0.5);

        renderVillager(villager, scale, blockDirection, poseStack, multiBufferSource, packedLight);

        poseStack.method_22909();
    }

    private void tryRenderCrop(class_2302 block, FarmerBlockEntity blockEntity, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, int packedOverlay, float partialTicks) {
        // Age is reset in the same step that reaches the maximum, so the drawn state ranges from
        // age 0 to one below the maximum.
        class_2680 blockState = block.method_9828(blockEntity.getAge());
        poseStack.method_22903();

        // Draws a 3x3 grid of scaled-down crops
        for (double x = 0.075; x <= 0.575; x+= 0.25) {
            for (double z = 0.075; z <= 0.575; z+= 0.25) {
                poseStack.method_22903();
                poseStack.method_22904(x, 0.2, z);
                poseStack.method_22905(0.35f,0.35f,0.35f);

                renderCrop(block, blockState, poseStack, multiBufferSource, packedLight, packedOverlay, partialTicks);

                poseStack.method_22909();
            }
        }

        poseStack.method_22909();
    }

    private void renderCrop(class_2248 block, class_2680 blockState, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, int packedOverlay, float partialTicks) {
        poseStack.method_22903();
        // The render shape is read through the BlockBehaviourAccessor mixin. If the block neither
        // has this shape nor is a class_2343, nothing is drawn.
        if (((BlockBehaviourAccessor) block).invokeGetRenderShape(blockState) == class_2464.field_11458) {
            // The render type comes from class_4696.method_23683 with its flag set to false.
            class_1921 type = class_4696.method_23683(blockState, false);
            // The tint is read with no level or position, then split into its red, green and blue
            // bytes, each passed as a fraction of 255.
            int color = class_310.method_1551().method_1505().method_1697(blockState, null, null, 0);
            blockRenderer.method_3350().method_3367(
                    poseStack.method_23760(),
                    multiBufferSource.getBuffer(type),
                    blockState,
                    blockRenderer.method_3349(blockState),
                    (color >> 16 & 0xFF) / 255F, (color >> 8 & 0xFF) / 255F, (color & 0xFF) / 255F,
                    packedLight,
                    packedOverlay
            );
        } else if (blockState.method_26204() instanceof class_2343 entityBlock) {
            // A new block entity is made at class_2338.field_10980 with no level. It is drawn with
            // class_4608.field_21444 in place of the packedOverlay passed in, and a null result
            // draws nothing.
            class_2586 blockEntity = entityBlock.method_10123(class_2338.field_10980, blockState);
            if (blockEntity != null) {
                blockRenderDispatcher.method_3550(blockEntity).method_3569(blockEntity, partialTicks, poseStack, multiBufferSource, packedLight, class_4608.field_21444);
            }
        }
        poseStack.method_22909();
    }

    @Override
    protected void tryRenderStation(class_2248 block, class_2350 blockDirection, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, int packedOverlay, float partialTicks) {
        // no station to render
    }
}
