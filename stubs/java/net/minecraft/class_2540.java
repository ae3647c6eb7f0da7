// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): a growable byte buffer with read and write positions.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.UUID;

public class class_2540
{
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public class_2540 writeByte(int value)
    {
        if (writerIndex == data.length)
        {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte()
    {
        if (readerIndex >= writerIndex)
        {
            throw new IndexOutOfBoundsException("No bytes left to read");
        }
        return data[readerIndex++];
    }

    public class_2540 writeInt(int value)
    {
        for (int shift = 24; shift >= 0; shift -= 8)
        {
            writeByte(value >> shift);
        }
        return this;
    }

    public int readInt()
    {
        int value = 0;
        for (int i = 0; i < 4; i++)
        {
            value = value << 8 | readByte() & 0xFF;
        }
        return value;
    }

    public class_2540 writeLong(long value)
    {
        writeInt((int) (value >> 32));
        return writeInt((int) value);
    }

    public long readLong()
    {
        return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL;
    }

    public class_2540 writeBoolean(boolean value)
    {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean()
    {
        return readByte() != 0;
    }

    public class_2540 writeFloat(float value)
    {
        return writeInt(Float.floatToIntBits(value));
    }

    public float readFloat()
    {
        return Float.intBitsToFloat(readInt());
    }

    public class_2540 method_52964(boolean value)
    {
        return writeBoolean(value);
    }

    public class_2540 method_52941(float value)
    {
        return writeFloat(value);
    }

    public class_2540 method_53002(int value)
    {
        return writeInt(value);
    }

    public class_2540 method_10797(UUID uuid)
    {
        writeLong(uuid.getMostSignificantBits());
        return writeLong(uuid.getLeastSignificantBits());
    }

    public UUID method_10790()
    {
        return new UUID(readLong(), readLong());
    }

    /**
     * In this stub the position is written as three big-endian ints, 12 bytes; the game packs it
     * into one 8-byte long, so these bytes do not match the game's format.
     */
    public class_2540 method_10807(class_2338 pos)
    {
        writeInt(pos.method_10263());
        writeInt(pos.method_10264());
        return writeInt(pos.method_10260());
    }

    /**
     * Reads back the three ints that method_10807 writes here, not the game's packed long.
     */
    public class_2338 method_10811()
    {
        return new class_2338(readInt(), readInt(), readInt());
    }

    // Binary NBT without a name: the type byte (0 for none), then the payload.
    public class_2540 method_10794(class_2520 nbt)
    {
        if (nbt == null)
        {
            return writeByte(0);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try
        {
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeByte(nbt.method_10711());
            nbt.method_10713(out);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        for (byte b : bytes.toByteArray())
        {
            writeByte(b);
        }
        return this;
    }

    public class_2487 method_10798()
    {
        ByteArrayInputStream bytes = new ByteArrayInputStream(data, readerIndex, writerIndex - readerIndex);
        try
        {
            DataInputStream in = new DataInputStream(bytes);
            int type = in.readByte();
            class_2487 nbt = type == 0 ? null : (class_2487) class_2507.read(type, in);
            readerIndex = writerIndex - bytes.available();
            return nbt;
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
