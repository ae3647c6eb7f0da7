/*
 * A client screen for the auto trader container that draws a 176x208 background, a progress bar
 * while a trade runs and a marker when no trade is available. It also draws a centered title and
 * an experience bar from the container's villager data. The two arrow buttons added at init send a
 * change-offer packet with a next or previous flag. The screen only reads container state; any
 * change of offer goes through the server.
 */
package com.lansavik.pickablevillagers.client.gui;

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
    private final class_2960 TEXTURE = class_2960.method_60655("pickablevillagers", "textures/gui/auto_trader.png");
    private static final class_2960 EXPERIENCE_BAR_BACKGROUND_SPRITE = class_2960.method_60656("container/villager/experience_bar_background");
    private static final class_2960 EXPERIENCE_BAR_CURRENT_SPRITE = class_2960.method_60656("container/villager/experience_bar_current");
    /**
     * The component argument is ignored and an empty title is passed on, because the real title is
     * built each time the labels are drawn.
     */
    public AutoTraderScreen(AutoTraderContainer autoTraderContainer, class_1661 inventory, class_2561 component) {
        super(autoTraderContainer, inventory, class_2561.method_43473());
        this.field_2792 = 176;
        this.field_2779 = 208;
        this.field_25270 = 115;
        this.field_25269 = 7;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Both arrows sit 27 pixels below field_2800, the next one 144 and the previous one 21
        // pixels right of field_2776.
        ChangeOfferButton nextButton = new ChangeOfferButton(this.field_2776 + 144, this.field_2800 + 27, (click) -> {
            this.changeOffer(true);
        }, true);
        this.method_37063(nextButton);
        ChangeOfferButton previousButton = new ChangeOfferButton(this.field_2776 + 21, this.field_2800 + 27, (click) -> {
            this.changeOffer(false);
        }, false);
        this.method_37063(previousButton);
    }

    private void changeOffer(boolean next) {
        AutoTraderChangeOfferPacket.sendToServer(next);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        // This runs after the super render, so what it draws lands on top of the screen and its
        // widgets.
        method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centers the 176x208 background, e.g. width 400 gives offsetX = (400 - 176) / 2 = 112.
        int offsetX = (this.field_22789 - this.field_2792) / 2;
        // This is the same centering vertically, e.g. height 300 gives (300 - 208) / 2 = 46.
        int offsetY = (this.field_22790 - this.field_2779) / 2;
        guiGraphics.method_25302(TEXTURE, offsetX, offsetY, 0, 0, this.field_2792, this.field_2779);
        if (this.field_2797.trading()) {
            // For example, progress 12 draws 13 rows from texture v 17 starting at offsetY + 81,
            // and progress 0 draws one row from v 29 at offsetY + 93.
            int progress = this.field_2797.tradingProgress();
            // The bar fills upward from row offsetY + 93: a taller source strip is drawn higher, so
            // progress 0 still shows one row.
            guiGraphics.method_25302(TEXTURE, offsetX + 80, offsetY + 81 + 12 - progress, 176, 29 - progress, 14, progress + 1);
        }
        if (this.field_2797.noTradeAvailable()){
            // The 22x15 marker is copied from the top-left of the texture's right-hand column.
            guiGraphics.method_25302(TEXTURE, offsetX + 86, offsetY + 28, 176, 0, 22, 15);
        }
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        super.method_2388(guiGraphics, mouseX, mouseY);
        class_2561 title = class_2561.method_43473();
        // Level stays 0 when there is no villager, so the experience bar is still drawn at level 0
        // in that case.
        int level = 0;
        if(!this.field_2797.hasVillager()){
            title = class_2561.method_43471("gui.pickablevillagers.villager_auto_trader");
        } else {
            level = this.field_2797.getVillagerLevel();
            // The level part uses the key "merchant.level." plus the number, e.g. level 3 gives
            // "merchant.level.3".
            title = class_2561.method_43469("merchant.title", this.field_2797.getVillagerName(), class_2561.method_43471("merchant.level." + level));
        }
        int len = this.field_22793.method_27525(title);
        // The x position halves both widths with integer division, e.g. a 60-pixel title gives 88
        // - 30 = 58.
        guiGraphics.method_51439(this.field_22793, title, this.field_2792 / 2 - len / 2, 6, 4210752, false);
        // Experiences
        if(level < 5) {
            renderXpBar(guiGraphics, 37, 15, level);
        }
    }

    private void renderXpBar(class_332 guiGraphics, int x, int y, int level) {
        guiGraphics.method_52707(EXPERIENCE_BAR_BACKGROUND_SPRITE, x, y, 0, 102, 5);
        // The fill spans from method_19194(level) to method_19195(level) and is scaled to 102
        // pixels.
        int min = class_3850.method_19194(level);
        int xp = this.field_2797.getVillagerXP();
        // If xp is below the minimum or method_19196 returns false, only the empty background is
        // drawn.
        if (xp >= min && class_3850.method_19196(level)) {
            float progress = 102.0F / (float)(class_3850.method_19195(level) - min);
            // For example, min 10, max 70 and xp 40 give 102 / 60 = 1.7 pixels per point and a
            // width of 1.7 * 30 = 51, capped at 102.
            int width = Math.min(class_3532.method_15375(progress * (float)(xp - min)), 102);
            guiGraphics.method_52709(EXPERIENCE_BAR_CURRENT_SPRITE, 102, 5, 0, 0, x, y, 0, width, 5);
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
