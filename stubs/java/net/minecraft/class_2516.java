// Stand-in for Minecraft's NbtShort (intermediary class_2516).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2516(short value) implements class_2514
{
    public byte method_10711() { return 2; }

    public class_2516 method_10707() { return this; }

    public void method_10713(DataOutput output) throws IOException { output.writeShort(value); }

    public Number method_10702() { return value; }
}
