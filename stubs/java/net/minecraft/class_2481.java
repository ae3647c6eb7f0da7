// Stand-in for Minecraft's NbtByte (intermediary class_2481).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2481(byte value) implements class_2514
{
    public byte method_10711() { return 1; }

    public class_2481 method_10707() { return this; }

    public void method_10713(DataOutput output) throws IOException { output.writeByte(value); }

    public Number method_10702() { return value; }
}
