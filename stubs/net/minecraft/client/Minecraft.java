package net.minecraft.client;

import java.beans.Expression;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Map;

import org.lwjgl.input.Keyboard;

/** Stand-in for the game; its start reaches the default package by reflection. */
public class Minecraft
{
    public Minecraft()
    {
        // The game creates the keyboard on a display; here it is marked created.
        try { keyboard("created").set(null, true); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public static File b()
    {
        return new File(System.getProperty("minecraft.dir", "."));
    }

    /**
     * Writes LWJGL's key buffer directly so that Keyboard.isKeyDown sees the key. The game has no
     * such method.
     */
    public static void pressKey(String keyName, boolean down) throws Exception
    {
        ((ByteBuffer) keyboard("keyDownBuffer").get(null)).put(Keyboard.getKeyIndex(keyName), (byte) (down ? 1 : 0));
    }

    private static Field keyboard(String name) throws Exception
    {
        Field f = Keyboard.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Unlike the game's main, which starts the game, this one prints the mod's version and names
     * and then builds one box.
     */
    public static void main(String[] args) throws Exception
    {
        Class<?> mod = Class.forName("mod_MagicWands");
        System.out.println(call(call(mod, "new"), "Version"));
        for (Object name : ((Map<?, ?>) Class.forName("ModLoader").getField("names").get(null)).values())
            System.out.println(name);
        Object world = call(Class.forName("fd"), "new"), player = call(Class.forName("gs"), "new");
        Object wand = mod.getField("BuildingWandItem").get(null), stack = call(Class.forName("iz"), "new", wand);
        call(world, "f", 0, 0, 0, 1);
        call(player.getClass().getField("c").get(player), "a", call(stack.getClass(), "new", 1, 64, 0));
        call(wand, "a", stack, player, world, 0, 0, 0, 1);
        pressKey((String) call(mod.getField("props").get(null), "getProperty", "KEY_Full"), true);
        call(wand, "a", stack, player, world, 2, 2, 2, 1);
        int blocks = 0;
        for (int i = 0; i < 27; i++)
            if ((Integer) call(world, "a", i % 3, i / 3 % 3, i / 9) != 0) blocks++;
        System.out.println(blocks + " blocks in the box");
    }

    private static Object call(Object target, String method, Object... args) throws Exception
    {
        return new Expression(target, method, args).getValue();
    }
}
