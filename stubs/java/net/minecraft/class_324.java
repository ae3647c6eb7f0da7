// Stand-in for Minecraft's BlockColors (intermediary class_324).
package net.minecraft;

public class class_324
{
    // No block has a tint provider here; the game answers -1 (white) for such blocks.
    public int method_1697(class_2680 state, class_1922 world, class_2338 pos, int tintIndex)
    {
        return -1;
    }
}
