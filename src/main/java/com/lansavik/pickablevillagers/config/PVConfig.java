package com.lansavik.pickablevillagers.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * The block flags are read once at start: a block switched off is not registered.
 */
@Config(name = "pickablevillagers")
public class PVConfig implements ConfigData
{
    public boolean TraderBlock = true;
    public boolean AutoTraderBlock = true;
    public boolean BreederBlock = true;
    public boolean IncubatorBlock = true;
    public boolean HealerBlock = true;
    public boolean FarmerBlock = true;
    public boolean IronFarmBlock = true;

    public boolean OnlyAdults = false;
    // Experience levels a pickup needs and takes.
    public int PickupCostMultiplier = 1;
    public boolean KeyShortcut = true;
    public boolean InventoryTrade = true;
    public boolean RefreshTrades = true;
    public boolean OlderModels = false;

    // Cooldowns are in ticks.
    public int BreederCooldown = 100;
    public int FarmerCooldown = 20;
    public int HealerCooldown = 20;
    public int HealerMultiplier = 2;
    public int IncubatorCooldown = 200;
    public int IncubatorGrowthSpeed = 60;
    public int IronFarmCooldown = 100;
    /**
     * The auto trader counts down from this and divides by it for its bar, so it must stay above
     * zero. At 20 ticks a second, 20 means one trade a second.
     */
    public int AutoTraderCooldown = 20;
}
