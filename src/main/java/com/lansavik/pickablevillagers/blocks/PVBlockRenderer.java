/*
 * Gets the villager through PVBlockEntity.getVillagerRenderer, which can return null while the
 * client waits on the server. It then draws the villager and the station inside separate push/pop
 * pairs, so neither transform leaks into the other. Offsets and rotations are picked by switches
 * on the facing, and facings outside the four horizontal ones get no offset and a rotation of 0.
 * Station block states come from one static map shared by every renderer instance.
 */
package com.lansavik.pickablevillagers.blocks;

import com.lansavik.alexandria.blocks.BlockWithContents;

import java.util.HashMap;
import java.util.Map;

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

/**
 * Draws the block's villager scaled down inside it and, when it has one, a small model of its
 * station beside it, both placed by the FACING direction.
 */
@Environment(EnvType.CLIENT)
public class PVBlockRenderer<T extends PVBlockEntity> implements class_827<T> {

    /**
     * The state drawn for each block, shared by all renderers.
     */
    public static final Map<class_2248, class_2680> cachedBlocks = new HashMap<>();

    /**
     * These are fetched from the client on the first render rather than in the constructor, which
     * ignores its context.
     */
    protected class_898 entityRender;
    protected class_824 blockRenderDispatcher;
    protected class_776 blockRenderer;

    public PVBlockRenderer(class_5614.class_5615 context) {
    }

    @Override
    public boolean method_3563(T blockEntity) {
        return true;
    }

    @Override
    public void method_3569(T blockEntity, float partialTicks, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay) {
        if (this.entityRender == null) this.entityRender = class_310.method_1551().method_1561();
        if (this.blockRenderDispatcher == null) this.blockRenderDispatcher = class_310.method_1551().method_31975();
        if (this.blockRenderer == null) this.blockRenderer = class_310.method_1551().method_1541();
        class_2350 blockDirection = blockEntity.method_11010().method_11654(BlockWithContents.FACING);
        if (blockEntity.hasVillager()) {
            class_1646 villager = blockEntity.getVillagerRenderer();
            if (villager != null) {
                tryRenderVillager(villager, blockDirection, poseStack, multiBufferSource, light);
            }
        }
        // field_10124 is the default value of stationsBlock, so a block with no station skips
        // this.
        if (blockEntity.stationsBlock != class_2246.field_10124) {
            tryRenderStation(blockEntity.stationsBlock, blockDirection, poseStack, multiBufferSource, light, overlay, partialTicks);
        }
    }

    protected void tryRenderVillager(class_1646 villager, class_2350 blockDirection, class_4587 poseStack, class_4597 multiBufferSource, int light) {
        poseStack.method_22903();
        // 0.5 divided by the height keeps the drawn size: a height of 2.0 gives a scale of 0.25.
        float scale = 0.5F / villager.method_17682();
        // The villager sits 0.1 off the block centre along the facing axis, for example at 0.5,
        // 0.2, 0.6 for field_11043. Up and down fall to the default and leave it at the block's
        // origin.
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

    protected void renderVillager(class_1646 villager, float scale, class_2350 blockDirection, class_4587 poseStack, class_4597 multiBufferSource, int light) {
        // The rotation stays until the caller's pop; the scale only until the pop below.
        poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getVillagerRotation(blockDirection)));
        poseStack.method_22903();
        poseStack.method_22905(scale, scale, scale);
        // method_3948 is turned off only around this one draw and set back to true afterwards, so
        // the flag is not left changed for other entities.
        this.entityRender.method_3948(false);
        // Both float arguments are zero, so the villager's pose comes only from the stack
        // transforms.
        this.entityRender.method_3954(villager, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, poseStack, multiBufferSource, light);
        this.entityRender.method_3948(true);
        poseStack.method_22909();
    }

    protected void tryRenderStation(class_2248 block, class_2350 blockDirection, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay, float partialTicks) {
        class_2680 blockState = this.getCachedState(block);
        poseStack.method_22903();
        // Opposite the villager's offset for the same facing.
        switch (blockDirection) {
            case field_11043 -> poseStack.method_22904(0.4, 0.2, 0.25);
            case field_11035 -> poseStack.method_22904(0.6, 0.2, 0.75);
            case field_11034 -> poseStack.method_22904(0.75, 0.2, 0.4);
            case field_11039 -> poseStack.method_22904(0.25, 0.2, 0.6);
            default -> {
            }
        }
        // The rotation comes after the translation, so the station turns about its own offset
        // point rather than the block centre.
        poseStack.method_22907(class_7833.field_40715.rotationDegrees(this.getStationRotation(blockDirection)));
        poseStack.method_22903();
        // A scale of 0.2 makes the station a fifth of a full block.
        poseStack.method_22905(0.2f, 0.2f, 0.2f);
        class_1921 type = class_4696.method_23683(blockState, false);
        // The tint is requested with no level and no position, so a tint that depends on a world
        // position has none to use.
        int color = class_310.method_1551().method_1505().method_1697(blockState, null, null, 0);
        // The packed RGB value is split into channels and each is scaled to 0..1. For example,
        // 0xFF8000 gives 1.0, about 0.502 and 0.0.
        this.blockRenderer.method_3350().method_3367(poseStack.method_23760(), multiBufferSource.getBuffer(type), blockState, this.blockRenderer.method_3349(blockState), (color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, light, overlay);
        // The two pops match the push before the translation and the push before the scale.
        poseStack.method_22909();
        poseStack.method_22909();
    }

    /**
     * North gives 180, east -90 and west 90; south and the vertical facings keep 0.
     */
    protected float getVillagerRotation(class_2350 blockDirection) {
        return switch (blockDirection) {
            case field_11043 -> 180.0F;
            case field_11034 -> -90.0f;
            case field_11039 -> 90.0f;
            default -> 0.0f;
        };
    }

    /**
     * For each horizontal facing this differs from getVillagerRotation by 180 degrees, for example
     * 0 against 180 for north, so the station is turned half a turn from the villager.
     */
    protected float getStationRotation(class_2350 blockDirection) {
        return switch (blockDirection) {
            case field_11035 -> 180F;
            case field_11034 -> 90.0f;
            case field_11039 -> -90.0f;
            default -> 0.0f;
        };
    }

    protected class_2680 getCachedState(class_2248 block) {
        // The first state stored for a block is the one returned afterwards.
        if (cachedBlocks.containsKey(block)) return cachedBlocks.get(block);
        class_2680 blockState = block.method_9564();
        // The grindstone stands on the floor rather than hanging on a wall.
        if (block == class_2246.field_16337) {
            blockState = blockState.method_11657(class_3713.field_11007, class_2738.field_12475);
        }
        // The map is static and never cleared, so each block drawn keeps one entry for as long as
        // the class stays loaded.
        cachedBlocks.put(block, blockState);
        return blockState;
    }
}
