/*
 * Hooks two methods of a nested menu type of class_481 so that, when a VillagerItem stack is
 * handed off, the client sends RemoveVillagerPacket to the server. Both hooks read the stack's
 * "villager_info" tag and send its "UUID" only when that key is present.
 */
package com.lansavik.pickablevillagers.mixins;

import com.lansavik.pickablevillagers.items.VillagerItem;
import com.lansavik.pickablevillagers.network.c2s.RemoveVillagerPacket;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3917;
import net.minecraft.class_481;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_481.class_483.class)
public abstract class ItemPickerMenuMixin extends class_1703 {
    /**
     * Shadowed from the target; setCarriedImpl reads the carried VillagerItem from this field
     * rather than from this menu.
     */
    @Shadow @Final private class_1703 field_29349;

    /**
     * @param pMenuType    The type of menu.
     * @param pContainerId The ID assigned to this menu.
     */
    protected ItemPickerMenuMixin(@Nullable class_3917<?> pMenuType, int pContainerId) {
        super(pMenuType, pContainerId);
    }

    /**
     * HEAD runs before the target's body, so field_29349 still holds the stack as it stood before
     * this call.
     */
    @Inject(method = "setCarried", at = @At("HEAD"))
    private void setCarriedImpl(class_1799 pItemStack, CallbackInfo ci) {
        if (this.field_29349.method_34255().method_7909() instanceof VillagerItem) {
            // A packet goes out only when the incoming pItemStack passes method_7960.
            if (pItemStack.method_7960()) {
                class_2487 tag = this.field_29349.method_34255().method_7911("villager_info");
                // Without a "UUID" key, no packet is sent.
                if (tag.method_25928("UUID")) {
                    RemoveVillagerPacket.Client.sendToServer(tag.method_25926("UUID"));
                }
            }
        }
    }

    /**
     * Shifted before Slot.set, so the slot at pIndex is read before it is overwritten.
     */
    @Inject(method = "quickMoveStack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/Slot;set(Lnet/minecraft/world/item/ItemStack;)V", shift = At.Shift.BEFORE))
    private void quickMoveStackImpl(class_1657 pPlayer, int pIndex, CallbackInfoReturnable<class_1799> cir) {
        if (this.field_7761.get(pIndex).method_7677().method_7909() instanceof VillagerItem) {
            class_2487 tag = this.field_7761.get(pIndex).method_7677().method_7911("villager_info");
            if (tag.method_25928("UUID")) {
                RemoveVillagerPacket.Client.sendToServer(tag.method_25926("UUID"));
            }
        }
    }
}
