/*
 * Draws the incubator's menu: a 176 by 165 background from one texture, the title centred, the
 * inventory label at 7,73 and tooltips after the base render. While the menu reports a cooldown, a
 * bar cut from the texture's right side fills upward between inputs and outputs.
 */
package com.lansavik.pickablevillagers.client.gui.incubator;

import com.lansavik.pickablevillagers.containers.incubator.IncubatorContainer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class IncubatorScreen extends class_465<IncubatorContainer> {
    private final class_2960 TEXTURE = class_2960.method_60655("pickablevillagers", "textures/gui/incubator.png");

    public IncubatorScreen(IncubatorContainer incubatorContainer, class_1661 inventory, class_2561 component) {
        super(incubatorContainer, inventory, component);
        field_2792 = 176;
        field_2779 = 165;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        field_25269 = 7;
        field_25270 = 73;
        // Centres the title across the 176-pixel width, e.g. a title 60 wide starts at (176 - 60)
        // / 2 = 58.
        field_25267 = (this.field_2792 - this.field_22793.method_27525(field_22785)) / 2;
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // These offsets centre the 176 by 165 panel on the screen.
        int offsetX = (field_22789 - field_2792) / 2;
        int offsetY = (field_22790 - field_2779) / 2;
        guiGraphics.method_25302(TEXTURE, offsetX, offsetY, 0, 0, field_2792, field_2779);
        // The cooldown bar sits between the inputs and the outputs, its bottom edge at offsetY+50,
        // and grows upward.
        if(field_2797.cooldown()) {
            int progress = field_2797.cooldownProgress();
            // With progress 5 the piece starts at offsetY + 44 from source v 7 and is 6 rows tall,
            // so only the bar's bottom shows; progress 12 draws all 13 rows from v 0.
            guiGraphics.method_25302(TEXTURE, offsetX + 80, offsetY + 37 + 12 - progress, 176, 12 - progress, 14, progress + 1);
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
