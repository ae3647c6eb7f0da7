/*
 * Supplies ModMenu with a client-only config screen for PVConfig, built by AutoConfig with the
 * parent screen that ModMenu passes in.
 */
package com.lansavik.pickablevillagers.fabric;

import com.lansavik.pickablevillagers.config.PVConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(value= EnvType.CLIENT)
public class PVModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return (class_437 parent) -> {
            // The lambda runs on every request, so each call builds a fresh AutoConfig screen from
            // the supplier for the given parent.
            return AutoConfig.getConfigScreen(PVConfig.class, parent).get();
        };
    }
}
