/*
 * Acts as the mod entry point: the constructor adds the common and client setup listeners to the
 * mod event bus, and registers one ChaosEvents instance and one ChaosTickHandler instance on the
 * Forge game event bus. Setup only writes a log line.
 */
package com.ixvifen;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("ixvifen")
public class IxviFen {

    public static final String MODID = "ixvifen";
    public static final Logger LOGGER = LogManager.getLogger();

    public IxviFen() {
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Register the clientSetup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);

        // Register our event handlers
        MinecraftForge.EVENT_BUS.register(new ChaosEvents());
        MinecraftForge.EVENT_BUS.register(new ChaosTickHandler());
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("IxviFen loaded! Prepare for CHAOS!");
    }

    /**
     * Subscribed in the constructor but has no body, so client setup does nothing here.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
    }
}
