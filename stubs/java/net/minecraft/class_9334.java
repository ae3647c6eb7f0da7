// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334); only their save codecs are kept.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Five component types are registered here, with save codecs only; the game declares many more.
 */
public final class class_9334
{
    public static final class_9331<class_9279> field_49628 = register("custom_data", class_2487.field_25128.xmap(class_9279::method_57456, class_9279::method_57461));
    /**
     * Names save as their plain string and load as literals, so style and translation keys are
     * lost, unlike the game's text codec.
     */
    public static final class_9331<class_2561> field_49631 = register("custom_name",
            Codec.of(text -> new class_2519(text.getString()), o -> class_2561.method_43470(((class_2519) o).value())));
    public static final class_9331<class_9304> field_49633 = register("enchantments", enchantments());
    public static final class_9331<class_9304> field_49643 = register("stored_enchantments", enchantments());
    public static final class_9331<class_1844> field_49651 = register("potion_contents", Codec.of(contents ->
    {
        class_2487 tag = new class_2487();
        contents.comp_2378().ifPresent(potion -> tag.method_10582("potion", potion.method_55840()));
        return tag;
    }, o ->
    {
        class_2487 tag = (class_2487) o;
        return new class_1844(tag.method_10545("potion")
                ? Optional.of(new class_6880<>(class_2960.method_60654(tag.method_10558("potion")), new class_1842())) : Optional.empty());
    }));

    // Saved as {levels: {enchantment id: level}}.
    private static Codec<class_9304> enchantments()
    {
        return Codec.of(component ->
        {
            class_2487 levels = new class_2487();
            component.method_57534().forEach(e -> levels.method_10569(e.method_55840(), component.method_57536(e)));
            class_2487 tag = new class_2487();
            tag.method_10566("levels", levels);
            return tag;
        }, o ->
        {
            class_2487 levels = ((class_2487) o).method_10562("levels");
            Map<class_6880<class_1887>, Integer> map = new LinkedHashMap<>();
            levels.method_10541().forEach(id -> map.put(new class_6880<>(class_2960.method_60654(id), new class_1887()), levels.method_10550(id)));
            return new class_9304(map);
        });
    }

    private static <T> class_9331<T> register(String id, Codec<T> codec)
    {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), class_9331.<T>method_57873().method_57881(codec).method_57880());
    }
}
