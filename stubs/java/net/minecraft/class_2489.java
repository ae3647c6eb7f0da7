// Stand-in for Minecraft's NbtDouble (intermediary class_2489).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2489(double value) implements class_2514
{
    public byte method_10711() { return 6; }

    public class_2489 method_10707() { return this; }

    public void method_10713(DataOutput output) throws IOException { output.writeDouble(value); }

    public Number method_10702() { return value; }
}
