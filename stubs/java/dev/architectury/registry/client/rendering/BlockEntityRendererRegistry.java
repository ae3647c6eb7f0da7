// Stand-in for Architectury's BlockEntityRendererRegistry: into the client's block entity render dispatcher.
package dev.architectury.registry.client.rendering;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_310;
import net.minecraft.class_5614;

public final class BlockEntityRendererRegistry
{
    public static <T extends class_2586> void register(class_2591<? extends T> type, class_5614<T> factory)
    {
        class_310.method_1551().method_31975().register(type, factory);
    }
}
