/*
 * Hooks the return of class_1799's static parse method so the stack it produced can be checked,
 * and hands a VillagerItem stack lacking ENTITY_DATA_COMPONENT to
 * PickableVillagers.CACHE.updateOldStack.
 */
package com.lansavik.pickablevillagers.mixins;

import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.items.VillagerItem;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2520;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackMixin {

    @Inject(method = "parse", at = @At(value = "RETURN"))
    private static void updateIfNeeded(class_7225.class_7874 registries, class_2520 nbt, CallbackInfoReturnable<Optional<class_1799>> cir){
        // Falls back to field_8037 when parse returned an empty Optional, so the item check below
        // needs no separate presence test.
        class_1799 stack = cir.getReturnValue().orElse(class_1799.field_8037);
        if(stack.method_7909() instanceof VillagerItem) {
            // Stacks that already carry the component are left as parsed.
            if(!stack.method_57826(CommonRegistry.ENTITY_DATA_COMPONENT.get())){
                //Fixes the old items to new stable system
                PickableVillagers.CACHE.updateOldStack(stack, null);
            }
        }
    }

}
