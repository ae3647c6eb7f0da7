/*
 * Cleans a saved villager tag's trade list in place so older stack formats can load. Each recipe
 * under Offers.Recipes is copied and checked. A recipe whose sell or buy stack is empty, air, or
 * has a count outside 1 to 99 is dropped, while an invalid second buy stack is only removed.
 * Counts in any accepted form are rewritten as an int 'count', and an enchanted-book sell stack
 * with stored enchantments has its old tag replaced by a components entry.
 */
package com.lansavik.pickablevillagers.data;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LegacyConverter
{
    /**
     * Returns the same tag it changed, so callers may ignore the result.
     */
    public static class_2487 upgradeVillagerToModern(class_2487 villagerTag)
    {
        sanitizeOffers(villagerTag);
        return villagerTag;
    }

    private static void sanitizeOffers(class_2487 villagerTag)
    {
        // A tag without a compound Offers entry is left untouched.
        if (!villagerTag.method_10573("Offers", 10))
        {
            return;
        }

        class_2487 offers = villagerTag.method_10562("Offers");
        // A missing Recipes entry reads as an empty list, so an empty Recipes list is written
        // back.
        class_2499 recipes = offers.method_10554("Recipes", 10);
        class_2499 sanitizedRecipes = new class_2499();

        for (class_2520 tag : recipes)
        {
            if (tag instanceof class_2487 recipe)
            {
                // The rebuilt list holds copies, and recipes that fail a check are simply not
                // added.
                class_2487 sanitizedRecipe = sanitizeRecipe(recipe.method_10553());

                if (sanitizedRecipe != null)
                {
                    sanitizedRecipes.add(sanitizedRecipe);
                }
            }
        }

        offers.method_10566("Recipes", sanitizedRecipes);
        villagerTag.method_10566("Offers", offers);
    }

    @Nullable
    private static class_2487 sanitizeRecipe(class_2487 recipe)
    {
        class_2487 sell = sanitizeRequiredStack(recipe.method_10562("sell"));
        class_2487 buy = sanitizeRequiredStack(recipe.method_10562("buy"));

        if (sell == null || buy == null)
        {
            return null;
        }

        recipe.method_10566("sell", upgradeSellStack(sell));
        recipe.method_10566("buy", buy);

        if (recipe.method_10573("buyB", 10))
        {
            class_2487 buyB = sanitizeOptionalStack(recipe.method_10562("buyB"));

            if (buyB == null)
            {
                recipe.method_10551("buyB");
            }
            else
            {
                recipe.method_10566("buyB", buyB);
            }
        }

        return recipe;
    }

    @Nullable
    private static class_2487 sanitizeRequiredStack(class_2487 stackTag)
    {
        if (!isValidLegacyStack(stackTag))
        {
            return null;
        }

        normalizeCount(stackTag);
        return stackTag;
    }

    @Nullable
    private static class_2487 sanitizeOptionalStack(class_2487 stackTag)
    {
        // An empty buyB is treated as absent; the caller removes the key for both empty and
        // invalid stacks.
        if (stackTag.method_33133())
        {
            return null;
        }

        if (!isValidLegacyStack(stackTag))
        {
            return null;
        }

        normalizeCount(stackTag);
        return stackTag;
    }

    private static boolean isValidLegacyStack(class_2487 stackTag)
    {
        if (stackTag == null || stackTag.method_33133())
        {
            return false;
        }

        String id = stackTag.method_10558("id");

        if (id.isEmpty() || id.equals("minecraft:air"))
        {
            return false;
        }

        int count = getLegacyCount(stackTag);
        // For example a count of 0 or 100 rejects the stack.
        return count >= 1 && count <= 99;
    }

    private static int getLegacyCount(class_2487 stackTag)
    {
        // Lookup order is int 'count', then byte 'Count', then int 'Count', and none of them means
        // 1; for example {Count: 3b} gives 3, which normalizeCount rewrites as {count: 3}.
        if (stackTag.method_10573("count", 3))
        {
            return stackTag.method_10550("count");
        }

        if (stackTag.method_10573("Count", 1))
        {
            return stackTag.method_10571("Count");
        }

        if (stackTag.method_10573("Count", 3))
        {
            return stackTag.method_10550("Count");
        }

        return 1;
    }

    private static void normalizeCount(class_2487 stackTag)
    {
        int count = getLegacyCount(stackTag);
        stackTag.method_10551("Count");
        stackTag.method_10569("count", count);
    }

    private static class_2487 upgradeSellStack(class_2487 sell)
    {
        // Only enchanted books with a compound 'tag' holding a non-empty StoredEnchantments list
        // are changed; any other stack is returned as it is.
        if (!sell.method_10558("id").equals("minecraft:enchanted_book"))
        {
            return sell;
        }

        if (!sell.method_10573("tag", 10))
        {
            return sell;
        }

        class_2487 enchantmentTag = sell.method_10562("tag").method_10553();
        class_2499 storedEnchantments = enchantmentTag.method_10554("StoredEnchantments", 10);

        if (storedEnchantments.isEmpty())
        {
            return sell;
        }

        sell.method_10551("tag");
        sell.method_10566("components", getFixedEnchantment(storedEnchantments));

        return sell;
    }

    @NotNull
    private static class_2487 getFixedEnchantment(class_2499 storedEnchantments)
    {
        class_2487 levels = new class_2487();

        for (class_2520 eTag : storedEnchantments)
        {
            // The list was read as compounds, so this cast holds; each id maps to its level, and a
            // repeated id keeps the last level, e.g. [{id: a, lvl: 3}] becomes
            // {minecraft:stored_enchantments: {levels: {a: 3}}}.
            class_2487 enchantment = (class_2487) eTag;
            String id = enchantment.method_10558("id");
            int level = enchantment.method_10568("lvl");
            levels.method_10569(id, level);
        }

        class_2487 stored = new class_2487();
        stored.method_10566("levels", levels);

        class_2487 fixedEnchantment = new class_2487();
        fixedEnchantment.method_10566("minecraft:stored_enchantments", stored);

        return fixedEnchantment;
    }
}
