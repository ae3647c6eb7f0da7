// Stand-in for Minecraft's BlockEntityRenderDispatcher (intermediary class_824): the renderer of
// each block entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_824
{
    private final Map<class_2591<?>, class_827<?>> field_4346 = new HashMap<>();

    public <T extends class_2586> void register(class_2591<? extends T> type, class_5614<T> factory)
    {
        this.field_4346.put(type, factory.create(new class_5614.class_5615()));
    }

    @SuppressWarnings("unchecked")
    public <E extends class_2586> class_827<E> method_3550(E blockEntity)
    {
        return (class_827<E>) this.field_4346.get(blockEntity.method_11017());
    }
}
