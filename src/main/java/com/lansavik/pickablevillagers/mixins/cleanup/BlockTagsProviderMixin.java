/*
 * When the block tags provider builds its tags, adds the block from PVRegistry.TRADER to the tag
 * class_3481.field_33713 after the provider has filled in its own entries, so the generated tag
 * includes the trader block.
 */
package com.lansavik.pickablevillagers.mixins.cleanup;

import com.lansavik.pickablevillagers.PVRegistry;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2466;
import net.minecraft.class_3481;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7784;
import net.minecraft.class_7889;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2466.class)
public abstract class BlockTagsProviderMixin extends class_7889<class_2248> {
    /**
     * Needed only to satisfy the superclass constructor at compile time; Mixin does not copy it
     * into the target.
     */
    public BlockTagsProviderMixin(class_7784 packOutput, class_5321<? extends class_2378<class_2248>> registryKey, CompletableFuture<class_7225.class_7874> lookupProvider, Function<class_2248, class_5321<class_2248>> blockResourceKeyFunction) {
        super(packOutput, registryKey, lookupProvider, blockResourceKeyFunction);
    }

    /**
     * RETURN places the addition after the provider's own entries for that tag.
     */
    @Inject(method = "addTags", at=@At("RETURN"))
    private void addTags_villagers(class_7225.class_7874 provider, CallbackInfo ci){
        this.method_46827(class_3481.field_33713).method_71558(PVRegistry.TRADER.get());
    }
}
