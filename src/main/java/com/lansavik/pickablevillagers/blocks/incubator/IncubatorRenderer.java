package com.lansavik.pickablevillagers.blocks.incubator;

import com.lansavik.alexandria.blocks.BlockWithContents;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;
import net.minecraft.class_898;

/**
 * Draws the villager from the incubator's input slots on top of the block. Client only.
 */
@Environment(EnvType.CLIENT)
public class IncubatorRenderer implements class_827<IncubatorBlockEntity> {
    protected class_898 entityRender;

    public IncubatorRenderer(class_5614.class_5615 context) {
    }


    @Override
    public boolean method_3563(IncubatorBlockEntity blockEntity) {
        return true;
    }

    @Override
    public void method_3569(IncubatorBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, int packedOverlay) {
        // Looked up once on the first render and reused after that.
        if(entityRender == null) {
            entityRender = class_310.method_1551().method_1561();
        }

        // The block's facing decides which way the villager is turned.
        class_2350 blockDirection = blockEntity.method_11010().method_11654(BlockWithContents.FACING);


        // Render the villager above the block
        if(blockEntity.hasVillager()) {
            class_1646 villager = blockEntity.getVillagerRenderer();

            // Only villagers that have not grown up are drawn. A grown villager stuck in an input
            // slot because the outputs are full stays hidden.
            if(villager != null && villager.method_6109())  {
                tryRenderVillager(villager, blockDirection, poseStack, multiBufferSource, packedLight);
            }
        }

    }

    // poseStack stores the current matrix data
    // Any transformations and scalings apply to it until popped
    // So we push before editing it and pop afterwards to undo the changes without affecting anything else
    protected void tryRenderVillager(class_1646 villager, class_2350 blockDirection, class_4587 poseStack, class_4597 multiBufferSource, int packedLight) {
        // Scale the villager by its age

        poseStack.method_22903();

        float age = villager.method_5618();
        // growth clamps to 0–1. At age -24000: growth 0, ageScale 0.5, scale 0.234375. At -12000:
        // growth 0.5, ageScale 0.75, scale 0.3515625. At 0 or above: growth 1, ageScale 1, scale
        // 0.46875.
        float growth = Math.min(1, Math.max(0, (age + 24000f) / 24000f));
        float ageScale = 0.5f + growth * 0.5f;
        float scale = 0.5f * (0.9375f * ageScale);

        // Now we move the villager to the center of the block and on top
        poseStack.method_22904(0.5, 0.2, 0.5);

        // Time to render it!
        renderVillager(villager, scale, blockDirection, poseStack, multiBufferSource, packedLight);

        poseStack.method_22909();
    }


    // Rotate and scale the villager, then render it
    // Under the assumption that we are in "Translate to: 0.5, 0.2, 0.5"
    private void renderVillager(class_1646 villager, float scale, class_2350 blockDirection, class_4587 poseStack, class_4597 multiBufferSource, int packedLight) {
        float rotation = getVillagerRotation(blockDirection);
        // The rotation is applied outside the inner push, so it is undone by the caller's pop, not
        // the pop below.
        poseStack.method_22907(class_7833.field_40715.rotationDegrees(rotation));
        poseStack.method_22903();
        poseStack.method_22905(scale, scale, scale);

        // This setting is switched off only for this draw and then set back to true.
        entityRender.method_3948(false);
        entityRender.method_3954(villager, 0, 0, 0, 0, 0, poseStack, multiBufferSource, packedLight);
        entityRender.method_3948(true);

        poseStack.method_22909();
    }

    /**
     * These three directions get 180, 90 and -90 degrees. Every other direction gets 0.
     */
    protected float getVillagerRotation(class_2350 blockDirection) {
        if(blockDirection == class_2350.field_11043) {
            return 180;
        }else if(blockDirection == class_2350.field_11039) {
            return 90;
        } else if(blockDirection == class_2350.field_11034)  {
            return -90;
        }else {
            // Any other direction, including south
            return 0;
        }
    }
}
