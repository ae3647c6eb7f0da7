// Stand-in for Minecraft's Entity (intermediary class_1297): type, UUID, position, level, removal, custom name and saving.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public abstract class class_1297
{
    // Item stacks are saved without registries here.
    static final class_7225.class_7874 REGISTRIES = new class_7225.class_7874() {};

    private final class_1299<?> type;
    private class_1937 level;
    private final class_5819 random = new class_5819();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    @Nullable
    private class_1297 vehicle;
    @Nullable
    private class_2561 customName;
    @Nullable
    private class_5529 field_26995;
    private boolean sneaking;

    public class_1297(class_1299<?> type, class_1937 level)
    {
        this.type = type;
        this.level = level;
    }

    public class_1299<?> method_5864()
    {
        return type;
    }

    public UUID method_5667()
    {
        return uuid;
    }

    public void method_5826(UUID uuid)
    {
        this.uuid = uuid;
    }

    public class_243 method_19538()
    {
        return new class_243(x, y, z);
    }

    public void method_5814(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // Entities here keep the yaw they start with, 0: south.
    public class_2350 method_5735()
    {
        return class_2350.field_11035;
    }

    // The block under the feet.
    public class_2338 method_23312()
    {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y - 1.0E-5), (int) Math.floor(z));
    }

    public class_1937 method_37908()
    {
        return level;
    }

    private void method_51502(class_1937 level)
    {
        this.level = level;
    }

    public class_5819 method_59922()
    {
        return random;
    }

    public float method_17681()
    {
        return type.width;
    }

    public float method_17682()
    {
        return type.height;
    }

    public class_238 method_5829()
    {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    /**
     * Always keeps the vehicle and returns true, while the game's startRiding checks whether
     * riding is allowed and can return false.
     */
    public boolean method_5804(class_1297 vehicle)
    {
        this.vehicle = vehicle;
        return true;
    }

    public boolean method_5765()
    {
        return vehicle != null;
    }

    @Nullable
    public class_1297 method_5854()
    {
        return vehicle;
    }

    public void method_5660(boolean sneaking)
    {
        this.sneaking = sneaking;
    }

    public boolean method_18276()
    {
        return sneaking;
    }

    public void method_5650(class_5529 reason)
    {
        this.field_26995 = reason;
    }

    public void method_5768()
    {
        method_5650(class_5529.field_26998);
    }

    public boolean method_31481()
    {
        return field_26995 != null;
    }

    public boolean method_5805()
    {
        return !method_31481();
    }

    public boolean method_5643(class_1282 source, float amount)
    {
        return false;
    }

    /**
     * An empty body, so nothing is played, unlike the game, which plays the sound at the entity
     * unless it is silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch)
    {
    }

    public void method_5665(@Nullable class_2561 name)
    {
        this.customName = name;
    }

    public boolean method_16914()
    {
        return customName != null;
    }

    @Nullable
    public class_2561 method_5797()
    {
        return customName;
    }

    public class_2561 method_5476()
    {
        return customName != null ? customName : method_23315();
    }

    protected class_2561 method_23315()
    {
        return class_2561.method_43471(type.method_5882());
    }

    // As the game: a removed entity is not saved; otherwise its type id goes in with its data.
    public boolean method_5662(class_2487 tag)
    {
        if (field_26995 != null)
        {
            return false;
        }
        tag.method_10582("id", class_1299.method_5890(type).toString());
        method_5647(tag);
        return true;
    }

    /**
     * Only position, UUID and custom name are written; the game's writeNbt also saves motion,
     * rotation, fall distance and more, and stores the name as JSON text.
     */
    public class_2487 method_5647(class_2487 tag)
    {
        class_2499 pos = new class_2499();
        pos.add(new class_2489(x));
        pos.add(new class_2489(y));
        pos.add(new class_2489(z));
        tag.method_10566("Pos", pos);
        tag.method_25927("UUID", uuid);
        if (customName != null)
        {
            tag.method_10582("CustomName", customName.getString());
        }
        method_5652(tag);
        return tag;
    }

    public void method_5651(class_2487 tag)
    {
        class_2499 pos = tag.method_10554("Pos", 6);
        if (pos.size() == 3)
        {
            method_5814(((class_2489) pos.get(0)).value(), ((class_2489) pos.get(1)).value(), ((class_2489) pos.get(2)).value());
        }
        if (tag.method_25928("UUID"))
        {
            uuid = tag.method_25926("UUID");
        }
        // The name is read as a plain literal, where the game parses it as JSON text.
        if (tag.method_10573("CustomName", 8))
        {
            customName = class_2561.method_43470(tag.method_10558("CustomName"));
        }
        method_5749(tag);
    }

    public void method_5652(class_2487 tag)
    {
    }

    public void method_5749(class_2487 tag)
    {
    }

    public enum class_5529
    {
        field_26998,
        field_26999
    }
}
