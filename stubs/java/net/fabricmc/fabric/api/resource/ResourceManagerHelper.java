// Stand-in for Fabric API's ResourceManagerHelper (built-in resource packs only).
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class ResourceManagerHelper
{
    public record Pack(class_2960 id, class_2561 name, ResourcePackActivationType activation)
    {
    }

    public static final List<Pack> PACKS = new ArrayList<>();

    public static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType)
    {
        if (container.findPath("resourcepacks/" + id.method_12832()).isEmpty())
            return false;
        // The pack is only added to PACKS and never loaded into a resource manager, so its assets
        // do not reach the game.
        PACKS.add(new Pack(id, displayName, activationType));
        return true;
    }
}
