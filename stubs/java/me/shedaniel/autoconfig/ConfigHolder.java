// Stand-in for AutoConfig's ConfigHolder: the loaded config and its serializer.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class ConfigHolder<T extends ConfigData>
{
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(ConfigSerializer<T> serializer)
    {
        this.serializer = serializer;
    }

    public T getConfig()
    {
        return config;
    }

    public void save()
    {
        serializer.serialize(config);
    }

    public boolean load()
    {
        config = serializer.deserialize();
        // Always true; AutoConfig returns false when reading fails.
        return true;
    }
}
