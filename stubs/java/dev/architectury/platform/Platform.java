// Stand-in for Architectury's Platform.
package dev.architectury.platform;

import dev.architectury.utils.Env;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public final class Platform
{
    // Tests set Env.SERVER to play a dedicated server; null follows the loader.
    public static Env override;

    public static Env getEnvironment()
    {
        return override != null ? override : FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? Env.CLIENT : Env.SERVER;
    }
}
