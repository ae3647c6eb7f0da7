// Stand-in for Minecraft's NbtLong (intermediary class_2503).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2503(long value) implements class_2514
{
    public byte method_10711() { return 4; }

    public class_2503 method_10707() { return this; }

    public void method_10713(DataOutput output) throws IOException { output.writeLong(value); }

    public Number method_10702() { return value; }
}
