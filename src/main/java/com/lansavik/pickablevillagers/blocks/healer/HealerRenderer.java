/*
 * Draws the healer's contents on the client. Each frame it shows the villager from the lowest
 * occupied villager slot, shrunk to half a block tall and turned to the block's facing, plus a
 * small block model placed across from it. Client render helpers are fetched lazily on the first
 * frame and then kept in fields. The extra block's state is shared through PVBlockRenderer's
 * cache. Every translate, rotate and scale sits inside matching push and pop calls, so the
 * caller's pose stack is left as it was.
 */
package com.lansavik.pickablevillagers.blocks.healer;

import com.lansavik.alexandria.blocks.BlockWithContents;
import com.lansavik.pickablevillagers.blocks.PVBlockRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2738;
import net.minecraft.class_310;
import net.minecraft.class_3713;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4696;
import net.minecraft.class_5614;
import net.minecraft.class_776;
import net.minecraft.class_7833;
import net.minecraft.class_824;
import net.minecraft.class_827;
import net.minecraft.class_898;

@Environment(EnvType.CLIENT)
public class HealerRenderer implements class_827<HealerBlockEntity> {

    protected class_898 entityRender;
    protected class_824 blockRenderDispatcher;
    protected class_776 blockRenderer;

    public HealerRenderer(class_5614.class_5615 context) {
    }

    @Override
    public boolean method_3563(HealerBlockEntity blockEntity) {
        return true;
    }

    @Override
    public void method_3569(HealerBlockEntity blockEntity, float partialTicks, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay) {
        // Each helper is fetched from the client instance on first use and reused for later
        // frames.
        if (this.entityRender == null) this.entityRender = class_310.method_1551().method_1561();
        if (this.blockRenderDispatcher == null) this.blockRenderDispatcher = class_310.method_1551().method_31975();
        if (this.blockRenderer == null) this.blockRenderer = class_310.method_1551().method_1541();
        // The facing property selects both the offsets and the rotations for the villager and for
        // the extra model.
        class_2350 blockDirection = blockEntity.method_11010().method_11654(BlockWithContents.FACING);
        // check if have any villager
        if (blockEntity.hasVillager()) {
            // render villager
            class_1646 villager = blockEntity.getVillagerRenderer();
            // A null here means the stack could not be loaded as a villager, so only the extra
            // model is drawn.
            if (villager != null) {
                tryRenderVillager(villager, blockDirection, poseStack, multiBufferSource, light);
            }
        }
        renderExtra(blockDirection, poseStack, multiBufferSource, light, overlay, partialTicks);
    }

    private void tryRenderVillager(class_1646 villager, class_2350 blockDirection, class_4587 poseStack, class_4597 multiBufferSource, int light) {
        poseStack.method_22903();
        // Scale is chosen so the villager's height shrinks to 0.5 blocks; for example, a height of
        // 1.95 gives about 0.256.
        float scale = 0.5F / villager.method_17682();
        // Along the facing axis the villager sits 0.1 off centre, on the side opposite the 0.25
        // offset used for the extra model. Up and down facings leave the pose untranslated.
        switch (blockDirection) {
            case field_11043 -> poseStack.method_22904(0.5, 0.2, 0.6);
            case field_11035 -> poseStack.method_22904(0.5, 0.2, 0.4);
            case field_11034 -> poseStack.method_22904(0.4, 0.2, 0.5);
            case field_11039 -> poseStack.method_22904(0.6, 0.2, 0.5);
            default -> {
            }
        }
        this.renderVillager(villager, scale, blockDirection, poseStack, multiBufferSource, light);
        poseStack.method_22909();
    }

    private void renderVillager(class_1646 villager, float scale, class_2350 blockDirection, class_4587 poseStack, class_4597 multiBufferSource, int light) {
        // This rotation lands on the pose pushed by tryRenderVillager, so the pop there undoes it;
        // the inner push limits only the scale.
        poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getVillagerRotation(blockDirection)));
        poseStack.method_22903();
        poseStack.method_22905(scale, scale, scale);
        // temporarily turn off shadows
        this.entityRender.method_3948(false);
        this.entityRender.method_3954(villager, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, poseStack, multiBufferSource, light);
        // turn shadows back on
        this.entityRender.method_3948(true);
        poseStack.method_22909();
    }

    private void renderExtra(class_2350 blockDirection, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay, float partialTicks) {
        class_2680 blockState = this.getCachedState(class_2246.field_10333);
        // The null check comes before any push, so skipping here leaves nothing unpopped.
        if (blockState == null) return;
        poseStack.method_22903();
        switch (blockDirection) {
            case field_11043 -> poseStack.method_22904(0.4, 0.2, 0.25);
            case field_11035 -> poseStack.method_22904(0.6, 0.2, 0.75);
            case field_11034 -> poseStack.method_22904(0.75, 0.2, 0.4);
            case field_11039 -> poseStack.method_22904(0.25, 0.2, 0.6);
            default -> {
            }
        }
        // Rotation follows the translation, so the model turns around its offset point rather than
        // the block centre.
        poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getStationRotation(blockDirection)));
        poseStack.method_22903();
        poseStack.method_22905(0.2f, 0.2f, 0.2f);
        class_1921 type = class_4696.method_23683(blockState, false);
        // The colour is packed as 0xRRGGBB and passed as fractions; 0x4080C0 gives r 64, g 128 and
        // b 192, each over 255.
        int color = class_310.method_1551().method_1505().method_1697(blockState, null, null, 0);
        float r = (color >> 16 & 255) / 255F;
        float g = (color >> 8 & 255) / 255F;
        float b = (color & 255) / 255F;
        this.blockRenderer.method_3350().method_3367(poseStack.method_23760(), multiBufferSource.getBuffer(type), blockState, this.blockRenderer.method_3349(blockState), r, g, b, light, overlay);
        poseStack.method_22909();
        poseStack.method_22909();
    }

    private float getVillagerRotation(class_2350 blockDirection) {
        return switch (blockDirection) {
            // North turns the villager a half turn, and east and west a quarter turn in opposite
            // directions; south, up and down keep 0.
            case field_11043 -> 180.0F;
            case field_11034 -> -90.0f;
            case field_11039 -> 90.0f;
            default -> 0.0f;
        };
    }

    private float getStationRotation(class_2350 blockDirection) {
        return switch (blockDirection) {
            // For each horizontal facing, this angle differs from getVillagerRotation's by 180
            // degrees.
            case field_11035 -> 180F;
            case field_11034 -> 90.0f;
            case field_11039 -> -90.0f;
            default -> 0.0f;
        };

    }

    private class_2680 getCachedState(class_2248 block) {
        // Each block's state is built once and kept in the shared map. One block has a property
        // set before it is cached; any other block uses its default state.
        if (PVBlockRenderer.cachedBlocks.containsKey(block)) return PVBlockRenderer.cachedBlocks.get(block);
        class_2680 blockState = block.method_9564();
        if (block == class_2246.field_16337) {
            blockState = blockState.method_11657(class_3713.field_11007, class_2738.field_12475);
        }
        PVBlockRenderer.cachedBlocks.put(block, blockState);
        return blockState;
    }
}
