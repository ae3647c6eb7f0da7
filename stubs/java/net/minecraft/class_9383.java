// Stand-in for Minecraft's ReloadableRegistries (intermediary class_9383): the server's loot tables by key.
package net.minecraft;

public class class_9383
{
    public static class class_9385
    {
        public class_52 method_58295(class_5321<class_52> key)
        {
            return class_52.get(key.method_29177());
        }
    }
}
