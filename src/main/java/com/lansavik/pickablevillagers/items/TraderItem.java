/*
 * Item bound to a block at construction whose client tooltip appends four translated hint lines
 * after the lines the superclass adds; the constructor only forwards the block and properties
 * upward.
 */
package com.lansavik.pickablevillagers.items;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10712;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

public class TraderItem extends class_1747
{
	public TraderItem( class_2248 block, class_1792.class_1793 properties )
	{
		super( block, properties );
	}

	/**
	 * Client-only; the super call comes first so the default lines sit above these hints, and the
	 * order of the accept calls below is the order shown on screen.
	 */
	@Override
	@Environment( EnvType.CLIENT )
	public void method_67187( class_1799 stack, class_1792.class_9635 tooltipContext, class_10712 tooltipDisplay, Consumer<class_2561> lines, class_1836 flag )
	{
		super.method_67187( stack, tooltipContext, tooltipDisplay, lines, flag );

		lines.accept( class_2561.method_43471( "tooltip.pickablevillagers.trader_info1" ) );
		lines.accept( class_2561.method_43471( "tooltip.pickablevillagers.add_villager" ) );
		lines.accept( class_2561.method_43471( "tooltip.pickablevillagers.add_station" ) );
		lines.accept( class_2561.method_43471( "tooltip.pickablevillagers.trader_info2" ) );
	}
}
