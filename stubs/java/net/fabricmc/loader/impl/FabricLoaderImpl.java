// Stand-in for Fabric Loader's FabricLoaderImpl: the one mod is the fabric.mod.json on the class path.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public final class FabricLoaderImpl implements FabricLoader
{
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    public final JsonObject mod = readModJson();
    public Path gameDir = Path.of(".");

    public static JsonObject readModJson()
    {
        try (var in = ClassLoader.getSystemResourceAsStream("fabric.mod.json"))
        {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot read fabric.mod.json from the class path", e);
        }
    }

    public List<String> entrypoints(String key)
    {
        List<String> classes = new ArrayList<>();
        JsonElement list = mod.getAsJsonObject("entrypoints").get(key);
        if (list != null)
            list.getAsJsonArray().forEach(e -> classes.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString()));
        return classes;
    }

    @Override
    public Optional<ModContainer> getModContainer(String id)
    {
        // The container's findPath searches the whole system class path, not only this mod's own
        // files.
        return isModLoaded(id) ? Optional.of(FabricLoaderImpl::findPath) : Optional.empty();
    }

    private static Optional<Path> findPath(String file)
    {
        URL url = ClassLoader.getSystemResource(file);
        try
        {
            return url == null ? Optional.empty() : Optional.of(Path.of(url.toURI()));
        }
        catch (URISyntaxException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isModLoaded(String id)
    {
        // Only the mod from fabric.mod.json and these three ids count as loaded; any other mod
        // gives false, even if its classes are present.
        return id.equals(mod.get("id").getAsString()) || Set.of("minecraft", "java", "fabricloader").contains(id);
    }

    @Override
    public Path getConfigDir()
    {
        return gameDir.resolve("config");
    }

    @Override
    public EnvType getEnvironmentType()
    {
        // Always CLIENT here; Fabric Loader reports the side actually launched.
        return EnvType.CLIENT;
    }
}
