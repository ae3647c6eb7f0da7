/*
 * Hooks the start of a static method of class_4295; when the block at the villager's position is
 * the registered trader block, that method returns false without running its body.
 */
package com.lansavik.pickablevillagers.mixins;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;

import net.minecraft.class_1646;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4295;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4295.class)
public abstract class ResetProfessionMixin {

    // A villager standing on the trader block keeps its profession.
    @Inject(method = "method_47038", at = @At("HEAD"), cancellable = true)
    private static void checkForTrader(class_3218 world, class_1646 villager, long time, CallbackInfoReturnable<Boolean> cir) {
        // Exits early only if the flag is off and no trader block is registered; a registered
        // block is still checked with the flag off.
        if (!PickableVillagers.CONFIG.TraderBlock) {
            if (PVRegistry.TRADER == null) {
                return;
            }
        }
        class_2338 pos = villager.method_23312();
        class_2680 state = world.method_8320(pos);
        // With the flag on, execution reaches here even when TRADER is null.
        if (PVRegistry.TRADER != null && state.method_27852(PVRegistry.TRADER.get())) {
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

}
