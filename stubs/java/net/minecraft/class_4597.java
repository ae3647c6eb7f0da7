// Stand-in for Minecraft's VertexConsumerProvider, MultiBufferSource (intermediary class_4597).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597
{
    class_4588 getBuffer(class_1921 layer);

    // The buffer source: one consumer per render layer asked for, kept in the order asked.
    class class_4598 implements class_4597
    {
        public final Map<class_1921, class_4588> buffers = new LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer)
        {
            return this.buffers.computeIfAbsent(layer, class_4588::new);
        }
    }
}
