/*
 * A client-side 88x20 button for the merchant screen that asks the server to reroll when pressed.
 * On each render it decides again whether to show itself, and while field_22762 is set it draws a
 * tooltip at the mouse before drawing the button.
 */
package com.lansavik.pickablevillagers.client;

import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.network.c2s.RerollPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_492;

@Environment(EnvType.CLIENT)
public class RerollButton extends class_4185 {
    private class_492 merchantScreen;
    private class_327 font;

    public RerollButton(int x, int y, class_492 screen) {
        // The press handler only sends the reroll packet; the label comes from a translation key.
        super(x, y, 88, 20, class_2561.method_43471("gui.pickablevillagers.reroll"), button -> RerollPacket.Client.sendToServer(), field_40754);
        this.merchantScreen = screen;
        // The font is looked up once here and reused for each tooltip draw.
        this.font = class_310.method_1551().field_1772;
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only shown while the villager has no experience yet and rerolling is enabled
        this.field_22764 = (this.merchantScreen.method_17577()).method_19254() == 0 && PickableVillagers.CONFIG.RefreshTrades;
        // Visibility is recomputed on every frame, so a change in the config or menu value shows
        // or hides the button without the screen being rebuilt.
        if (!this.field_22764)
            return;
        if (this.field_22762) {
            guiGraphics.method_51438(this.font, class_2561.method_43471("gui.pickablevillagers.tooltip"), mouseX, mouseY);
        }
        super.method_48579(guiGraphics, mouseX, mouseY, partialTick);
    }
}
