// Stand-in for Minecraft's NbtIo (intermediary class_2507): gzip-compressed binary NBT files.
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class class_2507
{
    /**
     * The tracker argument is ignored in this stub; the game's reader charges bytes and nesting
     * depth against it and throws once a limit is passed.
     */
    public static class_2487 method_30613(Path path, class_2505 tracker) throws IOException
    {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(path)))))
        {
            if (in.readByte() != 10)
            {
                throw new IOException("Root tag must be a named compound tag");
            }
            in.readUTF();
            return (class_2487) read(10, in);
        }
    }

    public static void method_30614(class_2487 compound, Path path) throws IOException
    {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(path)))))
        {
            out.writeByte(10);
            out.writeUTF("");
            compound.method_10713(out);
        }
    }

    /**
     * In this stub, byte arrays (type 7) and long arrays (type 12) reach the unknown-type
     * exception; the game reads both.
     */
    static class_2520 read(int type, DataInput in) throws IOException
    {
        switch (type)
        {
            case 1: return new class_2481(in.readByte());
            case 2: return new class_2516(in.readShort());
            case 3: return new class_2497(in.readInt());
            case 4: return new class_2503(in.readLong());
            case 5: return new class_2494(in.readFloat());
            case 6: return new class_2489(in.readDouble());
            case 8: return new class_2519(in.readUTF());
            case 9:
                int elementType = in.readByte();
                class_2499 list = new class_2499();
                for (int i = in.readInt(); i > 0; i--)
                {
                    list.add(read(elementType, in));
                }
                return list;
            case 10:
                class_2487 compound = new class_2487();
                for (int t = in.readByte(); t != 0; t = in.readByte())
                {
                    compound.method_10566(in.readUTF(), read(t, in));
                }
                return compound;
            case 11:
                int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++)
                {
                    ints[i] = in.readInt();
                }
                return new class_2495(ints);
            default: throw new IOException("Unknown NBT type " + type);
        }
    }
}
