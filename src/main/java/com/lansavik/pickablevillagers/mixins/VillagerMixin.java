/*
 * Runs after each return of the target class's stopTrading and, when method_37908().field_9236 is
 * false, hands the instance to PickableVillagers.CACHE.cache.
 */
package com.lansavik.pickablevillagers.mixins;

import com.lansavik.pickablevillagers.PickableVillagers;

import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_3988;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public abstract class VillagerMixin extends class_3988 {

    /**
     * Mixin classes are merged into their target rather than constructed, so this constructor only
     * satisfies the superclass constructor chain.
     */
    public VillagerMixin(class_1299<? extends class_3988> entityType, class_1937 level) {
        super(entityType, level);
    }

    @SuppressWarnings("ConstantConditions")
    @Inject(at = @At(value="RETURN"), method = "stopTrading")
    private void stopTrading_villagers(CallbackInfo ci) {

        if(!method_37908().field_9236) {
            // Casting through Object is required because the compiler sees this as VillagerMixin,
            // which does not extend class_1646.
            PickableVillagers.CACHE.cache((class_1646)(Object)this);
        }

    }


}
