/*
 * Client-only renderer that draws the breeder's two villagers on opposite sides of the block. Each
 * villager is rotated a quarter turn about class_7833.field_40715 and shifted by an offset chosen
 * from the block's FACING. tryRenderVillager places the first villager, tryRenderOtherVillager the
 * second, and tryRenderStation draws nothing. Each path pushes the pose stack, computes a scale
 * from method_17682, translates, calls renderVillager and pops. OlderModels changes only the
 * vertical shift, 0.0 instead of 0.2.
 */
package com.lansavik.pickablevillagers.blocks.breeder;

import com.lansavik.alexandria.blocks.BlockWithContents;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.blocks.PVBlockRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;

@Environment(EnvType.CLIENT)
public class BreederRenderer extends PVBlockRenderer<BreederBlockEntity> {

    public BreederRenderer(class_5614.class_5615 context) {
        super(context);
    }

    @Override
    public void method_3569(BreederBlockEntity breederBlockEntity, float partialTick, class_4587 poseStack,
        class_4597 multiBufferSource, int light, int overlay) {
        // The second villager is drawn after super, only when a second villager is stored and
        // getOtherVillagerRenderer yields an entity.
        super.method_3569(breederBlockEntity, partialTick, poseStack, multiBufferSource, light, overlay);
        var blockDirection = breederBlockEntity.method_11010().method_11654(BlockWithContents.FACING);
        if (breederBlockEntity.hasOtherVillager()) {
            var villager = breederBlockEntity.getOtherVillagerRenderer();
            // Null while the client is still waiting for the villager's data; nothing is drawn for
            // it that frame.
            if (villager != null) {
                this.tryRenderOtherVillager(villager, blockDirection, poseStack, multiBufferSource, light);
            }
        }
    }

    @Override
    protected void tryRenderVillager(class_1646 villager, class_2350 blockDirection, class_4587 poseStack,
        class_4597 multiBufferSource, int light) {
        // Paired with the pop after renderVillager, so the rotation and translation stay local to
        // this villager.
        poseStack.method_22903();
        // The scale is 0.5 divided by method_17682: a value of 2.0 gives 0.25.
        float scale = 0.5F / villager.method_17682();
        // This path rotates by +90 degrees and the second villager's path by -90, so their offsets
        // are written in opposite rotated frames.
        poseStack.method_22907(class_7833.field_40715.rotationDegrees(90.0F));
        // For example, field_11043 with OlderModels false translates by (0.5, 0.2, -0.3). Any
        // direction outside these four cases gets no translation.
        switch (blockDirection) {
            case field_11043 -> {
                if (PickableVillagers.CONFIG.OlderModels) {
                    poseStack.method_22904(0.5, 0.0, -0.3);
                } else {
                    poseStack.method_22904(0.5, 0.2, -0.3);
                }
            }
            case field_11035 -> {
                if (PickableVillagers.CONFIG.OlderModels) {
                    poseStack.method_22904(0.5, 0.0, -0.7);
                } else {
                    poseStack.method_22904(0.5, 0.2, -0.7);
                }
            }
            case field_11034 -> {
                if (PickableVillagers.CONFIG.OlderModels) {
                    poseStack.method_22904(0.3, 0.0, -0.5);
                } else {
                    poseStack.method_22904(0.3, 0.2, -0.5);
                }
            }
            case field_11039 -> {
                if (PickableVillagers.CONFIG.OlderModels) {
                    poseStack.method_22904(0.7, 0.0, -0.5);
                } else {
                    poseStack.method_22904(0.7, 0.2, -0.5);
                }
            }
        }

        this.renderVillager(villager, scale, blockDirection, poseStack, multiBufferSource, light);
        poseStack.method_22909();
    }

    private void tryRenderOtherVillager(class_1646 villager, class_2350 blockDirection, class_4587 poseStack,
        class_4597 multiBufferSource, int light) {
        poseStack.method_22903();
        // Uses the same formula as the first villager, so both are drawn at a scaled height of
        // 0.5.
        float scale = 0.5F / villager.method_17682();
        // The opposite rotation with mirrored offsets places this villager across from the first.
        // For field_11043 it uses (-0.5, y, 0.7), where the first uses (0.5, y, -0.3).
        poseStack.method_22907(class_7833.field_40715.rotationDegrees(-90.0F));
        switch (blockDirection) {
            case field_11043 -> {
                if (PickableVillagers.CONFIG.OlderModels) {
                    poseStack.method_22904(-0.5, 0.0, 0.7);
                } else {
                    poseStack.method_22904(-0.5, 0.2, 0.7);
                }
            }
            case field_11035 -> {
                if (PickableVillagers.CONFIG.OlderModels) {
                    poseStack.method_22904(-0.5, 0.0, 0.3);
                } else {
                    poseStack.method_22904(-0.5, 0.2, 0.3);
                }
            }
            case field_11034 -> {
                if (PickableVillagers.CONFIG.OlderModels) {
                    poseStack.method_22904(-0.7, 0.0, 0.5);
                } else {
                    poseStack.method_22904(-0.7, 0.2, 0.5);
                }
            }
            case field_11039 -> {
                if (PickableVillagers.CONFIG.OlderModels) {
                    poseStack.method_22904(-0.3, 0.0, 0.5);
                } else {
                    poseStack.method_22904(-0.3, 0.2, 0.5);
                }
            }
        }
        this.renderVillager(villager, scale, blockDirection, poseStack, multiBufferSource, light);
        // Restores the pose pushed at the start of this method.
        poseStack.method_22909();
    }

    @Override
    protected void tryRenderStation(class_2248 block, class_2350 direction, class_4587 poseStack,
        class_4597 multiBufferSource, int light, int overlay, float partialTicks) {
        // the breeder renders no station
    }
}
