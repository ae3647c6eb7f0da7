// Stand-in for Minecraft's Identifier (intermediary class_2960): namespace:path.
package net.minecraft;

public final class class_2960
{
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path)
    {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*"))
        {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path)
    {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60654(String id)
    {
        int i = id.indexOf(':');
        // For ":stone" the namespace here is empty, while the game falls back to minecraft, as it
        // does when there is no colon.
        return i < 0 ? method_60656(id) : new class_2960(id.substring(0, i), id.substring(i + 1));
    }

    public static class_2960 method_60656(String path)
    {
        return new class_2960("minecraft", path);
    }

    public static class_2960 method_12829(String id)
    {
        try
        {
            return method_60654(id);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    public String method_12836()
    {
        return namespace;
    }

    public String method_12832()
    {
        return path;
    }

    public String toString()
    {
        return namespace + ":" + path;
    }

    public boolean equals(Object o)
    {
        return o instanceof class_2960 id && namespace.equals(id.namespace) && path.equals(id.path);
    }

    public int hashCode()
    {
        return toString().hashCode();
    }
}
