// Stand-in for Minecraft's WorldSavePath (intermediary class_5218).
package net.minecraft;

/**
 * Only the path "." is defined here; the game's class has several.
 */
public class class_5218
{
    public static final class_5218 field_24188 = new class_5218(".");
    private final String relativePath;

    private class_5218(String relativePath)
    {
        this.relativePath = relativePath;
    }

    public String method_27423()
    {
        return relativePath;
    }
}
