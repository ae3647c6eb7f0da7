// Replaces the maker's library com.lansavik.alexandria (not available here): one cached entity.
package com.lansavik.alexandria.data;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class EntityInfo<E extends class_1297>
{
    private E entity;

    public EntityInfo(E entity)
    {
        this.entity = entity;
    }

    public E getEntity()
    {
        return this.entity;
    }

    /**
     * Writes the entity's data and its type under "entity_type" into the tag and returns it.
     */
    public class_2487 save(class_2487 tag)
    {
        this.entity.method_5647(tag);
        tag.method_10582("entity_type", class_1299.method_5890(this.entity.method_5864()).toString());
        return tag;
    }

    public void load(UUID uuid, class_2487 tag, class_1937 level)
    {
        this.entity = create(uuid, tag, level);
    }

    /**
     * Makes the entity of the tag's "entity_type" in the level, loads the tag into it and gives it the UUID.
     */
    @SuppressWarnings("unchecked")
    static <E extends class_1297> E create(UUID uuid, class_2487 tag, class_1937 level)
    {
        E entity = (E) class_7923.field_41177.method_10223(class_2960.method_60654(tag.method_10558("entity_type"))).method_5883(level);
        entity.method_5651(tag);
        entity.method_5826(uuid);
        return entity;
    }
}
