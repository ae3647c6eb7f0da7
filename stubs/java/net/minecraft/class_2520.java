// Stand-in for Minecraft's NbtElement (intermediary class_2520).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520
{
    // Type ids as in the game: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int[].
    byte method_10711();

    class_2520 method_10707();

    void method_10713(DataOutput output) throws IOException;
}
