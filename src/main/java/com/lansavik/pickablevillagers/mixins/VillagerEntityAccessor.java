/*
 * Gives outside code read and write access to some trading state of class_1646 and lets it call
 * several of its methods. Mixin applies the interface to class_1646, so any instance can be cast
 * to it, as RerollPacket does before calling invokeUpdateSpecialPrices.
 */
package com.lansavik.pickablevillagers.mixins;

import net.minecraft.class_1646;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1646.class)
public interface VillagerEntityAccessor {

    @Accessor("lastTradedPlayer")
    class_1657 getLastTradedPlayer();

    @Accessor("lastTradedPlayer")
    void setLastTradedPlayer(class_1657 lastTradedPlayer);

    /**
     * With no name given, the Accessor takes the field name from the getter, here
     * updateMerchantTimer, which is the name the setter below states outright.
     */
    @Accessor
    int getUpdateMerchantTimer();

    @Accessor("updateMerchantTimer")
    void setUpdateMerchantTimer(int updateMerchantTimer);

    @Accessor("increaseProfessionLevelOnUpdate")
    boolean getIncreaseProfessionLevelOnUpdate();

    @Accessor("increaseProfessionLevelOnUpdate")
    void setIncreaseProfessionLevelOnUpdate(boolean increaseProfessionLevelOnUpdate);

    /**
     * Each Invoker calls its target directly, so the method name and parameter types here must
     * match the target exactly or the mixin fails to apply.
     */
    @Invoker("startTrading")
    void invokeStartTrading(class_1657 pPlayer);

    @Invoker("stopTrading")
    void invokeStopTrading();

    @Invoker("increaseMerchantCareer")
    void invokeIncreaseMerchantCareer();

    @Invoker("updateSpecialPrices")
    void invokeUpdateSpecialPrices(class_1657 pPlayer);

    @Invoker("shouldIncreaseLevel")
    boolean invokeShouldIncreaseLevel();

}
