/*
 * Intercepts the first handleCreativeModeItemAdd call inside the creative inventory screen's
 * slotClicked. Before that call runs, it looks up the slot at the given index. If that slot holds
 * a VillagerItem whose data component carries a "UUID" entry, it sends that id to the server in a
 * RemoveVillagerPacket. The original call then proceeds with unchanged arguments.
 */
package com.lansavik.pickablevillagers.mixins.client;

import com.lansavik.pickablevillagers.items.VillagerItem;
import com.lansavik.pickablevillagers.network.c2s.RemoveVillagerPacket;
import com.lansavik.pickablevillagers.data.Helper;
import com.lansavik.pickablevillagers.data.VillagerDataComponent;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_481;
import net.minecraft.class_485;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_481.class)
public abstract class CreativeModeInventoryScreenMixin extends class_485<class_481.class_483> {
    public CreativeModeInventoryScreenMixin(class_481.class_483 itemPickerMenu, class_1661 inventory, class_2561 component) {
        super(itemPickerMenu, inventory, component);
    }

    // Tells the server to drop the stored villager before the creative slot is overwritten
    @Redirect(method = "slotClicked", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/MultiPlayerGameMode;handleCreativeModeItemAdd(Lnet/minecraft/world/item/ItemStack;I)V", ordinal = 0))
    private void slotClickedImpl(class_636 gameMode, class_1799 itemStack, int slotIndex) {
        // The slot comes from the same index passed to the redirected call, so it still shows the
        // stack that is about to be replaced.
        class_1735 slot = this.field_22787.field_1724.field_7498.method_7611(slotIndex);
        if (slot.method_7677().method_7909() instanceof VillagerItem) {
            VillagerDataComponent data = VillagerDataComponent.get(slot.method_7677(), class_310.method_1551().field_1687);
            // A null component skips the packet, and the slot is simply overwritten.
            if (data != null) {
                class_2487 tag = data.getTag();

                // A tag without a "UUID" key sends nothing.
                if(tag.method_10545("UUID"))
                    RemoveVillagerPacket.Client.sendToServer(Helper.readUUID(tag.method_10580("UUID")));
            }
        }
        // This runs on every path, after any packet, so the server hears about the removal before
        // the slot update.
        gameMode.method_2909(itemStack, slotIndex);
    }
}
