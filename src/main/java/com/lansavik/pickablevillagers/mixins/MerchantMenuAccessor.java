/*
 * Exposes the trader field of class_1728 so other code can find which merchant a menu belongs to.
 */
package com.lansavik.pickablevillagers.mixins;

import net.minecraft.class_1728;
import net.minecraft.class_1915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = class_1728.class)
public interface MerchantMenuAccessor {

    @Accessor("trader")
    class_1915 getTrader();

}
