/*
 * Accessor mixin that reads the render dispatcher's private equipmentAssets field, giving other
 * client code a getter for it.
 */
package com.lansavik.pickablevillagers.mixins.client;

import net.minecraft.class_10201;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin( class_898.class )
public interface EntityRenderDispatcherAccessor
{
	@Accessor( "equipmentAssets" )
	class_10201 getEquipmentAssets();
}
