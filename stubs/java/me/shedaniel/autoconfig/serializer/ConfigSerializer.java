// Stand-in for AutoConfig's ConfigSerializer.
package me.shedaniel.autoconfig.serializer;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public interface ConfigSerializer<T extends ConfigData>
{
    /**
     * Declares no checked exception here, while AutoConfig's serialize and deserialize declare
     * SerializationException.
     */
    void serialize(T config);

    T deserialize();

    T createDefault();

    interface Factory<T extends ConfigData>
    {
        ConfigSerializer<T> create(Config definition, Class<T> configClass);
    }
}
