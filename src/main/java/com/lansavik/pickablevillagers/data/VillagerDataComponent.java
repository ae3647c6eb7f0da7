/*
 * Holds a villager's saved tag together with a data version, with one codec for stored data and
 * one for the network. The stored form adds the version to a copy of the tag under VERSION, and
 * fromTag takes it back out. The network form writes the tag, then the int. get adapts the
 * library's entity data component that items now carry, and CachedVillagers converts stacks that
 * still hold this type.
 */
package com.lansavik.pickablevillagers.data;

import com.mojang.serialization.Codec;
import com.lansavik.alexandria.Alexandria;
import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.pickablevillagers.PickableVillagers;

import java.util.Objects;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class VillagerDataComponent
{
    /**
     * Serialized form is a copy of the tag with the version under a VERSION key; decoding without
     * it assumes the current version.
     */
    public static final Codec<VillagerDataComponent> CODEC = class_2487.field_25128.xmap(VillagerDataComponent::fromTag, (dataComponent) -> {
        class_2487 tag = dataComponent.tag.method_10553();
        tag.method_10569("VERSION", dataComponent.version);
        return tag;
    });
    public static final class_9139<class_9129, VillagerDataComponent> STREAM_CODEC = new class_9139<>()
    {
        @Override
        public VillagerDataComponent decode(class_9129 buffer)
        {
            // Reads in the same order that encode writes, tag first and then version.
            return new VillagerDataComponent(buffer.method_10798(), buffer.readInt());
        }

        @Override
        public void encode(class_9129 buffer, VillagerDataComponent data)
        {
            buffer.method_10794(data.tag);
            buffer.method_53002(data.version);
        }
    };
    public final class_2487 tag;
    public final int version;

    public VillagerDataComponent (class_2487 tag, int version)
    {
        this.tag = tag;
        this.version = version;
    }

    public static VillagerDataComponent fromTag(class_2487 tag)
    {
        // A tag without VERSION is taken to be the current version and is kept unchanged.
        if (!tag.method_10545("VERSION"))
        {
            return new VillagerDataComponent(tag, Alexandria.VERSION);
        }

        int version = tag.method_10550("VERSION");
        // Removes VERSION from the tag that was passed in, so the caller's tag is changed and the
        // stored tag never holds the key.
        tag.method_10551("VERSION");
        return new VillagerDataComponent(tag, version);
    }

    /**
     * Reads the villager data an item carries now, the library's entity data component.
     */
    public static VillagerDataComponent get(class_1799 stack, class_1937 level)
    {
        EntityDataComponent data = PickableVillagers.CACHE.getData(stack, level);
        // Returns null when the stack carries no entity data.
        return data == null ? null : new VillagerDataComponent(data.getTag(), data.version);
    }

    public class_2487 getTag()
    {
        return this.tag;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (obj != null && this.getClass() == obj.getClass())
        {
            VillagerDataComponent other = (VillagerDataComponent) obj;
            // Tag contents and version both count, so equal tags with different versions are
            // unequal, and hashCode uses the same two fields.
            return Objects.equals(this.tag, other.tag) && this.version == other.version;
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        return Objects.hash(this.tag, this.version);
    }
}
