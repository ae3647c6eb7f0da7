/*
 * Intercepts the merchant menu's tryMoveItems at its start: with index -1 it moves both
 * payment-slot stacks into the trading player's inventory and cancels the original method, and
 * with any other index it does nothing.
 */
package com.lansavik.pickablevillagers.mixins;

import net.minecraft.class_1703;
import net.minecraft.class_1725;
import net.minecraft.class_1728;
import net.minecraft.class_1915;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1728.class)
public abstract class MerchantMenuMixin extends class_1703 {
    /**
     * Shadowed merchant whose method_8257 yields the player the payments are returned to.
     */
    @Shadow
    @Final
    private class_1915 field_7863;

    /**
     * Shadowed payment container; method_5441 takes each slot's stack out of it.
     */
    @Shadow
    @Final
    private class_1725 field_7861;

    @Inject(method = "tryMoveItems", at = @At("HEAD"), cancellable = true)
    private void tryMoveItems_villagers(int selectedMerchantRecipe, CallbackInfo ci){
        // No trade selected: return both payment slots to the trading player
        if(selectedMerchantRecipe == -1){
            this.field_7863.method_8257().method_31548().method_7398(this.field_7861.method_5441(0));
            this.field_7863.method_8257().method_31548().method_7398(this.field_7861.method_5441(1));
            // Cancelling stops the original tryMoveItems from running for index -1.
            ci.cancel();
        }
    }

    protected MerchantMenuMixin(@Nullable class_3917<?> menuType, int containerId) {
        super(menuType, containerId);
    }
}
