/*
 * Keeps a UUID-keyed villager cache and converts item stacks that hold older villager data into
 * the library's entity data component. updateOldStack is the main path: it rebuilds a villager
 * from the stack's custom data, or uses a fresh one, applies the stack's name and any cached
 * value, writes the result back and caches the villager. save writes every entry to
 * villagers.shift and re-sorts the map by UUID. load rebuilds the map from that file, picking the
 * entity-info loader when the stored version matches and a direct entity rebuild otherwise.
 */
package com.lansavik.pickablevillagers.data;

import com.lansavik.alexandria.Alexandria;
import com.lansavik.alexandria.data.CachedEntities;
import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.alexandria.data.EntityInfo;
import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.network.s2c.ClientUpdatePacket;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class CachedVillagers extends CachedEntities<class_1646, EntityInfo<class_1646>>
{
    public CachedVillagers()
    {
        super(EntityInfo::new);
    }

    public String getKey()
    {
        return "villager";
    }

    @Override
    protected void loadExtraData(class_1646 entity, class_2487 tag)
    {
        // The baby flag is applied only when the tag has the key, so a tag without it keeps the
        // new entity's default.
        if (tag.method_10545("IsBaby"))
        {
            entity.method_7217(tag.method_10577("IsBaby"));
        }
    }

    protected class_1799 fixIfNeeded(class_1799 stack, class_1937 level)
    {
        // Carries the old component's tag and version into the library's entity data component,
        // then removes the old component so the stack holds only the new one.
        if (stack.method_57826(PVRegistry.VILLAGER_DATA_COMPONENT.get()))
        {
            VillagerDataComponent oldData = stack.method_57824(PVRegistry.VILLAGER_DATA_COMPONENT.get());
            stack.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), new EntityDataComponent(oldData.tag, oldData.version));
            stack.method_57381(PVRegistry.VILLAGER_DATA_COMPONENT.get());
        }

        return stack;
    }

    public void updateOldStack(class_1799 itemStack, class_1937 level)
    {
        // A null level falls back to the stored overworld level; with neither available the stack
        // is left as it was.
        if (level == null)
        {
            if (this.overworldLevel == null)
            {
                return;
            }

            level = this.overworldLevel;
        }

        // A client-side level returns early, so conversion and caching happen only on the server.
        if (level.field_9236)
        {
            return;
        }

        class_1646 villager = new class_1646(class_1299.field_6077, level);
        class_9279 customData = itemStack.method_57824(class_9334.field_49628);

        // With no custom data at all, the stack gets a default villager's saved tag plus its
        // entity type id, stamped with the current library version.
        if (customData == null)
        {
            class_2487 tag = new class_2487();
            villager.method_5647(tag);
            tag.method_10582("entity_type", class_1299.method_5890(villager.method_5864()).toString());
            EntityDataComponent data = new EntityDataComponent(tag, Alexandria.VERSION);
            itemStack.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), data);
            return;
        }

        class_2487 customTag = customData.method_57461();

        // The 'updating' key is dropped here so that it is not written back into the custom data
        // at 230.
        if (customTag.method_10545("updating"))
        {
            customTag.method_10551("updating");
        }

        // Only a compound 'villager_info' entry counts as old data; anything else gets the same
        // default villager as the branch at 194.
        if (!customTag.method_10573("villager_info", 10))
        {
            class_2487 tag = new class_2487();
            villager.method_5647(tag);
            tag.method_10582("entity_type", class_1299.method_5890(villager.method_5864()).toString());
            EntityDataComponent data = new EntityDataComponent(tag, Alexandria.VERSION);
            itemStack.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), data);
            return;
        }

        class_2487 oldTag = customTag.method_10562("villager_info");
        // The old info is taken out of the custom data: if nothing else remains, the whole custom
        // data component is removed, otherwise the rest is written back.
        customTag.method_10551("villager_info");

        if (customTag.method_33133())
        {
            itemStack.method_57381(class_9334.field_49628);
        }
        else
        {
            itemStack.method_57379(class_9334.field_49628, class_9279.method_57456(customTag));
        }

        // Offers are sanitized before loading, so broken trade entries are dropped rather than
        // loaded into the villager.
        LegacyConverter.upgradeVillagerToModern(oldTag);

        villager.method_5651(oldTag);
        // A stored UUID is applied so the villager keeps its identity, which the cache lookup at
        // 246 relies on.
        if (oldTag.method_25928("UUID"))
        {
            villager.method_5826(oldTag.method_25926("UUID"));
        }

        // A custom name on the stack replaces any name that came from the old tag.
        if (itemStack.method_57826(class_9334.field_49631))
        {
            villager.method_5665(itemStack.method_57824(class_9334.field_49631));
        }

        // When the cache already knows this UUID, the value read from the cached villager replaces
        // the one loaded from the old tag.
        if (this.cachedEntities.containsKey(villager.method_5667()))
        {
            villager.method_19625(this.cachedEntities.get(villager.method_5667()).getEntity().method_19269());
        }

        class_2487 newVillagerTag = new class_2487();
        villager.method_5662(newVillagerTag);
        // The re-saved tag is sanitized again and given the entity type id before it becomes the
        // stack's component.
        LegacyConverter.upgradeVillagerToModern(newVillagerTag);
        newVillagerTag.method_10582("entity_type", class_1299.method_5890(villager.method_5864()).toString());
        EntityDataComponent dataComponent = EntityDataComponent.fromTag(newVillagerTag);
        itemStack.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), dataComponent);

        // Caching comes last, so the cache holds the villager in the same state as the one written
        // to the stack.
        this.cache(villager);
    }

    /**
     * Renames the cached villager; an empty name clears it.
     */
    public void updateVillagerName(UUID uuid, String name)
    {
        if (this.cachedEntities.containsKey(uuid))
        {
            this.cachedEntities.get(uuid).getEntity().method_5665(name.isEmpty() ? null : class_2561.method_43470(name));
        }
    }

    /**
     * Sends the cached villager to a client that lacks it; an empty tag tells it the villager is gone.
     */
    public void sendCachedVillager(class_3222 player, UUID uuid)
    {
        EntityInfo<class_1646> info = this.cachedEntities.get(uuid);
        ClientUpdatePacket.sendToPlayer(uuid, info == null ? new class_2487() : info.save(new class_2487()), player);
    }

    public void receiveCachedVillager(UUID uuid, class_2487 tag, class_1937 level)
    {
        // Forces the villager entity type id so createEntity builds a villager whatever the
        // incoming tag held; the new entry replaces any existing one under that UUID.
        tag.method_10582("entity_type", class_1299.method_5890(class_1299.field_6077).toString());
        this.cachedEntities.put(uuid, createEntityInfo(createEntity(uuid, tag, level)));
    }

    public class_1439 createGolem(class_1937 level)
    {
        // Uses the same fallback as updateOldStack: a null level means the overworld level, and
        // with none the method returns null.
        if (level == null)
        {
            if (this.overworldLevel == null)
            {
                return null;
            }

            level = this.overworldLevel;
        }

        return class_1299.field_6147.method_5883(level);
    }

    public void save(Path path)
    {
        class_2499 listTag = new class_2499();
        // The list is written in the map's current iteration order while the entries are gathered
        // into a UUID-sorted map.
        TreeMap<UUID, EntityInfo<class_1646>> tempMap = new TreeMap<>();

        for (Map.Entry<UUID, EntityInfo<class_1646>> villagerEntry : this.cachedEntities.entrySet())
        {
                class_2487 entryTag = new class_2487();
                entryTag.method_25927("Key", villagerEntry.getKey());
                entryTag.method_10566("Value", villagerEntry.getValue().save(new class_2487()));
                listTag.add(entryTag);
                tempMap.put(villagerEntry.getKey(), villagerEntry.getValue());
        }

        // The cache is then replaced by a TreeMap holding the same entries, so later iteration and
        // the next save follow UUID order.
        this.cachedEntities.clear();
        this.cachedEntities = new TreeMap<>();
        this.cachedEntities.putAll(tempMap);

        class_2487 tagToSave = new class_2487();
        tagToSave.method_10566("villagers", listTag);
        // The version is stored so that load can choose between the two readers at 375.
        tagToSave.method_10569("version", Alexandria.VERSION);

        // Creates the directory chain if it is missing; the file always lands at
        // path/villagers.shift.
        if (!path.toFile().exists())
        {
            path.toFile().mkdirs();
        }

        Path file = path.resolve("villagers.shift");

        try
        {
            class_2507.method_30614(tagToSave, file);
        }
        catch (IOException e)
        {
            throw new RuntimeException();
        }
    }

    public void load(Path path, MinecraftServer server)
    {
        // The map is reset first, so a missing file, a null read or a tag without a villagers list
        // leaves an empty cache.
        this.cachedEntities = new TreeMap<>();
        Path file = path.resolve("villagers.shift");

        if (!file.toFile().exists())
        {
            return;
        }

        class_2487 tag;

        try
        {
            tag = class_2507.method_30613(file, class_2505.method_53898());
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }

        if (tag == null)
        {
            return;
        }

        if (!tag.method_10545("villagers"))
        {
            return;
        }

        this.cachedEntities.clear();
        // Only compound entries are read from the list; the instanceof checks below skip anything
        // else.
        class_2499 listTag = tag.method_10554("villagers", 10);

        // A file saved with the current version loads each entry through EntityInfo.load; a
        // missing or different version rebuilds each villager from its tag and wraps it directly.
        if (tag.method_10545("version") && tag.method_10550("version") == Alexandria.VERSION)
        {
            for (class_2520 entry : listTag)
            {
                if (entry instanceof class_2487 entryTag)
                {
                    class_2487 value = entryTag.method_10562("Value");
                    // Both branches sanitize offers before use, so stale trade data never reaches
                    // a rebuilt villager.
                    LegacyConverter.upgradeVillagerToModern(value);
                    UUID villagerUUID = entryTag.method_25926("Key");
                    EntityInfo<class_1646> entityInfo = createEntityInfo(null);
                    entityInfo.load(villagerUUID, value, this.overworldLevel);
                    this.cachedEntities.put(villagerUUID, entityInfo);
                }
            }
        }
        else
        {
            for (class_2520 entry : listTag)
            {
                if (entry instanceof class_2487 entryTag)
                {
                    class_2487 value = entryTag.method_10562("Value");
                    LegacyConverter.upgradeVillagerToModern(value);
                    UUID villagerUUID = entryTag.method_25926("Key");
                    class_1646 villager = createEntity(villagerUUID, value, this.overworldLevel);

                    this.cachedEntities.put(villagerUUID, new EntityInfo<>(villager));
                }
            }
        }
    }
}
