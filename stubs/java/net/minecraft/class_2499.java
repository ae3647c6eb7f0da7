// Stand-in for Minecraft's NbtList (intermediary class_2499).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520
{
    private final List<class_2520> list = new ArrayList<>();

    public class_2520 get(int i) { return list.get(i); }

    public int size() { return list.size(); }

    public class_2520 set(int i, class_2520 element) { return list.set(i, element); }

    public void add(int i, class_2520 element) { list.add(i, element); }

    public class_2520 remove(int i) { return list.remove(i); }

    public byte method_10711() { return 9; }

    public class_2499 method_10707()
    {
        class_2499 copy = new class_2499();
        list.forEach(e -> copy.add(e.method_10707()));
        return copy;
    }

    public void method_10713(DataOutput output) throws IOException
    {
        // An empty list is written with element type 0 (end), as the game does.
        output.writeByte(list.isEmpty() ? 0 : list.get(0).method_10711());
        output.writeInt(list.size());
        for (class_2520 e : list)
        {
            e.method_10713(output);
        }
    }
}
