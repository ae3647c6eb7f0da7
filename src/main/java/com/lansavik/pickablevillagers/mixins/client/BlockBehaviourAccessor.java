/*
 * Lets client code call getRenderShape on a class_4970 for a given class_2680 state through a
 * Mixin-generated invoker.
 */
package com.lansavik.pickablevillagers.mixins.client;

import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_4970.class)
public interface BlockBehaviourAccessor {

    @Invoker("getRenderShape")
    class_2464 invokeGetRenderShape(class_2680 state);
}
