// Stand-in for Minecraft's VillagerProfession (intermediary class_3852): its id and the job site it works at.
package net.minecraft;

import java.util.function.Predicate;

/**
 * Only the id and the held job-site test; the game's record also holds an acquirable-site test,
 * gatherable items, secondary job sites and a work sound.
 */
public record class_3852(String comp_818, Predicate<class_6880<class_4158>> comp_819)
{
    public static final class_3852 field_17051 = register("none", null);
    public static final class_3852 field_17052 = register("armorer", class_7477.ARMORER);
    public static final class_3852 field_17053 = register("butcher", class_7477.BUTCHER);
    public static final class_3852 field_17054 = register("cartographer", class_7477.CARTOGRAPHER);
    public static final class_3852 field_17055 = register("cleric", class_7477.CLERIC);
    public static final class_3852 field_17056 = register("farmer", class_7477.FARMER);
    public static final class_3852 field_17057 = register("fisherman", class_7477.FISHERMAN);
    public static final class_3852 field_17058 = register("fletcher", class_7477.FLETCHER);
    public static final class_3852 field_17059 = register("leatherworker", class_7477.LEATHERWORKER);
    public static final class_3852 field_17060 = register("librarian", class_7477.LIBRARIAN);
    public static final class_3852 field_17061 = register("mason", class_7477.MASON);
    public static final class_3852 field_17062 = register("nitwit", null);
    public static final class_3852 field_17063 = register("shepherd", class_7477.SHEPHERD);
    public static final class_3852 field_17064 = register("toolsmith", class_7477.TOOLSMITH);
    public static final class_3852 field_17065 = register("weaponsmith", class_7477.WEAPONSMITH);

    // Without a job site (none, nitwit) no point of interest is the profession's.
    private static class_3852 register(String id, class_6880<class_4158> jobSite)
    {
        return class_2378.method_10230(class_7923.field_41195, class_2960.method_60656(id), new class_3852(id, poi -> poi.equals(jobSite)));
    }
}
