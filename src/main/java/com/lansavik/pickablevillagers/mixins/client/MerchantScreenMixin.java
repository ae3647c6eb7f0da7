package com.lansavik.pickablevillagers.mixins.client;

import com.lansavik.pickablevillagers.client.RerollButton;

import net.minecraft.class_1661;
import net.minecraft.class_1728;
import net.minecraft.class_2561;
import net.minecraft.class_465;
import net.minecraft.class_492;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_492.class)
public abstract class MerchantScreenMixin extends class_465<class_1728> {

    public MerchantScreenMixin(class_1728 pMenu, class_1661 pPlayerInventory, class_2561 pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void init_villagers(CallbackInfo ci) {
        // left and top are the edges of the centred screen; for example, a width of 400 and an
        // image width of 276 give left = 62.
        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;

        // Places the button 58 pixels below the top edge of the screen.
        int buttonY = top + 16 + 2 + 40;

        // Wandering traders cannot be rerolled
        if(!this.field_22785.method_44745(class_2561.method_43471("entity.minecraft.wandering_trader"))){
            // The cast through Object is needed because the mixin class itself is not the screen
            // type at compile time.
            method_37063(new RerollButton(left + 5, buttonY, (class_492) (Object) this));
        }

    }

}
