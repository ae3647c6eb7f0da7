// Stand-in for Minecraft's ValueLookupTagProvider (intermediary class_7889): builds tags from values; run() hands them back instead of writing files.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public abstract class class_7889<T>
{
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, List<T>> tags = new LinkedHashMap<>();

    protected class_7889(class_7784 output, class_5321<? extends class_2378<T>> registryRef, CompletableFuture<class_7225.class_7874> registriesFuture, Function<T, class_5321<T>> valueToKey)
    {
        this.registriesFuture = registriesFuture;
    }

    protected abstract void method_10514(class_7225.class_7874 registries);

    protected TagBuilder<T> method_46827(class_6862<T> tag)
    {
        return new TagBuilder<>(tags.computeIfAbsent(tag, key -> new ArrayList<>()));
    }

    /**
     * Builds the tags: each tag with its members in the order they were added.
     */
    public Map<class_6862<T>, List<T>> run()
    {
        tags.clear();
        method_10514(registriesFuture.join());
        return tags;
    }

    public static class TagBuilder<T>
    {
        private final List<T> members;

        TagBuilder(List<T> members)
        {
            this.members = members;
        }

        public TagBuilder<T> method_71558(T value)
        {
            members.add(value);
            return this;
        }
    }
}
