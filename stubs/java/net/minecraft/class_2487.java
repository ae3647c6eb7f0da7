// Stand-in for Minecraft's NbtCompound (intermediary class_2487).
package net.minecraft;

import com.mojang.serialization.Codec;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520
{
    public static final Codec<class_2487> field_25128 = Codec.of(class_2487::method_10553, o -> ((class_2487) o).method_10553());

    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public byte method_10711() { return 10; }

    public class_2487 method_10553()
    {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    public class_2487 method_10707() { return method_10553(); }

    public void method_10713(DataOutput output) throws IOException
    {
        for (Map.Entry<String, class_2520> e : entries.entrySet())
        {
            output.writeByte(e.getValue().method_10711());
            output.writeUTF(e.getKey());
            e.getValue().method_10713(output);
        }
        output.writeByte(0);
    }

    /**
     * A null element is stored here, unlike the game, which throws IllegalArgumentException for a
     * null value.
     */
    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }

    public class_2520 method_10580(String key) { return entries.get(key); }

    public void method_10551(String key) { entries.remove(key); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    // Type 99 matches any number.
    public boolean method_10573(String key, int type)
    {
        class_2520 e = entries.get(key);
        return e != null && (e.method_10711() == type || type == 99 && e instanceof class_2514);
    }

    public boolean method_33133() { return entries.isEmpty(); }

    public Set<String> method_10541() { return entries.keySet(); }

    public void method_10567(String key, byte value) { method_10566(key, new class_2481(value)); }

    public void method_10556(String key, boolean value) { method_10567(key, (byte) (value ? 1 : 0)); }

    public void method_10575(String key, short value) { method_10566(key, new class_2516(value)); }

    public void method_10569(String key, int value) { method_10566(key, new class_2497(value)); }

    public void method_10548(String key, float value) { method_10566(key, new class_2494(value)); }

    public void method_10582(String key, String value) { method_10566(key, new class_2519(value)); }

    private Number number(String key) { return entries.get(key) instanceof class_2514 n ? n.method_10702() : 0; }

    public byte method_10571(String key) { return number(key).byteValue(); }

    public boolean method_10577(String key) { return method_10571(key) != 0; }

    public short method_10568(String key) { return number(key).shortValue(); }

    public int method_10550(String key) { return number(key).intValue(); }

    public float method_10583(String key) { return number(key).floatValue(); }

    public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.value() : ""; }

    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    // The stored list is returned when it is empty or holds elements of the given type.
    public class_2499 method_10554(String key, int type)
    {
        return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).method_10711() == type) ? l : new class_2499();
    }

    public void method_25927(String key, UUID uuid)
    {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        method_10566(key, new class_2495(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public UUID method_25926(String key)
    {
        // A missing key or an entry that is not an int array throws NullPointerException or
        // ClassCastException here, and a longer array is read from its first four ints, unlike the
        // game, which throws IllegalArgumentException for anything but an int array of exactly
        // four ints.
        int[] a = ((class_2495) entries.get(key)).method_10588();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public boolean method_25928(String key)
    {
        return entries.get(key) instanceof class_2495 a && a.method_10588().length == 4;
    }

    public boolean equals(Object o) { return o instanceof class_2487 c && entries.equals(c.entries); }

    public int hashCode() { return entries.hashCode(); }

    public String toString() { return entries.toString(); }
}
