// Stand-in for Minecraft's BlockPos (intermediary class_2338).
package net.minecraft;

public class class_2338
{
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);
    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263()
    {
        return x;
    }

    public int method_10264()
    {
        return y;
    }

    public int method_10260()
    {
        return z;
    }

    public class_2338 method_10093(class_2350 direction)
    {
        return new class_2338(x + direction.method_10148(), y + direction.method_10164(), z + direction.method_10165());
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof class_2338 pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode()
    {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString()
    {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
