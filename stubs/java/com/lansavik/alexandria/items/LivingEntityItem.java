// Replaces the maker's library com.lansavik.alexandria (not available here): the item that holds a living entity.
package com.lansavik.alexandria.items;

import com.lansavik.alexandria.data.CachedEntities;
import com.lansavik.alexandria.data.EntityDataComponent;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;

public abstract class LivingEntityItem<E extends class_1309> extends class_1792
{
    public LivingEntityItem(class_1792.class_1793 properties)
    {
        super(properties);
    }

    /**
     * The key of the cache that holds this item's entities.
     */
    public abstract String getKey();

    @SuppressWarnings("unchecked")
    protected CachedEntities<E, ?> getCache()
    {
        return (CachedEntities<E, ?>) CachedEntities.get(getKey());
    }

    protected void appendExtraText(List<class_2561> list, EntityDataComponent data, class_1799 stack)
    {
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> list, class_1836 type)
    {
        super.method_7851(stack, context, list, type);
        EntityDataComponent data = getCache().getData(stack, null);

        if (data != null)
        {
            appendExtraText(list, data, stack);
        }
    }

    /**
     * Runs on the server when the item is used on a block with a block entity; a result other than field_5811 (pass)
     * ends the use, pass lets the entity out into the world.
     */
    protected class_1269 useOnBlockEntity(class_2586 blockEntity, E entity, class_1838 context)
    {
        return class_1269.field_5811;
    }

    /**
     * Lets the entity out at the clicked face with the state it had; the stack is used up and the entity leaves the cache.
     */
    @Override
    public class_1269 method_7884(class_1838 context)
    {
        class_1937 level = context.method_8045();

        if (level.field_9236)
        {
            return class_1269.field_5812;
        }

        CachedEntities<E, ?> cache = getCache();
        E entity = cache.getEntity(context.method_8041(), level);

        if (entity == null)
        {
            return class_1269.field_5814;
        }

        class_2586 blockEntity = level.method_8321(context.method_8037());
        class_1269 result = blockEntity == null ? class_1269.field_5811 : useOnBlockEntity(blockEntity, entity, context);

        if (result != class_1269.field_5811)
        {
            return result;
        }

        // A fresh entity of the same state, since the cached one may have been removed from its world.
        E released = cache.createEntity(entity.method_5667(), cache.createEntityInfo(entity).save(new class_2487()), level);
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        released.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        level.method_8649(released);
        context.method_8041().method_7934(1);
        cache.uncache(released.method_5667());
        return class_1269.field_5812;
    }
}
