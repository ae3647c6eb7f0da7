/*
 * A client-only screen for BreederContainer that draws a 176 by 165 panel and a resting-progress
 * fill. It shows up to two villager entities, one on each side of the fill. Each villager is drawn
 * only when field_2797 reports one and its cached villager object is not null, so either side can
 * be empty on its own. The title is centered once, in method_25426.
 */
package com.lansavik.pickablevillagers.client.gui.breeder;

import com.lansavik.pickablevillagers.containers.breeder.BreederContainer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;

@Environment(EnvType.CLIENT)
public class BreederScreen extends class_465<BreederContainer> {
    private final class_2960 TEXTURE = class_2960.method_60655("pickablevillagers", "textures/gui/breeder.png");

    public BreederScreen(BreederContainer breederContainer, class_1661 inventory, class_2561 component) {
        super(breederContainer, inventory, component);
        field_2792 = 176;
        field_2779 = 165;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        field_25269 = 7;
        field_25270 = 73;
        // This centers the title in the panel. For example, a 60-pixel title gives (176 - 60) / 2
        // = 58.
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
        if(field_2797.resting()) {
            int progress = field_2797.restingProgress();
            // The fill grows upward from a fixed bottom row at offsetY + 49. Progress 12 copies
            // rows v 0 to 12, starting at offsetY + 37, while progress 0 copies only v 12.
            guiGraphics.method_25302(TEXTURE, offsetX + 80, offsetY + 37 + 12 - progress, 176, 12 - progress, 14, progress + 1);
        }

        // Both villager draws sit between this call and the matching method_22909 call, so that
        // pair must stay intact on every path through the code between them.
        guiGraphics.method_51448().method_22903();
        if(field_2797.hasVillager()) {
            class_1646 villager = field_2797.cachedVillager();
            // hasVillager() can be true while cachedVillager() is null. In that case nothing is
            // drawn for that side.
            if(villager != null) {
                // The first villager's box spans x 50 to 70 and the second's spans x 105 to 125.
                // Both span y 4 to 54. Both calls pass the fixed point offsetX + 80, offsetY + 30
                // instead of mouseX and mouseY.
                class_490.method_2486(guiGraphics, offsetX + 50, offsetY + 4, offsetX + 70, offsetY + 54, 17, 0.25F, offsetX + 80, offsetY + 30, villager);
            }
        }

        if(field_2797.hasOtherVillager()) {
            class_1646 villager = field_2797.otherCachedVillager();
            if(villager != null) {
                class_490.method_2486(guiGraphics, offsetX + 105, offsetY + 4, offsetX + 125, offsetY + 54, 17, 0.25F, offsetX + 80, offsetY + 30, villager);
            }
        }
        guiGraphics.method_51448().method_22909();
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
