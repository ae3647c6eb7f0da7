// Stand-in for AutoConfig's GsonConfigSerializer: <configDir>/<name>.json.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T>
{
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Config definition;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass)
    {
        this.definition = definition;
        this.configClass = configClass;
    }

    private Path path()
    {
        return FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json");
    }

    @Override
    public void serialize(T config)
    {
        try
        {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(config));
        }
        catch (IOException e)
        {
            // AutoConfig reports such failures as SerializationException; this stub throws
            // UncheckedIOException instead.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T deserialize()
    {
        try
        {
            return Files.exists(path()) ? GSON.fromJson(Files.readString(path()), configClass) : createDefault();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T createDefault()
    {
        try
        {
            return configClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
