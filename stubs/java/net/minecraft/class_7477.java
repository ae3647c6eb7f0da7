// Stand-in for Minecraft's PointOfInterestTypes (intermediary class_7477): the job site of each profession, by its workstation block.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Only the thirteen job-site types exist, keyed by block, so any other block, beds and bells
 * included, gives an empty result, unlike the game, which also maps homes, meeting points and
 * more.
 */
public class class_7477
{
    private static final Map<class_2248, class_6880<class_4158>> BY_BLOCK = new HashMap<>();
    public static final class_6880<class_4158> ARMORER = register("armorer", class_2246.field_16333);
    public static final class_6880<class_4158> BUTCHER = register("butcher", class_2246.field_16334);
    public static final class_6880<class_4158> CARTOGRAPHER = register("cartographer", class_2246.field_16336);
    public static final class_6880<class_4158> CLERIC = register("cleric", class_2246.field_10333);
    public static final class_6880<class_4158> FARMER = register("farmer", class_2246.field_17563);
    public static final class_6880<class_4158> FISHERMAN = register("fisherman", class_2246.field_16328);
    public static final class_6880<class_4158> FLETCHER = register("fletcher", class_2246.field_16331);
    public static final class_6880<class_4158> LEATHERWORKER = register("leatherworker", class_2246.field_10593);
    public static final class_6880<class_4158> LIBRARIAN = register("librarian", class_2246.field_16330);
    public static final class_6880<class_4158> MASON = register("mason", class_2246.field_16335);
    public static final class_6880<class_4158> SHEPHERD = register("shepherd", class_2246.field_10083);
    public static final class_6880<class_4158> TOOLSMITH = register("toolsmith", class_2246.field_16329);
    public static final class_6880<class_4158> WEAPONSMITH = register("weaponsmith", class_2246.field_16337);

    public static Optional<class_6880<class_4158>> method_43989(class_2680 state)
    {
        return Optional.ofNullable(BY_BLOCK.get(state.method_26204()));
    }

    private static class_6880<class_4158> register(String id, class_2248 block)
    {
        class_6880<class_4158> entry = new class_6880<>(class_2960.method_60656(id), new class_4158());
        BY_BLOCK.put(block, entry);
        return entry;
    }
}
