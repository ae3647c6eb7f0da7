// Stand-in for Minecraft's LoseJobOnSiteLossTask (intermediary class_4295): a villager whose job site is gone may lose its profession.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_4295
{
    /**
     * A villager with a profession (not nitwit) that has never traded (experience 0, level 1) loses it.
     */
    private static boolean method_47038(class_3218 world, class_1646 villager, long time)
    {
        class_3850 data = villager.method_7231();
        if (data.method_16924() != class_3852.field_17051 && data.method_16924() != class_3852.field_17062
                && villager.method_19269() == 0 && data.method_16925() <= 1)
        {
            // Minecraft's task also reinitializes the villager's brain after this; the stub only
            // changes the profession.
            villager.method_7195(data.method_16921(class_3852.field_17051));
            return true;
        }
        return false;
    }

    /**
     * What the villager's brain does: the task runs only when no workstation of the villager's profession is at its
     * job site (or it has none).
     */
    public static boolean run(class_3218 world, class_1646 villager, @Nullable class_2338 jobSite)
    {
        if (jobSite != null && class_7477.method_43989(world.method_8320(jobSite))
                .filter(site -> villager.method_7231().method_16924().comp_819().test(site)).isPresent())
        {
            return false;
        }
        return method_47038(world, villager, 0L);
    }
}
