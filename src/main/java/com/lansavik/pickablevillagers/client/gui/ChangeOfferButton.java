/*
 * An 11x16 arrow button with an empty label that draws itself from the auto trader texture and
 * never calls the default button drawing. The next flag chooses the texture column, 176 for next
 * and 192 for previous. method_25367 moves the source row from 32 to 48, so the same column gives
 * two looks.
 */
package com.lansavik.pickablevillagers.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;

@Environment(EnvType.CLIENT)
public class ChangeOfferButton extends class_4185 {

    private static final class_2960 TEXTURE = class_2960.method_60655("pickablevillagers", "textures/gui/auto_trader.png");
    /**
     * This is fixed at construction and read only to pick the texture column.
     */
    private boolean next;

    protected ChangeOfferButton(int x, int y, class_4185.class_4241 onPress, boolean next) {
        // The caller supplies what a press does; the button itself only decides how it looks.
        super(x, y, 11, 16, class_2561.method_43473(), onPress, field_40754);
        this.next = next;
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Blending is turned on so transparent pixels in the arrow texture blend with the screen
        // behind them.
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();

        // The two branches differ only in the source u, e.g. the previous button with method_25367
        // true samples from (192, 48) of the 256x256 texture.
        if(this.next)
            guiGraphics.method_25293(
                    TEXTURE,
                    this.method_46426(),
                    this.method_46427(),
                    this.method_25368(),
                    this.method_25364(),
                    176.0F,
                    32 + (this.method_25367() ? 16 : 0),
                    this.field_22758,
                    this.field_22759,
                    256,
                    256
            );
        else
            guiGraphics.method_25293(
                    TEXTURE,
                    this.method_46426(),
                    this.method_46427(),
                    this.method_25368(),
                    this.method_25364(),
                    192.0F,
                    32 + (this.method_25367() ? 16 : 0),
                    this.field_22758,
                    this.field_22759,
                    256,
                    256
            );
    }
}
