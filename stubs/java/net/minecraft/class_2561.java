// Stand-in for Minecraft's Text (intermediary class_2561).
package net.minecraft;

import java.util.List;

public interface class_2561
{
    String getString();

    List<class_2561> method_10855();

    // True when this text or one of its siblings equals the given text.
    default boolean method_44745(class_2561 text)
    {
        return equals(text) || method_10855().stream().anyMatch(s -> s.method_44745(text));
    }

    static class_5250 method_43470(String string)
    {
        return new class_5250(string, null);
    }

    static class_5250 method_43471(String key)
    {
        return new class_5250(null, key);
    }

    static class_5250 method_43469(String key, Object... args)
    {
        return new class_5250(null, key, args);
    }

    static class_5250 method_43473()
    {
        return method_43470("");
    }
}
