// Stand-in for Minecraft's NbtInt (intermediary class_2497).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2497(int value) implements class_2514
{
    public byte method_10711() { return 3; }

    public class_2497 method_10707() { return this; }

    public void method_10713(DataOutput output) throws IOException { output.writeInt(value); }

    public Number method_10702() { return value; }
}
