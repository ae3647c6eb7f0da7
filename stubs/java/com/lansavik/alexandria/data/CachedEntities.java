// Replaces the maker's library com.lansavik.alexandria (not available here): the cache that lets an item stand for a living entity.
package com.lansavik.alexandria.data;

import com.lansavik.alexandria.Alexandria;
import com.lansavik.alexandria.registry.CommonRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.minecraft.class_9334;

public abstract class CachedEntities<E extends class_1297, I extends EntityInfo<E>>
{
    // Each cache by its key, so that an item of the same key finds it.
    private static final Map<String, CachedEntities<?, ?>> CACHES = new HashMap<>();
    private final Function<E, I> infoFactory;
    protected Map<UUID, I> cachedEntities = new HashMap<>();
    protected class_1937 overworldLevel;

    public CachedEntities(Function<E, I> infoFactory)
    {
        this.infoFactory = infoFactory;
        CACHES.put(getKey(), this);
    }

    public static CachedEntities<?, ?> get(String key)
    {
        return CACHES.get(key);
    }

    public abstract String getKey();

    /**
     * Runs before a stack's data is read; returns the stack to read.
     */
    protected class_1799 fixIfNeeded(class_1799 stack, class_1937 level)
    {
        return stack;
    }

    /**
     * Runs when an entity is made from a tag.
     */
    protected void loadExtraData(E entity, class_2487 tag)
    {
    }

    public void setOverworldLevel(class_1937 level)
    {
        this.overworldLevel = level;
    }

    public I createEntityInfo(E entity)
    {
        return this.infoFactory.apply(entity);
    }

    public E createEntity(UUID uuid, class_2487 tag, class_1937 level)
    {
        E entity = EntityInfo.create(uuid, tag, level);
        loadExtraData(entity, tag);
        return entity;
    }

    public void cache(E entity)
    {
        this.cachedEntities.put(entity.method_5667(), createEntityInfo(entity));
    }

    public void uncache(UUID uuid)
    {
        this.cachedEntities.remove(uuid);
    }

    public EntityDataComponent getData(class_1799 stack, class_1937 level)
    {
        return fixIfNeeded(stack, level).method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get());
    }

    /**
     * The cached entity of the stack's UUID; else, on a server level (the overworld when none is given), one made
     * from the stack's data and cached.
     */
    public E getEntity(class_1799 stack, class_1937 level)
    {
        EntityDataComponent data = getData(stack, level);

        if (data == null || !data.getTag().method_25928("UUID"))
        {
            return null;
        }

        UUID uuid = data.getTag().method_25926("UUID");
        I info = this.cachedEntities.get(uuid);

        if (info != null)
        {
            return info.getEntity();
        }

        if (level == null)
        {
            level = this.overworldLevel;
        }

        if (level == null || level.field_9236)
        {
            return null;
        }

        E entity = createEntity(uuid, data.getTag(), level);
        cache(entity);
        return entity;
    }

    /**
     * Writes the entity's tag and version into the stack's data, and its name.
     */
    public class_1799 createItemStack(E entity, class_1799 stack)
    {
        stack.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), new EntityDataComponent(createEntityInfo(entity).save(new class_2487()), Alexandria.VERSION));

        if (entity.method_16914())
        {
            stack.method_57379(class_9334.field_49631, entity.method_5797());
        }

        return stack;
    }

    public class_1799 recreateItemStack(class_2487 tag, class_7225.class_7874 registries, class_1937 level)
    {
        return fixIfNeeded(class_1799.method_57360(registries, tag).orElse(class_1799.field_8037), level);
    }
}
