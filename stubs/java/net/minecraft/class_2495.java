// Stand-in for Minecraft's NbtIntArray (intermediary class_2495).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public final class class_2495 implements class_2520
{
    private final int[] value;

    public class_2495(int[] value)
    {
        this.value = value;
    }

    public int[] method_10588()
    {
        return value;
    }

    public byte method_10711() { return 11; }

    public class_2495 method_10707() { return new class_2495(value.clone()); }

    public void method_10713(DataOutput output) throws IOException
    {
        output.writeInt(value.length);
        for (int i : value)
        {
            output.writeInt(i);
        }
    }

    public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(value, a.value); }

    public int hashCode() { return Arrays.hashCode(value); }

    public String toString() { return Arrays.toString(value); }
}
