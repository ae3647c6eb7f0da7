/*
 * Tooltip-only item laid out like a smithing template. After the base tooltip it adds a
 * description, the field_39003 line, then an "applies to" and an "ingredients" section, each body
 * prefixed with class_5244.method_48320(). The section titles are static, shared by all instances
 * and styled with TITLE_FORMAT. The description and bodies are built per instance in an
 * initializer block.
 */
package com.lansavik.pickablevillagers.items;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5244;

public class VillagerTemplate extends class_1792
{
    public VillagerTemplate(class_1792.class_1793 properties)
    {
        super(properties);
    }

    @Override
    public void method_7851(class_1799 itemStack, class_1792.class_9635 tooltipContext, List<class_2561> list, class_1836 tooltipFlag)
    {
        super.method_7851(itemStack, tooltipContext, list, tooltipFlag);
        // The order of these adds sets the on-screen order: description, separator, then each
        // title followed by its body.
        list.add(this.upgradeDescription);
        list.add(class_5244.field_39003);
        list.add(APPLIES_TO_TITLE);
        list.add(class_5244.method_48320().method_10852(this.appliesTo));
        list.add(INGREDIENTS_TITLE);
        list.add(class_5244.method_48320().method_10852(this.ingredients));
    }

    /**
     * The static finals are assigned in the static block below. The instance finals are set in the
     * instance initializer, which runs after the superclass constructor and before the rest of the
     * constructor body.
     */
    private static final class_124 TITLE_FORMAT;
    private static final class_2561 INGREDIENTS_TITLE;
    private static final class_2561 APPLIES_TO_TITLE;
    private final class_2561 appliesTo;
    private final class_2561 ingredients;
    private final class_2561 upgradeDescription;

    static
    {
        TITLE_FORMAT = class_124.field_1080;
        // Both title keys come from class_156.method_646 applied to "item" and a smithing_template
        // id, so the headings use those shared translation keys.
        INGREDIENTS_TITLE = class_2561.method_43471(class_156.method_646("item", class_2960.method_60656("smithing_template.ingredients"))).method_27692(TITLE_FORMAT);
        APPLIES_TO_TITLE = class_2561.method_43471(class_156.method_646("item", class_2960.method_60656("smithing_template.applies_to"))).method_27692(TITLE_FORMAT);
    }

    {
        upgradeDescription = class_2561.method_43471("tooltip.pickablevillagers.smithing_template");
        appliesTo = class_2561.method_43471("block.pickablevillagers.villager_trader");
        // Reads as one comma-separated line of six separately translated names: hopper, the
        // any_bed tooltip text, clay ball, brewing stand, wooden hoe and iron ingot.
        ingredients = class_2561.method_43471("block.minecraft.hopper").method_10852(class_2561.method_43470(", ")).method_10852(class_2561.method_43471("tooltip.pickablevillagers.any_bed")).method_10852(class_2561.method_43470(", ")).method_10852(class_2561.method_43471("item.minecraft.clay_ball")).method_10852(class_2561.method_43470(", ")).method_10852(class_2561.method_43471("block.minecraft.brewing_stand")).method_10852(class_2561.method_43470(", ")).method_10852(class_2561.method_43471("item.minecraft.wooden_hoe")).method_10852(class_2561.method_43470(", ")).method_10852(class_2561.method_43471("item.minecraft.iron_ingot"));
    }
}
