// Stand-in for Minecraft's NbtString (intermediary class_2519).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2519(String value) implements class_2520
{
    public byte method_10711() { return 8; }

    public class_2519 method_10707() { return this; }

    public void method_10713(DataOutput output) throws IOException { output.writeUTF(value); }
}
