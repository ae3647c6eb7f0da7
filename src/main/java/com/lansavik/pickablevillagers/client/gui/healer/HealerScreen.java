/*
 * A client-only screen for HealerContainer that draws a 176 by 165 panel with two kinds of fill. A
 * single cooldown fill is drawn while cooldown() is true. A cure fill is drawn over each of five
 * slots whose cureProgress is not -1. The title is centered once, in method_25426.
 */
package com.lansavik.pickablevillagers.client.gui.healer;

import com.lansavik.pickablevillagers.containers.healer.HealerContainer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class HealerScreen extends class_465<HealerContainer> {

    private final class_2960 TEXTURE = class_2960.method_60655("pickablevillagers", "textures/gui/healer.png");

    public HealerScreen(HealerContainer healerContainer, class_1661 inventory, class_2561 component) {
        super(healerContainer, inventory, component);
        field_2792 = 176;
        field_2779 = 165;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        field_25269 = 7;
        field_25270 = 73;
        field_25267 = (this.field_2792 - this.field_22793.method_27525(field_22785)) / 2;
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        int offsetX = (field_22789 - field_2792) / 2;
        int offsetY = (field_22790 - field_2779) / 2;
        guiGraphics.method_25302(TEXTURE, offsetX, offsetY, 0, 0, field_2792, field_2779);
        if(field_2797.cooldown()) {
            int progress = field_2797.cooldownProgress();
            // Same upward fill as the other screens. The bottom row is fixed at offsetY + 49 and
            // reads from v 12 down to v 0.
            guiGraphics.method_25302(TEXTURE, offsetX + 80, offsetY + 37 + 12 - progress, 176, 12 - progress, 14, progress + 1);
        }

        // The five slots are 18 pixels apart, starting at x 44, so slot 4 is at x 116.
        for (int slot = 0; slot < 5; slot++) {
            int progress = field_2797.cureProgress(slot);
            // A progress of -1 means no cure fill for that slot. Any other value draws a
            // 16-pixel-wide fill whose bottom row is at offsetY + 32, reading up from v 47. For
            // example, progress 15 draws 16 rows from v 32.
            if(progress != -1) {
                guiGraphics.method_25302(TEXTURE, offsetX + 44 + 18 * slot, offsetY + 17 + 15 - progress, 176, 47 - progress, 16, progress + 1);
            }
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
