// Stand-in for Minecraft's KeyMapping (intermediary class_304); press() plays the player pressing the key.
package net.minecraft;

public class class_304
{
    private final String name;
    private final int code;
    private final String category;
    private int clicks;

    public class_304(String name, int code, String category)
    {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    public void press()
    {
        clicks++;
    }

    public boolean method_1436()
    {
        if (clicks == 0)
            return false;
        clicks--;
        return true;
    }
}
