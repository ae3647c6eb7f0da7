// Stand-in for Minecraft's BlockEntityRendererFactory, BlockEntityRendererProvider (intermediary class_5614).
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586>
{
    class_827<T> create(class_5615 context);

    // The game's context hands renderers the client's dispatchers; the mod's renderers fetch
    // them from the client themselves.
    class class_5615
    {
    }
}
