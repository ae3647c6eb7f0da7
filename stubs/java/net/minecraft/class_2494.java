// Stand-in for Minecraft's NbtFloat (intermediary class_2494).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2494(float value) implements class_2514
{
    public byte method_10711() { return 5; }

    public class_2494 method_10707() { return this; }

    public void method_10713(DataOutput output) throws IOException { output.writeFloat(value); }

    public Number method_10702() { return value; }
}
