package com.lansavik.pickablevillagers.blocks;

import com.lansavik.alexandria.Alexandria;
import com.lansavik.alexandria.blocks.ContainerBlockEntity;
import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.network.c2s.RequestUpdatePacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * A container block entity that holds one villager and a station block.
 * villagerStack decides whether a villager is present; cachedVillager is rebuilt from it through
 * CACHE when null.
 */
public abstract class PVBlockEntity extends ContainerBlockEntity {

    /**
     * This can be null while villagerStack is not, for example before a level is set or when CACHE
     * can't rebuild the entity.
     */
    @Nullable protected class_1646 cachedVillager = null;
    protected class_1799 villagerStack = class_1799.field_8037;
    /**
     * The station drawn beside the villager; field_10124 means none. Subclasses that take a
     * station save it themselves.
     */
    protected class_2248 stationsBlock = class_2246.field_10124;

    public PVBlockEntity(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    public boolean hasVillager() {
        return !this.villagerStack.method_7960();
    }

    /**
     * Takes the villager and its stack, which leaves the player's inventory. Returns field_5814
     * when a villager is already inside.
     */
    public class_1269 addEntity(class_1646 villager, class_1799 itemStack,
        class_3222 serverPlayer, class_3218 serverLevel) {
        // Returning here leaves both the villager and the player's stack untouched.
        if (this.hasVillager()) {
            return class_1269.field_5814;
        }
        // Every path after this push must reach the matching pop below.
        this.field_11863.method_16107().method_15396("pickablevillagers");
        // This centres the villager in the block: a block at (10, 64, -3) puts it at (10.5, 64.5,
        // -2.5).
        villager.method_5814(this.method_11016().method_10263() + 0.5, this.method_11016().method_10264() + 0.5,
            this.method_11016().method_10260() + 0.5);
        this.cachedVillager = villager;
        // The stack is kept as passed in, not copied.
        this.villagerStack = itemStack;
        this.resetIfNeed();
        serverPlayer.method_31548().method_7378(this.villagerStack);
        this.markUpdated();
        this.field_11863.method_16107().method_15407();
        return class_1269.field_5812;
    }

    /**
     * Returns a copy of the stack carrying the villager's current saved tag, or an empty stack when
     * there is no level, no villager, or it can't be rebuilt (then the stack stays in the block).
     */
    public class_1799 removeEntity() {
        if (this.field_11863 == null || !this.hasVillager()) {
            return class_1799.field_8037;
        }
        if (this.cachedVillager == null) {
            // The entity is rebuilt lazily, because it may not exist yet after a load without a
            // level.
            this.cachedVillager = PickableVillagers.CACHE.getEntity(this.villagerStack, this.field_11863);
        }
        if (this.cachedVillager == null) {
            return class_1799.field_8037;
        }
        this.field_11863.method_16107().method_15396("pickablevillagers");
        // The stack leaves as a copy, tagged from the entity's current state, not its state when
        // it went in.
        var toRemove = this.villagerStack.method_7972();
        var tag = this.cachedVillager.method_5647(new class_2487());
        toRemove.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), new EntityDataComponent(tag, Alexandria.VERSION));
        // Only the server stores the entity in CACHE; on the client it is just dropped.
        if (!this.field_11863.field_9236) {
            PickableVillagers.CACHE.cache(this.cachedVillager);
        }
        this.cachedVillager = null;
        this.villagerStack = class_1799.field_8037;
        this.resetIfNeed();
        this.markUpdated();
        this.field_11863.method_16107().method_15407();
        return toRemove;
    }

    @Override
    public void dropEntities(class_1937 level, class_2338 blockPos) {
        super.dropEntities(level, blockPos);
        if (this.hasVillager()) {
            // The stack is dropped as stored; unlike removeEntity, its tag is not refreshed from
            // cachedVillager first.
            class_1264.method_5449(level, blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260(),
                this.villagerStack);
        }
    }

    /**
     * Puts the stack into the first empty output slot (SLOTS_FOR_DOWN) without merging. Returns
     * false when none is empty.
     */
    public boolean tryAddOutput(class_1799 stackToAdd) {
        // The stack is stored as given, not copied, so the caller must not change it afterwards.
        for (int slot : this.SLOTS_FOR_DOWN) {
            if (this.items.get(slot).method_7960()) {
                this.items.set(slot, stackToAdd);
                return true;
            }
        }
        return false;
    }

    @Environment(EnvType.CLIENT)
    @Nullable
    public class_1646 getVillagerRenderer() {
        // Checking hasVillager first means an empty block never queries the cache.
        if (!this.hasVillager()) {
            return null;
        }
        if (this.cachedVillager != null) {
            return this.cachedVillager;
        }
        return this.getRendererFromStack();
    }

    @Environment(EnvType.CLIENT)
    @Nullable
    public class_1646 getRendererFromStack() {
        if (this.field_11863 == null) {
            return null;
        }
        // Without the entity but with a UUID in the data, the server is asked for it and nothing
        // is drawn until it arrives.
        var villager = PickableVillagers.CACHE.getEntity(this.villagerStack, this.field_11863);
        if (villager == null) {
            var data = PickableVillagers.CACHE.getData(this.villagerStack, this.field_11863);
            if (data != null && data.getTag() != null && data.getTag().method_25928("UUID")) {
                RequestUpdatePacket.Client.sendToServer(data.getTag().method_25926("UUID"));
            }
            return null;
        }
        // The entity is kept so later frames skip the cache lookup.
        this.cachedVillager = villager;
        return this.cachedVillager;
    }

    /**
     * Brings a stack saved before 1.20.5 ("Count" byte, "tag" compound) to the current form, so
     * its old custom data reaches CACHE.updateOldStack.
     */
    protected class_2487 fixVillagerStackTag(class_2487 tag) {
        if (tag.method_10545("Count")) {
            // For example, "Count" 1 becomes "count" 1, and the old key is removed.
            tag.method_10569("count", tag.method_10571("Count"));
            tag.method_10551("Count");
        }
        // 10 is the NBT compound type, so a "tag" of any other type is left where it is.
        if (tag.method_10573("tag", 10)) {
            var components = new class_2487();
            components.method_10566("minecraft:custom_data", tag.method_10562("tag"));
            tag.method_10566("components", components);
            tag.method_10551("tag");
        }
        return tag;
    }

    /**
     * A block entity loaded with its chunk reads its tag before it has a level, so its villager is
     * rebuilt here, once the level is set.
     */
    @Override
    public void method_31662(class_1937 level) {
        super.method_31662(level);
        // This only runs when loading didn't already rebuild the entity.
        if (this.cachedVillager == null && this.hasVillager()) {
            this.cachedVillager = PickableVillagers.CACHE.getEntity(this.villagerStack, level);
        }
    }

    @Override
    protected void method_11014(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11014(compoundTag, provider);
        // The fields are reset first, so a tag without "villager_stack" leaves the block empty
        // instead of keeping an older villager.
        this.villagerStack = class_1799.field_8037;
        this.cachedVillager = null;
        if (compoundTag.method_10545("villager_stack")) {
            this.villagerStack = PickableVillagers.CACHE.recreateItemStack(
                fixVillagerStackTag(compoundTag.method_10562("villager_stack")), provider, this.field_11863);
            this.cachedVillager = PickableVillagers.CACHE.getEntity(this.villagerStack, this.field_11863);
        }
    }

    @Override
    protected void method_11007(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11007(compoundTag, provider);
        // An empty stack is not written, and loading reads the missing key back as empty.
        if (!this.villagerStack.method_7960()) {
            compoundTag.method_10566("villager_stack", this.villagerStack.method_57358(provider));
        }
    }
}
