/*
 * Queues every block, item, block entity type, menu type and data component of the mod on five
 * Architectury deferred registers, then commits them. The villager item, the villager template and
 * the villager data component are queued unconditionally. Each of the seven blocks is queued with
 * its item, its block entity type and, except for the trader, a menu type, through the helpers
 * block, blockEntity and menu. Suppliers given to one register reach other suppliers through
 * get(), so the order of the commits at the end matters.
 */
package com.lansavik.pickablevillagers;

import com.lansavik.pickablevillagers.blocks.autotrader.AutoTraderBlock;
import com.lansavik.pickablevillagers.blocks.autotrader.AutoTraderBlockEntity;
import com.lansavik.pickablevillagers.blocks.breeder.BreederBlock;
import com.lansavik.pickablevillagers.blocks.breeder.BreederBlockEntity;
import com.lansavik.pickablevillagers.blocks.farmer.FarmerBlock;
import com.lansavik.pickablevillagers.blocks.farmer.FarmerBlockEntity;
import com.lansavik.pickablevillagers.blocks.healer.HealerBlock;
import com.lansavik.pickablevillagers.blocks.healer.HealerBlockEntity;
import com.lansavik.pickablevillagers.blocks.incubator.IncubatorBlock;
import com.lansavik.pickablevillagers.blocks.incubator.IncubatorBlockEntity;
import com.lansavik.pickablevillagers.blocks.ironfarm.IronFarmBlock;
import com.lansavik.pickablevillagers.blocks.ironfarm.IronFarmBlockEntity;
import com.lansavik.pickablevillagers.blocks.trader.TraderBlock;
import com.lansavik.pickablevillagers.blocks.trader.TraderBlockEntity;
import com.lansavik.pickablevillagers.containers.autotrader.AutoTraderContainer;
import com.lansavik.pickablevillagers.containers.breeder.BreederContainer;
import com.lansavik.pickablevillagers.containers.farmer.FarmerContainer;
import com.lansavik.pickablevillagers.containers.healer.HealerContainer;
import com.lansavik.pickablevillagers.containers.incubator.IncubatorContainer;
import com.lansavik.pickablevillagers.containers.ironfarm.IronFarmContainer;
import com.lansavik.pickablevillagers.data.VillagerDataComponent;
import com.lansavik.pickablevillagers.items.TraderItem;
import com.lansavik.pickablevillagers.items.VillagerItem;
import com.lansavik.pickablevillagers.items.VillagerTemplate;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7924;
import net.minecraft.class_9331;

/**
 * Each block, with its item, block entity type and menu type, is registered only when its config
 * flag is on; its fields stay null otherwise. register() runs once the config is loaded.
 */
public class PVRegistry
{
    /**
     * Each register is bound to the mod id and one vanilla registry key. Entries queued on it take
     * effect only when its register() is called at the end of PVRegistry.register.
     */
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create(PickableVillagers.MOD_ID, class_7924.field_41254);
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(PickableVillagers.MOD_ID, class_7924.field_41197);
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES = DeferredRegister.create(PickableVillagers.MOD_ID, class_7924.field_41255);
    public static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create(PickableVillagers.MOD_ID, class_7924.field_41207);
    public static final DeferredRegister<class_9331<?>> DATA_COMPONENTS = DeferredRegister.create(PickableVillagers.MOD_ID, class_7924.field_49659);

    /**
     * A block supplier stays null when its CONFIG flag is off, so callers check the same flag
     * before calling get(), as PickableVillagersClient does.
     */
    public static RegistrySupplier<class_2248> TRADER;
    public static RegistrySupplier<class_2248> AUTO_TRADER;
    public static RegistrySupplier<class_2248> BREEDER;
    public static RegistrySupplier<class_2248> INCUBATOR;
    public static RegistrySupplier<class_2248> HEALER;
    public static RegistrySupplier<class_2248> FARMER;
    public static RegistrySupplier<class_2248> IRON_FARM;

    public static RegistrySupplier<class_1792> VILLAGER_ITEM;
    public static RegistrySupplier<class_1792> VILLAGER_TEMPLATE;

    /**
     * The block entity and menu suppliers follow the same flags as the blocks above. The trader
     * has no menu field.
     */
    public static RegistrySupplier<class_2591<TraderBlockEntity>> TRADER_BLOCKENTITY;
    public static RegistrySupplier<class_2591<AutoTraderBlockEntity>> AUTO_TRADER_BLOCKENTITY;
    public static RegistrySupplier<class_2591<BreederBlockEntity>> BREEDER_BLOCKENTITY;
    public static RegistrySupplier<class_2591<IncubatorBlockEntity>> INCUBATOR_BLOCKENTITY;
    public static RegistrySupplier<class_2591<HealerBlockEntity>> HEALER_BLOCKENTITY;
    public static RegistrySupplier<class_2591<FarmerBlockEntity>> FARMER_BLOCKENTITY;
    public static RegistrySupplier<class_2591<IronFarmBlockEntity>> IRON_FARM_BLOCKENTITY;

    public static RegistrySupplier<class_3917<AutoTraderContainer>> AUTO_TRADER_MENU;
    public static RegistrySupplier<class_3917<BreederContainer>> BREEDER_MENU;
    public static RegistrySupplier<class_3917<IncubatorContainer>> INCUBATOR_MENU;
    public static RegistrySupplier<class_3917<HealerContainer>> HEALER_MENU;
    public static RegistrySupplier<class_3917<FarmerContainer>> FARMER_MENU;
    public static RegistrySupplier<class_3917<IronFarmContainer>> IRON_FARM_MENU;

    /**
     * Registered whatever the config says, like both items.
     */
    public static RegistrySupplier<class_9331<VillagerDataComponent>> VILLAGER_DATA_COMPONENT;

    /**
     * Must run after PickableVillagers.CONFIG is set, because every flag read here comes from it.
     * While CONFIG is still null, the first flag check throws.
     */
    public static void register()
    {
        // The villager item is built with method_7889(1) on its properties, while the template
        // takes default properties.
        VILLAGER_ITEM = ITEMS.register("villager", () -> new VillagerItem(new class_1792.class_1793().method_7889(1)));
        VILLAGER_TEMPLATE = ITEMS.register("villager_template", () -> new VillagerTemplate(new class_1792.class_1793()));
        // The component type is given both VillagerDataComponent.CODEC and STREAM_CODEC before it
        // is built.
        VILLAGER_DATA_COMPONENT = DATA_COMPONENTS.register("villager_data", () -> class_9331.<VillagerDataComponent>method_57873()
                .method_57881(VillagerDataComponent.CODEC).method_57882(VillagerDataComponent.STREAM_CODEC).method_57880());

        // A block's entries share one name, so the block, its item, its block entity type and its
        // menu get the same id, for example pickablevillagers:villager_breeder.
        if (PickableVillagers.CONFIG.TraderBlock)
        {
            // Only the trader takes TraderItem as its block item and gets no menu type. The other
            // six blocks use the plain class_1747 item.
            TRADER = block("villager_trader", TraderBlock::new, TraderItem::new);
            TRADER_BLOCKENTITY = blockEntity("villager_trader", TraderBlockEntity::new, TRADER);
        }
        if (PickableVillagers.CONFIG.AutoTraderBlock)
        {
            AUTO_TRADER = block("villager_auto_trader", AutoTraderBlock::new, class_1747::new);
            AUTO_TRADER_BLOCKENTITY = blockEntity("villager_auto_trader", AutoTraderBlockEntity::new, AUTO_TRADER);
            AUTO_TRADER_MENU = menu("villager_auto_trader", AutoTraderContainer::new);
        }
        if (PickableVillagers.CONFIG.BreederBlock)
        {
            BREEDER = block("villager_breeder", BreederBlock::new, class_1747::new);
            BREEDER_BLOCKENTITY = blockEntity("villager_breeder", BreederBlockEntity::new, BREEDER);
            BREEDER_MENU = menu("villager_breeder", BreederContainer::new);
        }
        if (PickableVillagers.CONFIG.IncubatorBlock)
        {
            INCUBATOR = block("villager_incubator", IncubatorBlock::new, class_1747::new);
            INCUBATOR_BLOCKENTITY = blockEntity("villager_incubator", IncubatorBlockEntity::new, INCUBATOR);
            INCUBATOR_MENU = menu("villager_incubator", IncubatorContainer::new);
        }
        if (PickableVillagers.CONFIG.HealerBlock)
        {
            HEALER = block("villager_healer", HealerBlock::new, class_1747::new);
            HEALER_BLOCKENTITY = blockEntity("villager_healer", HealerBlockEntity::new, HEALER);
            HEALER_MENU = menu("villager_healer", HealerContainer::new);
        }
        if (PickableVillagers.CONFIG.FarmerBlock)
        {
            FARMER = block("villager_farmer", FarmerBlock::new, class_1747::new);
            FARMER_BLOCKENTITY = blockEntity("villager_farmer", FarmerBlockEntity::new, FARMER);
            FARMER_MENU = menu("villager_farmer", FarmerContainer::new);
        }
        if (PickableVillagers.CONFIG.IronFarmBlock)
        {
            IRON_FARM = block("villager_ironfarm", IronFarmBlock::new, class_1747::new);
            IRON_FARM_BLOCKENTITY = blockEntity("villager_ironfarm", IronFarmBlockEntity::new, IRON_FARM);
            IRON_FARM_MENU = menu("villager_ironfarm", IronFarmContainer::new);
        }

        // BLOCKS is committed first because the item and block entity suppliers queued above call
        // block.get(), and that needs the block to exist when those suppliers run.
        BLOCKS.register();
        ITEMS.register();
        BLOCK_ENTITIES.register();
        MENUS.register();
        DATA_COMPONENTS.register();
    }

    /**
     * Registers the block and its item under the same name.
     */
    private static RegistrySupplier<class_2248> block(String name, Function<class_4970.class_2251, class_2248> blockFactory,
            BiFunction<class_2248, class_1792.class_1793, class_1792> itemFactory)
    {
        // Every block shares one set of properties, method_9632(2.0F) and method_22488. The
        // supplier does not run until BLOCKS is committed.
        RegistrySupplier<class_2248> block = BLOCKS.register(name, () -> blockFactory.apply(class_4970.class_2251.method_9637().method_9632(2.0F).method_22488()));
        // The item's supplier looks up the block only when it runs, so it can run only after the
        // block has been registered.
        ITEMS.register(name, () -> itemFactory.apply(block.get(), new class_1792.class_1793()));
        return block;
    }

    private static <T extends class_2586> RegistrySupplier<class_2591<T>> blockEntity(String name, class_2591.class_5559<T> factory,
            RegistrySupplier<class_2248> block)
    {
        // The set of valid blocks holds just this one block, looked up when the type is built.
        return BLOCK_ENTITIES.register(name, () -> new class_2591<>(factory, Set.of(block.get())));
    }

    /**
     * The client menu is made from the block position the server writes into the buffer.
     */
    private static <T extends class_1703> RegistrySupplier<class_3917<T>> menu(String name, MenuFactory<T> factory)
    {
        // On the client, the level and the player come from the owner of the receiving inventory
        // (field_7546), and the position comes from the extra buffer.
        return MENUS.register(name, () -> MenuRegistry.ofExtended((id, inventory, buf) ->
                factory.create(id, inventory.field_7546.method_37908(), buf.method_10811(), inventory, inventory.field_7546)));
    }

    /**
     * Lets each container constructor be passed as a method reference taking the five arguments
     * that the extended menu lambda supplies.
     */
    private interface MenuFactory<T extends class_1703>
    {
        T create(int id, class_1937 level, class_2338 pos, class_1661 inventory, class_1657 player);
    }
}
