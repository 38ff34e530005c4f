package com.ixvifen;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

// Key bindings for client-side input
@Mod.EventBusSubscriber(modid = IxviFen.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChaosKeyBindings {

    /**
     * Null until the mod bus delivers RegisterKeyMappingsEvent. Readers in other classes check for
     * null before using it.
     */
    public static KeyMapping OPEN_CHAOS_GUI;

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Create key binding for K key
        OPEN_CHAOS_GUI = new KeyMapping(
            "key.ixvifen.open_gui",         // Translation key
            KeyConflictContext.IN_GAME,         // Only active in game
            InputConstants.Type.KEYSYM,         // Keyboard key
            GLFW.GLFW_KEY_K,                    // K key
            "key.categories.ixvifen"        // Category
        );

        // Only a mapping passed to event.register is known to the game. Creating the KeyMapping
        // alone does not make it react to input.
        event.register(OPEN_CHAOS_GUI);

        // Register event to check for key presses
        MinecraftForge.EVENT_BUS.register(new KeyInputHandler());
    }

    // Handler for key press events
    public static class KeyInputHandler {
        /**
         * This handler is registered on the Forge game bus, not on the mod bus this class
         * subscribes to, because InputEvent.Key is posted on the game bus.
         */
        @SubscribeEvent
        public void onKeyInput(InputEvent.Key event) {
            // The null check covers key events that arrive before registerKeyMappings has run.
            if (OPEN_CHAOS_GUI != null && OPEN_CHAOS_GUI.m_90859_()) {
                Minecraft.m_91087_().m_91152_(new ChaosScreen());
            }
        }
    }
}
