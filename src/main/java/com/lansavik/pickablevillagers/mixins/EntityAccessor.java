/*
 * Mixin interface exposing an entity's private removalReason field as a setter and its setLevel
 * method as an invoker, so callers outside the class can change both.
 */
package com.lansavik.pickablevillagers.mixins;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin( class_1297.class )
public interface EntityAccessor
{
	@Accessor( "removalReason" )
	void setRemovalReason( class_1297.class_5529 reason );

	@Invoker( "setLevel" )
	void invokeSetLevel( class_1937 level );
}
