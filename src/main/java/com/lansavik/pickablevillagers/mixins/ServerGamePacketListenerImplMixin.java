/*
 * Drops a villager from the cache when a player who passes the check on field_13974 uses the
 * creative set-slot packet to empty an inventory slot that held a villager item. The hook reads
 * the slot's old contents before the original handler applies the packet, so the UUID stored in
 * the villager item's tag is still available.
 */
package com.lansavik.pickablevillagers.mixins;

import com.lansavik.pickablevillagers.items.VillagerItem;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.data.Helper;
import com.lansavik.pickablevillagers.data.VillagerDataComponent;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2873;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class ServerGamePacketListenerImplMixin {
    /**
     * The player this listener serves; its inventory menu field_7498 supplies the slot being
     * replaced.
     */
    @Shadow public class_3222 field_14140;

    // After the thread check, so it runs once, on the server's thread.
    @Inject(method = "handleSetCreativeModeSlot", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/protocol/PacketUtils;ensureRunningOnSameThread(Lnet/minecraft/network/protocol/Packet;Lnet/minecraft/network/PacketListener;Lnet/minecraft/server/level/ServerLevel;)V", shift = At.Shift.AFTER))
    private void handleSetCreativeModeSlot_villagers(class_2873 serverboundSetCreativeModeSlotPacket, CallbackInfo ci){
        if(this.field_14140.field_13974.method_14268()){
            class_1799 itemStack = serverboundSetCreativeModeSlotPacket.comp_2610();
            // Only an empty incoming stack triggers this; placing any non-empty stack leaves the
            // cache as it is.
            if (itemStack.method_7960()) {
                int slotNum = serverboundSetCreativeModeSlotPacket.comp_2609();
                class_1799 itemStackBefore = this.field_14140.field_7498.method_7611(slotNum).method_7677(); // current state of slot content before
                if(itemStackBefore.method_7909() instanceof VillagerItem) {
                    VillagerDataComponent component = VillagerDataComponent.get(itemStackBefore, this.field_14140.method_51469());
                    // No component means no stored villager data, so nothing is uncached.
                    if(component != null) {
                        class_2487 compoundTag = component.getTag();
                        if(compoundTag.method_10545("UUID")) {
                            PickableVillagers.CACHE.uncache(Helper.readUUID(compoundTag.method_10580("UUID")));
                        }
                    }
                }

            }
        }
    }
}
