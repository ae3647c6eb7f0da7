/*
 * Client-side hooks on the creative item picker menu that send a RemoveVillagerPacket with the
 * villager's UUID when a villager item leaves through it. setCarried fires when the wrapped menu's
 * carried villager item is replaced by an empty stack. quickMoveStack fires just before a
 * shift-clicked slot holding a villager item is overwritten. Both read the villager tag while the
 * item is still in place, then send only if that tag has a UUID.
 */
package com.lansavik.pickablevillagers.mixins.client;

import com.lansavik.pickablevillagers.items.VillagerItem;
import com.lansavik.pickablevillagers.network.c2s.RemoveVillagerPacket;
import com.lansavik.pickablevillagers.data.Helper;
import com.lansavik.pickablevillagers.data.VillagerDataComponent;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_310;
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
     * Wrapped menu whose carried stack is read, rather than this menu's own.
     */
    @Shadow @Final private class_1703 field_29349;

    protected ItemPickerMenuMixin(@Nullable class_3917<?> menuType, int containerId) {
        super(menuType, containerId);
    }

    @Inject(method = "setCarried", at = @At("HEAD"))
    private void setCarriedImpl(class_1799 itemStack, CallbackInfo ci){
        if(field_29349.method_34255().method_7909() instanceof VillagerItem && itemStack.method_7960()){
            final VillagerDataComponent component = VillagerDataComponent.get(this.field_29349.method_34255(), class_310.method_1551().field_1687);
            // Returning here only ends this handler; the original setCarried still runs.
            if (component == null) return;
            final class_2487 tag = component.getTag();
            if (tag.method_10545("UUID")) RemoveVillagerPacket.Client.sendToServer(Helper.readUUID(tag.method_10580("UUID")));
        }
    }

    /**
     * BEFORE setByPlayer, so the slot still holds the villager item when it is read; index comes
     * straight from the quick-move call.
     */
    @Inject(method = "quickMoveStack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/Slot;setByPlayer(Lnet/minecraft/world/item/ItemStack;)V", shift = At.Shift.BEFORE))
    private void quickMoveStackImpl(class_1657 player, int index, CallbackInfoReturnable<class_1799> cir){
        if(field_7761.get(index).method_7677().method_7909() instanceof VillagerItem) {
            final VillagerDataComponent component = VillagerDataComponent.get(field_7761.get(index).method_7677(), class_310.method_1551().field_1687);
            if (component == null) return;
            final class_2487 tag = component.getTag();
            if (tag.method_10545("UUID")) RemoveVillagerPacket.Client.sendToServer(Helper.readUUID(tag.method_10580("UUID")));
        }
    }
}
