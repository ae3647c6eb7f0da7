package com.lansavik.pickablevillagers.blocks;

import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * Interface representing a container for villagers
 */
public interface IVillagerContainer {
	/**
	 * Adds a villager to this container
	 * 
	 * @param level   The current level
	 * @param pos     The current block position
	 * @param villager The current villager
	 * @param item    The villager container item
	 * 
	 * @return If the operation is successful
	 */
	public boolean addVillager(class_1937 level, class_2338 pos, class_1646 villager, class_1799 item);

	/**
	 * Adds a station to this container
	 * 
	 * @param level   The current level
	 * @param pos     The current block position
	 * @param item    The station item
	 * 
	 * @return If the operation is successful
	 */
	public boolean addStation(class_1937 level, class_2338 pos, class_1799 item);
}
