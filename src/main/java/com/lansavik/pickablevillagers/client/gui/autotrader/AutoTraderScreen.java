/*
 * A client-only screen for AutoTraderContainer that draws a 176 by 208 panel from its own texture
 * and reads field_2797 again on every frame. Two overlays on the panel come from field_2797: a
 * trade-progress fill while trading() is true, and a marker while noTradeAvailable() is true. The
 * title shows the villager's name and level, or a fixed translated name when hasVillager() is
 * false. Below level 5 an XP bar sits under the title. Two buttons send
 * AutoTraderChangeOfferPacket with true or false, and the screen keeps no offer state of its own.
 */
package com.lansavik.pickablevillagers.client.gui.autotrader;

import com.lansavik.pickablevillagers.containers.autotrader.AutoTraderContainer;
import com.lansavik.pickablevillagers.network.AutoTraderChangeOfferPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3850;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class AutoTraderScreen extends class_465<AutoTraderContainer> {

    /**
     * This texture is the panel image and also holds the overlays: the progress fill at u 176 and
     * the 22 by 15 marker at u 176, v 0.
     */
    private final class_2960 TEXTURE = class_2960.method_60655("pickablevillagers", "textures/gui/auto_trader.png");
    private static final class_2960 EXPERIENCE_BAR_BACKGROUND_SPRITE = class_2960.method_60656("container/villager/experience_bar_background");
    private static final class_2960 EXPERIENCE_BAR_CURRENT_SPRITE = class_2960.method_60656("container/villager/experience_bar_current");
    
    public AutoTraderScreen(AutoTraderContainer autoTraderContainer, class_1661 inventory, class_2561 component) {
        super(autoTraderContainer, inventory, class_2561.method_43473());
        // method_2389 and method_2388 use these two values as the panel width and height, both for
        // centering the panel and for placing the title.
        field_2792 = 176;
        field_2779 = 208;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        field_25269 = 7;
        field_25270 = 115;
        // Both buttons are offset from field_2776 and field_2800, and each run of method_25426
        // adds a new pair. The right one, at +144, sends true; the left one, at +21, sends false.
        method_37063(new ChangeOfferButton(field_2776 + 144, field_2800 + 27, button -> changeOffer(true), true));
        method_37063(new ChangeOfferButton(field_2776 + 21, field_2800 + 27, button -> changeOffer(false), false));
    }

    private void changeOffer(boolean next) {
        // Only the direction flag is sent, and no offer index is kept on this side.
        AutoTraderChangeOfferPacket.sendToServer(next);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draw order matters: super draws the background (method_25420) and what lies on it, and
        // method_2380 comes last so it is drawn over everything else.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The panel is centered on the screen. For example, a width of 400 gives (400 - 176) / 2 =
        // 112.
        int offsetX = (field_22789 - field_2792) / 2;
        int offsetY = (field_22790 - field_2779) / 2;
        guiGraphics.method_25302(TEXTURE, offsetX, offsetY, 0, 0, field_2792, field_2779);

        if(field_2797.trading()) {
            int progress = field_2797.tradingProgress();
            // The fill grows upward from a fixed bottom row at offsetY + 93. At progress 0 a
            // single row is copied from v 29. At progress 12, thirteen rows are copied from v 17,
            // starting at offsetY + 81.
            guiGraphics.method_25302(TEXTURE, offsetX + 80, offsetY + 81 + 12 - progress, 176, 29 - progress, 14, progress + 1);
        }

        if(field_2797.noTradeAvailable()) {
            guiGraphics.method_25302(TEXTURE, offsetX + 86, offsetY + 28, 176, 0, 22, 15);
        }
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        super.method_2388(guiGraphics, mouseX, mouseY);

        // If hasVillager() is false, level stays 0, so the level < 5 check below still passes and
        // renderXpBar runs with level 0.
        class_2561 name = class_2561.method_43473();
        int level = 0;
        if(!field_2797.hasVillager()) {
            name = class_2561.method_43471("gui.pickablevillagers.villager_auto_trader");
        } else {
            level = field_2797.getVillagerLevel();
            // The level picks the translation key, so level 3 uses "merchant.level.3" inside the
            // "merchant.title" text.
            name = class_2561.method_43469("merchant.title", field_2797.getVillagerName(), class_2561.method_43471("merchant.level." + level));
        }

        int len = field_22793.method_27525(name);
        // The title is centered within the panel width. For example, a name 60 pixels wide starts
        // at 88 - 30 = 58, at y 6.
        guiGraphics.method_51439(field_22793, name, field_2792 / 2 - len / 2, 6, 4210752, false);

        if(level < 5) {
            renderXpBar(guiGraphics, 37, 15, level);
        }
    }

    private void renderXpBar(class_332 guiGraphics, int x, int y, int level) {
        // The background is drawn even when the fill below is skipped, so the empty bar still
        // shows.
        guiGraphics.method_52707(EXPERIENCE_BAR_BACKGROUND_SPRITE, x, y, 0, 102, 5);
        int min = class_3850.method_19194(level);
        int xp = field_2797.getVillagerXP();

        // The fill is drawn only when xp is at least min and method_19196(level) returns true.
        // Otherwise only the background is shown.
        if(xp >= min && class_3850.method_19196(level)) {
            // The fill is scaled to 102 pixels and capped there. For example, with a minimum of
            // 10, a maximum of 70 and 40 XP: progress = 1.7, so 51 pixels are filled.
            float progress = 102.0F / (float)(class_3850.method_19195(level) - min);
            int width = Math.min(class_3532.method_15375(progress * (float)(xp - min)), 102);
            guiGraphics.method_52709(EXPERIENCE_BAR_CURRENT_SPRITE, 102, 5, 0, 0, x, y, 0, width, 5);
        }

    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
