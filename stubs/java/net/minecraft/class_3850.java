// Stand-in for Minecraft's VillagerData (intermediary class_3850): type, profession and level.
package net.minecraft;

public final class class_3850
{
    private static final int[] LEVEL_BASE_EXPERIENCE = {0, 10, 70, 150, 250};
    private final class_3854 type;
    private final class_3852 profession;
    private final int level;

    public class_3850(class_3854 type, class_3852 profession, int level)
    {
        this.type = type;
        this.profession = profession;
        this.level = Math.max(1, level);
    }

    public class_3854 method_16919()
    {
        return type;
    }

    public class_3852 method_16924()
    {
        return profession;
    }

    public int method_16925()
    {
        return level;
    }

    public int comp_3522()
    {
        return level;
    }

    public class_3850 method_16922(class_3854 type)
    {
        return new class_3850(type, profession, level);
    }

    public class_3850 method_16921(class_3852 profession)
    {
        return new class_3850(type, profession, level);
    }

    public class_3850 method_16920(int level)
    {
        return new class_3850(type, profession, level);
    }

    public static int method_19194(int level)
    {
        return method_19196(level) ? LEVEL_BASE_EXPERIENCE[level - 1] : 0;
    }

    public static int method_19195(int level)
    {
        return method_19196(level) ? LEVEL_BASE_EXPERIENCE[level] : 0;
    }

    public static boolean method_19196(int level)
    {
        return level >= 1 && level < 5;
    }
}
