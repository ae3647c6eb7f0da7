/*
 * Hooks getOffers on class_3988 at its head, answers every call from field_17721 and cancels, so
 * the original method body never runs.
 */
package com.lansavik.pickablevillagers.mixins;

import net.minecraft.class_1916;
import net.minecraft.class_3988;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3988.class)
public abstract class AbstractVillagerMixin {

    @Shadow
    @Nullable
    protected class_1916 field_17721;

    @Shadow
    protected abstract void method_7237();

    @Inject(method = "getOffers", at = @At("HEAD"), cancellable = true)
    private void getOffersImpl(CallbackInfoReturnable<class_1916> cir) {
        // When the field is null, a new class_1916 is stored first so it is already in place when
        // method_7237 runs, and later calls return that same object until the field is null again.
        if (this.field_17721 == null) {
            this.field_17721 = new class_1916();
            this.method_7237();
        }

       cir.setReturnValue(this.field_17721);
       cir.cancel();
    }

}
