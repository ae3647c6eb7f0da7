// Replaces the maker's library com.lansavik.alexandria (not available here): its registered data component type.
package com.lansavik.alexandria.registry;

import com.lansavik.alexandria.Alexandria;
import com.lansavik.alexandria.data.EntityDataComponent;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_7924;
import net.minecraft.class_9331;

public class CommonRegistry
{
    private static final DeferredRegister<class_9331<?>> DATA_COMPONENTS = DeferredRegister.create(Alexandria.MOD_ID, class_7924.field_49659);
    public static final RegistrySupplier<class_9331<EntityDataComponent>> ENTITY_DATA_COMPONENT = DATA_COMPONENTS.register("entity_data",
            () -> class_9331.<EntityDataComponent>method_57873().method_57881(EntityDataComponent.CODEC).method_57882(EntityDataComponent.STREAM_CODEC).method_57880());

    /**
     * Registers the component type; called once when the mod starts.
     */
    public static void init()
    {
        DATA_COMPONENTS.register();
    }
}
