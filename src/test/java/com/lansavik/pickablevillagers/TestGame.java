package com.lansavik.pickablevillagers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3852;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Starts the game once, as the start command does, in a fresh game folder, and plays its one player.
 */
public final class TestGame
{
    /**
     * Static fields start in order, so GAME_DIR must come before Launcher.start reads it.
     */
    public static final Path GAME_DIR = newGameDir();
    private static final class_310 CLIENT = Launcher.start(GAME_DIR);
    /**
     * Each place() moves 4 along x (4, 8, 12...), so blocks from different tests never share a
     * position.
     */
    private static int nextX;

    private static Path newGameDir()
    {
        try
        {
            return Files.createTempDirectory("test-game");
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public static class_310 client()
    {
        return CLIENT;
    }

    public static class_3218 level()
    {
        return CLIENT.method_1576().method_30002();
    }

    public static class_3222 player()
    {
        return (class_3222) level().method_18470(Launcher.PLAYER_UUID);
    }

    /** A new adult villager of the profession and level, in the level next to the player. */
    public static class_1646 villager(class_3852 profession, int villagerLevel)
    {
        class_1646 villager = new class_1646(class_1299.field_6077, level());
        villager.method_7195(villager.method_7231().method_16921(profession).method_16920(villagerLevel));
        villager.method_5814(1, 0, 0);
        level().method_8649(villager);
        return villager;
    }

    /** The villager picked up by the player with the pickup key, and the item that now holds it. */
    public static class_1799 pickUp(class_1646 villager)
    {
        // Enough levels for a pickup. The main hand is emptied to receive the item.
        player().field_7520 = 30;
        player().method_6122(class_1268.field_5808, class_1799.field_8037);
        PickableVillagersClient.PICKUP_KEY.press();
        // The crosshair target is set directly so the key acts on this villager.
        CLIENT.field_1765 = new class_3966(villager);
        Launcher.tick(2);
        // This is the selected slot's stack, not a search for the villager item.
        return player().method_31548().method_7391();
    }

    /** A block set at a position of its own. */
    public static class_2338 place(class_2248 block)
    {
        // y=64. ContentsTest looks for drops around this height.
        class_2338 pos = new class_2338(nextX += 4, 64, 0);
        level().method_8652(pos, block.method_9564(), 3);
        return pos;
    }

    /** The player right-clicks the block with the stack in the main hand, sneaking or not. */
    public static class_1269 use(class_2338 pos, class_1799 stack, boolean sneak)
    {
        class_3222 player = player();
        player.method_6122(class_1268.field_5808, stack);
        player.method_5660(sneak);
        // The hit is the centre of the block's top face, like a click from above.
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
        class_1269 result = player.field_13974.method_14262(player, level(), stack, class_1268.field_5808, hit);
        // Sneaking is reset so later calls start standing.
        player.method_5660(false);
        return result;
    }
}
