// Stand-in for ModMenu itself: keeps each mod's config screen factory and makes its screen.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_437;

public final class ModMenu
{
    private static final Map<String, ConfigScreenFactory<?>> FACTORIES = new HashMap<>();

    public static void register(String modId, ModMenuApi api)
    {
        FACTORIES.put(modId, api.getModConfigScreenFactory());
    }

    public static class_437 getConfigScreen(String modId, class_437 parent)
    {
        return FACTORIES.get(modId).create(parent);
    }
}
