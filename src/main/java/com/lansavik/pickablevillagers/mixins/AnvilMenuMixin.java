/*
 * Keeps a villager-name cache in step with anvil renaming of villager items. Both handlers hook
 * setItemName just before it calls into the stack: the one before ItemStack.remove writes an empty
 * name for the villager's UUID, and the one before ItemStack.set writes the validated new name.
 * Each acts only when the level check passes, slot 2 holds a VillagerItem, the stack carries the
 * entity data component and its tag has a UUID; otherwise the cache is untouched.
 */
package com.lansavik.pickablevillagers.mixins;

import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.items.VillagerItem;
import com.lansavik.pickablevillagers.data.Helper;
import com.lansavik.pickablevillagers.data.VillagerDataComponent;

import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3544;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_4861;
import net.minecraft.class_8047;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin( class_1706.class )
public abstract class AnvilMenuMixin extends class_4861
{
	/**
	 * Only lets this abstract mixin compile against the superclass constructor; Mixin does not
	 * merge it into the target.
	 */
	public AnvilMenuMixin( @Nullable class_3917<?> menuType, int containerId, class_1661 playerInventory, class_3914 access, class_8047 slotDefinition )
	{
		super( menuType, containerId, playerInventory, access, slotDefinition );
	}

	/**
	 * The default INVOKE position runs this before the remove call, and an empty string is what
	 * the cache receives for a cleared name.
	 */
	@Inject( method = "setItemName", at = @At( value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;remove(Lnet/minecraft/core/component/DataComponentType;)Ljava/lang/Object;" ) )
	private void setItemName_reset( String itemName, CallbackInfoReturnable<Boolean> cir )
	{
		if( !this.field_22482.method_37908().method_8608()
		    && this.method_7611( 2 ).method_7681()
		    && this.method_7611( 2 ).method_7677().method_7909() instanceof VillagerItem )
		{
			final class_1799 stack = this.method_7611( 2 ).method_7677();

			if( stack.method_57826( CommonRegistry.ENTITY_DATA_COMPONENT.get() ) )
			{
				// get may return null even when the component is present, so the null check below
				// is still needed.
				final VillagerDataComponent component = VillagerDataComponent.get( stack, this.field_22482.method_37908() );

				if( component != null )
				{
					if( component.getTag().method_10545( "UUID" ) )
					{
						PickableVillagers.CACHE.updateVillagerName( Helper.readUUID( component.getTag().method_10580( "UUID" ) ), "" );
					}
				}
			}
		}
	}

	@Inject( method = "setItemName", at = @At( value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;set(Lnet/minecraft/core/component/DataComponentType;Ljava/lang/Object;)Ljava/lang/Object;" ) )
	private void setItemName_set( String itemName, CallbackInfoReturnable<Boolean> cir )
	{
		if( !this.field_22482.method_37908().method_8608()
		    && this.method_7611( 2 ).method_7681()
		    && this.method_7611( 2 ).method_7677().method_7909() instanceof VillagerItem )
		{
			final class_1799 stack = this.method_7611( 2 ).method_7677();

			if( stack.method_57826( CommonRegistry.ENTITY_DATA_COMPONENT.get() ) )
			{
				final VillagerDataComponent component = VillagerDataComponent.get( stack, this.field_22482.method_37908() );

				if( component != null )
				{
					if( component.getTag().method_10545( "UUID" ) )
					{
						// Reassigning the parameter affects only this handler: the cleaned name
						// goes to the cache, not to the stack.
						itemName = validate( itemName );
						PickableVillagers.CACHE.updateVillagerName( Helper.readUUID( component.getTag().method_10580( "UUID" ) ), itemName );
					}
				}
			}
		}
	}

	/**
	 * Validates a name for use as a villager name.
	 *
	 * The name is cleaned up and kept only if its length is less than or equal to 50 characters.
	 * If the name exceeds 50 characters, an empty string is returned.
	 *
	 * @param name the name to validate
	 * @return the cleaned name if it is valid, otherwise an empty string
	 */
	private static String validate( String name )
	{
		// Length is measured after cleaning: a 50-character result is kept, while a 51-character
		// one becomes an empty string, the same value the reset handler stores.
		name = class_3544.method_57180( name );
		return name.length() <= 50 ? name : "";
	}
}
