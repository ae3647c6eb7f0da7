// Replaces the maker's library com.lansavik.alexandria (not available here): an entity's saved tag and data version, carried by an item stack.
package com.lansavik.alexandria.data;

import com.lansavik.alexandria.Alexandria;
import com.mojang.serialization.Codec;

import java.util.Objects;

import net.minecraft.class_2487;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class EntityDataComponent
{
    // Saved as the tag with the version under "VERSION", which fromTag takes out again.
    public static final Codec<EntityDataComponent> CODEC = class_2487.field_25128.xmap(EntityDataComponent::fromTag, EntityDataComponent::toTag);
    public static final class_9139<class_9129, EntityDataComponent> STREAM_CODEC = new class_9139<>()
    {
        @Override
        public EntityDataComponent decode(class_9129 buffer)
        {
            return new EntityDataComponent(buffer.method_10798(), buffer.readInt());
        }

        @Override
        public void encode(class_9129 buffer, EntityDataComponent data)
        {
            buffer.method_10794(data.tag);
            buffer.method_53002(data.version);
        }
    };
    public final class_2487 tag;
    public final int version;

    public EntityDataComponent(class_2487 tag, int version)
    {
        this.tag = tag;
        this.version = version;
    }

    /**
     * Removes VERSION from the given tag itself; without it the current version is assumed.
     */
    public static EntityDataComponent fromTag(class_2487 tag)
    {
        if (!tag.method_10545("VERSION"))
        {
            return new EntityDataComponent(tag, Alexandria.VERSION);
        }

        int version = tag.method_10550("VERSION");
        tag.method_10551("VERSION");
        return new EntityDataComponent(tag, version);
    }

    private class_2487 toTag()
    {
        class_2487 copy = this.tag.method_10553();
        copy.method_10569("VERSION", this.version);
        return copy;
    }

    public class_2487 getTag()
    {
        return this.tag;
    }

    public boolean equals(Object obj)
    {
        return obj instanceof EntityDataComponent other && Objects.equals(this.tag, other.tag) && this.version == other.version;
    }

    public int hashCode()
    {
        return Objects.hash(this.tag, this.version);
    }
}
