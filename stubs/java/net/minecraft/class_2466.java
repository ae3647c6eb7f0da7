// Stand-in for Minecraft's VanillaBlockTagProvider (intermediary class_2466): the vanilla block tags (here the wooden workstations in the axe tag).
package net.minecraft;

import java.util.concurrent.CompletableFuture;

public class class_2466 extends class_7889<class_2248>
{
    public class_2466(class_7784 output, CompletableFuture<class_7225.class_7874> registriesFuture)
    {
        super(output, class_7924.field_41254, registriesFuture, block -> class_5321.method_29179(class_7924.field_41254, class_7923.field_41175.method_10221(block)));
    }

    @Override
    protected void method_10514(class_7225.class_7874 registries)
    {
        method_46827(class_3481.field_33713)
                .method_71558(class_2246.field_16328)
                .method_71558(class_2246.field_16336)
                .method_71558(class_2246.field_17563)
                .method_71558(class_2246.field_16331)
                .method_71558(class_2246.field_16330)
                .method_71558(class_2246.field_10083)
                .method_71558(class_2246.field_16329);
    }
}
