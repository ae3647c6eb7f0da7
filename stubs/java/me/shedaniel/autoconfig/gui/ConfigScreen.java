// Stand-in for AutoConfig's generated config screen: lists each option with its value; closing saves.
package me.shedaniel.autoconfig.gui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.Config;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ConfigScreen extends class_437
{
    private final ConfigHolder<?> holder;
    private final class_437 parent;
    private final String name;
    public final List<class_2561> lines = new ArrayList<>();

    public ConfigScreen(ConfigHolder<?> holder, class_437 parent)
    {
        this(holder, parent, holder.getConfig().getClass().getAnnotation(Config.class).name());
    }

    private ConfigScreen(ConfigHolder<?> holder, class_437 parent, String name)
    {
        super(class_2561.method_43471("text.autoconfig." + name + ".title"));
        this.holder = holder;
        this.parent = parent;
        this.name = name;
    }

    @Override
    protected void method_25426()
    {
        // Options appear as read-only text lines, with no widgets for editing them.
        lines.clear();
        try
        {
            for (Field field : holder.getConfig().getClass().getFields())
                if (!Modifier.isStatic(field.getModifiers()))
                    lines.add(class_2561.method_43471("text.autoconfig." + name + ".option." + field.getName())
                            .method_10852(class_2561.method_43470(": " + field.get(holder.getConfig()))));
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta)
    {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51439(field_22793, field_22785, 10, 8, 0xFFFFFF, true);
        for (int i = 0; i < lines.size(); i++)
            context.method_51439(field_22793, lines.get(i), 10, 24 + i * 10, 0xFFFFFF, false);
    }

    @Override
    public void method_25419()
    {
        // Closing always saves here, while a Cloth Config screen saves only through its save
        // button.
        holder.save();
        field_22787.method_1507(parent);
    }
}
