// Stand-in for Minecraft's ItemStack (intermediary class_1799): item, count and data components.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799
{
    public static final class_1799 field_8037 = new class_1799(null, 0);

    static
    {
        // The game's own component types are registered before any stack is saved or parsed.
        class_9334.field_49628.getClass();
    }

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item)
    {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count)
    {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960()
    {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909()
    {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 item)
    {
        return method_7909() == item;
    }

    public static boolean method_31577(class_1799 left, class_1799 right)
    {
        return left.method_31574(right.method_7909()) && (left.method_7960() && right.method_7960() || left.components.equals(right.components));
    }

    public static boolean method_7984(class_1799 left, class_1799 right)
    {
        return left.method_31574(right.method_7909());
    }

    public String method_7922()
    {
        return method_7909().method_7876();
    }

    public int method_7914()
    {
        return method_7909().method_7882();
    }

    // The custom name if there is one, else the item's translated name.
    public class_2561 method_7964()
    {
        class_2561 name = method_57824(class_9334.field_49631);
        return name != null ? name : class_2561.method_43471(method_7922());
    }

    public int method_7947()
    {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count)
    {
        this.count = count;
    }

    public void method_7933(int amount)
    {
        method_7939(count + amount);
    }

    public void method_7934(int amount)
    {
        method_7933(-amount);
    }

    public class_1799 method_7972()
    {
        if (method_7960())
        {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_7971(int amount)
    {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_7972();
        part.method_7939(taken);
        method_7934(taken);
        return part;
    }

    /**
     * Only components set on this stack are seen here; the game's stack also reports its item's
     * default components, such as the maximum stack size.
     */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type)
    {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value)
    {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type)
    {
        return (T) components.remove(type);
    }

    public boolean method_57826(class_9331<?> type)
    {
        return components.containsKey(type);
    }

    // Old form: the live compound under the given key of the custom data, created when missing.
    public class_2487 method_7911(String key)
    {
        class_9279 data = method_57824(class_9334.field_49628);
        class_2487 root = data == null ? new class_2487() : data.nbt;
        if (!root.method_10573(key, 10))
        {
            root.method_10566(key, new class_2487());
        }
        if (data == null)
        {
            method_57379(class_9334.field_49628, new class_9279(root));
        }
        return root.method_10562(key);
    }

    // Saved as {id, count, components: {type id: value saved by the type's codec}}.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_2520 method_57358(class_7225.class_7874 registries)
    {
        if (method_7960())
        {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        // The registries argument is unused here, while the game's stack encodes through
        // registry-aware ops built from it.
        class_2487 tag = new class_2487();
        tag.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        tag.method_10569("count", count);
        class_2487 saved = new class_2487();
        components.forEach((type, value) ->
        {
            Codec codec = type.method_57875();
            if (codec != null)
            {
                saved.method_10566(class_7923.field_49658.method_10221(type).toString(), (class_2520) codec.encode(value));
            }
        });
        if (!saved.method_33133())
        {
            tag.method_10566("components", saved);
        }
        return tag;
    }

    // An unknown item gives no stack; components of unknown types are left out.
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 nbt)
    {
        if (!(nbt instanceof class_2487 tag))
        {
            return Optional.empty();
        }
        class_2960 id = class_2960.method_12829(tag.method_10558("id"));
        if (id == null || !class_7923.field_41178.method_10250(id))
        {
            return Optional.empty();
        }
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), tag.method_10573("count", 99) ? tag.method_10550("count") : 1);
        class_2487 saved = tag.method_10562("components");
        for (String key : saved.method_10541())
        {
            class_9331<?> type = class_7923.field_49658.method_10223(class_2960.method_12829(key));
            if (type != null && type.method_57875() != null)
            {
                stack.components.put(type, type.method_57875().decode(saved.method_10580(key)));
            }
        }
        return Optional.of(stack);
    }
}
