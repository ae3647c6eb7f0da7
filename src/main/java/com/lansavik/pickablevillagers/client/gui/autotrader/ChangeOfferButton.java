/*
 * A client-only button, 11 by 16 pixels with an empty label, that draws its image from the auto
 * trader texture. The next flag is set once in the constructor and picks which texture column is
 * used. Pressing goes through the callback the creator passes in.
 */
package com.lansavik.pickablevillagers.client.gui.autotrader;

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
    private boolean next;
    
    protected ChangeOfferButton(int x, int y, class_4185.class_4241 onPress, boolean next) {
        super(x, y, 11, 16, class_2561.method_43473(), onPress, field_40754);
        this.next = next;
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        // Next uses u 176 and the other direction uses u 192. v is 32, or 48 when method_25367()
        // is true, so each direction has two 16-pixel rows in the 256 by 256 texture.
        if(next) {
            guiGraphics.method_25293(TEXTURE, method_46426(), method_46427(), method_25368(), method_25364(), 176.0F, 32 + (method_25367() ? 16 : 0), field_22758, field_22759, 256, 256);
        } else {
            guiGraphics.method_25293(TEXTURE, method_46426(), method_46427(), method_25368(), method_25364(), 192.0F, 32 + (method_25367() ? 16 : 0), field_22758, field_22759, 256, 256);
        }
    }
}
